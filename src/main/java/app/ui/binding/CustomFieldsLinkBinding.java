/*
 * Binds the item_custom_fields_link layout. inflate creates the layout detached and passes its
 * root to bind. bind fetches the title, the value container and the divider in that order, and
 * builds the binding only when all three are present; otherwise it throws, naming the first
 * missing id.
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
 * Custom field of a session whose values are links: title, the links container and a divider.
 */
public final class CustomFieldsLinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  /**
   * Typed as LinearLayout, so the view with id value_container must be a LinearLayout, or the
   * generic lookup in bind throws a ClassCastException at the assignment.
   */
  @NonNull
  public final LinearLayout valueContainer;

  @NonNull
  public final View divider;

  private CustomFieldsLinkBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull LinearLayout valueContainer, @NonNull View divider) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.valueContainer = valueContainer;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This is the only inflate form here. A true attachToParent needs a non-null parent, because
   * addView is called on it.
   */
  @NonNull
  public static CustomFieldsLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own root even when parent is
    // given.
    View root = inflater.inflate(R.layout.item_custom_fields_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomFieldsLinkBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.value_container;
      LinearLayout valueContainer = ViewBindings.findChildViewById(rootView, id);
      if (valueContainer == null) {
        break missingId;
      }

      id = R.id.divider;
      // Stored as a plain View, so any widget type carrying the divider id is accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root is cast only after all three children are found. A root that is not a
      // LinearLayout fails here with a ClassCastException.
      return new CustomFieldsLinkBinding((LinearLayout) rootView, titleText, valueContainer, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
