/*
 * Binds the item_predefined_chip layout: a LinearLayout root with a single TextView. inflate
 * builds the chip, optionally appends it to parent, and returns bind's result; bind finds the text
 * view by id or throws a NullPointerException naming that id.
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

/**
 * One chip of a predefined custom field value.
 */
public final class PredefinedChipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound to R.id.chip_text; the id uses underscores while the field is camelCase, so search the
   * layout for chip_text when renaming.
   */
  @NonNull
  public final TextView chipText;

  private PredefinedChipBinding(@NonNull LinearLayout rootView, @NonNull TextView chipText) {
    this.rootView = rootView;
    this.chipText = chipText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Only this three-argument overload exists; passing parent with attachToParent false gives the
   * chip layout params from the container without adding it.
   */
  @NonNull
  public static PredefinedChipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_predefined_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PredefinedChipBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.chip_text;
      TextView chipText = ViewBindings.findChildViewById(rootView, id);
      if (chipText == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after chip_text is found, so a wrong root class is
      // reported as ClassCastException.
      return new PredefinedChipBinding((LinearLayout) rootView, chipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
