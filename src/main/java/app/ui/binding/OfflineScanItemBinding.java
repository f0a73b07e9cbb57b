/*
 * Binds one offline_scan_item row: a LinearLayout root holding a header TextView and a body
 * TextView. Either inflate overload builds the row and hands its root to bind, which resolves the
 * two children by id and returns a binding whose fields are never null, or throws a
 * NullPointerException naming the id it could not find.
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

public final class OfflineScanItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemHeaderText;

  @NonNull
  public final TextView itemBodyText;

  private OfflineScanItemBinding(@NonNull LinearLayout rootView, @NonNull TextView itemHeaderText, @NonNull TextView itemBodyText) {
    this.rootView = rootView;
    this.itemHeaderText = itemHeaderText;
    this.itemBodyText = itemBodyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineScanItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with false, the one combination that never reaches parent.addView, so
    // this overload cannot throw from attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineScanItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached even when attaching, so the result is the row itself rather than parent;
    // the row is appended afterwards by addView.
    View root = inflater.inflate(R.layout.offline_scan_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineScanItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order fixes which id is reported: header before body, so a row missing both
    // reports itemHeaderText.
    missingId: {
      id = R.id.itemHeaderText;
      TextView itemHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (itemHeaderText == null) {
        break missingId;
      }

      id = R.id.itemBodyText;
      TextView itemBodyText = ViewBindings.findChildViewById(rootView, id);
      if (itemBodyText == null) {
        break missingId;
      }

      return new OfflineScanItemBinding((LinearLayout) rootView, itemHeaderText, itemBodyText);
    }
    // The id left over from the failed lookup is converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
