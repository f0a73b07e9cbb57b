/*
 * Binds the login_guest_email layout, whose ConstraintLayout root holds back and logo images,
 * title and subtitle texts, an email field with its error text, next, guest and verification
 * buttons, a guest separator and a footer view bound as LoginGuestFooterBinding. The inflate
 * overloads end in bind, which finds the eleven children in order and wraps the footer in its own
 * binding. Nothing is built until every lookup succeeds, and the first missing id is reported in a
 * NullPointerException. Callers then use the final public fields and getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenredor.R;

/**
 * View binding of the login_guest_email layout, written by hand in the style of the generated ones.
 */
public final class LoginGuestEmailBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so bind's cast of the root requires that layout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView topLogo;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final EditText emailField;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final View guestSeparator;

  @NonNull
  public final Button guestButton;

  @NonNull
  public final Button verificationButton;

  /**
   * Nested binding made by LoginGuestFooterBinding.bind from the view with id R.id.footer.
   */
  @NonNull
  public final LoginGuestFooterBinding footer;

  /**
   * Private: only bind constructs it, passing the eleven found children in declaration order.
   */
  private LoginGuestEmailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton, @NonNull ImageView topLogo, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull EditText emailField, @NonNull TextView errorText, @NonNull Button nextButton, @NonNull View guestSeparator, @NonNull Button guestButton, @NonNull Button verificationButton, @NonNull LoginGuestFooterBinding footer) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.topLogo = topLogo;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.emailField = emailField;
    this.errorText = errorText;
    this.nextButton = nextButton;
    this.guestSeparator = guestSeparator;
    this.guestButton = guestButton;
    this.verificationButton = verificationButton;
    this.footer = footer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginGuestEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root receives no layout params from one and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginGuestEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root instead of parent; attaching is done by
    // addView, which needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.login_guest_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginGuestEmailBinding bind(@NonNull View rootView) {
    // The lookups run in order; the message names the first id that is missing.
    int id;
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

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.emailField;
      EditText emailField = ViewBindings.findChildViewById(rootView, id);
      if (emailField == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.nextButton;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // Found as a plain View; only its presence is required.
      id = R.id.guestSeparator;
      View guestSeparator = ViewBindings.findChildViewById(rootView, id);
      if (guestSeparator == null) {
        break missingId;
      }

      id = R.id.guestButton;
      Button guestButton = ViewBindings.findChildViewById(rootView, id);
      if (guestButton == null) {
        break missingId;
      }

      id = R.id.verificationButton;
      Button verificationButton = ViewBindings.findChildViewById(rootView, id);
      if (verificationButton == null) {
        break missingId;
      }

      id = R.id.footer;
      View footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }
      // Called only after footerView is known to be non-null, and after all earlier children have
      // passed their checks.
      LoginGuestFooterBinding footer = LoginGuestFooterBinding.bind(footerView);

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new LoginGuestEmailBinding((ConstraintLayout) rootView, backButton, topLogo, titleText, subtitleText, emailField, errorText, nextButton, guestSeparator, guestButton, verificationButton, footer);
    }
    // id is the lookup that broke out, e.g. R.id.footer when every other child was found but the
    // footer was not.
    String missing = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missing));
  }
}
