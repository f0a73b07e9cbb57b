/*
 * Binds the empty_state layout: an icon, a title and a body text under a LinearLayout root.
 * inflate creates the tree and hands the root to bind. bind looks up the three children in order
 * and throws naming the first id that is missing, so a returned instance always holds all three.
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
 * Constructed only inside bind, so every field is checked for null before an instance exists.
 */
public final class EmptyStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView emptyStateIcon;

  @NonNull
  public final TextView emptyStateTitle;

  @NonNull
  public final TextView emptyStateText;

  private EmptyStateBinding(@NonNull LinearLayout rootView, @NonNull ImageView emptyStateIcon, @NonNull TextView emptyStateTitle, @NonNull TextView emptyStateText) {
    this.rootView = rootView;
    this.emptyStateIcon = emptyStateIcon;
    this.emptyStateTitle = emptyStateTitle;
    this.emptyStateText = emptyStateText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the returned tree is detached until the caller adds
   * getRoot().
   */
  @NonNull
  public static EmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's own root; attaching is done by
    // addView below.
    View root = inflater.inflate(R.layout.empty_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyStateBinding bind(@NonNull View rootView) {
    int id;
    // On each failed lookup this block is left with id holding that view's id. Example: if
    // emptyStateTitle is absent, id is R.id.emptyStateTitle when the throw runs, and
    // emptyStateText is not looked up.
    missingId: {
      id = R.id.emptyStateIcon;
      ImageView emptyStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateIcon == null) {
        break missingId;
      }

      id = R.id.emptyStateTitle;
      TextView emptyStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateTitle == null) {
        break missingId;
      }

      id = R.id.emptyStateText;
      TextView emptyStateText = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with a ClassCastException, after all three
      // children were found.
      return new EmptyStateBinding((LinearLayout) rootView, emptyStateIcon, emptyStateTitle, emptyStateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
