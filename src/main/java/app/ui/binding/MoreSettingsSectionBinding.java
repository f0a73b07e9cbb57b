/*
 * Holds typed references to the fourteen child views of the more_settings_section layout and to
 * its LinearLayout root. inflate builds the tree, optionally appends it to a parent and hands the
 * root to bind. bind resolves each child by id in a fixed order and either returns a binding whose
 * public fields are all non-null or throws a NullPointerException naming the first id it could not
 * find. The constructor is private, so bind is the only route to an instance.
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
 * The More tab's settings links and log out.
 */
public final class MoreSettingsSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names drop the more prefix of their ids: settingsTitle is bound to
   * R.id.moreSettingsTitle and menuButton to R.id.moreMenuButton, so renaming an id in the layout
   * means editing the matching lookup in bind.
   */
  @NonNull
  public final TextView settingsTitle;

  @NonNull
  public final LinearLayout settingsContainer;

  /**
   * Dividers are typed as plain View, so any widget carrying their ids passes bind; a TextView or
   * LinearLayout field whose id lands on a view of another class fails with ClassCastException at
   * its assignment in bind.
   */
  @NonNull
  public final View topDivider;

  @NonNull
  public final TextView menuButton;

  @NonNull
  public final View menuDivider;

  @NonNull
  public final TextView eventWebsiteButton;

  @NonNull
  public final View eventWebsiteDivider;

  @NonNull
  public final TextView aboutButton;

  @NonNull
  public final View aboutDivider;

  @NonNull
  public final TextView helpCenterButton;

  @NonNull
  public final View helpCenterDivider;

  @NonNull
  public final TextView termsButton;

  @NonNull
  public final View termsDivider;

  @NonNull
  public final TextView logoutButton;

  /**
   * Arguments are positional and several share a type, so swapping two TextViews in the call from
   * bind still compiles but wires each field to the wrong view.
   */
  private MoreSettingsSectionBinding(@NonNull LinearLayout rootView, @NonNull TextView settingsTitle, @NonNull LinearLayout settingsContainer, @NonNull View topDivider, @NonNull TextView menuButton, @NonNull View menuDivider, @NonNull TextView eventWebsiteButton, @NonNull View eventWebsiteDivider, @NonNull TextView aboutButton, @NonNull View aboutDivider, @NonNull TextView helpCenterButton, @NonNull View helpCenterDivider, @NonNull TextView termsButton, @NonNull View termsDivider, @NonNull TextView logoutButton) {
    this.rootView = rootView;
    this.settingsTitle = settingsTitle;
    this.settingsContainer = settingsContainer;
    this.topDivider = topDivider;
    this.menuButton = menuButton;
    this.menuDivider = menuDivider;
    this.eventWebsiteButton = eventWebsiteButton;
    this.eventWebsiteDivider = eventWebsiteDivider;
    this.aboutButton = aboutButton;
    this.aboutDivider = aboutDivider;
    this.helpCenterButton = helpCenterButton;
    this.helpCenterDivider = helpCenterDivider;
    this.termsButton = termsButton;
    this.termsDivider = termsDivider;
    this.logoutButton = logoutButton;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers get the concrete root type
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreSettingsSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false still lets the inflater build the root's layout params
    // from parent but returns the root rather than parent; addView then appends it as the last
    // child. parent may be null only when attachToParent is false, or parent.addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.more_settings_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreSettingsSectionBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A break leaves this labelled block, skips the return and reaches the throw with id still
    // holding the failing id; the label and the String below may share a name because Java keeps
    // labels and variables apart.
    missingId: {
      id = R.id.moreSettingsTitle;
      TextView settingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsTitle == null) {
        break missingId;
      }

      id = R.id.moreSettingsContainer;
      LinearLayout settingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingsContainer == null) {
        break missingId;
      }

      id = R.id.moreSettingsTopDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // Example: if moreMenuButton is absent, the three lookups above pass, id is set here, the
      // break fires and the message names this id; the ten lookups after it never run.
      id = R.id.moreMenuButton;
      TextView menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.moreMenuDivider;
      View menuDivider = ViewBindings.findChildViewById(rootView, id);
      if (menuDivider == null) {
        break missingId;
      }

      id = R.id.moreEventWebsiteButton;
      TextView eventWebsiteButton = ViewBindings.findChildViewById(rootView, id);
      if (eventWebsiteButton == null) {
        break missingId;
      }

      id = R.id.moreEventWebsiteDivider;
      View eventWebsiteDivider = ViewBindings.findChildViewById(rootView, id);
      if (eventWebsiteDivider == null) {
        break missingId;
      }

      id = R.id.moreAboutButton;
      TextView aboutButton = ViewBindings.findChildViewById(rootView, id);
      if (aboutButton == null) {
        break missingId;
      }

      id = R.id.moreAboutDivider;
      View aboutDivider = ViewBindings.findChildViewById(rootView, id);
      if (aboutDivider == null) {
        break missingId;
      }

      id = R.id.moreHelpCenterButton;
      TextView helpCenterButton = ViewBindings.findChildViewById(rootView, id);
      if (helpCenterButton == null) {
        break missingId;
      }

      id = R.id.moreHelpCenterDivider;
      View helpCenterDivider = ViewBindings.findChildViewById(rootView, id);
      if (helpCenterDivider == null) {
        break missingId;
      }

      id = R.id.moreTermsButton;
      TextView termsButton = ViewBindings.findChildViewById(rootView, id);
      if (termsButton == null) {
        break missingId;
      }

      id = R.id.moreTermsDivider;
      View termsDivider = ViewBindings.findChildViewById(rootView, id);
      if (termsDivider == null) {
        break missingId;
      }

      id = R.id.moreLogoutButton;
      TextView logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups returned non-null; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new MoreSettingsSectionBinding((LinearLayout) rootView, settingsTitle, settingsContainer, topDivider, menuButton, menuDivider, eventWebsiteButton, eventWebsiteDivider, aboutButton, aboutDivider, helpCenterButton, helpCenterDivider, termsButton, termsDivider, logoutButton);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
