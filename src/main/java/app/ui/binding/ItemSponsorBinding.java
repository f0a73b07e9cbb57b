/*
 * Binds the item_sponsor layout: two text views and a logo view wrapped in its own
 * ProfileIconBinding. Only the three-argument inflate exists here, so callers supply the parent
 * and attach flag, or pass an already inflated view to bind. bind finds the children in a fixed
 * order and builds the binding only when all three are present.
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
 * Sponsor line of a program row: "sponsored by" label, sponsor name and logo.
 */
public final class ItemSponsorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView sponsorLabel;

  @NonNull
  public final TextView sponsorName;

  /**
   * Nested binding produced by ProfileIconBinding.bind on the view found under R.id.sponsor_logo.
   */
  @NonNull
  public final ProfileIconBinding sponsorLogo;

  private ItemSponsorBinding(@NonNull LinearLayout rootView, @NonNull TextView sponsorLabel, @NonNull TextView sponsorName, @NonNull ProfileIconBinding sponsorLogo) {
    this.rootView = rootView;
    this.sponsorLabel = sponsorLabel;
    this.sponsorName = sponsorName;
    this.sponsorLogo = sponsorLogo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSponsorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating unattached lets the parent supply layout params without adding the view twice; the
    // addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_sponsor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSponsorBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.sponsor_label;
      TextView sponsorLabel = ViewBindings.findChildViewById(rootView, id);
      if (sponsorLabel == null) {
        break missingId;
      }

      id = R.id.sponsor_name;
      TextView sponsorName = ViewBindings.findChildViewById(rootView, id);
      if (sponsorName == null) {
        break missingId;
      }

      id = R.id.sponsor_logo;
      View sponsorLogoView = ViewBindings.findChildViewById(rootView, id);
      if (sponsorLogoView == null) {
        break missingId;
      }
      // Runs only after the id check above passes, so ProfileIconBinding.bind never receives null
      // from this method.
      ProfileIconBinding sponsorLogo = ProfileIconBinding.bind(sponsorLogoView);

      return new ItemSponsorBinding((LinearLayout) rootView, sponsorLabel, sponsorName, sponsorLogo);
    }
    // The labeled block is left only by break, so id names the first missing child, e.g.
    // R.id.sponsor_name if the label exists but the name does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
