/*
 * Binds the more_scan_section layout: a LinearLayout root with a title TextView, a top divider,
 * and four TextViews each followed by a divider View, ten required children in all. inflate builds
 * the tree, attaches it only on request and passes it to bind. bind looks the children up in
 * declaration order and returns an instance only if all ten are present. Otherwise it throws,
 * naming the first ID it could not find.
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
 * The More tab's scan section: scan a badge, people scanned, people who scanned you, the badge QR.
 */
public final class MoreScanSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView scanTitle;

  @NonNull
  public final View topDivider;

  @NonNull
  public final TextView scanBadgeButton;

  @NonNull
  public final View scanBadgeDivider;

  @NonNull
  public final TextView scannedButton;

  @NonNull
  public final View scannedDivider;

  @NonNull
  public final TextView scannedYouButton;

  @NonNull
  public final View scannedYouDivider;

  @NonNull
  public final TextView badgeButton;

  @NonNull
  public final View badgeDivider;

  /**
   * Private. bind is its only caller and passes ten views it has already checked against null,
   * which keeps every public field non-null.
   */
  private MoreScanSectionBinding(@NonNull LinearLayout rootView, @NonNull TextView scanTitle, @NonNull View topDivider, @NonNull TextView scanBadgeButton, @NonNull View scanBadgeDivider, @NonNull TextView scannedButton, @NonNull View scannedDivider, @NonNull TextView scannedYouButton, @NonNull View scannedYouDivider, @NonNull TextView badgeButton, @NonNull View badgeDivider) {
    this.rootView = rootView;
    this.scanTitle = scanTitle;
    this.topDivider = topDivider;
    this.scanBadgeButton = scanBadgeButton;
    this.scanBadgeDivider = scanBadgeDivider;
    this.scannedButton = scannedButton;
    this.scannedDivider = scannedDivider;
    this.scannedYouButton = scannedYouButton;
    this.scannedYouDivider = scannedYouDivider;
    this.badgeButton = badgeButton;
    this.badgeDivider = badgeDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root that bind received; every child field was found by searching beneath this
    // view.
    return rootView;
  }

  @NonNull
  public static MoreScanSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set would make the inflater return the parent, so it is passed false
    // here. The root is added afterwards, which lets bind search the inflated layout itself.
    View root = inflater.inflate(R.layout.more_scan_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreScanSectionBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Example: if moreScannedButton is absent, the first four lookups succeed and the fifth breaks
    // out with id set to R.id.moreScannedButton. The message then ends in id/moreScannedButton,
    // and the last five IDs are never searched.
    missingId: {
      id = R.id.moreScanTitle;
      TextView scanTitle = ViewBindings.findChildViewById(rootView, id);
      if (scanTitle == null) {
        break missingId;
      }

      id = R.id.moreScanTopDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.moreScanBadgeButton;
      TextView scanBadgeButton = ViewBindings.findChildViewById(rootView, id);
      if (scanBadgeButton == null) {
        break missingId;
      }

      id = R.id.moreScanBadgeDivider;
      View scanBadgeDivider = ViewBindings.findChildViewById(rootView, id);
      if (scanBadgeDivider == null) {
        break missingId;
      }

      id = R.id.moreScannedButton;
      TextView scannedButton = ViewBindings.findChildViewById(rootView, id);
      if (scannedButton == null) {
        break missingId;
      }

      id = R.id.moreScannedDivider;
      View scannedDivider = ViewBindings.findChildViewById(rootView, id);
      if (scannedDivider == null) {
        break missingId;
      }

      id = R.id.moreScannedYouButton;
      TextView scannedYouButton = ViewBindings.findChildViewById(rootView, id);
      if (scannedYouButton == null) {
        break missingId;
      }

      id = R.id.moreScannedYouDivider;
      View scannedYouDivider = ViewBindings.findChildViewById(rootView, id);
      if (scannedYouDivider == null) {
        break missingId;
      }

      id = R.id.moreBadgeButton;
      TextView badgeButton = ViewBindings.findChildViewById(rootView, id);
      if (badgeButton == null) {
        break missingId;
      }

      id = R.id.moreBadgeDivider;
      View badgeDivider = ViewBindings.findChildViewById(rootView, id);
      if (badgeDivider == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout for this cast to succeed.
      return new MoreScanSectionBinding((LinearLayout) rootView, scanTitle, topDivider, scanBadgeButton, scanBadgeDivider, scannedButton, scannedDivider, scannedYouButton, scannedYouDivider, badgeButton, badgeDivider);
    }
    // The name lookup runs only on the failure path, so a successful bind never resolves resource
    // names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
