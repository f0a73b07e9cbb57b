/*
 * Binds the activity_launcher layout, a FrameLayout holding a spinner image, an icon image and a
 * loading text. Both inflate overloads end in bind, which looks up the three children in order and
 * constructs the binding only when all exist; otherwise it throws a NullPointerException naming
 * the first missing id. The public fields are final, so the same views are returned for the
 * binding's whole life.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenredor.R;

/**
 * Launcher screen: the spinner with the app icon over it, and the loading text.
 */
public final class LauncherBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView progressSpinner;

  @NonNull
  public final ImageView progressIcon;

  @NonNull
  public final TextView loadingText;

  /**
   * Only bind calls this, after every lookup has returned a view.
   */
  private LauncherBinding(@NonNull FrameLayout rootView, @NonNull ImageView progressSpinner, @NonNull ImageView progressIcon, @NonNull TextView loadingText) {
    this.rootView = rootView;
    this.progressSpinner = progressSpinner;
    this.progressIcon = progressIcon;
    this.loadingText = loadingText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LauncherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LauncherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false here and attaching with addView afterwards keeps the parent's layout params;
    // parent must not be null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_launcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LauncherBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.progress_spinner;
      ImageView progressSpinner = ViewBindings.findChildViewById(rootView, id);
      if (progressSpinner == null) {
        break missingId;
      }

      id = R.id.progress_icon;
      ImageView progressIcon = ViewBindings.findChildViewById(rootView, id);
      if (progressIcon == null) {
        break missingId;
      }

      id = R.id.loading_text;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new LauncherBinding((FrameLayout) rootView, progressSpinner, progressIcon, loadingText);
    }
    // For example, if the spinner and icon are found but not the text, id is R.id.loading_text
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
