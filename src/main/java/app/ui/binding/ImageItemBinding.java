/*
 * Binds image_item, whose root must be a ConstraintLayout, to an image, two text views and an
 * ImageContainerBinding wrapped around the included image_container view. bind checks four IDs in
 * order and throws, naming the first missing one; inflate delegates to it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds;

public final class ImageItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView imageView;

  public final TextView titleText;

  public final TextView subtitleText;

  /**
   * Built from the image_container ID, which CardItemBinding also wraps as ImageContainerBinding.
   */
  public final ImageContainerBinding imageContainer;

  private ImageItemBinding(ConstraintLayout rootView, ImageView imageView,
      TextView titleText, TextView subtitleText,
      ImageContainerBinding imageContainer) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.imageContainer = imageContainer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ImageItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment is a separate optional step.
    View root = inflater.inflate(LayoutIds.image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ImageItemBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // id stays in scope past the labeled block so the throw can report the lookup that broke out.
    missingId: {
      id = ResourceIds.image_item_image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ResourceIds.image_item_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.image_item_subtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.image_container;
      View imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }
      // Wrapped last; anything ImageContainerBinding.bind throws propagates unchanged.
      ImageContainerBinding binding_imageContainer = ImageContainerBinding.bind(imageContainer);

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ImageItemBinding((ConstraintLayout) rootView, imageView, titleText, subtitleText,
          binding_imageContainer);
    }
    // Example: if image_item_subtitle is absent, id holds that ID and the message ends with its
    // full resource name; image_container is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
