/*
 * Holds typed references to the views of the activity_login layout. A caller gets an instance from
 * inflate, which inflates the layout and passes its root to bind, or calls bind directly on a view
 * it already has. bind looks up three required children and throws if any is absent, so a built
 * binding never holds a null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenredor.R;

/**
 * View binding of the activity_login layout, written by hand in the style of the generated ones.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Root of the layout; it must be a FrameLayout, since bind casts the given view to that type
   * rather than looking it up.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout backgroundLayout;

  @NonNull
  public final LinearLayout messageView;

  @NonNull
  public final TextView messageText;

  private ActivityLoginBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout backgroundLayout, @NonNull LinearLayout messageView, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.backgroundLayout = backgroundLayout;
    this.messageView = messageView;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated standalone, without layout params from any
    // container, and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A given parent only supplies layout params, and
    // attaching is done below by hand, so bind receives the layout root itself rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The lookups run in order; the message names the first id that is missing.
    int id;
    missingId: {
      id = R.id.backgroundLayout;
      FrameLayout backgroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLayout == null) {
        break missingId;
      }

      id = R.id.messageView;
      LinearLayout messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root of another type throws ClassCastException here.
      return new ActivityLoginBinding((FrameLayout) rootView, backgroundLayout, messageView, messageText);
    }
    // id still holds the last id tried, which is the one whose lookup failed; getResourceName
    // turns it into its full resource name for the message.
    String missing = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missing));
  }
}
