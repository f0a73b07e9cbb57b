/*
 * Holds direct references to the child views of the search_session_item layout, so a search result
 * row can be filled without searching the view tree again. inflate creates the layout and passes
 * its root to bind, which finds each required child by ID, wraps the nested sponsor view in its
 * own binding and builds the holder through the private constructor. Each reference is final and
 * set once, so one instance stays tied to the single view tree it was bound from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenredor.R;

/**
 * A session in the global search results.
 */
public final class SearchSessionItemBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed only through getRoot; bind casts the given view to
   * LinearLayout, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under ID searchSessionDatePill and required to be a LinearLayout, not just any view.
   */
  @NonNull
  public final LinearLayout datePillWrapper;

  @NonNull
  public final TextView sessionDate;

  @NonNull
  public final TextView sessionTime;

  @NonNull
  public final TextView sessionName;

  @NonNull
  public final TextView sessionPeople;

  @NonNull
  public final TextView sessionLocation;

  /**
   * Looked up under ID searchSessionTrack; the field name and the ID differ, so search for the ID
   * when editing the layout.
   */
  @NonNull
  public final TextView trackName;

  /**
   * Found under ID searchSessionSponsorBackground, which is a different view from the root of
   * sponsorBanner below.
   */
  @NonNull
  public final View sponsorBannerView;

  /**
   * Nested binding built from the view with ID searchSessionSponsor; the raw view it wraps is held
   * only in a local in bind.
   */
  @NonNull
  public final SessionSponsorBannerBinding sponsorBanner;

  /**
   * Only bind calls this, and only after each lookup has returned a view, so no field is assigned
   * null; the constructor does no checks of its own.
   */
  private SearchSessionItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout datePillWrapper, @NonNull TextView sessionDate, @NonNull TextView sessionTime, @NonNull TextView sessionName, @NonNull TextView sessionPeople, @NonNull TextView sessionLocation, @NonNull TextView trackName, @NonNull View sponsorBannerView, @NonNull SessionSponsorBannerBinding sponsorBanner) {
    this.rootView = rootView;
    this.datePillWrapper = datePillWrapper;
    this.sessionDate = sessionDate;
    this.sessionTime = sessionTime;
    this.sessionName = sessionName;
    this.sessionPeople = sessionPeople;
    this.sessionLocation = sessionLocation;
    this.trackName = trackName;
    this.sponsorBannerView = sponsorBannerView;
    this.sponsorBanner = sponsorBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passing attachToParent as true needs a non-null parent, because the root is then added with
   * parent.addView.
   */
  @NonNull
  public static SearchSessionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout params for the root,
    // and it makes inflate return the layout root rather than the parent, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.search_session_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchSessionItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each step stores the ID in id before the lookup, so a break out of this labeled block leaves
    // id holding the ID that failed, for the code after the block to name.
    missingId: {
      id = R.id.searchSessionDatePill;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when none has the ID; a found view of the wrong type fails the assignment with
      // ClassCastException.
      LinearLayout datePillWrapper = ViewBindings.findChildViewById(rootView, id);
      if (datePillWrapper == null) {
        break missingId;
      }

      id = R.id.searchSessionDate;
      TextView sessionDate = ViewBindings.findChildViewById(rootView, id);
      if (sessionDate == null) {
        break missingId;
      }

      id = R.id.searchSessionTime;
      TextView sessionTime = ViewBindings.findChildViewById(rootView, id);
      if (sessionTime == null) {
        break missingId;
      }

      id = R.id.searchSessionName;
      TextView sessionName = ViewBindings.findChildViewById(rootView, id);
      if (sessionName == null) {
        break missingId;
      }

      id = R.id.searchSessionPeople;
      TextView sessionPeople = ViewBindings.findChildViewById(rootView, id);
      if (sessionPeople == null) {
        break missingId;
      }

      id = R.id.searchSessionLocation;
      TextView sessionLocation = ViewBindings.findChildViewById(rootView, id);
      if (sessionLocation == null) {
        break missingId;
      }

      id = R.id.searchSessionTrack;
      TextView trackName = ViewBindings.findChildViewById(rootView, id);
      if (trackName == null) {
        break missingId;
      }

      id = R.id.searchSessionSponsorBackground;
      View sponsorBannerView = ViewBindings.findChildViewById(rootView, id);
      if (sponsorBannerView == null) {
        break missingId;
      }

      id = R.id.searchSessionSponsor;
      View sponsorBanner = ViewBindings.findChildViewById(rootView, id);
      if (sponsorBanner == null) {
        break missingId;
      }
      // The nested bind runs as soon as its view is found, before the constructor call, and its
      // result is what the sponsorBanner field holds.
      SessionSponsorBannerBinding sponsorBanner_ = SessionSponsorBannerBinding.bind(sponsorBanner);

      return new SearchSessionItemBinding((LinearLayout) rootView, datePillWrapper, sessionDate, sessionTime, sessionName, sessionPeople, sessionLocation, trackName, sponsorBannerView, sponsorBanner_);
    }
    // getResourceName turns the numeric ID into its package-qualified name, so the message shows a
    // readable entry such as id/searchSessionTime instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
