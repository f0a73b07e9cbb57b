/*
 * Binds the offline_empty_state layout: a LinearLayout root with two TextViews found under the ids
 * title and body. Either inflate overload builds the tree, optionally attaches it and passes the
 * root to bind, which returns the binding only when both children exist and otherwise throws
 * naming the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenredor.R;

public final class OfflineEmptyStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView body;

  private OfflineEmptyStateBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull TextView body) {
    this.rootView = rootView;
    this.title = title;
    this.body = body;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root element's layout_ attributes are not turned into
    // LayoutParams; use the three-argument form when the container's params matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineEmptyStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.offline_empty_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineEmptyStateBinding bind(@NonNull View rootView) {
    int id;
    // title is looked up first, so when both children are missing the message names title; body is
    // reported only when title was found.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a root of another class shows as
      // ClassCastException, not as a missing id.
      return new OfflineEmptyStateBinding((LinearLayout) rootView, title, body);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
