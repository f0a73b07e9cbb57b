/*
 * Binds the chat_conversation screen, a LinearLayout root with eleven required children: a
 * toolbar, a back image, a nested profile icon, a title text, a meeting container, the message
 * RecyclerView, an empty-state text, an input container, an EditText, a send Button and a
 * ProgressBar. bind resolves them in that order, wraps the profileIcon include with
 * ProfileIconBinding.bind, and throws NullPointerException naming the first id it cannot find. The
 * one-argument inflate creates the screen detached; the three-argument form places it under a
 * parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenredor.R;

public final class ChatConversationBinding implements ViewBinding {
  /**
   * Root of chat_conversation; bind fills it by casting the given view to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final ImageView backButton;

  /**
   * Nested binding built from the view with id profileIcon; the raw view itself is not kept.
   */
  @NonNull
  public final ProfileIconBinding profileIcon;

  @NonNull
  public final TextView chatTitle;

  /**
   * Only the FrameLayout is resolved; whatever it holds is not bound here.
   */
  @NonNull
  public final FrameLayout meetingContainer;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The list and this text are both bound unconditionally; this binding does not set which one is
   * visible.
   */
  @NonNull
  public final TextView emptyText;

  @NonNull
  public final LinearLayout inputContainer;

  @NonNull
  public final EditText messageInput;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final ProgressBar progressBar;

  private ChatConversationBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout toolbar, @NonNull ImageView backButton, @NonNull ProfileIconBinding profileIcon, @NonNull TextView chatTitle, @NonNull FrameLayout meetingContainer, @NonNull RecyclerView recyclerView, @NonNull TextView emptyText, @NonNull LinearLayout inputContainer, @NonNull EditText messageInput, @NonNull Button sendButton, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.backButton = backButton;
    this.profileIcon = profileIcon;
    this.chatTitle = chatTitle;
    this.meetingContainer = meetingContainer;
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
    this.inputContainer = inputContainer;
    this.messageInput = messageInput;
    this.sendButton = sendButton;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatConversationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The attach flag is applied by hand after inflating, so bind gets the screen root even when a
    // parent is given.
    View root = inflater.inflate(R.layout.chat_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatConversationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.profileIcon;
      View profileIconRoot = ViewBindings.findChildViewById(rootView, id);
      if (profileIconRoot == null) {
        break missingId;
      }
      // The wrapping happens before chatTitle is looked up, so if chatTitle is missing, this
      // wrapper has already been built and is discarded.
      ProfileIconBinding profileIcon = ProfileIconBinding.bind(profileIconRoot);

      id = R.id.chatTitle;
      TextView chatTitle = ViewBindings.findChildViewById(rootView, id);
      if (chatTitle == null) {
        break missingId;
      }

      id = R.id.meetingContainer;
      FrameLayout meetingContainer = ViewBindings.findChildViewById(rootView, id);
      if (meetingContainer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.inputContainer;
      LinearLayout inputContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      id = R.id.messageInput;
      EditText messageInput = ViewBindings.findChildViewById(rootView, id);
      if (messageInput == null) {
        break missingId;
      }

      id = R.id.sendButton;
      Button sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // This is the last lookup; reaching the constructor below means all eleven children were
      // found.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ChatConversationBinding((LinearLayout) rootView, toolbar, backButton, profileIcon, chatTitle, meetingContainer, recyclerView, emptyText, inputContainer, messageInput, sendButton, progressBar);
    }
    // id holds the id of the lookup that broke out; for example, it is sendButton's id when only
    // the send button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
