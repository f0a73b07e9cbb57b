/*
 * Holds typed references to a header layout with a filter text, an overlay text and a Compose
 * host. Both inflate overloads build included_header and pass its root to bind. bind finds
 * filterButton, overlayLayout and composeHost in that order and stores them with the root cast to
 * LinearLayout. The first one missing is named in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenredor.R;

public final class IncludedHeaderBinding implements ViewBinding {
  /**
   * The root that getRoot returns. bind casts it to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a TextView, so the view with the filterButton ID must be a TextView or a subclass
   * of it.
   */
  @NonNull
  public final TextView filterButton;

  /**
   * Declared as a TextView. The assignment in bind casts the generic lookup result, so a view of
   * another type under overlayLayout throws ClassCastException.
   */
  @NonNull
  public final TextView overlayLayout;

  /**
   * A ComposeView embeds Jetpack Compose content in this view-based layout. Its content is set
   * elsewhere, not by this binding.
   */
  @NonNull
  public final ComposeView composeHost;

  private IncludedHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView filterButton, @NonNull TextView overlayLayout, @NonNull ComposeView composeHost) {
    this.rootView = rootView;
    this.filterButton = filterButton;
    this.overlayLayout = overlayLayout;
    this.composeHost = composeHost;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and does not attach, so the root gets no parent layout params and the caller
   * must add it.
   */
  @NonNull
  public static IncludedHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static IncludedHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates unattached, so a given parent only supplies layout params before the manual attach.
    View root = inflater.inflate(R.layout.included_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludedHeaderBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the missing view.
    int id;
    // A break leaves this labeled block and goes to the error path after it. The block itself
    // always ends in a return.
    missingId: {
      id = R.id.filterButton;
      TextView filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.overlayLayout;
      TextView overlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (overlayLayout == null) {
        break missingId;
      }

      id = R.id.composeHost;
      ComposeView composeHost = ViewBindings.findChildViewById(rootView, id);
      if (composeHost == null) {
        break missingId;
      }

      // Reached only after all three lookups found a view.
      return new IncludedHeaderBinding((LinearLayout) rootView, filterButton, overlayLayout, composeHost);
    }
    // Reports the missing view by full resource name, of the form package:id/composeHost.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
