/*
 * Wraps a card_item view tree, whose root must be a CardView, and exposes its required children as
 * final fields. inflate builds the tree and passes it to bind. bind looks up six children by
 * resource ID in a fixed order and wraps the two included sections in IconContainerBinding and
 * ImageContainerBinding. It then either returns a fully populated binding or throws, naming the
 * first ID it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds;

public final class CardItemBinding implements ViewBinding {
  /**
   * Set once by the private constructor and returned by getRoot; no other field holds the root.
   */
  private final CardView rootView;

  public final ConstraintLayout contentLayout;

  public final IconContainerBinding headerBinding;

  public final TextView titleText;

  public final ConstraintLayout detailLayout;

  public final ImageContainerBinding footerBinding;

  public final TextView subtitleText;

  private CardItemBinding(CardView rootView, ConstraintLayout contentLayout,
      IconContainerBinding headerBinding, TextView titleText,
      ConstraintLayout detailLayout, ImageContainerBinding footerBinding,
      TextView subtitleText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.headerBinding = headerBinding;
    this.titleText = titleText;
    this.detailLayout = detailLayout;
    this.footerBinding = footerBinding;
    this.subtitleText = subtitleText;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static CardItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the parent supply layout params while
    // leaving attachment to the next step. A null parent with attachToParent true ends in a
    // NullPointerException at addView.
    View root = inflater.inflate(LayoutIds.card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws even though the root is already in
    // the parent.
    return bind(root);
  }

  public static CardItemBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // id is declared outside the labeled block so the throw after it can still read it. Each break
    // leaves id holding the ID whose lookup returned null.
    missingId: {
      id = ResourceIds.card_content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds.card_header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header is wrapped as soon as it is found; anything IconContainerBinding.bind throws
      // propagates out of this method unchanged.
      IconContainerBinding binding_header = IconContainerBinding.bind(header);

      id = ResourceIds.card_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.card_detail_layout;
      ConstraintLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = ResourceIds.image_container;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      ImageContainerBinding binding_footer = ImageContainerBinding.bind(footer);

      id = ResourceIds.card_subtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast throws ClassCastException if the root
      // is not a CardView.
      return new CardItemBinding((CardView) rootView, contentLayout, binding_header, titleText,
          detailLayout, binding_footer, subtitleText);
    }
    // Example: if card_title is absent, content and header were already found and wrapped, id
    // holds card_title, and the message ends with its full name in package:id/card_title form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
