/*
 * Binds the confirmation layout's ConstraintLayout root to five required children: a close
 * ImageView, title and description TextViews, and two Buttons. inflate creates the view tree,
 * optionally adds it to parent, and passes it to bind. bind checks the children in order and
 * either returns a binding with all of them set or throws a NullPointerException that names the
 * first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenredor.R;

/**
 * Confirmation bottom sheet: title, description, two buttons and a close icon.
 */
public final class ConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView description;

  @NonNull
  public final Button leftButton;

  @NonNull
  public final Button rightButton;

  private ConfirmationBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeButton, @NonNull TextView title, @NonNull TextView description, @NonNull Button leftButton, @NonNull Button rightButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.title = title;
    this.description = description;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: the root is created with no parent and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.confirmation, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmationBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.left_button;
      // Both Buttons are required, because bind treats no child as optional, so a layout without
      // right_button cannot be bound.
      Button leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.right_button;
      Button rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ConfirmationBinding((ConstraintLayout) rootView, closeButton, title, description, leftButton, rightButton);
    }
    // Example: with close_button present but title absent, id was set to R.id.title just before
    // the failed lookup, so that resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
