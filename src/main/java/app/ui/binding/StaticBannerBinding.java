/*
 * Inflates the static_banner layout and binds a title container, its title text and an image into
 * one object whose root is a CardView. Lookups run in the order container, title, image, and any
 * absence stops bind with a NullPointerException carrying that view's resource name.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenredor.R;

/**
 * A home-feed banner block: its title over the banner image.
 */
public final class StaticBannerBinding implements ViewBinding {
  /**
   * Typed as CardView; getRoot returns this type and bind casts the inflated root to it, so a
   * different top element throws ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout titleContainer;

  /**
   * textTitle is found under R.id.staticBannerTitle and imageView under R.id.staticBannerImage, so
   * the field names do not match the IDs.
   */
  @NonNull
  public final TextView textTitle;

  @NonNull
  public final ImageView imageView;

  private StaticBannerBinding(@NonNull CardView rootView, @NonNull LinearLayout titleContainer, @NonNull TextView textTitle, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.titleContainer = titleContainer;
    this.textTitle = textTitle;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StaticBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent supplies layout params only; attaching, if requested, happens in the next step and
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.static_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StaticBannerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.staticBannerTitleContainer;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.staticBannerTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.staticBannerImage;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // All three lookups succeeded before construction, so every field is non-null as annotated.
      return new StaticBannerBinding((CardView) rootView, titleContainer, textTitle, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
