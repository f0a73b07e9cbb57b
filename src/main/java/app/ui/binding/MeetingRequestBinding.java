/*
 * Wraps an inflated meeting_request view tree. It holds the LinearLayout root and its two
 * ImageViews and one TextView as final fields. Callers get an instance from inflate, which builds
 * the tree and hands it to bind, or by calling bind on a tree that already exists. bind returns
 * only when all three children are found and throws otherwise.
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

public final class MeetingRequestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView primaryIcon;

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView secondaryIcon;

  private MeetingRequestBinding(@NonNull LinearLayout rootView, @NonNull ImageView primaryIcon, @NonNull TextView label, @NonNull ImageView secondaryIcon) {
    this.rootView = rootView;
    this.primaryIcon = primaryIcon;
    this.label = label;
    this.secondaryIcon = secondaryIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeetingRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeetingRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params that match parent while
    // still returning the inflated root. The separate addView then attaches it, so bind searches
    // the new root and not the parent.
    View root = inflater.inflate(R.layout.meeting_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeetingRequestBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the ID that was not found.
    // That skips the constructor call and falls through to the exception below.
    missingId: {
      id = R.id.primaryIcon;
      ImageView primaryIcon = ViewBindings.findChildViewById(rootView, id);
      if (primaryIcon == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.secondaryIcon;
      ImageView secondaryIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondaryIcon == null) {
        break missingId;
      }

      return new MeetingRequestBinding((LinearLayout) rootView, primaryIcon, label, secondaryIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
