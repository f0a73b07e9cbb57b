/*
 * Gives typed access to the profile_image layout: a frame root with a separate container frame,
 * the picture and an edit icon. The one-argument inflate delegates with no parent and no
 * attaching, and the three-argument one inflates and calls bind. bind resolves each child by ID
 * and returns an instance only when all three exist.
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
 * View binding of the profile_image layout, written by hand in the style of the generated ones.
 */
public final class ProfileImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Unlike ProfileIconBinding, where root and container are one object, this container is a child
   * found by its own ID under the root.
   */
  @NonNull
  public final FrameLayout iconContainer;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView editIcon;

  private ProfileImageBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout iconContainer, @NonNull ImageView icon, @NonNull ImageView editIcon) {
    this.rootView = rootView;
    this.iconContainer = iconContainer;
    this.icon = icon;
    this.editIcon = editIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileImageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching returns a detached root, which the caller must add to a view
    // group itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.profile_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileImageBinding bind(@NonNull View rootView) {
    // The lookups run in order; the message names the first id that is missing.
    int id;
    missingId: {
      id = R.id.iconContainer;
      FrameLayout iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.editIcon;
      ImageView editIcon = ViewBindings.findChildViewById(rootView, id);
      if (editIcon == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new ProfileImageBinding((FrameLayout) rootView, iconContainer, icon, editIcon);
    }
    // Reached only through a break, so id holds the first ID whose lookup returned null. For
    // example, when editIcon alone is absent, the message ends with its resource name.
    String missing = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missing));
  }
}
