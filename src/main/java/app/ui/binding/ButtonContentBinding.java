/*
 * Binds the button_content layout, a FrameLayout holding a single Button under id label.
 * ButtonBinding calls bind on its content include, and inflate creates the layout directly. Either
 * path returns a binding with a non-null label or throws NullPointerException naming label's
 * resource id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenredor.R;

public final class ButtonContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The Button found under id label; a view of another class there fails the generic assignment
   * with ClassCastException.
   */
  @NonNull
  public final Button label;

  private ButtonContentBinding(@NonNull FrameLayout rootView, @NonNull Button label) {
    this.rootView = rootView;
    this.label = label;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is applied after inflation, so the view handed to bind stays the
    // button_content root.
    View root = inflater.inflate(R.layout.button_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.label;
      Button label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The root is cast, so button_content must have a FrameLayout root.
      return new ButtonContentBinding((FrameLayout) rootView, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
