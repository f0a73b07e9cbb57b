/*
 * Gives typed access to the nine views of the login_password layout under a LinearLayout root: two
 * ImageViews, three TextViews, an EditText and three Buttons. inflate builds the view tree and
 * delegates to bind. bind walks the required ids in a fixed order and either returns a binding
 * holding all nine views or throws at the first one it cannot find. Instances never change after
 * construction, and getRoot returns the root they were bound from.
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
 * View binding of the login_password layout, written by hand in the style of the generated ones.
 */
public final class LoginPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView topLogo;

  @NonNull
  public final TextView title;

  @NonNull
  public final EditText passwordField;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView secondaryButton;

  @NonNull
  public final Button resendButton;

  @NonNull
  public final Button navigateButton;

  /**
   * Arguments are positional and several share a type, such as title, errorText and
   * secondaryButton. Reordering them would still compile but would wire the wrong views. bind is
   * the only caller.
   */
  private LoginPasswordBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton, @NonNull ImageView topLogo, @NonNull TextView title, @NonNull EditText passwordField, @NonNull TextView errorText, @NonNull Button submitButton, @NonNull TextView secondaryButton, @NonNull Button resendButton, @NonNull Button navigateButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.topLogo = topLogo;
    this.title = title;
    this.passwordField = passwordField;
    this.errorText = errorText;
    this.submitButton = submitButton;
    this.secondaryButton = secondaryButton;
    this.resendButton = resendButton;
    this.navigateButton = navigateButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the root have nothing to build LayoutParams from,
    // and the returned view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.login_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginPasswordBinding bind(@NonNull View rootView) {
    // The lookups run in order; the message names the first id that is missing.
    int id;
    // Worked case: if passwordField is missing, backButton, topLogo and title are found, id holds
    // R.id.passwordField at the break, and errorText through navigateButton are never looked up.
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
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

      id = R.id.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      TextView secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.resendButton;
      Button resendButton = ViewBindings.findChildViewById(rootView, id);
      if (resendButton == null) {
        break missingId;
      }

      id = R.id.navigateButton;
      Button navigateButton = ViewBindings.findChildViewById(rootView, id);
      if (navigateButton == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Calling bind on a view of
      // another class that still contains all nine ids would throw ClassCastException here.
      return new LoginPasswordBinding((LinearLayout) rootView, backButton, topLogo, title, passwordField, errorText, submitButton, secondaryButton, resendButton, navigateButton);
    }
    // getResourceName turns the int id into its package:type/entry name for the message. An id
    // unknown to these resources throws Resources.NotFoundException instead of the
    // NullPointerException.
    String missing = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missing));
  }
}
