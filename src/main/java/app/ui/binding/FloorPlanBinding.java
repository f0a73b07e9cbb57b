/*
 * Wraps the floor_plan layout: two back controls, a title text and a SharedFplanView, held as
 * final references beside the LinearLayout root. inflate builds the tree and passes its root to
 * bind, and bind is the only path to the private constructor. It returns an instance only once
 * every child is found, and otherwise throws, so no field is ever null.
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
import com.lannelio.fplan.SharedFplanView;
import com.zenredor.R;

/**
 * The floor plan: header with title and back, the plan, a back button below.
 */
public final class FloorPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView headerBackButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final SharedFplanView floorPlanView;

  @NonNull
  public final Button footerBackButton;

  private FloorPlanBinding(@NonNull LinearLayout rootView, @NonNull ImageView headerBackButton, @NonNull TextView titleText, @NonNull SharedFplanView floorPlanView, @NonNull Button footerBackButton) {
    this.rootView = rootView;
    this.headerBackButton = headerBackButton;
    this.titleText = titleText;
    this.floorPlanView = floorPlanView;
    this.footerBackButton = footerBackButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloorPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent lets the inflater size the root from it, while attach stays false so the
    // call returns the new root for bind. addView then attaches it only on request, and that
    // request needs a non-null parent.
    View root = inflater.inflate(R.layout.floor_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloorPlanBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each break leaves id pointing at the child just looked up. For example, if floorPlanView is
    // missing, the header back button and title have already been found, but the exception names
    // floorPlanView.
    missingId: {
      id = R.id.floorPlanHeaderBack;
      ImageView headerBackButton = ViewBindings.findChildViewById(rootView, id);
      if (headerBackButton == null) {
        break missingId;
      }

      id = R.id.floorPlanTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.floorPlanView;
      // The lookup is generic and takes its type from the assignment target. A view with this ID
      // that is not a SharedFplanView therefore fails here with ClassCastException rather than
      // returning null.
      SharedFplanView floorPlanView = ViewBindings.findChildViewById(rootView, id);
      if (floorPlanView == null) {
        break missingId;
      }

      id = R.id.floorPlanFooterBack;
      Button footerBackButton = ViewBindings.findChildViewById(rootView, id);
      if (footerBackButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a tree with another root type throws.
      return new FloorPlanBinding((LinearLayout) rootView, headerBackButton, titleText, floorPlanView, footerBackButton);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // is readable without looking the number up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
