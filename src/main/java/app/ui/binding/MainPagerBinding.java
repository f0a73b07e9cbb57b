/*
 * Binds the activity_main_pager layout, rooted in a FrameLayout, to typed fields. These cover a
 * fragment container, a toolbar, a ViewPager2, five icon-and-title items, a sixth item layout and
 * six included sub-layouts. bind searches for one ID at a time and wraps each include by passing
 * its root to HeaderBinding, SearchBarBinding or ChipBinding. It throws an exception naming the
 * first ID it cannot find. HeaderBinding is used twice and ChipBinding three times, each instance
 * over its own include root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zenredor.R;

public final class MainPagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * headerBinding and footerBinding share the HeaderBinding type and differ only in which include
   * root they wrap.
   */
  @NonNull
  public final HeaderBinding headerBinding;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final HeaderBinding footerBinding;

  /**
   * Despite its name, this field is a SearchBarBinding wrapping the include found under
   * R.id.cardBinding.
   */
  @NonNull
  public final SearchBarBinding cardBinding;

  /**
   * chipFirst, chipSecond and chipThird are separate ChipBinding instances over distinct include
   * roots.
   */
  @NonNull
  public final ChipBinding chipFirst;

  @NonNull
  public final ChipBinding chipSecond;

  @NonNull
  public final ChipBinding chipThird;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Each icon field is found under an item ID, such as iconOne under R.id.itemOne. Its container
   * uses the matching itemLayout ID.
   */
  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ConstraintLayout itemLayoutOne;

  @NonNull
  public final TextView titleOne;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final ConstraintLayout itemLayoutTwo;

  @NonNull
  public final TextView titleTwo;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final ConstraintLayout itemLayoutThree;

  @NonNull
  public final TextView titleThree;

  @NonNull
  public final ConstraintLayout itemLayoutFour;

  @NonNull
  public final ImageView iconFour;

  @NonNull
  public final TextView titleFour;

  @NonNull
  public final ImageView iconFive;

  @NonNull
  public final ConstraintLayout itemLayoutFive;

  @NonNull
  public final TextView titleFive;

  /**
   * The sixth item has only its container bound here, with no icon or title field.
   */
  @NonNull
  public final ConstraintLayout itemLayoutSix;

  @NonNull
  public final ViewPager2 pager;

  /**
   * Private, so bind is the only creator. Many parameters share a type, such as the ImageView,
   * TextView and ConstraintLayout groups, so the argument order in bind must match this list
   * exactly.
   */
  private MainPagerBinding(@NonNull FrameLayout rootView, @NonNull HeaderBinding headerBinding,
      @NonNull FragmentContainerView fragmentContainer, @NonNull HeaderBinding footerBinding,
      @NonNull SearchBarBinding cardBinding, @NonNull ChipBinding chipFirst,
      @NonNull ChipBinding chipSecond, @NonNull ChipBinding chipThird, @NonNull Toolbar toolbar,
      @NonNull ImageView iconOne, @NonNull ConstraintLayout itemLayoutOne,
      @NonNull TextView titleOne, @NonNull ImageView iconTwo,
      @NonNull ConstraintLayout itemLayoutTwo, @NonNull TextView titleTwo,
      @NonNull ImageView iconThree, @NonNull ConstraintLayout itemLayoutThree,
      @NonNull TextView titleThree, @NonNull ConstraintLayout itemLayoutFour,
      @NonNull ImageView iconFour, @NonNull TextView titleFour, @NonNull ImageView iconFive,
      @NonNull ConstraintLayout itemLayoutFive, @NonNull TextView titleFive,
      @NonNull ConstraintLayout itemLayoutSix, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.headerBinding = headerBinding;
    this.fragmentContainer = fragmentContainer;
    this.footerBinding = footerBinding;
    this.cardBinding = cardBinding;
    this.chipFirst = chipFirst;
    this.chipSecond = chipSecond;
    this.chipThird = chipThird;
    this.toolbar = toolbar;
    this.iconOne = iconOne;
    this.itemLayoutOne = itemLayoutOne;
    this.titleOne = titleOne;
    this.iconTwo = iconTwo;
    this.itemLayoutTwo = itemLayoutTwo;
    this.titleTwo = titleTwo;
    this.iconThree = iconThree;
    this.itemLayoutThree = itemLayoutThree;
    this.titleThree = titleThree;
    this.itemLayoutFour = itemLayoutFour;
    this.iconFour = iconFour;
    this.titleFour = titleFour;
    this.iconFive = iconFive;
    this.itemLayoutFive = itemLayoutFive;
    this.titleFive = titleFive;
    this.itemLayoutSix = itemLayoutSix;
    this.pager = pager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params even though the inflater does not attach the view
    // itself.
    View root = inflater.inflate(R.layout.activity_main_pager, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainPagerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // id holds the ID being searched at each step, so a break leaves it naming the missing view.
    // For example, if the header include is found but fragmentContainer is not, id is
    // R.id.fragmentContainer.
    missingId: {
      id = R.id.headerBinding;
      View headerBinding = ViewBindings.findChildViewById(rootView, id);
      if (headerBinding == null) {
        break missingId;
      }
      // HeaderBinding.bind runs at once on the include root. Any exception it throws ends this
      // method before the fragment container is searched.
      HeaderBinding headerBinding_ = HeaderBinding.bind(headerBinding);

      id = R.id.fragmentContainer;
      // Only referenced; nothing here adds fragments to this container.
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.footerBinding;
      View footerBinding = ViewBindings.findChildViewById(rootView, id);
      if (footerBinding == null) {
        break missingId;
      }
      // A second HeaderBinding over a different include root, so it is a distinct object from
      // headerBinding.
      HeaderBinding footerBinding_ = HeaderBinding.bind(footerBinding);

      id = R.id.cardBinding;
      View cardBinding = ViewBindings.findChildViewById(rootView, id);
      if (cardBinding == null) {
        break missingId;
      }
      // The include root is handed to SearchBarBinding.bind before the chips are searched.
      SearchBarBinding cardBinding_ = SearchBarBinding.bind(cardBinding);

      id = R.id.chipFirst;
      View chipFirst = ViewBindings.findChildViewById(rootView, id);
      if (chipFirst == null) {
        break missingId;
      }
      // The chips are bound in order first, second, third. A missing chipSecond is reported only
      // after chipFirst's include has bound fully.
      ChipBinding chipFirst_ = ChipBinding.bind(chipFirst);

      id = R.id.chipSecond;
      View chipSecond = ViewBindings.findChildViewById(rootView, id);
      if (chipSecond == null) {
        break missingId;
      }
      ChipBinding chipSecond_ = ChipBinding.bind(chipSecond);

      id = R.id.chipThird;
      View chipThird = ViewBindings.findChildViewById(rootView, id);
      if (chipThird == null) {
        break missingId;
      }
      ChipBinding chipThird_ = ChipBinding.bind(chipThird);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.itemOne;
      // Looked up by R.id.itemOne, so a missing icon is reported as itemOne, not iconOne.
      ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = R.id.itemLayoutOne;
      ConstraintLayout itemLayoutOne = ViewBindings.findChildViewById(rootView, id);
      if (itemLayoutOne == null) {
        break missingId;
      }

      id = R.id.titleOne;
      TextView titleOne = ViewBindings.findChildViewById(rootView, id);
      if (titleOne == null) {
        break missingId;
      }

      id = R.id.itemTwo;
      ImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = R.id.itemLayoutTwo;
      ConstraintLayout itemLayoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (itemLayoutTwo == null) {
        break missingId;
      }

      id = R.id.titleTwo;
      TextView titleTwo = ViewBindings.findChildViewById(rootView, id);
      if (titleTwo == null) {
        break missingId;
      }

      id = R.id.itemThree;
      ImageView iconThree = ViewBindings.findChildViewById(rootView, id);
      if (iconThree == null) {
        break missingId;
      }

      id = R.id.itemLayoutThree;
      ConstraintLayout itemLayoutThree = ViewBindings.findChildViewById(rootView, id);
      if (itemLayoutThree == null) {
        break missingId;
      }

      id = R.id.titleThree;
      TextView titleThree = ViewBindings.findChildViewById(rootView, id);
      if (titleThree == null) {
        break missingId;
      }

      // For the fourth item the layout is searched before the icon, unlike items one to three. If
      // both are absent, the report names itemLayoutFour.
      id = R.id.itemLayoutFour;
      ConstraintLayout itemLayoutFour = ViewBindings.findChildViewById(rootView, id);
      if (itemLayoutFour == null) {
        break missingId;
      }

      id = R.id.itemFour;
      ImageView iconFour = ViewBindings.findChildViewById(rootView, id);
      if (iconFour == null) {
        break missingId;
      }

      id = R.id.titleFour;
      TextView titleFour = ViewBindings.findChildViewById(rootView, id);
      if (titleFour == null) {
        break missingId;
      }

      id = R.id.itemFive;
      ImageView iconFive = ViewBindings.findChildViewById(rootView, id);
      if (iconFive == null) {
        break missingId;
      }

      id = R.id.itemLayoutFive;
      ConstraintLayout itemLayoutFive = ViewBindings.findChildViewById(rootView, id);
      if (itemLayoutFive == null) {
        break missingId;
      }

      id = R.id.titleFive;
      TextView titleFive = ViewBindings.findChildViewById(rootView, id);
      if (titleFive == null) {
        break missingId;
      }

      id = R.id.itemLayoutSix;
      // Only the container of the sixth item is searched, and it is never checked for an icon or
      // title.
      ConstraintLayout itemLayoutSix = ViewBindings.findChildViewById(rootView, id);
      if (itemLayoutSix == null) {
        break missingId;
      }

      id = R.id.pager;
      // Last lookup, so a missing pager is reported only after every other view and include has
      // bound.
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The FrameLayout cast comes after all lookups. A root of another type passes every search
      // and then fails here with ClassCastException.
      return new MainPagerBinding((FrameLayout) rootView, headerBinding_, fragmentContainer,
          footerBinding_, cardBinding_, chipFirst_, chipSecond_, chipThird_, toolbar, iconOne,
          itemLayoutOne, titleOne, iconTwo, itemLayoutTwo, titleTwo, iconThree, itemLayoutThree,
          titleThree, itemLayoutFour, iconFour, titleFour, iconFive, itemLayoutFive, titleFive,
          itemLayoutSix, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id here is always the ID whose lookup returned null, because only a break reaches this line.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
