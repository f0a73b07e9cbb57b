/*
 * Binds the dialog layout, whose root must be a ConstraintLayout, to ten typed fields. bind checks
 * ten IDs in order and stops with a NullPointerException naming the first one that is absent.
 * Along the way it calls SessionContentBinding.bind and NavBinding.bind on the included views as
 * soon as each is found. The toolbar_section ID is one that the other bindings here wrap as
 * ToolbarBinding.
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

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds;

/**
 * Binding for the dialog layout (the session detail screen). content and navBinding wrap included
 * layouts, while toolbar is a plain Toolbar under dialog_toolbar.
 */
public final class DialogBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Button found under dialog_action_button.
   */
  public final Button addToScheduleButton;

  /**
   * Typed as ImageView and found under dialog_icon, so only View-level APIs such as click
   * listeners apply to it.
   */
  public final ImageView backButton;

  /**
   * LinearLayout found under dialog_info_layout.
   */
  public final LinearLayout buttonsContainer;

  /**
   * SessionContentBinding built from the view under toolbar_section.
   */
  public final SessionContentBinding content;

  /**
   * ProgressBar found under dialog_progress_bar.
   */
  public final ProgressBar progress;

  /**
   * LinearLayout found under dialog_extra_layout.
   */
  public final LinearLayout notificationContainer;

  /**
   * Button found under dialog_secondary_button.
   */
  public final Button removeFromScheduleButton;

  public final NavBinding navBinding;

  public final Toolbar toolbar;

  /**
   * TextView found under dialog_title.
   */
  public final TextView toolbarTitle;

  /**
   * Arguments are stored by position. actionButton and secondaryButton are both Button, so
   * swapping them here or in bind's call still compiles but swaps the fields.
   */
  private DialogBinding(ConstraintLayout rootView, Button actionButton,
      ImageView iconImage, LinearLayout infoLayout,
      SessionContentBinding toolbarBinding, ProgressBar progressBar,
      LinearLayout extraLayout, Button secondaryButton,
      NavBinding navBinding, Toolbar toolbar, TextView titleText) {
    this.rootView = rootView;
    this.addToScheduleButton = actionButton;
    this.backButton = iconImage;
    this.buttonsContainer = infoLayout;
    this.content = toolbarBinding;
    this.progress = progressBar;
    this.notificationContainer = extraLayout;
    this.removeFromScheduleButton = secondaryButton;
    this.navBinding = navBinding;
    this.toolbar = toolbar;
    this.toolbarTitle = titleText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only for layout params; bind runs after any addView.
    View root = inflater.inflate(LayoutIds.dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Each failed lookup breaks out with id set to that child's ID; only a full pass reaches the
    // return.
    missingId: {
      id = ResourceIds.dialog_action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ResourceIds.dialog_icon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ResourceIds.dialog_info_layout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = ResourceIds.toolbar_section;
      View toolbarSection = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSection == null) {
        break missingId;
      }
      // Wrapped as soon as it is found, so SessionContentBinding.bind runs even if a later child turns
      // out missing.
      SessionContentBinding binding_toolbarSection = SessionContentBinding.bind(toolbarSection);

      id = ResourceIds.dialog_progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ResourceIds.dialog_extra_layout;
      LinearLayout extraLayout = ViewBindings.findChildViewById(rootView, id);
      if (extraLayout == null) {
        break missingId;
      }

      id = ResourceIds.dialog_secondary_button;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = ResourceIds.dialog_nav;
      View nav = ViewBindings.findChildViewById(rootView, id);
      if (nav == null) {
        break missingId;
      }
      // Built immediately; an exception from NavBinding.bind leaves this method before
      // dialog_toolbar and dialog_title are checked.
      NavBinding binding_nav = NavBinding.bind(nav);

      id = ResourceIds.dialog_toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ResourceIds.dialog_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, and only after
      // all ten lookups succeed.
      return new DialogBinding((ConstraintLayout) rootView, actionButton, iconImage, infoLayout,
          binding_toolbarSection, progressBar, extraLayout, secondaryButton, binding_nav, toolbar,
          titleText);
    }
    // Example: if dialog_nav is absent, seven children have been found and the session content has
    // already been wrapped, then id holds dialog_nav and its full name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
