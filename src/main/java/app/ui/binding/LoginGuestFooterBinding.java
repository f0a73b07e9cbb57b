/*
 * Wraps an inflated login_guest_footer view tree, whose root is a LinearLayout, and exposes its
 * four TextViews as final fields. Both inflate overloads create the tree and pass it to bind. bind
 * alone checks that every required id is present and builds the binding only when all of them are,
 * throwing otherwise, so a binding never holds a null view.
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

/**
 * View binding of the login_guest_footer layout, written by hand in the style of the generated ones.
 */
public final class LoginGuestFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView disclaimerText;

  @NonNull
  public final TextView termsText;

  @NonNull
  public final TextView privacyText;

  @NonNull
  public final TextView supportText;

  private LoginGuestFooterBinding(@NonNull LinearLayout rootView, @NonNull TextView disclaimerText, @NonNull TextView termsText, @NonNull TextView privacyText, @NonNull TextView supportText) {
    this.rootView = rootView;
    this.disclaimerText = disclaimerText;
    this.termsText = termsText;
    this.privacyText = privacyText;
    this.supportText = supportText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginGuestFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginGuestFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return the layout's own root instead of parent,
    // while parent still supplies the layout params. Attaching then happens through addView, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.login_guest_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginGuestFooterBinding bind(@NonNull View rootView) {
    // The lookups run in order; the message names the first id that is missing.
    int id;
    // The block exits only by returning or by a break that leaves id set to the failing lookup.
    // Example: if termsText is absent, disclaimerText is found, id becomes R.id.termsText, the
    // break skips privacyText and supportText, and the message names termsText.
    missingId: {
      id = R.id.disclaimerText;
      TextView disclaimerText = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerText == null) {
        break missingId;
      }

      id = R.id.termsText;
      TextView termsText = ViewBindings.findChildViewById(rootView, id);
      if (termsText == null) {
        break missingId;
      }

      id = R.id.privacyText;
      TextView privacyText = ViewBindings.findChildViewById(rootView, id);
      if (privacyText == null) {
        break missingId;
      }

      id = R.id.supportText;
      TextView supportText = ViewBindings.findChildViewById(rootView, id);
      if (supportText == null) {
        break missingId;
      }

      return new LoginGuestFooterBinding((LinearLayout) rootView, disclaimerText, termsText, privacyText, supportText);
    }
    // getResourceName gives the full name, as package:type/entry, and throws
    // Resources.NotFoundException for an id these resources do not know.
    String missing = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missing));
  }
}
