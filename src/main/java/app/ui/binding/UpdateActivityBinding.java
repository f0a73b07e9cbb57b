/*
 * Binds the activity_update layout into a typed object: the root FrameLayout plus content_view,
 * icon, content_container and progress_container found below it. Both inflate overloads delegate
 * to bind. bind looks up the four IDs in that order and builds the instance only when all are
 * present; otherwise it throws a NullPointerException naming the first ID not found. The fields
 * are final, so the binding stays tied to the tree passed to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenredor.R;

/**
 * Update screen: the icon, the container the content view goes into, and the progress overlay.
 */
public final class UpdateActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final FrameLayout progressContainer;

  private UpdateActivityBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout contentView, @NonNull ImageView icon, @NonNull FrameLayout contentContainer, @NonNull FrameLayout progressContainer) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.icon = icon;
    this.contentContainer = contentContainer;
    this.progressContainer = progressContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached tree with no parent-derived layout params; nothing
    // is added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Lookup order decides the reported ID. A tree lacking both icon and progress_container
    // reports icon, since the break happens before progress_container is searched.
    missingId: {
      id = R.id.content_view;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.content_container;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.progress_container;
      FrameLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      // Each typed assignment above is an unchecked generic cast, so a view of the wrong type
      // fails there with ClassCastException. The root cast here fails the same way if the root is
      // not a FrameLayout.
      return new UpdateActivityBinding((FrameLayout) rootView, contentView, icon, contentContainer, progressContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
