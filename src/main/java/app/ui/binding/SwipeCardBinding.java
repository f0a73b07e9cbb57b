/*
 * Inflates the swipe_card layout and binds thirty-two required children, from background and
 * stripe views through text, divider, tag and button views to a RecyclerView, into final fields
 * rooted at a FrameLayout. One child, profileIcon, is wrapped in a nested ProfileIconBinding
 * during the lookup rather than kept as a plain view. The one-argument inflate forwards to the
 * three-argument form with no parent, and both end in bind, which checks the IDs in a fixed order
 * and throws on the first absent one, so a binding is only ever returned complete.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenredor.R;

/**
 * Implements ViewBinding with a FrameLayout root; each field is public final and assigned once in
 * the private constructor.
 */
public final class SwipeCardBinding implements ViewBinding {
  /**
   * Exposed via getRoot as a FrameLayout; bind casts the inflated root to this class after all
   * child lookups.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout cardContainer;

  @NonNull
  public final View cardBackground;

  @NonNull
  public final View cardBackgroundOverlay;

  @NonNull
  public final View stripeTop;

  /**
   * The IDs for the two indicators are snake_case, item_swipe_left_indicator and
   * item_swipe_right_indicator, unlike the camelCase fields; use the IDs when editing the layout.
   */
  @NonNull
  public final FrameLayout itemSwipeLeftIndicator;

  @NonNull
  public final FrameLayout itemSwipeRightIndicator;

  /**
   * A nested binding, not a View: bind finds the view with ID profileIcon and passes it to
   * ProfileIconBinding.bind.
   */
  @NonNull
  public final ProfileIconBinding profileIcon;

  @NonNull
  public final TextView featuredBadge;

  @NonNull
  public final TextView thingName;

  @NonNull
  public final TextView thingHeadline;

  @NonNull
  public final TextView thingType;

  @NonNull
  public final TextView thingLocation;

  @NonNull
  public final View boothDivider;

  @NonNull
  public final TextView thingBooth;

  /**
   * The container and both tag text views are bound as separate required fields, so removing
   * either tag from the layout makes bind fail even if the container remains.
   */
  @NonNull
  public final LinearLayout hybridTagsContainer;

  @NonNull
  public final TextView hybridTagInPerson;

  @NonNull
  public final TextView hybridTagVirtual;

  @NonNull
  public final View meetingLimitDivider;

  @NonNull
  public final TextView meetingLimitLabel;

  @NonNull
  public final TextView thingSubtitle;

  @NonNull
  public final View thingSummarySeparator;

  @NonNull
  public final TextView thingSummaryTitle;

  @NonNull
  public final TextView thingSummary;

  @NonNull
  public final View rtmContainerSeparator;

  /**
   * Bound as a RecyclerView; the layout element with ID rtmList must be that class or a subclass.
   */
  @NonNull
  public final RecyclerView rtmList;

  @NonNull
  public final TextView thingFootnote;

  @NonNull
  public final LinearLayout connectionButtonsContainer;

  @NonNull
  public final Button requestMeetingButton;

  @NonNull
  public final Button sendMessageButton;

  @NonNull
  public final Button swipeLeftButton;

  @NonNull
  public final Button swipeRightButton;

  @NonNull
  public final View stripeBottom;

