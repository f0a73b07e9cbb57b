/*
 * Binds the item_contributor layout's ConstraintLayout root to five required children: a nested
 * ProfileIconBinding built from image_wrapper, the name_text and headline_text TextViews, an icon
 * ImageView and a plain divider View. Its only inflate variant takes a parent argument, builds the
 * tree and passes it to bind. bind checks the children in order and either returns a binding with
 * all of them set or throws a NullPointerException naming the first ID not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenredor.R;

/**
 * One contributor row of a session: picture, name, headline, arrow icon and divider.
 */
public final class ContributorItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProfileIconBinding imageWrapper;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView headlineText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final View divider;

  private ContributorItemBinding(@NonNull ConstraintLayout rootView, @NonNull ProfileIconBinding imageWrapper, @NonNull TextView nameText, @NonNull TextView headlineText, @NonNull ImageView icon, @NonNull View divider) {
    this.rootView = rootView;
    this.imageWrapper = imageWrapper;
    this.nameText = nameText;
    this.headlineText = headlineText;
    this.icon = icon;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContributorItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent without attaching lets the root take layout params from parent while inflate
    // still returns the root for binding.
    View root = inflater.inflate(R.layout.item_contributor, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContributorItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.image_wrapper;
      View imageWrapperView = ViewBindings.findChildViewById(rootView, id);
      if (imageWrapperView == null) {
        break missingId;
      }
      // The nested bind runs before name_text is checked, so an exception from
      // ProfileIconBinding.bind escapes before the later IDs are tried.
      ProfileIconBinding imageWrapper = ProfileIconBinding.bind(imageWrapperView);

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.headline_text;
      TextView headlineText = ViewBindings.findChildViewById(rootView, id);
      if (headlineText == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ContributorItemBinding((ConstraintLayout) rootView, imageWrapper, nameText, headlineText, icon, divider);
    }
    // Example: with image_wrapper and name_text present but headline_text missing, id is
    // R.id.headline_text here, and icon and divider are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
