/*
 * Binds detail_screen2, whose root must be a NestedScrollView, to twenty typed fields: five text
 * views, three linear layouts, a progress bar, five recycler views and five divider views, plus
 * the scroll view itself. bind looks up nineteen children by ID in a fixed order. It takes the
 * twentieth, scrollView, straight from the root instead of searching for it, so getRoot and
 * scrollView return the same object. The layout has no included sections, so no nested binding
 * classes are built. Field names differ from their IDs, so the notes on each field give the
 * source.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds;

public final class DetailScreenBinding2 implements ViewBinding {
  private final NestedScrollView rootView;

  /**
   * TextView found under detail_title.
   */
  public final TextView cardFullSummaryTv;

  /**
   * TextView found under detail_subtitle.
   */
  public final TextView cardSummaryHeaderTv;

  public final LinearLayout primaryLayout;

  public final ProgressBar progressBar;

  public final LinearLayout secondaryLayout;

  /**
   * LinearLayout found under detail_tertiary_layout.
   */
  public final LinearLayout extraInfoContainerLayoutLl;

  /**
   * TextView found under detail_footer_text.
   */
  public final TextView extraInfoLayoutTv;

  /**
   * RecyclerView found under detail_first_list.
   */
  public final RecyclerView linkRtmListRecyclerView;

  /**
   * RecyclerView found under detail_second_list.
   */
  public final RecyclerView meetingListRecyclerView;

  /**
   * TextView found under detail_empty_text.
   */
  public final TextView meetingsTitle;

  /**
   * The same object as rootView, set by a cast rather than a lookup.
   */
  public final NestedScrollView scrollView;

  /**
   * RecyclerView found under detail_third_list.
   */
  public final RecyclerView relationshipListRecyclerView;

  /**
   * RecyclerView found under detail_fourth_list.
   */
  public final RecyclerView rtmListRecyclerView;

  public final View divider1;

  public final View divider2;

  /**
   * View found under detail_divider3; the other four dividers keep names matching their IDs.
   */
  public final View separateLineRtm;

  public final View divider4;

  public final View divider5;

  /**
   * TextView found under detail_header_text.
   */
  public final TextView sessionsTitle;

  /**
   * RecyclerView found under detail_last_list.
   */
  public final RecyclerView speakerSessionListRecyclerView;

  /**
   * Parameters are stored by position. The five TextView, five RecyclerView and five divider View
   * parameters share types, so reordering any of them here or in bind's call still compiles but
   * swaps views.
   */
  private DetailScreenBinding2(NestedScrollView rootView, TextView titleText,
      TextView subtitleText, LinearLayout primaryLayout,
      ProgressBar progressBar, LinearLayout secondaryLayout,
      LinearLayout tertiaryLayout, TextView footerText,
      RecyclerView firstList, RecyclerView secondList,
      TextView emptyText, NestedScrollView scrollView,
      RecyclerView thirdList, RecyclerView fourthList, View divider1,
      View divider2, View divider3, View divider4,
      View divider5, TextView headerText, RecyclerView lastList) {
    this.rootView = rootView;
    this.cardFullSummaryTv = titleText;
    this.cardSummaryHeaderTv = subtitleText;
    this.primaryLayout = primaryLayout;
    this.progressBar = progressBar;
    this.secondaryLayout = secondaryLayout;
    this.extraInfoContainerLayoutLl = tertiaryLayout;
    this.extraInfoLayoutTv = footerText;
    this.linkRtmListRecyclerView = firstList;
    this.meetingListRecyclerView = secondList;
    this.meetingsTitle = emptyText;
    this.scrollView = scrollView;
    this.relationshipListRecyclerView = thirdList;
    this.rtmListRecyclerView = fourthList;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.separateLineRtm = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.sessionsTitle = headerText;
    this.speakerSessionListRecyclerView = lastList;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  public static DetailScreenBinding2 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachment, if any, happens next, before bind.
    View root = inflater.inflate(LayoutIds.detail_screen2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DetailScreenBinding2 bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // id survives the labeled block so the throw after it can name whichever lookup broke out.
    missingId: {
      id = ResourceIds.detail_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.detail_subtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.detail_primary_layout;
      LinearLayout primaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (primaryLayout == null) {
        break missingId;
      }

      id = ResourceIds.detail_progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ResourceIds.detail_secondary_layout;
      LinearLayout secondaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondaryLayout == null) {
        break missingId;
      }

      id = ResourceIds.detail_tertiary_layout;
      LinearLayout tertiaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryLayout == null) {
        break missingId;
      }

      id = ResourceIds.detail_footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = ResourceIds.detail_first_list;
      RecyclerView firstList = ViewBindings.findChildViewById(rootView, id);
      if (firstList == null) {
        break missingId;
      }

      id = ResourceIds.detail_second_list;
      RecyclerView secondList = ViewBindings.findChildViewById(rootView, id);
      if (secondList == null) {
        break missingId;
      }

      id = ResourceIds.detail_empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // This step cannot break out. If the root is not a NestedScrollView, the cast throws
      // ClassCastException here, after ten lookups have succeeded; if one of those ten is missing,
      // the NullPointerException comes first.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = ResourceIds.detail_third_list;
      RecyclerView thirdList = ViewBindings.findChildViewById(rootView, id);
      if (thirdList == null) {
        break missingId;
      }

      id = ResourceIds.detail_fourth_list;
      RecyclerView fourthList = ViewBindings.findChildViewById(rootView, id);
      if (fourthList == null) {
        break missingId;
      }

      id = ResourceIds.detail_divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = ResourceIds.detail_divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = ResourceIds.detail_divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = ResourceIds.detail_divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = ResourceIds.detail_divider5;
      View divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }

      id = ResourceIds.detail_header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = ResourceIds.detail_last_list;
      RecyclerView lastList = ViewBindings.findChildViewById(rootView, id);
      if (lastList == null) {
        break missingId;
      }

      // The root has already been cast once for scrollView, so this cast cannot fail at this
      // point.
      return new DetailScreenBinding2((NestedScrollView) rootView, titleText, subtitleText,
          primaryLayout, progressBar, secondaryLayout, tertiaryLayout, footerText, firstList,
          secondList, emptyText, scrollView, thirdList, fourthList, divider1, divider2, divider3,
          divider4, divider5, headerText, lastList);
    }
    // Example: if detail_divider3 is absent, the fourteen earlier lookups and the cast have
    // passed, id holds detail_divider3, and the exception carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
