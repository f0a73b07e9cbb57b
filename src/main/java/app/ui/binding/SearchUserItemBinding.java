/*
 * Holds references to the child views of the search_user_item layout for one person row in the
 * search results. inflate builds the layout and passes its root to bind, which finds each required
 * child by ID, wraps the profile picture view in a ProfileIconBinding and hands everything to the
 * private constructor. Fields are final and set once per bound tree.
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

/**
 * A person in the global search results.
 */
public final class SearchUserItemBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts the given view to LinearLayout, so a root of another type
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built from the view with ID searchUserPicture, the first child looked up, so its nested bind
   * runs before any other child is checked.
   */
  @NonNull
  public final ProfileIconBinding profilePicture;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView headline;

  /**
   * Filled from ID searchUserMeetingLocation, which is distinct from searchUserLocation used for
   * locationText.
   */
  @NonNull
  public final TextView defaultMeetingLocation;

  /**
   * Must be an ImageView; a view of another type under searchUserLocationIcon makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final View separator;

  /**
   * Found under ID searchUserDivider, while separator uses searchUserSeparator; both are plain
   * Views, so any view type is accepted.
   */
  @NonNull
  public final View backgroundDivider;

  /**
   * Called only from bind once each lookup has succeeded, so none of these references is null.
   */
  private SearchUserItemBinding(@NonNull LinearLayout rootView, @NonNull ProfileIconBinding profilePicture, @NonNull TextView name, @NonNull TextView headline, @NonNull TextView defaultMeetingLocation, @NonNull ImageView locationIcon, @NonNull TextView locationText, @NonNull View separator, @NonNull View backgroundDivider) {
    this.rootView = rootView;
    this.profilePicture = profilePicture;
    this.name = name;
    this.headline = headline;
    this.defaultMeetingLocation = defaultMeetingLocation;
    this.locationIcon = locationIcon;
    this.locationText = locationText;
    this.separator = separator;
    this.backgroundDivider = backgroundDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passing attachToParent as true needs a non-null parent, since the root is then added with
   * parent.addView.
   */
  @NonNull
  public static SearchUserItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root, which bind expects, while the
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.search_user_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchUserItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // id is set before each lookup, so breaking out of this block leaves it on the ID that was not
    // found.
    missingId: {
      id = R.id.searchUserPicture;
      View profilePicture = ViewBindings.findChildViewById(rootView, id);
      if (profilePicture == null) {
        break missingId;
      }
      // The nested bind happens before the remaining lookups, so it runs even if a later child
      // turns out to be missing.
      ProfileIconBinding profilePicture_ = ProfileIconBinding.bind(profilePicture);

      id = R.id.searchUserName;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.searchUserHeadline;
      TextView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.searchUserMeetingLocation;
      TextView defaultMeetingLocation = ViewBindings.findChildViewById(rootView, id);
      if (defaultMeetingLocation == null) {
        break missingId;
      }

      id = R.id.searchUserLocationIcon;
      ImageView locationIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.searchUserLocation;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.searchUserSeparator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.searchUserDivider;
      View backgroundDivider = ViewBindings.findChildViewById(rootView, id);
      if (backgroundDivider == null) {
        break missingId;
      }

      // Reached only when each lookup above found its view.
      return new SearchUserItemBinding((LinearLayout) rootView, profilePicture_, name, headline, defaultMeetingLocation, locationIcon, locationText, separator, backgroundDivider);
    }
    // getResourceName gives the package-qualified name of the failed ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
