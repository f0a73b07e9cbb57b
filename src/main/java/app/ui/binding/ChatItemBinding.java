/*
 * Binds the chat_item row of a chat list: a LinearLayout root with a nested profile icon, the chat
 * name, the time and text of the last message, and an unread count. bind resolves these five
 * children in that order, wraps the profileIcon include with ProfileIconBinding.bind, and throws
 * NullPointerException naming the first missing id. The same profileIcon id is used by
 * ChatConversationBinding, and both wrap it the same way.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenredor.R;

public final class ChatItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built from the included view rather than holding it; the include's own views are reached
   * through this wrapper.
   */
  @NonNull
  public final ProfileIconBinding profileIcon;

  @NonNull
  public final TextView chatName;

  @NonNull
  public final TextView lastMessageTime;

  @NonNull
  public final TextView lastMessage;

  @NonNull
  public final TextView unreadCount;

  private ChatItemBinding(@NonNull LinearLayout rootView, @NonNull ProfileIconBinding profileIcon, @NonNull TextView chatName, @NonNull TextView lastMessageTime, @NonNull TextView lastMessage, @NonNull TextView unreadCount) {
    this.rootView = rootView;
    this.profileIcon = profileIcon;
    this.chatName = chatName;
    this.lastMessageTime = lastMessageTime;
    this.lastMessage = lastMessage;
    this.unreadCount = unreadCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached; attaching by hand keeps the row root as the view passed to bind and
    // returned by getRoot.
    View root = inflater.inflate(R.layout.chat_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.profileIcon;
      View profileIconRoot = ViewBindings.findChildViewById(rootView, id);
      if (profileIconRoot == null) {
        break missingId;
      }
      // The include is wrapped before any text lookup, so the nested bind runs before the row's
      // own ids are checked.
      ProfileIconBinding profileIcon = ProfileIconBinding.bind(profileIconRoot);

      id = R.id.chatName;
      TextView chatName = ViewBindings.findChildViewById(rootView, id);
      if (chatName == null) {
        break missingId;
      }

      id = R.id.lastMessageTime;
      TextView lastMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (lastMessageTime == null) {
        break missingId;
      }

      id = R.id.lastMessage;
      TextView lastMessage = ViewBindings.findChildViewById(rootView, id);
      if (lastMessage == null) {
        break missingId;
      }

      id = R.id.unreadCount;
      TextView unreadCount = ViewBindings.findChildViewById(rootView, id);
      if (unreadCount == null) {
        break missingId;
      }

      // The root is cast, not looked up, so chat_item must have a LinearLayout root.
      return new ChatItemBinding((LinearLayout) rootView, profileIcon, chatName, lastMessageTime, lastMessage, unreadCount);
    }
    // id is the lookup that broke out; for example, it is lastMessageTime's id when the time text
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
