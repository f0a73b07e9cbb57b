/*
 * Binds the profile_block layout, whose root is a CardView rather than a LinearLayout, holding an
 * icon ImageView and a title TextView. inflate creates the card and passes it to bind, which
 * resolves both children by id and returns the binding or throws a NullPointerException naming the
 * missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenredor.R;

/**
 * One company of a home-feed company grid: logo and name.
 */
public final class ProfileBlockBinding implements ViewBinding {
  /**
   * Typed as CardView, so getRoot returns a CardView and bind casts the root to it; a layout
   * rooted in any other class fails that cast.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Bound to R.id.profileBlockIcon; textTitle is likewise bound to R.id.profileBlockTitle, so the
   * field names differ from the ids.
   */
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView textTitle;

  private ProfileBlockBinding(@NonNull CardView rootView, @NonNull ImageView iconImage, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileBlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Detached inflate returns the card itself; parent must be non-null when attachToParent is
    // true, or addView throws.
    View root = inflater.inflate(R.layout.profile_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileBlockBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The icon is checked first, so a card missing both children reports profileBlockIcon.
      id = R.id.profileBlockIcon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.profileBlockTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the cast to CardView is the last check made.
      return new ProfileBlockBinding((CardView) rootView, iconImage, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
