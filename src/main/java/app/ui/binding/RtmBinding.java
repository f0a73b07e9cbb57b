/*
 * Gives typed access to the item_rtm layout: a linear root with a label text and a value text.
 * inflate builds the layout and calls bind. bind looks both children up by ID and builds the
 * binding only if each exists; otherwise it throws with the missing one's resource name.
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
 * One custom field of a profile: its label and its value (text or link).
 */
public final class RtmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView label;

  /**
   * Named after its item_rtm_value_tv ID; bind expects a TextView there.
   */
  @NonNull
  public final TextView itemRtmValueTv;

  private RtmBinding(@NonNull LinearLayout rootView, @NonNull TextView label, @NonNull TextView itemRtmValueTv) {
    this.rootView = rootView;
    this.label = label;
    this.itemRtmValueTv = itemRtmValueTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RtmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout file is item_rtm, not rtm. The parent only supplies layout params, and attaching
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_rtm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RtmBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.item_rtm_value_tv;
      TextView itemRtmValueTv = ViewBindings.findChildViewById(rootView, id);
      if (itemRtmValueTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new RtmBinding((LinearLayout) rootView, label, itemRtmValueTv);
    }
    // Reached only via a break, with id naming the first missing child. If the label is missing,
    // the value view is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
