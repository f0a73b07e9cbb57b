/*
 * Wraps the LinearLayout root of the pager layout without child references; inflate builds it,
 * optionally appends it to parent, and bind checks and casts the root.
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
 * Pager section include of the collapsing header screen.
 */
public final class PagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PagerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so the result is the pager root, not parent; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerBinding bind(@NonNull View rootView) {
    // The annotation does not stop null at runtime and casting null succeeds, so this check is
    // what keeps the root non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new PagerBinding((LinearLayout) rootView);
  }
}
