/*
 * Wraps a profile_home_feed_block view tree in typed references to its card root, background view,
 * nested icon binding and two text views. inflate builds the layout and passes its root to bind,
 * or a caller can bind a root it already holds. bind resolves each child once and throws if any is
 * absent, so a returned instance has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenredor.R;

/**
 * One person of a home-feed people carousel: picture, name and headline.
 */
public final class ProfileHomeFeedBlockBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final ProfileIconBinding imageView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  private ProfileHomeFeedBlockBinding(@NonNull CardView rootView, @NonNull View backgroundView, @NonNull ProfileIconBinding imageView, @NonNull TextView titleText, @NonNull TextView descriptionText) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.imageView = imageView;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileHomeFeedBlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent supply layout params.
    // Attaching happens on the next lines and then needs a non-null parent.
    View root = inflater.inflate(R.layout.profile_home_feed_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileHomeFeedBlockBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.profileFeedBackground;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.profileFeedImage;
      View imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }
      // A missing icon inside this child throws from ProfileIconBinding.bind with that inner ID,
      // before the title is looked up.
      ProfileIconBinding imageView_ = ProfileIconBinding.bind(imageView);

      id = R.id.profileFeedTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.profileFeedDescription;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a CardView.
      return new ProfileHomeFeedBlockBinding((CardView) rootView, backgroundView, imageView_, titleText, descriptionText);
    }
    // Reached only through a break, so id holds the lookup that failed. If title and description
    // are both absent, the message names profileFeedTitle only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
