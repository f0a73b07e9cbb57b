/*
 * Holds typed references to an icon include: a background view and the image drawn over it.
 * inflate builds icon_container and hands its root to bind. bind finds background_view, then
 * image_view, and stores both with the root cast to FrameLayout. A missing child is named in a
 * NullPointerException.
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
 * Icon include of cards: a background view behind the icon image.
 */
public final class IconContainerBinding implements ViewBinding {
  /**
   * The root that getRoot returns. The cast in bind requires it to be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Kept as a plain View, so any view type under background_view is accepted.
   */
  @NonNull
  public final View backgroundView;

  @NonNull
  public final ImageView imageView;

  private IconContainerBinding(@NonNull FrameLayout rootView, @NonNull View backgroundView, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static IconContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is always false so that a given parent only supplies layout params. Attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.icon_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconContainerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Setting id before each lookup means a break reports exactly the view that was not found.
      id = R.id.background_view;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Reached only after both lookups succeeded.
      return new IconContainerBinding((FrameLayout) rootView, backgroundView, imageView);
    }
    // The missing ID is reported by full name, of the form package:id/image_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
