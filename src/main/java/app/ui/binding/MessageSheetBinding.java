/*
 * Binds the message_sheet layout: a LinearLayout root holding a title TextView, an ImageView, an
 * EditText and two Buttons, kept as final fields. inflate builds the tree and passes it to bind,
 * and bind can also be called on an existing tree. An instance is returned only when all five
 * children resolve.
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
 * The bottom sheet for a connection request with a message.
 */
public final class MessageSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final EditText messageInput;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final Button cancelButton;

  /**
   * Private, so the only caller is bind, which passes only views it has already found non-null.
   */
  private MessageSheetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView titleText,
      @NonNull ImageView closeButton,
      @NonNull EditText messageInput,
      @NonNull Button sendButton,
      @NonNull Button cancelButton) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.closeButton = closeButton;
    this.messageInput = messageInput;
    this.sendButton = sendButton;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's own
    // layout attributes are not applied, and the new tree is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.message_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageSheetBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.message_sheet_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.message_sheet_close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.message_sheet_message_input;
      EditText messageInput = ViewBindings.findChildViewById(rootView, id);
      if (messageInput == null) {
        break missingId;
      }

      id = R.id.message_sheet_send_button;
      Button sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.message_sheet_cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // The cast requires the bound tree's root to be a LinearLayout. Any other root type fails
      // here with a ClassCastException rather than the missing-view error.
      return new MessageSheetBinding((LinearLayout) rootView, titleText, closeButton, messageInput, sendButton, cancelButton);
    }
    // getResourceName turns the numeric ID into its package:type/entry form. If the EditText is
    // missing, the message is "Missing required view with ID: " followed by a name ending in
    // id/message_sheet_message_input.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
