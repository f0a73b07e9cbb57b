/*
 * Binds the feedback_buttons layout: three Buttons under a LinearLayout root. inflate creates the
 * tree and hands its root to bind. bind looks up bad, didn't-happen and good in that order, and
 * throws naming the first missing id, so a returned instance has all three buttons set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenredor.R;

/**
 * Meeting rating buttons: bad, didn't happen, good.
 */
public final class FeedbackButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button badButton;

  @NonNull
  public final Button didntHappenButton;

  @NonNull
  public final Button goodButton;

  private FeedbackButtonsBinding(@NonNull LinearLayout rootView, @NonNull Button badButton, @NonNull Button didntHappenButton, @NonNull Button goodButton) {
    this.rootView = rootView;
    this.badButton = badButton;
    this.didntHappenButton = didntHappenButton;
    this.goodButton = goodButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The only inflate form here. When attachToParent is true, parent must be non-null, because
   * addView is called on it.
   */
  @NonNull
  public static FeedbackButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's own root, and parent only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.feedback_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackButtonsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // On a failed lookup, the break skips the return with id still set to that button's id.
    // Example: a missing good_button leaves id at R.id.good_button after the other two succeed.
    missingId: {
      id = R.id.bad_button;
      Button badButton = ViewBindings.findChildViewById(rootView, id);
      if (badButton == null) {
        break missingId;
      }

      id = R.id.didnt_happen_button;
      Button didntHappenButton = ViewBindings.findChildViewById(rootView, id);
      if (didntHappenButton == null) {
        break missingId;
      }

      id = R.id.good_button;
      Button goodButton = ViewBindings.findChildViewById(rootView, id);
      if (goodButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three buttons are found.
      return new FeedbackButtonsBinding((LinearLayout) rootView, badButton, didntHappenButton, goodButton);
    }
    // Reached only through a break. getResourceName turns the id into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
