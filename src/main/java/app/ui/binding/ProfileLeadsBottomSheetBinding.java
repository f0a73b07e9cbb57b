/*
 * Gives typed access to the profile_leads_bottom_sheet layout: a close image, three text views
 * named bZResendOverview, bZEditLead and bZRemoveLead, and a view named seperator. inflate builds
 * the layout and calls bind. bind looks up the five children by ID and constructs the binding only
 * when all of them exist; otherwise it throws with the resource name of the first absent one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenredor.R;

public final class ProfileLeadsBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView bZResendOverview;

  @NonNull
  public final TextView bZEditLead;

  /**
   * Typed as plain View, so bind accepts any view class under this ID.
   */
  @NonNull
  public final View seperator;

  @NonNull
  public final TextView bZRemoveLead;

  private ProfileLeadsBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull TextView bZResendOverview, @NonNull TextView bZEditLead, @NonNull View seperator, @NonNull TextView bZRemoveLead) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.bZResendOverview = bZResendOverview;
    this.bZEditLead = bZEditLead;
    this.seperator = seperator;
    this.bZRemoveLead = bZRemoveLead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileLeadsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the caller adds the returned root
    // wherever it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileLeadsBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.profile_leads_bottom_sheet, parent, false);
    // parent must be non-null here, since it is dereferenced when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileLeadsBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id already set to that view's ID, skipping
    // the constructor. For example, if ivClose is present but bZResendOverview is not, id is
    // R.id.bZResendOverview when the exception is built.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.bZResendOverview;
      TextView bZResendOverview = ViewBindings.findChildViewById(rootView, id);
      if (bZResendOverview == null) {
        break missingId;
      }

      id = R.id.bZEditLead;
      TextView bZEditLead = ViewBindings.findChildViewById(rootView, id);
      if (bZEditLead == null) {
        break missingId;
      }

      id = R.id.seperator;
      View seperator = ViewBindings.findChildViewById(rootView, id);
      if (seperator == null) {
        break missingId;
      }

      id = R.id.bZRemoveLead;
      TextView bZRemoveLead = ViewBindings.findChildViewById(rootView, id);
      if (bZRemoveLead == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ProfileLeadsBottomSheetBinding((LinearLayout) rootView, ivClose, bZResendOverview, bZEditLead, seperator, bZRemoveLead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
