/*
 * Binds the fragment_more layout under a FrameLayout root: header views, a BannerAdView, profile
 * and community views, a switch-event text, a RecyclerView of tiles, three nested section
 * bindings, dividers, a delete-account text, and footer and version texts. inflate builds the tree
 * and hands its root to bind. bind looks up twenty-two children by ID in a fixed order. For the
 * scan, matches and settings sections, it finds the container view and then calls that section's
 * own bind on it, so a section binding is built partway through the outer lookups. The constructor
 * runs only when every lookup and every section bind succeeds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenredor.R;
import com.zenredor.ui.main.other.bannerAd.BannerAdView;

/**
 * The More tab: profile and event header, extension tiles, scan, matches and settings sections, delete account, switch event, a banner.
 */
public final class FragmentMoreBinding implements ViewBinding {
  /**
   * Returned by getRoot. Unlike the other bindings here, this root is a FrameLayout, and bind
   * casts to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout notificationContainer;

  @NonNull
  public final View headerBackground;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final BannerAdView bannerAd;

  @NonNull
  public final LinearLayout profileHeader;

  @NonNull
  public final LinearLayout profileLayout;

  @NonNull
  public final ImageView profilePicture;

  @NonNull
  public final TextView profileName;

  @NonNull
  public final LinearLayout communityLayout;

  @NonNull
  public final ImageView fragmentMoreCommunityIv;

  @NonNull
  public final TextView communityLabel;

  @NonNull
  public final TextView communityName;

  @NonNull
  public final TextView switchEventButton;

  @NonNull
  public final RecyclerView tilesList;

  /**
   * A nested binding, not a view. It wraps the moreScanSection subtree, and its own fields are
   * resolved by MoreScanSectionBinding.bind during the outer bind.
   */
  @NonNull
  public final MoreScanSectionBinding scanSection;

  @NonNull
  public final MoreMatchesSectionBinding matchesSection;

  /**
   * A plain View, so any view type under R.id.moreMatchesBottomDivider is accepted.
   */
  @NonNull
  public final View matchesBottomDivider;

  @NonNull
  public final MoreSettingsSectionBinding settingsSection;

  @NonNull
  public final TextView generalTitle;

  @NonNull
  public final View generalDivider;

  @NonNull
  public final TextView deleteAccountButton;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView versionText;

