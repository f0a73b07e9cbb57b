/*
 * Binds the fragment_login_badge layout: back button, logo, title, subtitle and description texts,
 * an EditText for the badge ID, an error text, a submit button, a resend text and a terms link.
 * The one-argument inflate delegates to the three-argument form, which inflates and then calls
 * bind. bind looks up the ten children in a fixed order and builds the instance only when all are
 * present. The class holds references and nothing else: it reads no text, sets no listeners and
 * keeps no other state.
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
 * View binding of the fragment_login_badge layout, written by hand in the style of the generated ones.
 */
public final class FragmentLoginBadgeBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot. It is the very view given to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView topLogo;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView descriptionText;

  /**
   * Typed as EditText, so the view under R.id.badgeIdField must be an EditText or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EditText badgeIdField;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView resendText;

  @NonNull
  public final TextView termsLink;

  private FragmentLoginBadgeBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton, @NonNull ImageView topLogo, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView descriptionText, @NonNull EditText badgeIdField, @NonNull TextView errorText, @NonNull Button submitButton, @NonNull TextView resendText, @NonNull TextView termsLink) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.topLogo = topLogo;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
    this.badgeIdField = badgeIdField;
    this.errorText = errorText;
    this.submitButton = submitButton;
    this.resendText = resendText;
    this.termsLink = termsLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is inflated without parent layout params and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBadgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here, so the call returns the inflated root itself.
    // Attaching happens in the next step only when asked, and it then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_login_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBadgeBinding bind(@NonNull View rootView) {
    // The lookups run in order; the message names the first id that is missing.
    int id;
    // The labeled block gives one exit for every failed lookup. A break jumps past the return to
    // the throw below, with id still holding the ID that was not found.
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

      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // The order of these lookups sets which ID is reported when several are missing. For
      // example, if both badgeIdField and termsLink are absent, only badgeIdField is named.
      id = R.id.badgeIdField;
      EditText badgeIdField = ViewBindings.findChildViewById(rootView, id);
      if (badgeIdField == null) {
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

      id = R.id.resendText;
      TextView resendText = ViewBindings.findChildViewById(rootView, id);
      if (resendText == null) {
        break missingId;
      }

      id = R.id.termsLink;
      TextView termsLink = ViewBindings.findChildViewById(rootView, id);
      if (termsLink == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The cast requires a LinearLayout root.
      return new FragmentLoginBadgeBinding((LinearLayout) rootView, backButton, topLogo, titleText, subtitleText, descriptionText, badgeIdField, errorText, submitButton, resendText, termsLink);
    }
    // The numeric id is turned into its resource name, such as package:id/entry, for the exception
    // message.
    String missing = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missing));
  }
}
