/*
 * Binds the expanded_block layout, whose root is a CardView. It holds a header row, a title, a
 * view-all text, one nested ProfileIconBinding and three nested BlockItemBinding sections. inflate
 * creates the tree and passes its root to bind. bind looks up each child in order; where a child
 * is itself an included layout, it wraps that view with the nested binding's bind before moving
 * on. A missing id aborts with an exception naming it; otherwise all eight references are set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenredor.R;

/**
 * A home-feed block with its header and up to three rows.
 */
public final class ExpandedBlockBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout header;

  /**
   * A nested binding rather than a widget. It is built from the view found under
   * R.id.expandedBlockImage.
   */
  @NonNull
  public final ProfileIconBinding imageItem;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView viewAll;

  /**
   * The three section fields all use BlockItemBinding, each bound from a different view, so they
   * are independent bindings of the same type.
   */
  @NonNull
  public final BlockItemBinding expandedSection1;

  @NonNull
  public final BlockItemBinding expandedSection2;

  @NonNull
  public final BlockItemBinding expandedSection3;

  private ExpandedBlockBinding(@NonNull CardView rootView, @NonNull LinearLayout header, @NonNull ProfileIconBinding imageItem, @NonNull TextView title, @NonNull TextView viewAll, @NonNull BlockItemBinding expandedSection1, @NonNull BlockItemBinding expandedSection2, @NonNull BlockItemBinding expandedSection3) {
    this.rootView = rootView;
    this.header = header;
    this.imageItem = imageItem;
    this.title = title;
    this.viewAll = viewAll;
    this.expandedSection1 = expandedSection1;
    this.expandedSection2 = expandedSection2;
    this.expandedSection3 = expandedSection3;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * The only inflate form here. A true attachToParent needs a non-null parent, since addView is
   * called on it.
   */
  @NonNull
  public static ExpandedBlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.expanded_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandedBlockBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.expandedBlockHeader;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.expandedBlockImage;
      // Fetched as a plain View so that ProfileIconBinding.bind can wrap it. Only the wrapper is
      // stored in the binding.
      View imageItem = ViewBindings.findChildViewById(rootView, id);
      if (imageItem == null) {
        break missingId;
      }
      // Runs before title is looked up, so anything this nested bind throws surfaces before the
      // later ids are checked.
      ProfileIconBinding imageItem_ = ProfileIconBinding.bind(imageItem);

      id = R.id.expandedBlockTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.expandedBlockViewAll;
      TextView viewAll = ViewBindings.findChildViewById(rootView, id);
      if (viewAll == null) {
        break missingId;
      }

      id = R.id.expandedSection1;
      // Each section follows the same pattern: find, null-check, then wrap. Example: if
      // expandedSection2 is absent, section 1 is already wrapped, id is R.id.expandedSection2 at
      // the break, and section 3 is never looked up.
      View expandedSection1 = ViewBindings.findChildViewById(rootView, id);
      if (expandedSection1 == null) {
        break missingId;
      }
      BlockItemBinding expandedSection1_ = BlockItemBinding.bind(expandedSection1);

      id = R.id.expandedSection2;
      View expandedSection2 = ViewBindings.findChildViewById(rootView, id);
      if (expandedSection2 == null) {
        break missingId;
      }
      BlockItemBinding expandedSection2_ = BlockItemBinding.bind(expandedSection2);

      id = R.id.expandedSection3;
      View expandedSection3 = ViewBindings.findChildViewById(rootView, id);
      if (expandedSection3 == null) {
        break missingId;
      }
      BlockItemBinding expandedSection3_ = BlockItemBinding.bind(expandedSection3);

      // Passes the wrapped bindings, not the raw views. The root is cast to CardView only after
      // every child is found.
      return new ExpandedBlockBinding((CardView) rootView, header, imageItem_, title, viewAll, expandedSection1_, expandedSection2_, expandedSection3_);
    }
    // Reached only through a break, with id naming the first child that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
