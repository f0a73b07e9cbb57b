/*
 * Wraps the LinearLayout root of the nav layout with no child references; inflate builds and
 * optionally attaches it, and bind only checks and casts the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.zenredor.R;

/**
 * Navigation row include of the dialog screen.
 */
public final class NavBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private NavBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so the returned view is the layout root itself; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime and casting null succeeds, so without this check the
    // binding would silently hold a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new NavBinding((LinearLayout) rootView);
  }
}
