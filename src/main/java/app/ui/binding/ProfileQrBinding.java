/*
 * Gives typed access to the profile_qr layout: a linear root with a header, a close image, a title
 * text, a frame named animatedView and an image. Both inflate overloads end in bind, which
 * resolves the five children in order and returns a binding only when each one is found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenredor.R;

/**
 * View binding of the profile_qr layout, written by hand in the style of the generated ones.
 */
public final class ProfileQrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView title;

  /**
   * Held as a FrameLayout; if the view with this ID is another class, bind fails with
   * ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final FrameLayout animatedView;

  @NonNull
  public final ImageView image;

  private ProfileQrBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout header, @NonNull ImageView closeButton, @NonNull TextView title, @NonNull FrameLayout animatedView, @NonNull ImageView image) {
    this.rootView = rootView;
    this.header = header;
    this.closeButton = closeButton;
    this.title = title;
    this.animatedView = animatedView;
    this.image = image;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileQrBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, returning a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileQrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params. Attaching happens on the next lines, so
    // bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.profile_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileQrBinding bind(@NonNull View rootView) {
    // The lookups run in order; the message names the first id that is missing.
    int id;
    missingId: {
      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.animatedView;
      FrameLayout animatedView = ViewBindings.findChildViewById(rootView, id);
      if (animatedView == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ProfileQrBinding((LinearLayout) rootView, header, closeButton, title, animatedView, image);
    }
    // Reached only via a break, and id holds the first ID not found. For example, it is R.id.title
    // when header and closeButton exist but title does not.
    String missing = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missing));
  }
}
