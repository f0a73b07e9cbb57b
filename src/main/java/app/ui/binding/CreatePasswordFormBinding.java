/*
 * Holds typed references to the views of the create_password_form layout, so callers reach its two
 * password fields, error text and submit button without repeated lookups. An instance comes from
 * inflate, which builds the layout and hands its root to bind, or from bind called directly on a
 * tree that is already inflated. bind looks up each of the ten required children by id. It either
 * returns a binding with all ten set, or throws a NullPointerException naming the first missing
 * id, so a returned instance never holds a null view.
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
 * View binding of the create_password_form layout, written by hand in the style of the generated ones.
 */
public final class CreatePasswordFormBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the view it receives to LinearLayout only after every
   * child is found, so a root of another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView topLogo;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final EditText createPasswordField;

  @NonNull
  public final EditText repeatPasswordField;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final ImageView secondImage;

  /**
   * Private, so instances come only from bind, after every reference has been checked for null.
   */
  private CreatePasswordFormBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatarImage, @NonNull ImageView topLogo, @NonNull TextView headerText, @NonNull TextView titleText, @NonNull EditText createPasswordField, @NonNull EditText repeatPasswordField, @NonNull TextView errorText, @NonNull TextView captionText, @NonNull Button submitButton, @NonNull ImageView secondImage) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.topLogo = topLogo;
    this.headerText = headerText;
    this.titleText = titleText;
    this.createPasswordField = createPasswordField;
    this.repeatPasswordField = repeatPasswordField;
    this.errorText = errorText;
    this.captionText = captionText;
    this.submitButton = submitButton;
    this.secondImage = secondImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreatePasswordFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. If attachToParent is true and parent is
   * null, parent.addView throws a NullPointerException.
   */
  @NonNull
  public static CreatePasswordFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout parameters and the returned view is
    // the layout's own root rather than the parent. Attaching is done separately just below.
    View root = inflater.inflate(R.layout.create_password_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreatePasswordFormBinding bind(@NonNull View rootView) {
    // The lookups run in order; the message names the first id that is missing.
    int id;
    // A failed lookup breaks out of this block while id still holds that view's id, which skips
    // the return and reaches the throw. Example: if headerText is absent, avatarImage and topLogo
    // succeed, id becomes R.id.headerText, the null check breaks, and the message names
    // headerText. The later views are never looked up.
    missingId: {
      id = R.id.avatarImage;
      // findChildViewById is generic, so its result is cast to ImageView at this assignment. A
      // view with this id but of another type throws a ClassCastException rather than yielding
      // null.
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.topLogo;
      ImageView topLogo = ViewBindings.findChildViewById(rootView, id);
      if (topLogo == null) {
        break missingId;
      }

      id = R.id.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.createPasswordField;
      EditText createPasswordField = ViewBindings.findChildViewById(rootView, id);
      if (createPasswordField == null) {
        break missingId;
      }

      id = R.id.repeatPasswordField;
      EditText repeatPasswordField = ViewBindings.findChildViewById(rootView, id);
      if (repeatPasswordField == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.captionText;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.secondImage;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      return new CreatePasswordFormBinding((LinearLayout) rootView, avatarImage, topLogo, headerText, titleText, createPasswordField, repeatPasswordField, errorText, captionText, submitButton, secondImage);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message.
    String missing = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missing));
  }
}
