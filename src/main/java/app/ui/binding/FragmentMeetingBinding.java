/*
 * Exposes the fragment_meeting layout as typed fields: one ImageView, a title and a message
 * TextView, an EditText and four Buttons, under a LinearLayout root. inflate, with or without a
 * parent, builds the tree and passes its root to bind. bind finds the eight children in
 * declaration order and constructs the object only when all exist, so every field is non-null. Any
 * missing child ends the call with a NullPointerException naming its resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenredor.R;

/**
 * Holds references only. Nothing here reads input or wires clicks, so that work lives with whoever
 * owns the binding.
 */
public final class FragmentMeetingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only ImageView among the controls. The assignment in bind needs R.id.closeButtonStub to be
   * an ImageView, while closeButton and cancelButtonStub must be Buttons.
   */
  @NonNull
  public final ImageView closeButtonStub;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final EditText messageInput;

  @NonNull
  public final Button acceptButton;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final Button cancelButtonStub;

  private FragmentMeetingBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButtonStub, @NonNull TextView titleView, @NonNull TextView messageView, @NonNull EditText messageInput, @NonNull Button acceptButton, @NonNull Button sendButton, @NonNull Button closeButton, @NonNull Button cancelButtonStub) {
    this.rootView = rootView;
    this.closeButtonStub = closeButtonStub;
    this.titleView = titleView;
    this.messageView = messageView;
    this.messageInput = messageInput;
    this.acceptButton = acceptButton;
    this.sendButton = sendButton;
    this.closeButton = closeButton;
    this.cancelButtonStub = cancelButtonStub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeetingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with the parent but attach set to false still yields the new root, which bind
    // requires. When attachToParent is true, the parent must not be null.
    View root = inflater.inflate(R.layout.fragment_meeting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeetingBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id set to the missing view's ID. For
    // example, a layout lacking sendButton breaks at that step, after titleView and messageInput
    // have already been found.
    missingId: {
      id = R.id.closeButtonStub;
      ImageView closeButtonStub = ViewBindings.findChildViewById(rootView, id);
      if (closeButtonStub == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.messageView;
      TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.messageInput;
      EditText messageInput = ViewBindings.findChildViewById(rootView, id);
      if (messageInput == null) {
        break missingId;
      }

      id = R.id.acceptButton;
      Button acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.sendButton;
      Button sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.closeButton;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.cancelButtonStub;
      Button cancelButtonStub = ViewBindings.findChildViewById(rootView, id);
      if (cancelButtonStub == null) {
        break missingId;
      }

      // Only reached when all eight lookups succeed. The cast throws if the root is not a
      // LinearLayout.
      return new FragmentMeetingBinding((LinearLayout) rootView, closeButtonStub, titleView, messageView, messageInput, acceptButton, sendButton, closeButton, cancelButtonStub);
    }
    // getResourceName maps the numeric id to its resource name, so the exception says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
