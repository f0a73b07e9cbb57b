/*
 * Binds the login_footer layout: description, privacy policy and terms texts with a divider view
 * between them, then a separator and an imprint text, under a LinearLayout root. Its single
 * inflate overload hands the inflated root to bind, which resolves the six children in order and
 * throws for the first one that is absent. Divider and separator are held as plain View, so no
 * widget type is assumed for them.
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
 * Login footer: description, then privacy policy | terms, and the imprint below a separator.
 */
public final class LoginFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView termsAndCo;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView imprint;

  /**
   * Private; instances are made only by bind after all six lookups succeed.
   */
  private LoginFooterBinding(@NonNull LinearLayout rootView, @NonNull TextView description, @NonNull TextView privacyPolicy, @NonNull View divider, @NonNull TextView termsAndCo, @NonNull View separator, @NonNull TextView imprint) {
    this.rootView = rootView;
    this.description = description;
    this.privacyPolicy = privacyPolicy;
    this.divider = divider;
    this.termsAndCo = termsAndCo;
    this.separator = separator;
    this.imprint = imprint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than parent, which bind
    // needs; addView then attaches it and requires a non-null parent.
    View root = inflater.inflate(R.layout.login_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginFooterBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.terms_and_co;
      TextView termsAndCo = ViewBindings.findChildViewById(rootView, id);
      if (termsAndCo == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.imprint;
      TextView imprint = ViewBindings.findChildViewById(rootView, id);
      if (imprint == null) {
        break missingId;
      }

      // A ClassCastException is thrown here instead if the root is not a LinearLayout.
      return new LoginFooterBinding((LinearLayout) rootView, description, privacyPolicy, divider, termsAndCo, separator, imprint);
    }
    // The resource name comes from the id left by the failed step, e.g. R.id.divider if
    // description and privacy_policy were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
