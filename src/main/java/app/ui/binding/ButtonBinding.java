/*
 * Binds the button layout, a LinearLayout root wrapping one nested include under id content. bind
 * finds that include, wraps it with ButtonContentBinding.bind and stores the result. inflate
 * either creates the layout standalone or places it under a given parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenredor.R;

public final class ButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonContentBinding content;

  private ButtonBinding(@NonNull LinearLayout rootView, @NonNull ButtonContentBinding content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and a false flag create the root without container layout params and leave it
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      View contentRoot = ViewBindings.findChildViewById(rootView, id);
      if (contentRoot == null) {
        break missingId;
      }
      // The nested bind throws NullPointerException if the include has no label, before this
      // binding is built.
      ButtonContentBinding content = ButtonContentBinding.bind(contentRoot);

      return new ButtonBinding((LinearLayout) rootView, content);
    }
    // Reached only when the content lookup failed, so id names content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
