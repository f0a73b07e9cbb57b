/*
 * Binds the block_item layout, a ConstraintLayout row with a nested profile-icon include, four
 * text views, a color bar, a right-hand image and a divider. inflate hands the freshly inflated
 * root to bind. bind looks the eight children up in a fixed order and wraps the include in a
 * ProfileIconBinding. It builds the binding only when every lookup succeeded; otherwise it throws
 * NullPointerException naming the first missing id. The resource ids carry a blockItem prefix that
 * the public field names drop, for example blockItemTitle fills textTitle.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenredor.R;

/**
 * One row (person, session or meeting) of an expanded home-feed card.
 */
public final class BlockItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Wraps the include found under id blockItemImage; the raw view goes to ProfileIconBinding.bind
   * and only the result is kept.
   */
  @NonNull
  public final ProfileIconBinding imageItem;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textLocation;

  @NonNull
  public final TextView textDescription;

  /**
   * Typed as a plain View, so any view class under id blockItemColorBar is accepted; the same
   * holds for divider.
   */
  @NonNull
  public final View colorBar;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final View divider;

  private BlockItemBinding(@NonNull ConstraintLayout rootView, @NonNull ProfileIconBinding imageItem, @NonNull TextView textTitle, @NonNull TextView textSubtitle, @NonNull TextView textLocation, @NonNull TextView textDescription, @NonNull View colorBar, @NonNull ImageView rightImage, @NonNull View divider) {
    this.rootView = rootView;
    this.imageItem = imageItem;
    this.textTitle = textTitle;
    this.textSubtitle = textSubtitle;
    this.textLocation = textLocation;
    this.textDescription = textDescription;
    this.colorBar = colorBar;
    this.rightImage = rightImage;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here. Attaching, if requested, happens after
    // inflation, so bind still gets the row root.
    View root = inflater.inflate(R.layout.block_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.blockItemImage;
      View imageItem = ViewBindings.findChildViewById(rootView, id);
      if (imageItem == null) {
        break missingId;
      }
      // A separate local name is needed because imageItem already holds the raw view. The wrapper
      // is built before the next lookup, so it is created even when a later child turns out to be
      // missing.
      ProfileIconBinding imageItem_ = ProfileIconBinding.bind(imageItem);

      id = R.id.blockItemTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.blockItemSubtitle;
      TextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      id = R.id.blockItemLocation;
      TextView textLocation = ViewBindings.findChildViewById(rootView, id);
      if (textLocation == null) {
        break missingId;
      }

      id = R.id.blockItemDescription;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.blockItemColorBar;
      View colorBar = ViewBindings.findChildViewById(rootView, id);
      if (colorBar == null) {
        break missingId;
      }

      id = R.id.blockItemRightImage;
      ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = R.id.blockItemDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Every local is non-null at this point. The root is cast, not looked up, so it must be a
      // ConstraintLayout.
      return new BlockItemBinding((ConstraintLayout) rootView, imageItem_, textTitle, textSubtitle, textLocation, textDescription, colorBar, rightImage, divider);
    }
    // id names the lookup that broke out; for example, if only textLocation was missing, the
    // message uses the resource name of blockItemLocation.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
