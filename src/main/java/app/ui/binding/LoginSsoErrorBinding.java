/*
 * Binds the login_sso_error layout: an ImageView, two TextViews and two Buttons under a
 * LinearLayout root. Callers either inflate the layout or pass an already inflated tree to bind.
 * Either way, bind must find all five ids before a binding exists, and a missing one ends in an
 * exception rather than a partly filled object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenredor.R;

/**
 * View binding of the login_sso_error layout, written by hand in the style of the generated ones.
 */
public final class LoginSsoErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView topLogo;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final Button navigateButton;

  @NonNull
  public final Button closeButton;

  /**
   * navigateButton and closeButton share the Button type, and titleText and subtitleText share
   * TextView, so only the argument order keeps each field on its own view.
   */
  private LoginSsoErrorBinding(@NonNull LinearLayout rootView, @NonNull ImageView topLogo, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull Button navigateButton, @NonNull Button closeButton) {
    this.rootView = rootView;
    this.topLogo = topLogo;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.navigateButton = navigateButton;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginSsoErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginSsoErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent but not attached, so the view returned is the layout's
    // own root. addView attaches it afterwards and throws on a null parent if attachToParent is
    // true.
    View root = inflater.inflate(R.layout.login_sso_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginSsoErrorBinding bind(@NonNull View rootView) {
    // The lookups run in order; the message names the first id that is missing.
    int id;
    // Example: a tree with topLogo and titleText but no subtitleText breaks with id equal to
    // R.id.subtitleText, and navigateButton and closeButton are never searched.
    missingId: {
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

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.navigateButton;
      Button navigateButton = ViewBindings.findChildViewById(rootView, id);
      if (navigateButton == null) {
        break missingId;
      }

      id = R.id.closeButton;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views. The cast demands a LinearLayout root
      // and throws ClassCastException for any other class.
      return new LoginSsoErrorBinding((LinearLayout) rootView, topLogo, titleText, subtitleText, navigateButton, closeButton);
    }
    String missing = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missing));
  }
}
