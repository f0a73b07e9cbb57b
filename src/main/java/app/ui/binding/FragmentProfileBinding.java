/*
 * Binds the fragment_profile layout to typed fields, including two nested bindings for included
 * sub-layouts, so profile screen code can reach the header, overlay, edit-disabled messages,
 * metadata, contact-sharing row and Compose host directly. inflate builds the view tree and passes
 * the root to bind; bind finds each child under that root in a fixed order, handing the two
 * included roots to ProfileImageBinding.bind and ProfileDetailsBinding.bind as it reaches them.
 * Only when every lookup succeeds does bind call the private constructor, so a missing view throws
 * before any instance exists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenredor.R;

/**
 * View binding of the fragment_profile layout, written by hand in the style of the generated ones.
 */
public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Layout root, returned by getRoot; bind casts the root it is given to LinearLayout, so a root
   * of another class fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView headerTitle;

  /**
   * Looked up as a Button, so the view under R.id.saveButton must be a Button or a subclass of it.
   */
  @NonNull
  public final Button saveButton;

  /**
   * ProgressBar found under R.id.profilePb; field name and ID match here.
   */
  @NonNull
  public final ProgressBar profilePb;

  @NonNull
  public final LinearLayout overlayLayout;

  @NonNull
  public final TextView overlayText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView profileLocationText;

  /**
   * separatorView and dividerView are plain View fields, so any widget class under their IDs
   * passes the lookup.
   */
  @NonNull
  public final View separatorView;

  /**
   * Looked up as a LinearLayout; its three text fields below are found under separate IDs by
   * bind's own lookups, not read through this container.
   */
  @NonNull
  public final LinearLayout profileEditDisabledMessageContainer;

  @NonNull
  public final TextView profileEditDisabledMessageText;

  @NonNull
  public final TextView profileEditDisabledMessageText2;

  @NonNull
  public final TextView profileEditDisabledMessageText3;

  @NonNull
  public final TextView detailsSectionTitle;

  @NonNull
  public final TextView metadataSectionTitle;

  @NonNull
  public final LinearLayout profileMetadataContainer;

  @NonNull
  public final TextView profileMetadataText;

  @NonNull
  public final TextView contactSharingSectionTitle;

  @NonNull
  public final LinearLayout contactSharingContainer;

  /**
   * A LinearLayout, not a Button, even though it is looked up under R.id.contactSharingButton.
   */
  @NonNull
  public final LinearLayout contactSharingButton;

  @NonNull
  public final TextView contactSharingText;

  @NonNull
  public final TextView contactSharingValue;

  @NonNull
  public final ImageView questionButton;

  @NonNull
  public final View dividerView;

  /**
   * ComposeView found under R.id.composeView; this binding only stores the reference.
   */
  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final LinearLayout footerLayout;

  /**
   * Not a View but a nested binding built by ProfileImageBinding.bind from the view found under
   * R.id.profileImageContainer; its own fields come from that class.
   */
  @NonNull
  public final ProfileImageBinding profileImageContainer;

  /**
   * Nested binding built by ProfileDetailsBinding.bind from the view found under
   * R.id.profileDetails.
   */
  @NonNull
  public final ProfileDetailsBinding profileDetails;

  /**
   * Only bind calls this, once all lookups have succeeded; many parameters share a type, so if
   * this order and bind's argument order drift apart, the code still compiles while fields point
   * at the wrong views.
   */
  private FragmentProfileBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout headerLayout, @NonNull ImageView backButton, @NonNull TextView headerTitle, @NonNull Button saveButton, @NonNull ProgressBar profilePb, @NonNull LinearLayout overlayLayout, @NonNull TextView overlayText, @NonNull LinearLayout contentLayout, @NonNull TextView titleText, @NonNull TextView profileLocationText, @NonNull View separatorView, @NonNull LinearLayout profileEditDisabledMessageContainer, @NonNull TextView profileEditDisabledMessageText, @NonNull TextView profileEditDisabledMessageText2, @NonNull TextView profileEditDisabledMessageText3, @NonNull TextView detailsSectionTitle, @NonNull TextView metadataSectionTitle, @NonNull LinearLayout profileMetadataContainer, @NonNull TextView profileMetadataText, @NonNull TextView contactSharingSectionTitle, @NonNull LinearLayout contactSharingContainer, @NonNull LinearLayout contactSharingButton, @NonNull TextView contactSharingText, @NonNull TextView contactSharingValue, @NonNull ImageView questionButton, @NonNull View dividerView, @NonNull ComposeView composeView, @NonNull LinearLayout footerLayout, @NonNull ProfileImageBinding profileImageContainer, @NonNull ProfileDetailsBinding profileDetails) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.backButton = backButton;
    this.headerTitle = headerTitle;
    this.saveButton = saveButton;
    this.profilePb = profilePb;
    this.overlayLayout = overlayLayout;
    this.overlayText = overlayText;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.profileLocationText = profileLocationText;
    this.separatorView = separatorView;
    this.profileEditDisabledMessageContainer = profileEditDisabledMessageContainer;
    this.profileEditDisabledMessageText = profileEditDisabledMessageText;
    this.profileEditDisabledMessageText2 = profileEditDisabledMessageText2;
    this.profileEditDisabledMessageText3 = profileEditDisabledMessageText3;
    this.detailsSectionTitle = detailsSectionTitle;
    this.metadataSectionTitle = metadataSectionTitle;
    this.profileMetadataContainer = profileMetadataContainer;
    this.profileMetadataText = profileMetadataText;
    this.contactSharingSectionTitle = contactSharingSectionTitle;
    this.contactSharingContainer = contactSharingContainer;
    this.contactSharingButton = contactSharingButton;
    this.contactSharingText = contactSharingText;
    this.contactSharingValue = contactSharingValue;
    this.questionButton = questionButton;
    this.dividerView = dividerView;
    this.composeView = composeView;
    this.footerLayout = footerLayout;
    this.profileImageContainer = profileImageContainer;
    this.profileDetails = profileDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without layout parameters from a container and
    // stays detached until the caller adds getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true; the addView below does the
    // attaching, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // The lookups run in order; the message names the first id that is missing.
    int id;
    // Every lookup sets id before searching; a break leaves id on the ID that was not found, and
    // the views found before it are dropped.
    missingId: {
      id = R.id.headerLayout;
      // findChildViewById is generic, so this assignment casts the result; a view of another class
      // under this ID throws ClassCastException here and never reaches the null check.
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.headerTitle;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.profilePb;
      ProgressBar profilePb = ViewBindings.findChildViewById(rootView, id);
      if (profilePb == null) {
        break missingId;
      }

      id = R.id.overlayLayout;
      LinearLayout overlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (overlayLayout == null) {
        break missingId;
      }

      id = R.id.overlayText;
      TextView overlayText = ViewBindings.findChildViewById(rootView, id);
      if (overlayText == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.profileLocationText;
      TextView profileLocationText = ViewBindings.findChildViewById(rootView, id);
      if (profileLocationText == null) {
        break missingId;
      }

      id = R.id.separatorView;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.profileEditDisabledMessageContainer;
      LinearLayout profileEditDisabledMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileEditDisabledMessageContainer == null) {
        break missingId;
      }

      id = R.id.profileEditDisabledMessageText;
      TextView profileEditDisabledMessageText = ViewBindings.findChildViewById(rootView, id);
      if (profileEditDisabledMessageText == null) {
        break missingId;
      }

      id = R.id.profileEditDisabledMessageText2;
      TextView profileEditDisabledMessageText2 = ViewBindings.findChildViewById(rootView, id);
      if (profileEditDisabledMessageText2 == null) {
        break missingId;
      }

      id = R.id.profileEditDisabledMessageText3;
      TextView profileEditDisabledMessageText3 = ViewBindings.findChildViewById(rootView, id);
      if (profileEditDisabledMessageText3 == null) {
        break missingId;
      }

      id = R.id.detailsSectionTitle;
      TextView detailsSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailsSectionTitle == null) {
        break missingId;
      }

      id = R.id.metadataSectionTitle;
      TextView metadataSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (metadataSectionTitle == null) {
        break missingId;
      }

      id = R.id.profileMetadataContainer;
      LinearLayout profileMetadataContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileMetadataContainer == null) {
        break missingId;
      }

      id = R.id.profileMetadataText;
      TextView profileMetadataText = ViewBindings.findChildViewById(rootView, id);
      if (profileMetadataText == null) {
        break missingId;
      }

      id = R.id.contactSharingSectionTitle;
      TextView contactSharingSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (contactSharingSectionTitle == null) {
        break missingId;
      }

      id = R.id.contactSharingContainer;
      LinearLayout contactSharingContainer = ViewBindings.findChildViewById(rootView, id);
      if (contactSharingContainer == null) {
        break missingId;
      }

      id = R.id.contactSharingButton;
      LinearLayout contactSharingButton = ViewBindings.findChildViewById(rootView, id);
      if (contactSharingButton == null) {
        break missingId;
      }

      id = R.id.contactSharingText;
      TextView contactSharingText = ViewBindings.findChildViewById(rootView, id);
      if (contactSharingText == null) {
        break missingId;
      }

      id = R.id.contactSharingValue;
      TextView contactSharingValue = ViewBindings.findChildViewById(rootView, id);
      if (contactSharingValue == null) {
        break missingId;
      }

      id = R.id.questionButton;
      ImageView questionButton = ViewBindings.findChildViewById(rootView, id);
      if (questionButton == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.composeView;
      // A view under this ID that is not a ComposeView fails the assignment's cast instead of
      // being reported as missing.
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.profileImageContainer;
      // The included layout's root is fetched as a plain View, since its class is checked, if at
      // all, by the nested bind call below.
      View profileImageContainerView = ViewBindings.findChildViewById(rootView, id);
      if (profileImageContainerView == null) {
        break missingId;
      }
      // Runs only after the null check, and before the lookups that follow, so whatever
      // ProfileImageBinding.bind does with a missing view of its own happens before
      // R.id.profileDetails is searched.
      ProfileImageBinding profileImageContainer = ProfileImageBinding.bind(profileImageContainerView);

      id = R.id.profileDetails;
      View profileDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (profileDetailsView == null) {
        break missingId;
      }
      // Built the same way as the image binding; it is the last step before construction, so both
      // nested bindings exist before the constructor runs.
      ProfileDetailsBinding profileDetails = ProfileDetailsBinding.bind(profileDetailsView);

      // Reached only when every lookup under this root returned a view; the LinearLayout cast of
      // rootView is the last check.
      return new FragmentProfileBinding((LinearLayout) rootView, headerLayout, backButton, headerTitle, saveButton, profilePb, overlayLayout, overlayText, contentLayout, titleText, profileLocationText, separatorView, profileEditDisabledMessageContainer, profileEditDisabledMessageText, profileEditDisabledMessageText2, profileEditDisabledMessageText3, detailsSectionTitle, metadataSectionTitle, profileMetadataContainer, profileMetadataText, contactSharingSectionTitle, contactSharingContainer, contactSharingButton, contactSharingText, contactSharingValue, questionButton, dividerView, composeView, footerLayout, profileImageContainer, profileDetails);
    }
    // For example, if R.id.questionButton is absent, all earlier lookups pass, id stays on that
    // ID, the nested bindings are never built, and the exception message ends with the ID in
    // package:type/name form.
    String missing = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missing));
  }
}
