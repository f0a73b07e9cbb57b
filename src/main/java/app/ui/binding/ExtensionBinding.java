/*
 * Binds the extension_item layout. inflate creates the tree and passes its root to bind. bind
 * looks up five children in order and wraps the icon view in a nested IconContainerBinding. It
 * returns an instance only when all five are found; otherwise it throws, naming the first missing
 * id.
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
 * A tile of the More tab: an extension's icon and name.
 */
public final class ExtensionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the view with id extensionCard. The field names here differ from the ids that bind
   * looks up, so a renamed id must be changed in bind, not here.
   */
  @NonNull
  public final LinearLayout cardBackground;

  /**
   * A nested binding, built by IconContainerBinding.bind from the view with id extensionIcon.
   */
  @NonNull
  public final IconContainerBinding itemCommunityIv;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView indicatorImage;

  /**
   * A plain View with id extensionDivider, so any widget type carrying that id is accepted.
   */
  @NonNull
  public final View divider;

  private ExtensionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cardBackground, @NonNull IconContainerBinding itemCommunityIv, @NonNull TextView nameText, @NonNull ImageView indicatorImage, @NonNull View divider) {
    this.rootView = rootView;
    this.cardBackground = cardBackground;
    this.itemCommunityIv = itemCommunityIv;
    this.nameText = nameText;
    this.indicatorImage = indicatorImage;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExtensionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own root even when parent is
    // given.
    View root = inflater.inflate(R.layout.extension_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExtensionBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup leaves the block with id still holding that view's id. Example: if
    // extensionName is missing, card and icon succeed, the icon is already wrapped, and the
    // exception names extensionName.
    missingId: {
      id = R.id.extensionCard;
      LinearLayout cardBackground = ViewBindings.findChildViewById(rootView, id);
      if (cardBackground == null) {
        break missingId;
      }

      id = R.id.extensionIcon;
      View itemCommunityIv = ViewBindings.findChildViewById(rootView, id);
      if (itemCommunityIv == null) {
        break missingId;
      }
      // Runs before the name lookup, so anything IconContainerBinding.bind throws comes before the
      // later ids are checked.
      IconContainerBinding itemCommunityIv_ = IconContainerBinding.bind(itemCommunityIv);

      id = R.id.extensionName;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.extensionIndicator;
      ImageView indicatorImage = ViewBindings.findChildViewById(rootView, id);
      if (indicatorImage == null) {
        break missingId;
      }

      id = R.id.extensionDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five children are found; a root of another
      // type throws a ClassCastException here.
      return new ExtensionBinding((LinearLayout) rootView, cardBackground, itemCommunityIv_, nameText, indicatorImage, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
