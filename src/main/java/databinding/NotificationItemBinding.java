/*
 * Binds the notification_item layout to typed fields, one of which is itself a binding. The view
 * found as notificationImage is wrapped by ProfileIconBinding.bind before the remaining lookups
 * run. inflate builds the tree, attaches it if asked, and calls bind. bind walks six IDs in order,
 * stops at the first missing one and reports it by resource name; it stores the FrameLayout root
 * and the found views unchanged.
 */
package databinding;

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
import app.ui.binding.ProfileIconBinding;
import com.zenredor.R;

/**
 * A notification: its picture, kind icon, message, date and arrow.
 */
public final class NotificationItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as a plain View, so a view of any type with the ID notificationBackground satisfies the
   * lookup.
   */
  @NonNull
  public final View background;

  /**
   * Holds what ProfileIconBinding.bind returned for the notificationImage view, not the view
   * itself.
   */
  @NonNull
  public final ProfileIconBinding notificationImage;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView arrow;

  private NotificationItemBinding(@NonNull FrameLayout rootView, @NonNull View background, @NonNull ProfileIconBinding notificationImage, @NonNull ImageView icon, @NonNull TextView message, @NonNull TextView date, @NonNull ImageView arrow) {
    this.rootView = rootView;
    this.background = background;
    this.notificationImage = notificationImage;
    this.icon = icon;
    this.message = message;
    this.date = date;
    this.arrow = arrow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.notification_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.notificationBackground;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.notificationImage;
      // Fetched as a plain View because it is passed whole to ProfileIconBinding.bind and not used
      // by its type.
      View notificationImage = ViewBindings.findChildViewById(rootView, id);
      if (notificationImage == null) {
        break missingId;
      }
      // Runs before the icon, message, date and arrow are looked up, so anything this call throws
      // comes before any missing-ID error for those later views.
      ProfileIconBinding notificationImage_ = ProfileIconBinding.bind(notificationImage);

      id = R.id.notificationIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.notificationMessage;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.notificationDate;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.notificationArrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      return new NotificationItemBinding((FrameLayout) rootView, background, notificationImage_, icon, message, date, arrow);
    }
    // id is set again before each lookup, so after a break it names the one that failed: for
    // example notificationArrow when only the arrow is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
