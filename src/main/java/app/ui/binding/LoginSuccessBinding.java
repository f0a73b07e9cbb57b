/*
 * Binds the three views of the login_success layout, an ImageView, a TextView and a Button,
 * beneath a LinearLayout root. inflate creates the tree and forwards it to bind, which constructs
 * the binding only when all three ids resolve.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenredor.R;

/**
 * View binding of the login_success layout, written by hand in the style of the generated ones.
 */
public final class LoginSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView title;

  @NonNull
  public final Button continueButton;

  private LoginSuccessBinding(@NonNull LinearLayout rootView, @NonNull ImageView logoImage, @NonNull TextView title, @NonNull Button continueButton) {
    this.rootView = rootView;
    this.logoImage = logoImage;
    this.title = title;
    this.continueButton = continueButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false returns the layout's root rather than parent, with parent's
    // LayoutParams applied. If attachToParent is true and parent is null, the call fails at
    // addView.
    View root = inflater.inflate(R.layout.login_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginSuccessBinding bind(@NonNull View rootView) {
    // The lookups run in order; the message names the first id that is missing.
    int id;
    // Example: if title is missing, logoImage resolves, id is set to R.id.title, the break leaves
    // the block, and continueButton is never searched.
    missingId: {
      id = R.id.logoImage;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.continueButton;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      return new LoginSuccessBinding((LinearLayout) rootView, logoImage, title, continueButton);
    }
    // The message uses the full resource name of id, which is the entry prefixed by package and
    // type. An unknown id makes getResourceName throw Resources.NotFoundException.
    String missing = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missing));
  }
}
