/*
 * Binds the container_item layout's LinearLayout root to three required children: the
 * containerName and containerSubtitle TextViews and the selectedIcon ImageView. inflate builds the
 * tree, optionally adds it to parent, and hands it to bind. bind looks the children up in that
 * order and either returns a binding with all three set or throws a NullPointerException naming
 * the first ID it could not find.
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
 * The constructor is private, so bind is the only way to get an instance.
 */
public final class ContainerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView containerName;

  @NonNull
  public final TextView containerSubtitle;

  @NonNull
  public final ImageView selectedIcon;

  private ContainerItemBinding(@NonNull LinearLayout rootView, @NonNull TextView containerName, @NonNull TextView containerSubtitle, @NonNull ImageView selectedIcon) {
    this.rootView = rootView;
    this.containerName = containerName;
    this.containerSubtitle = containerSubtitle;
    this.selectedIcon = selectedIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Not attaching here lets inflate return the item root itself, which bind requires.
    View root = inflater.inflate(R.layout.container_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerItemBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break it identifies the child that was not
    // found.
    int id;
    missingId: {
      id = R.id.containerName;
      TextView containerName = ViewBindings.findChildViewById(rootView, id);
      if (containerName == null) {
        break missingId;
      }

      id = R.id.containerSubtitle;
      TextView containerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (containerSubtitle == null) {
        break missingId;
      }

      id = R.id.selectedIcon;
      ImageView selectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectedIcon == null) {
        break missingId;
      }

      // Reached only when all three lookups found views; the cast needs the root to be a
      // LinearLayout.
      return new ContainerItemBinding((LinearLayout) rootView, containerName, containerSubtitle, selectedIcon);
    }
    // Example: with containerSubtitle absent, id equals R.id.containerSubtitle here and
    // selectedIcon is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
