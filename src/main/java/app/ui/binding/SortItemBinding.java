/*
 * Inflates the item_sort layout and binds its two required children, a CheckBox and a plain
 * divider View, into one object rooted at a LinearLayout; inflate delegates to bind for the
 * lookup.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenredor.R;

/**
 * One sort option: its check box and a divider.
 */
public final class SortItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under R.id.filter_value_checkbox; because the field is a CheckBox, a view of another
   * class with that ID throws ClassCastException during bind.
   */
  @NonNull
  public final CheckBox filterValueCheckbox;

  @NonNull
  public final View divider;

  private SortItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox filterValueCheckbox, @NonNull View divider) {
    this.rootView = rootView;
    this.filterValueCheckbox = filterValueCheckbox;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SortItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToRoot false; when attachToParent is true the root is added afterwards,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SortItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.filter_value_checkbox;
      CheckBox filterValueCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (filterValueCheckbox == null) {
        break missingId;
      }

      // Checked second, so if both children are absent the error names filter_value_checkbox, not
      // divider.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new SortItemBinding((LinearLayout) rootView, filterValueCheckbox, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
