/*
 * Binds the item_user layout, a LinearLayout row with a separator, a picture bound through
 * ProfileIconBinding, name and headline texts and a favorite icon. The inflate calls end in bind,
 * which resolves each child in declaration order and stops at the first absent one with a
 * NullPointerException naming it. Because nothing is built until all five lookups succeed, every
 * public field of an instance is non-null.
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
 * Fields are final and set once in the constructor, so an instance always refers to the same views
 * as the hierarchy returned by getRoot.
 */
public final class ItemUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as View, so callers get no widget-specific methods through this reference.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final ProfileIconBinding userPicture;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView headline;

  @NonNull
  public final ImageView favoriteIcon;

  private ItemUserBinding(@NonNull LinearLayout rootView, @NonNull View separator, @NonNull ProfileIconBinding userPicture, @NonNull TextView name, @NonNull TextView headline, @NonNull ImageView favoriteIcon) {
    this.rootView = rootView;
    this.separator = separator;
    this.userPicture = userPicture;
    this.name = name;
    this.headline = headline;
    this.favoriteIcon = favoriteIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The false attach flag keeps LayoutInflater from adding the view; addView below does it, and
    // needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.userPicture;
      View userPictureRoot = ViewBindings.findChildViewById(rootView, id);
      if (userPictureRoot == null) {
        break missingId;
      }
      // Runs before name and headline are looked up, so any exception from ProfileIconBinding.bind
      // surfaces ahead of a missing-name error.
      ProfileIconBinding userPicture = ProfileIconBinding.bind(userPictureRoot);

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.headline;
      TextView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.favoriteIcon;
      ImageView favoriteIcon = ViewBindings.findChildViewById(rootView, id);
      if (favoriteIcon == null) {
        break missingId;
      }

      return new ItemUserBinding((LinearLayout) rootView, separator, userPicture, name, headline, favoriteIcon);
    }
    // id still holds the failed lookup, for example R.id.headline when the first three children
    // were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
