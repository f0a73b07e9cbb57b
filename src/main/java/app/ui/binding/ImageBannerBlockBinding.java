/*
 * Holds typed references to one banner card: a nested image include, an overlay image and a
 * description text. inflate builds image_banner_block and hands its root to bind. bind finds the
 * include's root view and binds it through ImageContainerBinding, then finds the overlay and the
 * text. All parts are stored with the root cast to CardView. A missing view, at either level, ends
 * bind with a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenredor.R;

/**
 * One banner of a small banner carousel: the image, its tinted overlay and the description.
 */
public final class ImageBannerBlockBinding implements ViewBinding {
  /**
   * The root that getRoot returns. bind casts it to CardView.
   */
  @NonNull
  private final CardView rootView;

  /**
   * A nested binding, not a view. Its image and gradient are reached as imageContainer.imageView
   * and imageContainer.imageGradient.
   */
  @NonNull
  public final ImageContainerBinding imageContainer;

  /**
   * Filled from the imageBannerOverlay ID. It is a different view from the ImageView inside
   * imageContainer.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView descriptionText;

  private ImageBannerBlockBinding(@NonNull CardView rootView, @NonNull ImageContainerBinding imageContainer, @NonNull ImageView imageView, @NonNull TextView descriptionText) {
    this.rootView = rootView;
    this.imageContainer = imageContainer;
    this.imageView = imageView;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * attachToParent set to true requires a non-null parent, because the root is added to it with
   * addView.
   */
  @NonNull
  public static ImageBannerBlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_banner_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageBannerBlockBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The include is found by the imageBannerImage ID, the ID it is given in this layout.
      id = R.id.imageBannerImage;
      View imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }
      // Hands the found view to ImageContainerBinding.bind, which casts it to FrameLayout and
      // looks up image_view and image_gradient under it. If either is missing, that call throws
      // its own NullPointerException naming the inner ID, and the lookups below never run.
      ImageContainerBinding imageContainer_ = ImageContainerBinding.bind(imageContainer);

      // id is updated after the nested bind, so a later break names the overlay or the
      // description, never the include.
      id = R.id.imageBannerOverlay;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageBannerDescription;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // Reached only when the include and both views were found.
      return new ImageBannerBlockBinding((CardView) rootView, imageContainer_, imageView, descriptionText);
    }
    // Reports the outer missing ID by full name, of the form package:id/imageBannerDescription.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
