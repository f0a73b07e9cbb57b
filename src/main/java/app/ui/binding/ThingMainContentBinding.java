/*
 * Turns an inflated thing_main_content tree into one object whose final fields hold the root
 * LinearLayout and thirty-three descendants: thirty-two views and one nested ProfileIconBinding.
 * Control runs from inflate to bind to the private constructor. bind walks the IDs in a fixed
 * order and either hands every result to the constructor or throws on the first ID it cannot find.
 * No state is shared between instances, and nothing is looked up again after construction, so the
 * fields stay tied to the tree bind was given.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenredor.R;

/**
 * Footer content include of the collapsing header screen: the header of another person's profile
 * (picture, name, headline, the chat/meet/more buttons and the contact rows).
 */
public final class ThingMainContentBinding implements ViewBinding {
  /**
   * The same object getRoot returns. bind casts the given view to LinearLayout only after every
   * lookup has succeeded, so a root of another type fails with ClassCastException instead of the
   * missing-ID message.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final LinearLayout headerLayout;

  /**
   * A nested binding rather than a view: bind finds the included layout's root under
   * tmc_img_profile_picture and passes it to ProfileIconBinding.bind, so the picture's own
   * children are reached through this object.
   */
  @NonNull
  public final ProfileIconBinding imgProfilePicture;

  @NonNull
  public final TextView promotedLabel;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView headlineIcon;

  @NonNull
  public final TextView headlineText;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView typeText;

  @NonNull
  public final LinearLayout buttonsLayout;

  /**
   * Typed as a LinearLayout, not a Button, so its icon and label are the separate fields
   * actionButtonIcon and actionButtonText. meetButton is built the same way, while moreButton is a
   * bare ImageView.
   */
  @NonNull
  public final LinearLayout actionButton;

  @NonNull
  public final ImageView actionButtonIcon;

  @NonNull
  public final TextView actionButtonText;

  @NonNull
  public final LinearLayout meetButton;

  @NonNull
  public final ImageView meetButtonIcon;

  @NonNull
  public final TextView meetButtonText;

  @NonNull
  public final ImageView moreButton;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final LinearLayout availabilityLayout;

  @NonNull
  public final ImageView availabilityIcon;

  @NonNull
  public final TextView availabilityText;

  @NonNull
  public final LinearLayout emailLayout;

  @NonNull
  public final ImageView emailIcon;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final ImageView phoneIcon;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final LinearLayout meetingLocationLayout;

  @NonNull
  public final ImageView meetingLocationIcon;

  /**
   * Both this label and meetingLocationText are required, so a tree that keeps only one of them
   * still fails bind.
   */
  @NonNull
  public final TextView meetingLocationLabel;

  @NonNull
  public final TextView meetingLocationText;

  @NonNull
  public final ImageView locationLinkIcon;

