/*
 * Inflates the session_scan_item layout and keeps typed references to its five required child
 * views in one immutable object rooted at a LinearLayout. Callers either go through inflate, which
 * hands the new root to bind, or pass an already inflated row root straight to bind. Both paths
 * end in the same ordered lookup, so a layout without one of these children never yields a partial
 * binding.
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
 * A session in the More tab's session-scan sheet.
 */
public final class SessionScanBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type narrows ViewBinding's View to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up under R.id.sessionScanName, so a search of the layout for the field name finds
   * nothing; the other fields likewise carry sessionScan-prefixed IDs.
   */
  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final ImageView indicatorImage;

  @NonNull
  public final View divider;

  private SessionScanBinding(@NonNull LinearLayout rootView, @NonNull TextView nameText, @NonNull TextView dateText, @NonNull TextView timeText, @NonNull ImageView indicatorImage, @NonNull View divider) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.dateText = dateText;
    this.timeText = timeText;
    this.indicatorImage = indicatorImage;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SessionScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view; attaching is done separately below.
    View root = inflater.inflate(R.layout.session_scan_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SessionScanBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.sessionScanName;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.sessionScanDate;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.sessionScanTime;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.sessionScanIndicator;
      ImageView indicatorImage = ViewBindings.findChildViewById(rootView, id);
      if (indicatorImage == null) {
        break missingId;
      }

      id = R.id.sessionScanDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast runs only after every child is found, so a root of another class throws
      // ClassCastException here rather than the missing-ID error.
      return new SessionScanBinding((LinearLayout) rootView, nameText, dateText, timeText, indicatorImage, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
