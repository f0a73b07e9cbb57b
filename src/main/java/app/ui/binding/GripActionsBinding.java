/*
 * Binds the views of an actions layout under a ConstraintLayout root: two buttons, an icon, a grip
 * text view, a guideline and a nested binding for the search bar. inflate creates the tree from
 * the layout resource and hands it to bind. bind resolves each child by id in order, building the
 * nested binding as soon as its view is found. It returns a holder only when every lookup succeeds
 * and otherwise throws an exception naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.res.LayoutIds;
import app.res.ResourceIds;
import com.zenredor.ui.uicomponents.GripTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GripActionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final ImageView iconImage;

  /**
   * A nested LoginFooterBinding built over the view found under the search bar id; its own
   * children are resolved inside that view.
   */
  @NonNull
  public final LoginFooterBinding searchBar;

  @NonNull
  public final GripTextView gripText;

  @NonNull
  public final Guideline guideline;

  /**
   * Private; bind is the only caller, and it calls only after every reference is known to be
   * non-null.
   */
  private GripActionsBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final Button primaryButton, @NonNull final Button secondaryButton,
      @NonNull final ImageView iconImage, @NonNull final LoginFooterBinding searchBar,
      @NonNull final GripTextView gripText, @NonNull final Guideline guideline) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.iconImage = iconImage;
    this.searchBar = searchBar;
    this.gripText = gripText;
    this.guideline = guideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GripActionsBinding bind(@NonNull final View rootView) {
    int id = ResourceIds.gripPrimaryButton;
    final Button primaryButton = (Button) ViewBindings.findChildViewById(rootView, id);
    if (primaryButton != null) {
      // The secondary button is read from the shared actionButton id, the same one
      // ConstraintDetailBinding uses for its single button.
      id = ResourceIds.actionButton;
      final Button secondaryButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton != null) {
        id = ResourceIds.gripIconImage;
        final ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (iconImage != null) {
          id = ResourceIds.gripSearchBar;
          final View searchBarView = ViewBindings.findChildViewById(rootView, id);
          if (searchBarView != null) {
            // Built immediately, so an exception from LoginFooterBinding.bind propagates before
            // gripText and guideline are checked.
            final LoginFooterBinding searchBar = LoginFooterBinding.bind(searchBarView);
            id = ResourceIds.gripText;
            // The cast requires the view under this id to be a GripTextView; a plain TextView
            // there causes a ClassCastException.
            final GripTextView gripText = (GripTextView) ViewBindings.findChildViewById(rootView, id);
            if (gripText != null) {
              id = ResourceIds.gripGuideline;
              final Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
              if (guideline != null) {
                return new GripActionsBinding((ConstraintLayout) rootView, primaryButton, secondaryButton, iconImage, searchBar, gripText, guideline);
              }
            }
          }
        }
      }
    }
    // id still holds the id of the lookup that returned null. If both the icon and the guideline
    // are missing, only the icon id is reported.
    final String missingId = (rootView.getResources().getResourceName(id));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static GripActionsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final int id = LayoutIds.gripActions;
    // The layout is inflated detached, and parent, if present, only provides layout parameters.
    final View view = inflater.inflate(id, parent, false);
    // A true flag with a null parent fails at addView. The view is attached before bind, so it
    // stays attached if bind throws.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }
}
