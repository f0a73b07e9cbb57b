/*
 * Binds the profile layout: a LinearLayout root with a separator, an included profile icon, an
 * image, a featured badge and three text views. bind resolves each child by id in order; for the
 * include it finds the view carrying the include's id and builds a nested ProfileIconBinding from
 * it, so profileIcon exposes a binding rather than a view. Any other missing child ends bind with
 * a NullPointerException naming the id.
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

public final class ProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View separator;

  /**
   * Holds a binding object, not a View; the view found by R.id.profileIcon is what
   * ProfileIconBinding.bind received.
   */
  @NonNull
  public final ProfileIconBinding profileIcon;

  @NonNull
  public final ImageView image;

  /**
   * featuredBadge is a TextView like the three text fields below; since they share a type, only
   * the ids in bind tell them apart.
   */
  @NonNull
  public final TextView featuredBadge;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView headlineText;

  @NonNull
  public final TextView locationText;

  private ProfileBinding(@NonNull LinearLayout rootView, @NonNull View separator, @NonNull ProfileIconBinding profileIcon, @NonNull ImageView image, @NonNull TextView featuredBadge, @NonNull TextView nameText, @NonNull TextView headlineText, @NonNull TextView locationText) {
    this.rootView = rootView;
    this.separator = separator;
    this.profileIcon = profileIcon;
    this.image = image;
    this.featuredBadge = featuredBadge;
    this.nameText = nameText;
    this.headlineText = headlineText;
    this.locationText = locationText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: nothing is attached and the root's layout_ attributes are not applied
    // as LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Detached inflate returns the profile root itself; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.profileIcon;
      // Only the presence of the include's root is checked here; its own children are resolved by
      // the nested bind below.
      View profileIconRoot = ViewBindings.findChildViewById(rootView, id);
      if (profileIconRoot == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything ProfileIconBinding.bind throws surfaces
      // before image, featuredBadge or the text views are checked.
      ProfileIconBinding profileIcon = ProfileIconBinding.bind(profileIconRoot);

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.featuredBadge;
      TextView featuredBadge = ViewBindings.findChildViewById(rootView, id);
      if (featuredBadge == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.headlineText;
      TextView headlineText = ViewBindings.findChildViewById(rootView, id);
      if (headlineText == null) {
        break missingId;
      }

      id = R.id.locationText;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      // Constructor order must match field order; the last four arguments are all TextViews, and a
      // swap among them compiles silently.
      return new ProfileBinding((LinearLayout) rootView, separator, profileIcon, image, featuredBadge, nameText, headlineText, locationText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
