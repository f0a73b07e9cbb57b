/*
 * Holds a typed reference to the single TextView of the header2 layout. Both inflate overloads
 * build the layout and pass its root to bind. bind requires itemHeaderTextTv and throws a
 * NullPointerException naming it when it is absent.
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

public final class HeaderBinding2 implements ViewBinding {
  /**
   * The root that getRoot returns. bind casts it to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemHeaderTextTv;

  private HeaderBinding2(@NonNull LinearLayout rootView, @NonNull TextView itemHeaderTextTv) {
    this.rootView = rootView;
    this.itemHeaderTextTv = itemHeaderTextTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and does not attach, so the caller adds the root itself.
   */
  @NonNull
  public static HeaderBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static HeaderBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is always false. A given parent only supplies layout params before the manual attach.
    View root = inflater.inflate(R.layout.header2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderBinding2 bind(@NonNull View rootView) {
    int id;
    // The block has one lookup. A break always means itemHeaderTextTv is missing.
    missingId: {
      id = R.id.itemHeaderTextTv;
      TextView itemHeaderTextTv = ViewBindings.findChildViewById(rootView, id);
      if (itemHeaderTextTv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException.
      return new HeaderBinding2((LinearLayout) rootView, itemHeaderTextTv);
    }
    // Produces a message ending in a name of the form package:id/itemHeaderTextTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
