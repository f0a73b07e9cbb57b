/*
 * Holds typed references to a header include: an icon container, the icon inside it, and the
 * header text. inflate builds the header layout and hands its root to bind. bind finds the three
 * children in a fixed order, then wraps them together with the root cast to LinearLayout. A
 * missing child ends bind with a NullPointerException that names it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenredor.R;

/**
 * Header include: an icon in its tinted container, and the header text of list sections.
 */
public final class HeaderBinding implements ViewBinding {
  /**
   * The root that getRoot returns. It is a LinearLayout because bind casts it that way.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A FrameLayout found under icon_container. The icon is looked up separately from the whole
   * root, not from inside this container.
   */
  @NonNull
  public final FrameLayout iconContainer;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView headerText;

  private HeaderBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout iconContainer, @NonNull ImageView icon, @NonNull TextView headerText) {
    this.rootView = rootView;
    this.iconContainer = iconContainer;
    this.icon = icon;
    this.headerText = headerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * If attachToParent is true, parent must be non-null, because the root is added to it with
   * addView.
   */
  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is always false so that the parent only supplies layout params. The manual addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The ID is set before each lookup, so a break leaves it naming the view that was not found.
      id = R.id.icon_container;
      FrameLayout iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      // Reached only after all three views were found. A root that is not a LinearLayout fails
      // here with ClassCastException.
      return new HeaderBinding((LinearLayout) rootView, iconContainer, icon, headerText);
    }
    // The missing ID becomes a full resource name, for example package:id/header_text when the
    // text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
