/*
 * Gives typed access to the three option icons of the feedback_icons layout and to its
 * LinearLayout root. A caller gets an instance from inflate, which inflates the layout and hands
 * its root to bind, or by calling bind on a view tree that already holds those IDs. bind finds all
 * three children before the private constructor runs, so each public field is assigned once and is
 * non-null for the life of the object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenredor.R;

/**
 * Feedback rating icons: options zero, one and two.
 */
public final class FeedbackIconsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView optionZeroIcon;

  @NonNull
  public final ImageView optionOneIcon;

  @NonNull
  public final ImageView optionTwoIcon;

  private FeedbackIconsBinding(@NonNull LinearLayout rootView, @NonNull ImageView optionZeroIcon, @NonNull ImageView optionOneIcon, @NonNull ImageView optionTwoIcon) {
    this.rootView = rootView;
    this.optionZeroIcon = optionZeroIcon;
    this.optionOneIcon = optionOneIcon;
    this.optionTwoIcon = optionTwoIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackIconsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater can still build layout params
    // from the parent but returns the inflated root rather than the parent, and bind needs that
    // root. Attaching is then done by hand. With attachToParent true and a null parent, addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.feedback_icons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackIconsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A break out of this labeled block skips the return and leaves id holding the lookup that
    // failed. For example, if option_one_icon is absent, id is R.id.option_one_icon when the
    // message below is built.
    missingId: {
      id = R.id.option_zero_icon;
      ImageView optionZeroIcon = ViewBindings.findChildViewById(rootView, id);
      if (optionZeroIcon == null) {
        break missingId;
      }

      id = R.id.option_one_icon;
      ImageView optionOneIcon = ViewBindings.findChildViewById(rootView, id);
      if (optionOneIcon == null) {
        break missingId;
      }

      id = R.id.option_two_icon;
      ImageView optionTwoIcon = ViewBindings.findChildViewById(rootView, id);
      if (optionTwoIcon == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the bound tree is not a LinearLayout.
      return new FeedbackIconsBinding((LinearLayout) rootView, optionZeroIcon, optionOneIcon, optionTwoIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
