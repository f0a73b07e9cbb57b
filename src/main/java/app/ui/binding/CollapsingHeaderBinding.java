/*
 * Binds the collapsing_header layout, whose root must be a ConstraintLayout, to twenty-two typed
 * fields. bind walks the IDs in a fixed order and stops at the first one that is missing. As it
 * goes, it wraps four included sections (header_wrapper, toolbar_section, header_footer and
 * pager_section) in their own binding classes. The private constructor then stores each argument
 * by position in a field whose name often differs from its ID, so the notes on each field give the
 * source.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import app.res.LayoutIds;
import app.res.ResourceIds;

public final class CollapsingHeaderBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Holds the ConstraintLayout under header_content_layout, which bind keeps in a local named
   * contentLayout.
   */
  public final ConstraintLayout noteInputLayout;

  public final AppBarLayout appBar;

  /**
   * Button found under button_primary.
   */
  public final Button connectionStatusButton;

  /**
   * Button found under button_secondary.
   */
  public final Button noButton;

  /**
   * Button found under button_tertiary.
   */
  public final Button yesButton;

  /**
   * View found under header_divider, kept apart from separator, which comes from header_separator.
   */
  public final View tabSeparator;

  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * WrapperBinding built from the view under header_wrapper.
   */
  public final WrapperBinding fullscreenImageLayout;

  /**
   * Edit text found under edit_text.
   */
  public final AppCompatEditText inputNote;

  public final ConstraintLayout formLayout;

  /**
   * ToolbarBinding built from the view under toolbar_section.
   */
  public final ToolbarBinding toolbarBinding;

  public final ConstraintLayout bottomLayout;

  /**
   * ImageView found under avatar_image.
   */
  public final ImageView noteIcon;

  /**
   * LinearLayout found under header_info_layout.
   */
  public final LinearLayout swipeButtonsLayout;

  /**
   * ProgressBar found under header_progress_bar.
   */
  public final ProgressBar progressBar;

  public final View separator;

  public final TabLayout tabLayout;

  /**
   * ComposeView found under header_compose_host.
   */
  public final ComposeView composeHost;

  /**
   * This is not the bind local of the same name. It holds the ThingMainContentBinding built from
   * the view under header_footer.
   */
  public final ThingMainContentBinding contentLayout;

  /**
   * Built from pager_section. The viewPager field below comes from its own lookup of view_pager,
   * not from this binding.
   */
  public final PagerBinding pagerBinding;

  public final ViewPager2 viewPager;

  /**
   * Button found under note_send_button.
   */
  public final Button sendButton;

  /**
   * Arguments map to fields by position, not by name; for example, buttonPrimary becomes
   * connectionStatusButton and footerBinding becomes contentLayout. The three Button parameters
   * share a type, so reordering them here or in bind's call still compiles but swaps the views.
   */
  private CollapsingHeaderBinding(ConstraintLayout rootView,
      ConstraintLayout contentLayout, AppBarLayout appBar,
      Button buttonPrimary, Button buttonSecondary,
      Button buttonTertiary, View divider,
      CollapsingToolbarLayout collapsingToolbar, WrapperBinding headerBinding,
      AppCompatEditText editText, ConstraintLayout formLayout,
      ToolbarBinding toolbarBinding, ConstraintLayout bottomLayout,
      ImageView avatarImage, LinearLayout infoLayout,
      ProgressBar progressBar, View separator, TabLayout tabLayout,
      ComposeView composeHost, ThingMainContentBinding footerBinding,
      PagerBinding pagerBinding, ViewPager2 viewPager, Button sendButton) {
    this.rootView = rootView;
    this.noteInputLayout = contentLayout;
    this.appBar = appBar;
    this.connectionStatusButton = buttonPrimary;
    this.noButton = buttonSecondary;
    this.yesButton = buttonTertiary;
    this.tabSeparator = divider;
    this.collapsingToolbar = collapsingToolbar;
    this.fullscreenImageLayout = headerBinding;
    this.inputNote = editText;
    this.formLayout = formLayout;
    this.toolbarBinding = toolbarBinding;
    this.bottomLayout = bottomLayout;
    this.noteIcon = avatarImage;
    this.swipeButtonsLayout = infoLayout;
    this.progressBar = progressBar;
    this.separator = separator;
    this.tabLayout = tabLayout;
    this.composeHost = composeHost;
    this.contentLayout = footerBinding;
    this.pagerBinding = pagerBinding;
    this.viewPager = viewPager;
    this.sendButton = sendButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CollapsingHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; bind always runs after the optional addView.
    View root = inflater.inflate(LayoutIds.collapsing_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CollapsingHeaderBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Every break exits with id set to the failed child's ID. The block ends in a return, so
    // control reaches the throw below only through a break.
    missingId: {
      id = ResourceIds.header_content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ResourceIds.button_primary;
      Button buttonPrimary = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrimary == null) {
        break missingId;
      }

      id = ResourceIds.button_secondary;
      Button buttonSecondary = ViewBindings.findChildViewById(rootView, id);
      if (buttonSecondary == null) {
        break missingId;
      }

      id = ResourceIds.button_tertiary;
      Button buttonTertiary = ViewBindings.findChildViewById(rootView, id);
      if (buttonTertiary == null) {
        break missingId;
      }

      id = ResourceIds.header_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ResourceIds.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = ResourceIds.header_wrapper;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The wrapper binding is built right away; any exception from WrapperBinding.bind escapes
      // this method before the remaining IDs are checked.
      WrapperBinding binding_header = WrapperBinding.bind(header);

      id = ResourceIds.edit_text;
      AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = ResourceIds.form_layout;
      ConstraintLayout formLayout = ViewBindings.findChildViewById(rootView, id);
      if (formLayout == null) {
        break missingId;
      }

      id = ResourceIds.toolbar_section;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The same toolbar_section ID is wrapped as SessionContentBinding in DialogBinding, so the
      // included layout's contents must suit whichever binding owns it.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = ResourceIds.bottom_layout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = ResourceIds.avatar_image;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = ResourceIds.header_info_layout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = ResourceIds.header_progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ResourceIds.header_separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = ResourceIds.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = ResourceIds.header_compose_host;
      ComposeView composeHost = ViewBindings.findChildViewById(rootView, id);
      if (composeHost == null) {
        break missingId;
      }

      id = ResourceIds.header_footer;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      // Becomes the field contentLayout, not noteInputLayout.
      ThingMainContentBinding binding_footer = ThingMainContentBinding.bind(footer);

      id = ResourceIds.pager_section;
      View pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }
      // The pager section is wrapped here; view_pager is still looked up separately from the root
      // next.
      PagerBinding binding_pager = PagerBinding.bind(pager);

      id = ResourceIds.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = ResourceIds.note_send_button;
      Button sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups succeed. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new CollapsingHeaderBinding((ConstraintLayout) rootView, contentLayout, appBar,
          buttonPrimary, buttonSecondary, buttonTertiary, divider, collapsingToolbar,
          binding_header, editText, formLayout, binding_toolbar, bottomLayout, avatarImage,
          infoLayout, progressBar, separator, tabLayout, composeHost, binding_footer, binding_pager,
          viewPager, sendButton);
    }
    // Example: with note_send_button absent, all twenty-one earlier children are found and the
    // four wrappers are built, then id holds note_send_button and its full resource name ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
