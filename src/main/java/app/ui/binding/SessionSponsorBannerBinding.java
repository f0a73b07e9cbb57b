/*
 * Inflates the session_sponsor_banner layout and binds its three required children into one object
 * rooted at a LinearLayout. The logo child is not kept as a plain view: bind wraps it in a nested
 * ProfileIconBinding before moving on, so the logo's own subviews are reached through that inner
 * binding rather than through fields here.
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
 * The sponsor line of a session row: logo, sponsor name and badge.
 */
public final class SessionSponsorBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested binding built from the view with ID sessionSponsorLogo, not that view itself.
   */
  @NonNull
  public final ProfileIconBinding sessionSponsorLogo;

  @NonNull
  public final TextView sponsorText;

  /**
   * Looked up under R.id.sponsorBadge, not an ID named badge.
   */
  @NonNull
  public final TextView badge;

  private SessionSponsorBannerBinding(@NonNull LinearLayout rootView, @NonNull ProfileIconBinding sessionSponsorLogo, @NonNull TextView sponsorText, @NonNull TextView badge) {
    this.rootView = rootView;
    this.sessionSponsorLogo = sessionSponsorLogo;
    this.sponsorText = sponsorText;
    this.badge = badge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SessionSponsorBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.session_sponsor_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SessionSponsorBannerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.sessionSponsorLogo;
      View sessionSponsorLogo = ViewBindings.findChildViewById(rootView, id);
      if (sessionSponsorLogo == null) {
        break missingId;
      }
      // The nested bind runs as soon as the logo view is found, so it completes before sponsorText
      // and badge are looked up; the trailing underscore keeps the binding apart from the raw view
      // variable.
      ProfileIconBinding sessionSponsorLogo_ = ProfileIconBinding.bind(sessionSponsorLogo);

      id = R.id.sponsorText;
      TextView sponsorText = ViewBindings.findChildViewById(rootView, id);
      if (sponsorText == null) {
        break missingId;
      }

      id = R.id.sponsorBadge;
      TextView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      return new SessionSponsorBannerBinding((LinearLayout) rootView, sessionSponsorLogo_, sponsorText, badge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
