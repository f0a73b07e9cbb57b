/*
 * Binds the login_email layout: back and logo images, count and title labels, an email field, an
 * error text and two buttons, all under a LinearLayout root. Both inflate overloads go through
 * bind, which resolves the eight children in the order they are declared and builds the binding
 * only when every one is found. A missing child stops the lookups at once and raises a
 * NullPointerException with that child's resource name, so later children are not checked. The
 * result exposes final public fields and getRoot for the root view.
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
 * View binding of the login_email layout, written by hand in the style of the generated ones.
 */
public final class LoginEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconNavigationBack;

  @NonNull
  public final ImageView topLogo;

  @NonNull
  public final TextView labelCount;

  @NonNull
  public final TextView labelTitle;

  @NonNull
  public final EditText emailField;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final Button buttonAction;

  @NonNull
  public final Button buttonSecondary;

  /**
   * Private so that bind is the only way in; by then each argument has passed its null check.
   */
  private LoginEmailBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconNavigationBack, @NonNull ImageView topLogo, @NonNull TextView labelCount, @NonNull TextView labelTitle, @NonNull EditText emailField, @NonNull TextView errorText, @NonNull Button buttonAction, @NonNull Button buttonSecondary) {
    this.rootView = rootView;
    this.iconNavigationBack = iconNavigationBack;
    this.topLogo = topLogo;
    this.labelCount = labelCount;
    this.labelTitle = labelTitle;
    this.emailField = emailField;
    this.errorText = errorText;
    this.buttonAction = buttonAction;
    this.buttonSecondary = buttonSecondary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from one and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot true, inflate would return parent rather than the layout root, so false is
    // passed and addView attaches afterwards; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.login_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginEmailBinding bind(@NonNull View rootView) {
    // The lookups run in order; the message names the first id that is missing.
    int id;
    missingId: {
      id = R.id.iconNavigationBack;
      ImageView iconNavigationBack = ViewBindings.findChildViewById(rootView, id);
      if (iconNavigationBack == null) {
        break missingId;
      }

      id = R.id.topLogo;
      ImageView topLogo = ViewBindings.findChildViewById(rootView, id);
      if (topLogo == null) {
        break missingId;
      }

      id = R.id.labelCount;
      TextView labelCount = ViewBindings.findChildViewById(rootView, id);
      if (labelCount == null) {
        break missingId;
      }

      id = R.id.labelTitle;
      TextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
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

      id = R.id.buttonAction;
      Button buttonAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonAction == null) {
        break missingId;
      }

      id = R.id.buttonSecondary;
      Button buttonSecondary = ViewBindings.findChildViewById(rootView, id);
      if (buttonSecondary == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; the eight found views are passed in
      // declaration order.
      return new LoginEmailBinding((LinearLayout) rootView, iconNavigationBack, topLogo, labelCount, labelTitle, emailField, errorText, buttonAction, buttonSecondary);
    }
    // id is whichever lookup broke out, e.g. R.id.emailField when the first four children exist
    // but the field does not.
    String missing = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missing));
  }
}