  /**
   * Takes the root plus all thirty-two children in the same order bind finds them; only bind calls
   * it.
   */
  private SwipeCardBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout cardContainer, @NonNull View cardBackground, @NonNull View cardBackgroundOverlay, @NonNull View stripeTop, @NonNull FrameLayout itemSwipeLeftIndicator, @NonNull FrameLayout itemSwipeRightIndicator, @NonNull ProfileIconBinding profileIcon, @NonNull TextView featuredBadge, @NonNull TextView thingName, @NonNull TextView thingHeadline, @NonNull TextView thingType, @NonNull TextView thingLocation, @NonNull View boothDivider, @NonNull TextView thingBooth, @NonNull LinearLayout hybridTagsContainer, @NonNull TextView hybridTagInPerson, @NonNull TextView hybridTagVirtual, @NonNull View meetingLimitDivider, @NonNull TextView meetingLimitLabel, @NonNull TextView thingSubtitle, @NonNull View thingSummarySeparator, @NonNull TextView thingSummaryTitle, @NonNull TextView thingSummary, @NonNull View rtmContainerSeparator, @NonNull RecyclerView rtmList, @NonNull TextView thingFootnote, @NonNull LinearLayout connectionButtonsContainer, @NonNull Button requestMeetingButton, @NonNull Button sendMessageButton, @NonNull Button swipeLeftButton, @NonNull Button swipeRightButton, @NonNull View stripeBottom) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.cardBackground = cardBackground;
    this.cardBackgroundOverlay = cardBackgroundOverlay;
    this.stripeTop = stripeTop;
    this.itemSwipeLeftIndicator = itemSwipeLeftIndicator;
    this.itemSwipeRightIndicator = itemSwipeRightIndicator;
    this.profileIcon = profileIcon;
    this.featuredBadge = featuredBadge;
    this.thingName = thingName;
    this.thingHeadline = thingHeadline;
    this.thingType = thingType;
    this.thingLocation = thingLocation;
    this.boothDivider = boothDivider;
    this.thingBooth = thingBooth;
    this.hybridTagsContainer = hybridTagsContainer;
    this.hybridTagInPerson = hybridTagInPerson;
    this.hybridTagVirtual = hybridTagVirtual;
    this.meetingLimitDivider = meetingLimitDivider;
    this.meetingLimitLabel = meetingLimitLabel;
    this.thingSubtitle = thingSubtitle;
    this.thingSummarySeparator = thingSummarySeparator;
    this.thingSummaryTitle = thingSummaryTitle;
    this.thingSummary = thingSummary;
    this.rtmContainerSeparator = rtmContainerSeparator;
    this.rtmList = rtmList;
    this.thingFootnote = thingFootnote;
    this.connectionButtonsContainer = connectionButtonsContainer;
    this.requestMeetingButton = requestMeetingButton;
    this.sendMessageButton = sendMessageButton;
    this.swipeLeftButton = swipeLeftButton;
    this.swipeRightButton = swipeRightButton;
    this.stripeBottom = stripeBottom;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwipeCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent gives the root no container layout params and rules out attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwipeCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the swipe_card root rather than parent,
    // which bind needs; attaching happens separately below.
    View root = inflater.inflate(R.layout.swipe_card, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root whose children carry these IDs, whether produced by inflate or inflated
   * elsewhere; it creates no views itself.
   */
  @NonNull
  public static SwipeCardBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup; after a break it still holds the ID of the first view that
    // was not found.
    int id;
    // Each failed null check breaks out of this labelled block, which skips the return and lands
    // on the exception after it.
    missingId: {
      id = R.id.cardContainer;
      LinearLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.cardBackground;
      View cardBackground = ViewBindings.findChildViewById(rootView, id);
      if (cardBackground == null) {
        break missingId;
      }

      id = R.id.cardBackgroundOverlay;
      View cardBackgroundOverlay = ViewBindings.findChildViewById(rootView, id);
      if (cardBackgroundOverlay == null) {
        break missingId;
      }

      id = R.id.stripeTop;
      View stripeTop = ViewBindings.findChildViewById(rootView, id);
      if (stripeTop == null) {
        break missingId;
      }

      // For example, with item_swipe_left_indicator missing, the four earlier lookups pass and the
      // error names this ID.
      id = R.id.item_swipe_left_indicator;
      FrameLayout itemSwipeLeftIndicator = ViewBindings.findChildViewById(rootView, id);
      if (itemSwipeLeftIndicator == null) {
        break missingId;
      }

      id = R.id.item_swipe_right_indicator;
      FrameLayout itemSwipeRightIndicator = ViewBindings.findChildViewById(rootView, id);
      if (itemSwipeRightIndicator == null) {
        break missingId;
      }

      id = R.id.profileIcon;
      // Held in a separately named raw variable because the name profileIcon is taken by the
      // nested binding built just below.
      View profileIconRoot = ViewBindings.findChildViewById(rootView, id);
      if (profileIconRoot == null) {
        break missingId;
      }
      // The nested bind runs immediately, so it completes before featuredBadge and the remaining
      // views are looked up.
      ProfileIconBinding profileIcon = ProfileIconBinding.bind(profileIconRoot);

      id = R.id.featuredBadge;
      // findChildViewById is generic; if a view with this ID is not a TextView, the implicit cast
      // on assignment throws ClassCastException before the null check.
      TextView featuredBadge = ViewBindings.findChildViewById(rootView, id);
      if (featuredBadge == null) {
        break missingId;
      }

      id = R.id.thingName;
      TextView thingName = ViewBindings.findChildViewById(rootView, id);
      if (thingName == null) {
        break missingId;
      }

      id = R.id.thingHeadline;
      TextView thingHeadline = ViewBindings.findChildViewById(rootView, id);
      if (thingHeadline == null) {
        break missingId;
      }

      id = R.id.thingType;
      TextView thingType = ViewBindings.findChildViewById(rootView, id);
      if (thingType == null) {
        break missingId;
      }

      id = R.id.thingLocation;
      TextView thingLocation = ViewBindings.findChildViewById(rootView, id);
      if (thingLocation == null) {
        break missingId;
      }

      // Dividers such as boothDivider and meetingLimitDivider are plain View fields, so a view of
      // any class satisfies their lookups.
      id = R.id.boothDivider;
      View boothDivider = ViewBindings.findChildViewById(rootView, id);
      if (boothDivider == null) {
        break missingId;
      }

      id = R.id.thingBooth;
      TextView thingBooth = ViewBindings.findChildViewById(rootView, id);
      if (thingBooth == null) {
        break missingId;
      }

      id = R.id.hybridTagsContainer;
      LinearLayout hybridTagsContainer = ViewBindings.findChildViewById(rootView, id);
      if (hybridTagsContainer == null) {
        break missingId;
      }

      id = R.id.hybridTagInPerson;
      TextView hybridTagInPerson = ViewBindings.findChildViewById(rootView, id);
      if (hybridTagInPerson == null) {
        break missingId;
      }

      id = R.id.hybridTagVirtual;
      TextView hybridTagVirtual = ViewBindings.findChildViewById(rootView, id);
      if (hybridTagVirtual == null) {
        break missingId;
      }

      id = R.id.meetingLimitDivider;
      View meetingLimitDivider = ViewBindings.findChildViewById(rootView, id);
      if (meetingLimitDivider == null) {
        break missingId;
      }

      id = R.id.meetingLimitLabel;
      TextView meetingLimitLabel = ViewBindings.findChildViewById(rootView, id);
      if (meetingLimitLabel == null) {
        break missingId;
      }

      id = R.id.thingSubtitle;
      TextView thingSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (thingSubtitle == null) {
        break missingId;
      }

      id = R.id.thingSummarySeparator;
      View thingSummarySeparator = ViewBindings.findChildViewById(rootView, id);
      if (thingSummarySeparator == null) {
        break missingId;
      }

      id = R.id.thingSummaryTitle;
      TextView thingSummaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (thingSummaryTitle == null) {
        break missingId;
      }

      id = R.id.thingSummary;
      TextView thingSummary = ViewBindings.findChildViewById(rootView, id);
      if (thingSummary == null) {
        break missingId;
      }

      id = R.id.rtmContainerSeparator;
      View rtmContainerSeparator = ViewBindings.findChildViewById(rootView, id);
      if (rtmContainerSeparator == null) {
        break missingId;
      }

      id = R.id.rtmList;
      // rtmList comes after rtmContainerSeparator in the order, so if both are missing the message
      // names rtmContainerSeparator.
      RecyclerView rtmList = ViewBindings.findChildViewById(rootView, id);
      if (rtmList == null) {
        break missingId;
      }

      id = R.id.thingFootnote;
      TextView thingFootnote = ViewBindings.findChildViewById(rootView, id);
      if (thingFootnote == null) {
        break missingId;
      }

      id = R.id.connectionButtonsContainer;
      LinearLayout connectionButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (connectionButtonsContainer == null) {
        break missingId;
      }

      id = R.id.requestMeetingButton;
      // The four buttons must all be Button instances or subclasses; a plain View with one of
      // these IDs throws ClassCastException here or below.
      Button requestMeetingButton = ViewBindings.findChildViewById(rootView, id);
      if (requestMeetingButton == null) {
        break missingId;
      }

      id = R.id.sendMessageButton;
      Button sendMessageButton = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageButton == null) {
        break missingId;
      }

      id = R.id.swipeLeftButton;
      Button swipeLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (swipeLeftButton == null) {
        break missingId;
      }

      id = R.id.swipeRightButton;
      Button swipeRightButton = ViewBindings.findChildViewById(rootView, id);
      if (swipeRightButton == null) {
        break missingId;
      }

      id = R.id.stripeBottom;
      // stripeBottom is the last of the thirty-two lookups; reaching the return below means every
      // child was found.
      View stripeBottom = ViewBindings.findChildViewById(rootView, id);
      if (stripeBottom == null) {
        break missingId;
      }

      // The FrameLayout cast comes after all child checks, so a wrong root class surfaces as
      // ClassCastException only once every child is present.
      return new SwipeCardBinding((FrameLayout) rootView, cardContainer, cardBackground, cardBackgroundOverlay, stripeTop, itemSwipeLeftIndicator, itemSwipeRightIndicator, profileIcon, featuredBadge, thingName, thingHeadline, thingType, thingLocation, boothDivider, thingBooth, hybridTagsContainer, hybridTagInPerson, hybridTagVirtual, meetingLimitDivider, meetingLimitLabel, thingSubtitle, thingSummarySeparator, thingSummaryTitle, thingSummary, rtmContainerSeparator, rtmList, thingFootnote, connectionButtonsContainer, requestMeetingButton, sendMessageButton, swipeLeftButton, swipeRightButton, stripeBottom);
    }
    // getResourceName renders the ID as package:type/entry, so a missing stripeBottom yields a
    // message ending in id/stripeBottom.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, so callers that handle a failed binding must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
