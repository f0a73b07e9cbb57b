/*
 * Binds the collapsed_block layout's CardView root to three required children: a nested profile
 * icon, a title TextView and a right-side ImageView. inflate creates the tree and passes it to
 * bind, which finds the children in order and turns the icon's view into its own
 * ProfileIconBinding before moving on. Callers get either a binding with every field filled or a
 * NullPointerException naming the first absent ID.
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
 * A home-feed block shown as one card with its icon and title.
 */
public final class CollapsedBlockBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ProfileIconBinding imageItem;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView rightImage;

  private CollapsedBlockBinding(@NonNull CardView rootView, @NonNull ProfileIconBinding imageItem, @NonNull TextView title, @NonNull ImageView rightImage) {
    this.rootView = rootView;
    this.imageItem = imageItem;
    this.title = title;
    this.rightImage = rightImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CollapsedBlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.collapsed_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollapsedBlockBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.collapsedBlockImage;
      View imageItem = ViewBindings.findChildViewById(rootView, id);
      if (imageItem == null) {
        break missingId;
      }
      // The nested bind runs before the title lookup, so any exception it throws propagates before
      // title or rightImage is checked.
      ProfileIconBinding imageItem_ = ProfileIconBinding.bind(imageItem);

      id = R.id.collapsedBlockTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.collapsedBlockRightImage;
      ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      // Reached only when all three lookups found views; the root must be a CardView or the cast
      // throws ClassCastException.
      return new CollapsedBlockBinding((CardView) rootView, imageItem_, title, rightImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
