/*
 * Gives typed access to a profile icon layout, whose root frame serves as the icon container and
 * holds one image child. inflate builds the layout and passes the root to bind.
 * ProfileHomeFeedBlockBinding and ProfileItemBinding also call bind directly on an included child
 * to nest this binding inside their own.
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
 * Round profile icon: the container (root, tinted background) and the picture.
 */
public final class ProfileIconBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same object as the root: bind passes rootView for both, so no separate container
   * lookup is made.
   */
  @NonNull
  public final FrameLayout iconContainer;

  @NonNull
  public final ImageView icon;

  private ProfileIconBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout iconContainer, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.iconContainer = iconContainer;
    this.icon = icon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.profile_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileIconBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Both casts throw ClassCastException if the root is not a FrameLayout.
      return new ProfileIconBinding((FrameLayout) rootView, (FrameLayout) rootView, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
