/*
 * Gives typed access to a profile_item row: a linear root holding a nested profile icon binding,
 * three text views, an arrow image and a divider. inflate builds the layout, using the parent only
 * for layout params, and then calls bind. bind resolves every child in a fixed order and throws on
 * the first missing one, so any returned instance has all fields set.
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

public final class ProfileItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Wraps the userPicture child; its own fields, such as the image, are reached through this
   * nested binding.
   */
  @NonNull
  public final ProfileIconBinding userPicture;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userHeadline;

  @NonNull
  public final TextView dateScanned;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final View divider;

  private ProfileItemBinding(@NonNull LinearLayout rootView, @NonNull ProfileIconBinding userPicture, @NonNull TextView userName, @NonNull TextView userHeadline, @NonNull TextView dateScanned, @NonNull ImageView arrowIcon, @NonNull View divider) {
    this.rootView = rootView;
    this.userPicture = userPicture;
    this.userName = userName;
    this.userHeadline = userHeadline;
    this.dateScanned = dateScanned;
    this.arrowIcon = arrowIcon;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is not in any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.profile_item, parent, false);
    // parent is dereferenced here, so it must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileItemBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it names the view that was not found.
    int id;
    missingId: {
      id = R.id.userPicture;
      View userPictureRoot = ViewBindings.findChildViewById(rootView, id);
      if (userPictureRoot == null) {
        break missingId;
      }
      // Binding the nested icon here means a missing image inside userPicture throws with that
      // inner ID before userName is checked.
      ProfileIconBinding userPicture = ProfileIconBinding.bind(userPictureRoot);

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userHeadline;
      TextView userHeadline = ViewBindings.findChildViewById(rootView, id);
      if (userHeadline == null) {
        break missingId;
      }

      id = R.id.dateScanned;
      TextView dateScanned = ViewBindings.findChildViewById(rootView, id);
      if (dateScanned == null) {
        break missingId;
      }

      id = R.id.arrowIcon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ProfileItemBinding((LinearLayout) rootView, userPicture, userName, userHeadline, dateScanned, arrowIcon, divider);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message. For
    // example, a missing divider yields a name ending in id/divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