  /**
   * Takes the three section bindings already built, in the slots between tilesList and the
   * dividers. The argument order must match the field order as bind passes it.
   */
  private FragmentMoreBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout notificationContainer, @NonNull View headerBackground, @NonNull LinearLayout headerLayout, @NonNull TextView titleText, @NonNull ImageView logoImage, @NonNull BannerAdView bannerAd, @NonNull LinearLayout profileHeader, @NonNull LinearLayout profileLayout, @NonNull ImageView profilePicture, @NonNull TextView profileName, @NonNull LinearLayout communityLayout, @NonNull ImageView fragmentMoreCommunityIv, @NonNull TextView communityLabel, @NonNull TextView communityName, @NonNull TextView switchEventButton, @NonNull RecyclerView tilesList, @NonNull MoreScanSectionBinding scanSection, @NonNull MoreMatchesSectionBinding matchesSection, @NonNull View matchesBottomDivider, @NonNull MoreSettingsSectionBinding settingsSection, @NonNull TextView generalTitle, @NonNull View generalDivider, @NonNull TextView deleteAccountButton, @NonNull TextView footerText, @NonNull TextView versionText) {
    this.rootView = rootView;
    this.notificationContainer = notificationContainer;
    this.headerBackground = headerBackground;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.logoImage = logoImage;
    this.bannerAd = bannerAd;
    this.profileHeader = profileHeader;
    this.profileLayout = profileLayout;
    this.profilePicture = profilePicture;
    this.profileName = profileName;
    this.communityLayout = communityLayout;
    this.fragmentMoreCommunityIv = fragmentMoreCommunityIv;
    this.communityLabel = communityLabel;
    this.communityName = communityName;
    this.switchEventButton = switchEventButton;
    this.tilesList = tilesList;
    this.scanSection = scanSection;
    this.matchesSection = matchesSection;
    this.matchesBottomDivider = matchesBottomDivider;
    this.settingsSection = settingsSection;
    this.generalTitle = generalTitle;
    this.generalDivider = generalDivider;
    this.deleteAccountButton = deleteAccountButton;
    this.footerText = footerText;
    this.versionText = versionText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach stays false so the call returns the fragment_more root that bind needs. The parent is
    // still passed so layout params can come from it. Attaching by request needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A break anywhere in this block skips construction and reaches the throw with id set to the
    // failed lookup. Section binds inside the block do not use this path.
    missingId: {
      id = R.id.moreNotificationContainer;
      FrameLayout notificationContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationContainer == null) {
        break missingId;
      }

      id = R.id.moreHeaderBackground;
      View headerBackground = ViewBindings.findChildViewById(rootView, id);
      if (headerBackground == null) {
        break missingId;
      }

      id = R.id.moreHeaderLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.moreTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.moreLogoImage;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      // The lookup takes its type from the assignment, so a view under R.id.moreBannerAd that is
      // not a BannerAdView throws ClassCastException instead of breaking out.
      id = R.id.moreBannerAd;
      BannerAdView bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }

      id = R.id.moreProfileHeader;
      LinearLayout profileHeader = ViewBindings.findChildViewById(rootView, id);
      if (profileHeader == null) {
        break missingId;
      }

      id = R.id.moreProfileLayout;
      LinearLayout profileLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileLayout == null) {
        break missingId;
      }

      id = R.id.moreProfilePicture;
      ImageView profilePicture = ViewBindings.findChildViewById(rootView, id);
      if (profilePicture == null) {
        break missingId;
      }

      id = R.id.moreProfileName;
      TextView profileName = ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.moreCommunityLayout;
      LinearLayout communityLayout = ViewBindings.findChildViewById(rootView, id);
      if (communityLayout == null) {
        break missingId;
      }

      // The field keeps its own name while the ID is R.id.moreCommunityImage. Renaming either one
      // means changing this lookup and the constructor argument together.
      id = R.id.moreCommunityImage;
      ImageView fragmentMoreCommunityIv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMoreCommunityIv == null) {
        break missingId;
      }

      id = R.id.moreCommunityLabel;
      TextView communityLabel = ViewBindings.findChildViewById(rootView, id);
      if (communityLabel == null) {
        break missingId;
      }

      id = R.id.moreCommunityName;
      TextView communityName = ViewBindings.findChildViewById(rootView, id);
      if (communityName == null) {
        break missingId;
      }

      id = R.id.moreSwitchEventButton;
      TextView switchEventButton = ViewBindings.findChildViewById(rootView, id);
      if (switchEventButton == null) {
        break missingId;
      }

      id = R.id.moreTilesList;
      RecyclerView tilesList = ViewBindings.findChildViewById(rootView, id);
      if (tilesList == null) {
        break missingId;
      }

      // Only the container is checked here. Its children are checked by the section binding in the
      // next step.
      id = R.id.moreScanSection;
      View scanSection = ViewBindings.findChildViewById(rootView, id);
      if (scanSection == null) {
        break missingId;
      }
      // The section's bind runs at once, before the remaining outer lookups. If the section lacks
      // one of its own children, that bind throws its own exception, naming its own missing ID,
      // and the outer id and message are never used. The trailing underscore keeps the binding
      // apart from the container View local of the same name.
      MoreScanSectionBinding scanSection_ = MoreScanSectionBinding.bind(scanSection);

      id = R.id.moreMatchesSection;
      View matchesSection = ViewBindings.findChildViewById(rootView, id);
      if (matchesSection == null) {
        break missingId;
      }
      // Same pattern as the scan section. A failure inside MoreMatchesSectionBinding.bind ends the
      // whole bind before moreMatchesBottomDivider is looked up.
      MoreMatchesSectionBinding matchesSection_ = MoreMatchesSectionBinding.bind(matchesSection);

      id = R.id.moreMatchesBottomDivider;
      View matchesBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (matchesBottomDivider == null) {
        break missingId;
      }

      id = R.id.moreSettingsSection;
      View settingsSection = ViewBindings.findChildViewById(rootView, id);
      if (settingsSection == null) {
        break missingId;
      }
      // The settings section is bound last of the three. An outer view missing earlier, such as
      // moreTilesList, is reported first, because the lookups stop at the first break.
      MoreSettingsSectionBinding settingsSection_ = MoreSettingsSectionBinding.bind(settingsSection);

      id = R.id.moreGeneralTitle;
      TextView generalTitle = ViewBindings.findChildViewById(rootView, id);
      if (generalTitle == null) {
        break missingId;
      }

      id = R.id.moreGeneralDivider;
      View generalDivider = ViewBindings.findChildViewById(rootView, id);
      if (generalDivider == null) {
        break missingId;
      }

      id = R.id.moreDeleteAccountButton;
      TextView deleteAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountButton == null) {
        break missingId;
      }

      id = R.id.moreFooterText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The last lookup. If only this view is missing, all earlier views and the three section
      // bindings have already been built, and they are dropped when the exception is thrown.
      id = R.id.moreVersionText;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root. The section bindings are passed, not their container
      // views.
      return new FragmentMoreBinding((FrameLayout) rootView, notificationContainer, headerBackground, headerLayout, titleText, logoImage, bannerAd, profileHeader, profileLayout, profilePicture, profileName, communityLayout, fragmentMoreCommunityIv, communityLabel, communityName, switchEventButton, tilesList, scanSection_, matchesSection_, matchesBottomDivider, settingsSection_, generalTitle, generalDivider, deleteAccountButton, footerText, versionText);
    }
    // The numeric id is turned into its resource name for the message. This covers outer lookups
    // only, since section failures throw from inside their own bind calls.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
