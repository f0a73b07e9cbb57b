/*
 * Holds typed references to an image include: an ImageView and a gradient view layered over it.
 * inflate builds image_container and passes its root to bind. ImageBannerBlockBinding also calls
 * bind directly on a view found inside its own layout. bind finds image_view, then image_gradient,
 * and stores them with the root cast to FrameLayout. It throws a NullPointerException naming the
 * first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenredor.R;

/**
 * Image include of cards and banners: the image with a gradient overlay.
 */
public final class ImageContainerBinding implements ViewBinding {
  /**
   * The root that getRoot returns. When called from ImageBannerBlockBinding, this is the view
   * found under imageBannerImage.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * Kept as a plain View, so the gradient may be any view type.
   */
  @NonNull
  public final View imageGradient;

  private ImageContainerBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageView, @NonNull View imageGradient) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imageGradient = imageGradient;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * A non-null parent is required when attachToParent is true, because the root is added with
   * addView.
   */
  @NonNull
  public static ImageContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is always false. The parent only supplies layout params, and the manual addView
    // attaches the view.
    View root = inflater.inflate(R.layout.image_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageContainerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The ID is set before the lookup, so a break leaves id naming the missing view.
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.image_gradient;
      View imageGradient = ViewBindings.findChildViewById(rootView, id);
      if (imageGradient == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails here with ClassCastException, also when reached
      // through the banner binding.
      return new ImageContainerBinding((FrameLayout) rootView, imageView, imageGradient);
    }
    // The message gives the full name, of the form package:id/image_gradient.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
