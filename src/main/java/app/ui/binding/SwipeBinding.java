/*
 * Inflates the swipe layout and binds sixteen required child views, including a
 * SwipeFlingAdapterView, two FrameLayout overlays and a row of action buttons, into final fields
 * of one object rooted at a LinearLayout. The one-argument inflate calls the three-argument form
 * with no parent, which inflates, optionally attaches and then passes the root to bind. bind
 * checks each ID in field order inside a labelled block, so callers get either a fully populated
 * binding or an exception.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorentzos.flingswipe.SwipeFlingAdapterView;
import com.zenredor.R;

/**
 * Implements ViewBinding, so hosts can reach the root through getRoot; every other view is a
 * public final field set once by the private constructor.
 */
public final class SwipeBinding implements ViewBinding {
  /**
   * Private and reachable through getRoot, which narrows ViewBinding's View return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View topBackground;

  @NonNull
  public final LinearLayout topToolbar;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final ImageView toolbarIcon;

  @NonNull
  public final ImageView sponsorImage;

  @NonNull
  public final TextView sponsorName;

  @NonNull
  public final TextView sponsorDescription;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userCompany;

  /**
   * Typed as the library's SwipeFlingAdapterView, so the element with ID swipeView must be that
   * class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SwipeFlingAdapterView swipeView;

  @NonNull
  public final FrameLayout noMoreSwipeOverlay;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final ImageView spinnerImage;

  @NonNull
  public final LinearLayout actionButtons;

  /**
   * Only bind calls this constructor, after all sixteen lookups have succeeded, so no field is
   * ever null.
   */
  private SwipeBinding(@NonNull LinearLayout rootView, @NonNull View topBackground, @NonNull LinearLayout topToolbar, @NonNull ImageView backButton, @NonNull TextView toolbarTitle, @NonNull ImageView toolbarIcon, @NonNull ImageView sponsorImage, @NonNull TextView sponsorName, @NonNull TextView sponsorDescription, @NonNull ImageView infoIcon, @NonNull TextView userName, @NonNull TextView userCompany, @NonNull SwipeFlingAdapterView swipeView, @NonNull FrameLayout noMoreSwipeOverlay, @NonNull FrameLayout loadingView, @NonNull ImageView spinnerImage, @NonNull LinearLayout actionButtons) {
    this.rootView = rootView;
    this.topBackground = topBackground;
    this.topToolbar = topToolbar;
    this.backButton = backButton;
    this.toolbarTitle = toolbarTitle;
    this.toolbarIcon = toolbarIcon;
    this.sponsorImage = sponsorImage;
    this.sponsorName = sponsorName;
    this.sponsorDescription = sponsorDescription;
    this.infoIcon = infoIcon;
    this.userName = userName;
    this.userCompany = userCompany;
    this.swipeView = swipeView;
    this.noMoreSwipeOverlay = noMoreSwipeOverlay;
    this.loadingView = loadingView;
    this.spinnerImage = spinnerImage;
    this.actionButtons = actionButtons;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwipeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and cannot be attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwipeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here; with true the inflater would return parent instead of the
    // new root, and bind needs the root itself.
    View root = inflater.inflate(R.layout.swipe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere as well as one from inflate; it never inflates or attaches
   * anything itself.
   */
  @NonNull
  public static SwipeBinding bind(@NonNull View rootView) {
    // Declared outside the block and reassigned before each lookup, so after a break it holds the
    // ID that was not found.
    int id;
    // Every null check breaks out of this labelled block, skipping the return and falling through
    // to the exception below.
    missingId: {
      id = R.id.topBackground;
      View topBackground = ViewBindings.findChildViewById(rootView, id);
      if (topBackground == null) {
        break missingId;
      }

      id = R.id.topToolbar;
      LinearLayout topToolbar = ViewBindings.findChildViewById(rootView, id);
      if (topToolbar == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.toolbarIcon;
      ImageView toolbarIcon = ViewBindings.findChildViewById(rootView, id);
      if (toolbarIcon == null) {
        break missingId;
      }

      id = R.id.sponsorImage;
      ImageView sponsorImage = ViewBindings.findChildViewById(rootView, id);
      if (sponsorImage == null) {
        break missingId;
      }

      id = R.id.sponsorName;
      TextView sponsorName = ViewBindings.findChildViewById(rootView, id);
      if (sponsorName == null) {
        break missingId;
      }

      id = R.id.sponsorDescription;
      TextView sponsorDescription = ViewBindings.findChildViewById(rootView, id);
      if (sponsorDescription == null) {
        break missingId;
      }

      id = R.id.infoIcon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userCompany;
      TextView userCompany = ViewBindings.findChildViewById(rootView, id);
      if (userCompany == null) {
        break missingId;
      }

      id = R.id.swipeView;
      // A child whose ID matches but whose class differs throws ClassCastException on this
      // assignment instead of reaching the null check.
      SwipeFlingAdapterView swipeView = ViewBindings.findChildViewById(rootView, id);
      if (swipeView == null) {
        break missingId;
      }

      id = R.id.noMoreSwipeOverlay;
      FrameLayout noMoreSwipeOverlay = ViewBindings.findChildViewById(rootView, id);
      if (noMoreSwipeOverlay == null) {
        break missingId;
      }

      id = R.id.loadingView;
      FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.spinnerImage;
      ImageView spinnerImage = ViewBindings.findChildViewById(rootView, id);
      if (spinnerImage == null) {
        break missingId;
      }

      id = R.id.actionButtons;
      LinearLayout actionButtons = ViewBindings.findChildViewById(rootView, id);
      if (actionButtons == null) {
        break missingId;
      }

      // The root cast happens last, so a non-LinearLayout root passes all child checks and fails
      // here with ClassCastException.
      return new SwipeBinding((LinearLayout) rootView, topBackground, topToolbar, backButton, toolbarTitle, toolbarIcon, sponsorImage, sponsorName, sponsorDescription, infoIcon, userName, userCompany, swipeView, noMoreSwipeOverlay, loadingView, spinnerImage, actionButtons);
    }
    // For example, if loadingView is absent, the thirteen earlier lookups pass, id holds
    // R.id.loadingView, and the message ends with id/loadingView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
