/*
 * Exposes the login_sso_password layout's views as typed final fields on a LinearLayout root: two
 * ImageViews, four TextViews, two EditTexts and a Button. The inflate overloads only create the
 * view tree. bind does all the lookups in field order and either builds the binding with every
 * view present or throws for the first one missing. Nothing in the binding changes after
 * construction.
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
 * View binding of the login_sso_password layout, written by hand in the style of the generated ones.
 */
public final class LoginSsoPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView topLogo;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final EditText emailField;

  @NonNull
  public final EditText passwordField;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final TextView webViewLink;

  /**
   * emailField and passwordField are both EditTexts. Swapping those two arguments would compile
   * and bind the email field to the password view, so this order must stay in step with bind's
   * call.
   */
  private LoginSsoPasswordBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton, @NonNull ImageView topLogo, @NonNull TextView titleText, @NonNull TextView descriptionText, @NonNull EditText emailField, @NonNull EditText passwordField, @NonNull TextView errorText, @NonNull Button loginButton, @NonNull TextView webViewLink) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.topLogo = topLogo;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.emailField = emailField;
    this.passwordField = passwordField;
    this.errorText = errorText;
    this.loginButton = loginButton;
    this.webViewLink = webViewLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginSsoPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach: the view comes back detached, and
    // the layout_ attributes on its root get no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginSsoPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here so that inflate returns the layout root, which bind needs.
    // When attaching is requested, addView does it, and a null parent then throws.
    View root = inflater.inflate(R.layout.login_sso_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginSsoPasswordBinding bind(@NonNull View rootView) {
    // The lookups run in order; the message names the first id that is missing.
    int id;
    // Example: when emailField is missing, four views are found first, id is R.id.emailField at
    // the break, and passwordField, errorText, loginButton and webViewLink are skipped.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.topLogo;
      ImageView topLogo = ViewBindings.findChildViewById(rootView, id);
      if (topLogo == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.emailField;
      EditText emailField = ViewBindings.findChildViewById(rootView, id);
      if (emailField == null) {
        break missingId;
      }

      id = R.id.passwordField;
      EditText passwordField = ViewBindings.findChildViewById(rootView, id);
      if (passwordField == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.loginButton;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.webViewLink;
      TextView webViewLink = ViewBindings.findChildViewById(rootView, id);
      if (webViewLink == null) {
        break missingId;
      }

      // Every local is non-null by the time this runs. The root is cast to LinearLayout, so a root
      // of a different class throws ClassCastException.
      return new LoginSsoPasswordBinding((LinearLayout) rootView, backButton, topLogo, titleText, descriptionText, emailField, passwordField, errorText, loginButton, webViewLink);
    }
    String missing = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missing));
  }
}
