/*
 * Binds main_container, whose root must be a ConstraintLayout, to eleven fields. Nine are views
 * found directly: two fragment container views, a separator, a toolbar, a Compose host, a frame,
 * two text views and a ViewSwitcher. The other two are a ToolbarBinding and a PhotoPairBinding
 * that wrap the included toolbar_section and section_info views. bind checks all eleven IDs in
 * order, builds each wrapper as soon as its view is found, and throws naming the first absent ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds;

public final class MainContainerBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Found under fragment_top; this binding only locates the container and attaches no fragment to
   * it.
   */
  public final FragmentContainerView fragmentTop;

  public final FragmentContainerView fragmentBottom;

  /**
   * ToolbarBinding built from toolbar_section. It is kept separate from the toolbar field, which
   * is looked up directly under main_toolbar.
   */
  public final ToolbarBinding toolbarSection;

  public final View separator;

  public final Toolbar toolbar;

  /**
   * PhotoPairBinding built from the view under section_info.
   */
  public final PhotoPairBinding sectionInfo;

  public final ComposeView composeHost;

  public final FrameLayout frameContainer;

  public final TextView captionText;

  public final TextView statusText;

  public final ViewSwitcher switcher;

  /**
   * Arguments are stored by position. fragmentTop and fragmentBottom, and captionText and
   * statusText, share types, so swapping either pair still compiles but swaps the views.
   */
  private MainContainerBinding(ConstraintLayout rootView,
      FragmentContainerView fragmentTop, FragmentContainerView fragmentBottom,
      ToolbarBinding toolbarSection, View separator, Toolbar toolbar,
      PhotoPairBinding sectionInfo, ComposeView composeHost,
      FrameLayout frameContainer, TextView captionText,
      TextView statusText, ViewSwitcher switcher) {
    this.rootView = rootView;
    this.fragmentTop = fragmentTop;
    this.fragmentBottom = fragmentBottom;
    this.toolbarSection = toolbarSection;
    this.separator = separator;
    this.toolbar = toolbar;
    this.sectionInfo = sectionInfo;
    this.composeHost = composeHost;
    this.frameContainer = frameContainer;
    this.captionText = captionText;
    this.statusText = statusText;
    this.switcher = switcher;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static MainContainerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; bind runs after the optional addView.
    View root = inflater.inflate(LayoutIds.main_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MainContainerBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Every break leaves id holding the ID whose lookup returned null, which the throw below
    // reads.
    missingId: {
      id = ResourceIds.fragment_top;
      FragmentContainerView fragmentTop = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTop == null) {
        break missingId;
      }

      id = ResourceIds.fragment_bottom;
      FragmentContainerView fragmentBottom = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBottom == null) {
        break missingId;
      }

      id = ResourceIds.toolbar_section;
      View toolbarSection = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSection == null) {
        break missingId;
      }
      // Wrapped immediately; an exception from ToolbarBinding.bind propagates before the remaining
      // eight IDs are checked.
      ToolbarBinding binding_toolbarSection = ToolbarBinding.bind(toolbarSection);

      id = ResourceIds.main_separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = ResourceIds.main_toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ResourceIds.section_info;
      View sectionInfo = ViewBindings.findChildViewById(rootView, id);
      if (sectionInfo == null) {
        break missingId;
      }
      // Wrapped as soon as it is found, like toolbar_section, before the remaining lookups.
      PhotoPairBinding binding_sectionInfo = PhotoPairBinding.bind(sectionInfo);

      id = ResourceIds.main_compose_host;
      ComposeView composeHost = ViewBindings.findChildViewById(rootView, id);
      if (composeHost == null) {
        break missingId;
      }

      id = ResourceIds.frame_container;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = ResourceIds.caption_text;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = ResourceIds.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = ResourceIds.main_switcher;
      // The last lookup. If it fails, both wrappers have already been built and are then dropped
      // with the exception.
      ViewSwitcher switcher = ViewBindings.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new MainContainerBinding((ConstraintLayout) rootView, fragmentTop, fragmentBottom,
          binding_toolbarSection, separator, toolbar, binding_sectionInfo, composeHost,
          frameContainer, captionText, statusText, switcher);
    }
    // Example: if caption_text is absent, id holds caption_text and its full resource name ends
    // the message; status_text and main_switcher are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
