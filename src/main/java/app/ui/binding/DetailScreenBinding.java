/*
 * Gives an activity typed access to 34 views of the activity_detail_screen layout, whose root is a
 * LinearLayout. inflate builds the hierarchy and hands its root to bind, which searches for each
 * child by ID in a fixed order. It stops at the first miss with an exception naming that ID. Three
 * included sub-layouts are wrapped by passing their roots to SectionBinding, RowBinding and
 * ButtonBarBinding, and each of those bind calls runs partway through this sequence. The root is
 * exposed twice: through getRoot() and as the listLayout field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenredor.R;

/**
 * Only holds references: nothing here changes a view, so all UI state lives in the views
 * themselves.
 */
public final class DetailScreenBinding implements ViewBinding {
  /**
   * Private and reached through getRoot(); bind passes the same object in as listLayout as well.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final LinearLayout leadingLayout;

  /**
   * Wrapper for an included sub-layout; its children are reached through this object rather than
   * copied into fields here.
   */
  @NonNull
  public final SectionBinding sectionBinding;

  /**
   * Only referenced here; nothing in this class sets the Compose content it hosts.
   */
  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final RowBinding rowBinding;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TextView itemSubtitle;

  @NonNull
  public final TextView itemCaption;

  @NonNull
  public final LinearLayout trailingLayout;

  @NonNull
  public final ButtonBarBinding buttonBarBinding;

  @NonNull
  public final TextView actionTitle;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final View separatorView;

  @NonNull
  public final TextView statusTextOne;

  @NonNull
  public final TextView statusTextTwo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView actionSubtitle;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final RelativeLayout overlayLayout;

  @NonNull
  public final TextView overlayText;

  @NonNull
  public final ImageView overlayIcon;