  /**
   * Arguments are positional and many share a type, so this parameter list, the field assignments
   * and the call at the end of bind must stay in the same order. Swapping two TextView arguments
   * still compiles, but each field is then bound to the other view.
   */
  private ThingMainContentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout loadingLayout,
      @NonNull LinearLayout headerLayout,
      @NonNull ProfileIconBinding imgProfilePicture,
      @NonNull TextView promotedLabel,
      @NonNull TextView nameText,
      @NonNull ImageView headlineIcon,
      @NonNull TextView headlineText,
      @NonNull ImageView locationIcon,
      @NonNull TextView locationText,
      @NonNull TextView typeText,
      @NonNull LinearLayout buttonsLayout,
      @NonNull LinearLayout actionButton,
      @NonNull ImageView actionButtonIcon,
      @NonNull TextView actionButtonText,
      @NonNull LinearLayout meetButton,
      @NonNull ImageView meetButtonIcon,
      @NonNull TextView meetButtonText,
      @NonNull ImageView moreButton,
      @NonNull LinearLayout infoLayout,
      @NonNull LinearLayout availabilityLayout,
      @NonNull ImageView availabilityIcon,
      @NonNull TextView availabilityText,
      @NonNull LinearLayout emailLayout,
      @NonNull ImageView emailIcon,
      @NonNull TextView emailText,
      @NonNull LinearLayout phoneLayout,
      @NonNull ImageView phoneIcon,
      @NonNull TextView phoneText,
      @NonNull LinearLayout meetingLocationLayout,
      @NonNull ImageView meetingLocationIcon,
      @NonNull TextView meetingLocationLabel,
      @NonNull TextView meetingLocationText,
      @NonNull ImageView locationLinkIcon) {
    this.rootView = rootView;
    this.loadingLayout = loadingLayout;
    this.headerLayout = headerLayout;
    this.imgProfilePicture = imgProfilePicture;
    this.promotedLabel = promotedLabel;
    this.nameText = nameText;
    this.headlineIcon = headlineIcon;
    this.headlineText = headlineText;
    this.locationIcon = locationIcon;
    this.locationText = locationText;
    this.typeText = typeText;
    this.buttonsLayout = buttonsLayout;
    this.actionButton = actionButton;
    this.actionButtonIcon = actionButtonIcon;
    this.actionButtonText = actionButtonText;
    this.meetButton = meetButton;
    this.meetButtonIcon = meetButtonIcon;
    this.meetButtonText = meetButtonText;
    this.moreButton = moreButton;
    this.infoLayout = infoLayout;
    this.availabilityLayout = availabilityLayout;
    this.availabilityIcon = availabilityIcon;
    this.availabilityText = availabilityText;
    this.emailLayout = emailLayout;
    this.emailIcon = emailIcon;
    this.emailText = emailText;
    this.phoneLayout = phoneLayout;
    this.phoneIcon = phoneIcon;
    this.phoneText = phoneText;
    this.meetingLocationLayout = meetingLocationLayout;
    this.meetingLocationIcon = meetingLocationIcon;
    this.meetingLocationLabel = meetingLocationLabel;
    this.meetingLocationText = meetingLocationText;
    this.locationLinkIcon = locationLinkIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Only this three-argument form exists for this layout, so a caller without a container passes
   * null and false. With attachToRoot false, a non-null parent still supplies the root's layout
   * params. The addView below is the only attach and needs a non-null parent when attachToParent
   * is true.
   */
  @NonNull
  public static ThingMainContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.thing_main_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree holding these IDs below rootView, whether it comes from inflate or from an
   * include in a larger layout. ViewBindings.findChildViewById searches only rootView's
   * descendants, never rootView itself. Its generic return is cast on assignment, so a view of the
   * wrong type throws ClassCastException at that line.
   */
  @NonNull
  public static ThingMainContentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block gives every failed lookup one exit to the shared throw below. id is set
    // before each lookup, so after the break it still names the view that failed. Example: if
    // tmc_headline_icon is absent, the five lookups before it succeed, the sixth breaks with id
    // equal to R.id.tmc_headline_icon, and no later ID is searched.
    missingId: {
      id = R.id.tmc_loading_layout;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.tmc_header_layout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.tmc_img_profile_picture;
      // Found as a plain View first, so a missing include is reported under
      // tmc_img_profile_picture here and ProfileIconBinding.bind is never handed null.
      View imgProfilePictureView = ViewBindings.findChildViewById(rootView, id);
      if (imgProfilePictureView == null) {
        break missingId;
      }
      // Anything ProfileIconBinding.bind throws leaves this method directly, skipping the
      // remaining lookups and the message built below.
      ProfileIconBinding imgProfilePicture = ProfileIconBinding.bind(imgProfilePictureView);

      id = R.id.tmc_promoted_label;
      TextView promotedLabel = ViewBindings.findChildViewById(rootView, id);
      if (promotedLabel == null) {
        break missingId;
      }

      id = R.id.tmc_name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tmc_headline_icon;
      ImageView headlineIcon = ViewBindings.findChildViewById(rootView, id);
      if (headlineIcon == null) {
        break missingId;
      }

      id = R.id.tmc_headline_text;
      TextView headlineText = ViewBindings.findChildViewById(rootView, id);
      if (headlineText == null) {
        break missingId;
      }

      id = R.id.tmc_location_icon;
      ImageView locationIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.tmc_location_text;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.tmc_type_text;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      id = R.id.tmc_buttons_layout;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      // The action and meet buttons are each checked container first, then icon, then text. A
      // button missing both its icon and its text is therefore reported by its icon ID.
      id = R.id.tmc_action_button;
      LinearLayout actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.tmc_action_button_icon;
      ImageView actionButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonIcon == null) {
        break missingId;
      }

      id = R.id.tmc_action_button_text;
      TextView actionButtonText = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonText == null) {
        break missingId;
      }

      id = R.id.tmc_meet_button;
      LinearLayout meetButton = ViewBindings.findChildViewById(rootView, id);
      if (meetButton == null) {
        break missingId;
      }

      id = R.id.tmc_meet_button_icon;
      ImageView meetButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (meetButtonIcon == null) {
        break missingId;
      }

      id = R.id.tmc_meet_button_text;
      TextView meetButtonText = ViewBindings.findChildViewById(rootView, id);
      if (meetButtonText == null) {
        break missingId;
      }

      id = R.id.tmc_more_button;
      ImageView moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.tmc_info_layout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      // Each contact row (availability, email, phone and meeting location) is checked layout
      // first, then icon, then its text views. A tree missing the whole email row reports
      // tmc_email_layout, since the break happens before its icon is searched.
      id = R.id.tmc_availability_layout;
      LinearLayout availabilityLayout = ViewBindings.findChildViewById(rootView, id);
      if (availabilityLayout == null) {
        break missingId;
      }

      id = R.id.tmc_availability_icon;
      ImageView availabilityIcon = ViewBindings.findChildViewById(rootView, id);
      if (availabilityIcon == null) {
        break missingId;
      }

      id = R.id.tmc_availability_text;
      TextView availabilityText = ViewBindings.findChildViewById(rootView, id);
      if (availabilityText == null) {
        break missingId;
      }

      id = R.id.tmc_email_layout;
      LinearLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.tmc_email_icon;
      ImageView emailIcon = ViewBindings.findChildViewById(rootView, id);
      if (emailIcon == null) {
        break missingId;
      }

      id = R.id.tmc_email_text;
      TextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.tmc_phone_layout;
      LinearLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.tmc_phone_icon;
      ImageView phoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (phoneIcon == null) {
        break missingId;
      }

      id = R.id.tmc_phone_text;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.tmc_meeting_location_layout;
      LinearLayout meetingLocationLayout = ViewBindings.findChildViewById(rootView, id);
      if (meetingLocationLayout == null) {
        break missingId;
      }

      id = R.id.tmc_meeting_location_icon;
      ImageView meetingLocationIcon = ViewBindings.findChildViewById(rootView, id);
      if (meetingLocationIcon == null) {
        break missingId;
      }

      id = R.id.tmc_meeting_location_label;
      TextView meetingLocationLabel = ViewBindings.findChildViewById(rootView, id);
      if (meetingLocationLabel == null) {
        break missingId;
      }

      id = R.id.tmc_meeting_location_text;
      TextView meetingLocationText = ViewBindings.findChildViewById(rootView, id);
      if (meetingLocationText == null) {
        break missingId;
      }

      // Last lookup; getting past it means every ID above was found, so the constructor call
      // receives no null.
      id = R.id.tmc_location_link_icon;
      ImageView locationLinkIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationLinkIcon == null) {
        break missingId;
      }

      return new ThingMainContentBinding((LinearLayout) rootView, loadingLayout, headerLayout, imgProfilePicture, promotedLabel, nameText, headlineIcon, headlineText, locationIcon, locationText, typeText, buttonsLayout, actionButton, actionButtonIcon, actionButtonText, meetButton, meetButtonIcon, meetButtonText, moreButton, infoLayout, availabilityLayout, availabilityIcon, availabilityText, emailLayout, emailIcon, emailText, phoneLayout, phoneIcon, phoneText, meetingLocationLayout, meetingLocationIcon, meetingLocationLabel, meetingLocationText, locationLinkIcon);
    }
    // Reached only through a break. getResourceName turns the int ID into its package:type/entry
    // name, for example <package>:id/tmc_email_text, so the message names the layout ID rather
    // than a raw number. If the ID is unknown to these resources, it throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