  @NonNull
  public final TextView overlayCaption;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private, so bind is the only creator and no field can be null. The argument order must match
   * the call in bind exactly, because many parameters share a type and a swapped pair would still
   * compile.
   */
  private DetailScreenBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatarImage,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout bottomLayout,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView captionText,
      @NonNull ScrollView scrollView, @NonNull ConstraintLayout headerLayout,
      @NonNull LinearLayout listLayout, @NonNull LinearLayout leadingLayout,
      @NonNull SectionBinding sectionBinding, @NonNull ComposeView composeView,
      @NonNull View dividerView, @NonNull RowBinding rowBinding,
      @NonNull LinearLayout actionLayout, @NonNull TextView itemTitle,
      @NonNull TextView itemSubtitle, @NonNull TextView itemCaption,
      @NonNull LinearLayout trailingLayout, @NonNull ButtonBarBinding buttonBarBinding,
      @NonNull TextView actionTitle, @NonNull LinearLayout footerLayout,
      @NonNull View separatorView, @NonNull TextView statusTextOne,
      @NonNull TextView statusTextTwo, @NonNull ProgressBar progressBar,
      @NonNull TextView actionSubtitle, @NonNull TextView footerText,
      @NonNull RelativeLayout overlayLayout, @NonNull TextView overlayText,
      @NonNull ImageView overlayIcon, @NonNull TextView overlayCaption, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.contentLayout = contentLayout;
    this.bottomLayout = bottomLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
    this.scrollView = scrollView;
    this.headerLayout = headerLayout;
    this.listLayout = listLayout;
    this.leadingLayout = leadingLayout;
    this.sectionBinding = sectionBinding;
    this.composeView = composeView;
    this.dividerView = dividerView;
    this.rowBinding = rowBinding;
    this.actionLayout = actionLayout;
    this.itemTitle = itemTitle;
    this.itemSubtitle = itemSubtitle;
    this.itemCaption = itemCaption;
    this.trailingLayout = trailingLayout;
    this.buttonBarBinding = buttonBarBinding;
    this.actionTitle = actionTitle;
    this.footerLayout = footerLayout;
    this.separatorView = separatorView;
    this.statusTextOne = statusTextOne;
    this.statusTextTwo = statusTextTwo;
    this.progressBar = progressBar;
    this.actionSubtitle = actionSubtitle;
    this.footerText = footerText;
    this.overlayLayout = overlayLayout;
    this.overlayText = overlayText;
    this.overlayIcon = overlayIcon;
    this.overlayCaption = overlayCaption;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets a non-null parent supply layout params while the
    // return value stays the inflated root.
    View root = inflater.inflate(R.layout.activity_detail_screen, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailScreenBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // id is reassigned before every lookup, so on a break it holds the ID that just failed. For
    // example, if the first five views are found and captionText is absent, id is
    // R.id.captionText.
    missingId: {
      id = R.id.avatarImage;
      // The generic result is cast to the declared type on assignment. A view of the wrong class
      // under this ID therefore throws ClassCastException instead of breaking out with the
      // missing-ID message.
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      // Field and ID names differ here: contentLayout is found under content_layout, and
      // bottomLayout under bottom_content_layout.
      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.bottom_content_layout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.captionText;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      // The root view itself is also exposed as a field.
      LinearLayout listLayout = (LinearLayout) rootView;

      // The root cast just above runs mid-sequence. A root that is not a LinearLayout fails with
      // ClassCastException only after the first eight lookups succeed, and before any later view
      // is searched.
      id = R.id.leadingLayout;
      LinearLayout leadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (leadingLayout == null) {
        break missingId;
      }

      id = R.id.sectionBinding;
      // The include's root is found as a plain View and only then wrapped, so any view type under
      // this ID passes the null check.
      View sectionBinding = ViewBindings.findChildViewById(rootView, id);
      if (sectionBinding == null) {
        break missingId;
      }
      // SectionBinding.bind runs before the remaining lookups. Any exception it throws about its
      // own children ends this method before later IDs are checked.
      SectionBinding sectionBinding_ = SectionBinding.bind(sectionBinding);

      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.dividerView;
      // Typed as plain View, so no widget-specific cast can fail for this ID; the same holds for
      // separatorView.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.rowBinding;
      View rowBinding = ViewBindings.findChildViewById(rootView, id);
      if (rowBinding == null) {
        break missingId;
      }
      // Wraps the second include the same way. A fault inside it surfaces from RowBinding.bind,
      // not from the missing-ID message below.
      RowBinding rowBinding_ = RowBinding.bind(rowBinding);

      id = R.id.actionLayout;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.itemTitle;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.itemSubtitle;
      TextView itemSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (itemSubtitle == null) {
        break missingId;
      }

      id = R.id.itemCaption;
      TextView itemCaption = ViewBindings.findChildViewById(rootView, id);
      if (itemCaption == null) {
        break missingId;
      }

      id = R.id.trailingLayout;
      LinearLayout trailingLayout = ViewBindings.findChildViewById(rootView, id);
      if (trailingLayout == null) {
        break missingId;
      }

      id = R.id.buttonBarBinding;
      View buttonBarBinding = ViewBindings.findChildViewById(rootView, id);
      if (buttonBarBinding == null) {
        break missingId;
      }
      // Third and last include; ButtonBarBinding.bind runs before actionTitle and the footer views
      // are searched.
      ButtonBarBinding buttonBarBinding_ = ButtonBarBinding.bind(buttonBarBinding);

      id = R.id.actionTitle;
      TextView actionTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionTitle == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.separatorView;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.statusTextOne;
      TextView statusTextOne = ViewBindings.findChildViewById(rootView, id);
      if (statusTextOne == null) {
        break missingId;
      }

      id = R.id.statusTextTwo;
      TextView statusTextTwo = ViewBindings.findChildViewById(rootView, id);
      if (statusTextTwo == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.actionSubtitle;
      TextView actionSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (actionSubtitle == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.overlayLayout;
      RelativeLayout overlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (overlayLayout == null) {
        break missingId;
      }

      id = R.id.overlayText;
      TextView overlayText = ViewBindings.findChildViewById(rootView, id);
      if (overlayText == null) {
        break missingId;
      }

      id = R.id.overlayIcon;
      ImageView overlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (overlayIcon == null) {
        break missingId;
      }

      id = R.id.overlayCaption;
      TextView overlayCaption = ViewBindings.findChildViewById(rootView, id);
      if (overlayCaption == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The declared type is the AppCompat Toolbar, so a platform Toolbar under this ID would fail
      // the implicit cast.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      // Last lookup. A missing toolbarTitle is reported only after every other view and all three
      // includes have bound.
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // listLayout fills both the rootView and listLayout parameters, so getRoot() and the
      // listLayout field refer to one object. The nested bindings go in as their wrapper objects,
      // not as the raw include roots.
      return new DetailScreenBinding(listLayout, avatarImage, contentLayout, bottomLayout,
          titleText, subtitleText, captionText, scrollView, headerLayout, listLayout,
          leadingLayout, sectionBinding_, composeView, dividerView, rowBinding_, actionLayout,
          itemTitle, itemSubtitle, itemCaption, trailingLayout, buttonBarBinding_, actionTitle,
          footerLayout, separatorView, statusTextOne, statusTextTwo, progressBar, actionSubtitle,
          footerText, overlayLayout, overlayText, overlayIcon, overlayCaption, toolbar,
          toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only by a break, so id here is always the ID of a lookup that returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
