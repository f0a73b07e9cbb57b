/*
 * Holds references to the child views of the session_content layout, so the session detail screen
 * can show, hide or fill each block without searching the tree again. inflate creates the layout
 * and passes its root to bind, which looks up each required child in a fixed order, wraps the
 * sponsor logo view in a ProfileIconBinding and the rating buttons view in a ProfileHeaderBinding,
 * then passes all references to the private constructor. One missing child aborts the whole bind,
 * so the layout file and the lookups here must stay in step. Every field is final, so one instance
 * belongs to one view tree.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenredor.R;

/**
 * The content of the session detail screen: title, track, time, location, sponsor, places,
 * links, description, roles, custom fields and the rating card.
 */
public final class SessionContentBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind casts the given view to LinearLayout, so a
   * root of another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under ID infoContainer, the first ID bind checks, so a layout lacking it is reported
   * before any other missing view.
   */
  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final TextView sessionTitle;

  /**
   * sessionTrackContainer and trackContainer are separate LinearLayouts under separate IDs, and
   * bind requires both.
   */
  @NonNull
  public final LinearLayout sessionTrackContainer;

  @NonNull
  public final LinearLayout trackContainer;

  @NonNull
  public final TextView trackName;

  /**
   * Declared as a plain View, so any view class under the sessionTrackDivider ID satisfies the
   * lookup.
   */
  @NonNull
  public final View sessionTrackDivider;

  /**
   * Must resolve to a LinearLayout; the icon and text below are looked up separately under their
   * own IDs, not through this container.
   */
  @NonNull
  public final LinearLayout mandatoryAttendanceContainer;

  @NonNull
  public final ImageView mandatoryAttendanceIcon;

  @NonNull
  public final TextView mandatoryAttendance;

  /**
   * Each numbered separator from separator1 to separator12 is looked up under its own ID as a
   * plain View, and each is required: dropping one from the layout makes bind throw.
   */
  @NonNull
  public final View separator1;

  /**
   * waveSessionContainer and waveSessionText are found under matching IDs, the container as a
   * LinearLayout and the text as a TextView.
   */
  @NonNull
  public final LinearLayout waveSessionContainer;

  @NonNull
  public final TextView waveSessionText;

  @NonNull
  public final View separator2;

  /**
   * Must be a LinearLayout; the time block's icon and four text views that follow are separate
   * required lookups.
   */
  @NonNull
  public final LinearLayout sessionTimeContainer;

  @NonNull
  public final ImageView sessionTimeIcon;

  /**
   * dateText, sessionTime, localTimezone and eventTimeText are four TextViews, looked up in that
   * order under IDs of the same names.
   */
  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView sessionTime;

  @NonNull
  public final TextView localTimezone;

  @NonNull
  public final TextView eventTimeText;

  @NonNull
  public final View separator3;

  @NonNull
  public final LinearLayout locationContainer;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final TextView location;

  /**
   * Must be an ImageView; a view of another type under locationLinkIcon makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final ImageView locationLinkIcon;

  @NonNull
  public final View separator4;

  /**
   * The sponsor block is bound from a container, an icon, a label, a name and the logo binding,
   * each under its own ID.
   */
  @NonNull
  public final LinearLayout sessionSponsorContainer;

  @NonNull
  public final ImageView sessionSponsorIcon;

  @NonNull
  public final TextView sessionSponsorLabel;

  @NonNull
  public final TextView sessionSponsorName;

  /**
   * Nested binding built from the view with ID sessionSponsorLogo; the raw view is held only in
   * the local sessionSponsorLogoView inside bind.
   */
  @NonNull
  public final ProfileIconBinding sessionSponsorLogo;

  /**
   * Not part of the numbered separator series; it is looked up under its own ID between the
   * sponsor logo and the places-left block.
   */
  @NonNull
  public final View sponsorSeparator;

  /**
   * placesLeftContainer, placesLeftLabel and placesLeftCount are found under matching IDs;
   * placesLeftCount is a TextView, so any count shown there is text set by the caller.
   */
  @NonNull
  public final LinearLayout placesLeftContainer;

  @NonNull
  public final TextView placesLeftLabel;

  @NonNull
  public final TextView placesLeftCount;

  @NonNull
  public final View separator5;

  /**
   * Container and text for the places disclaimer, each a required lookup under its own ID.
   */
  @NonNull
  public final LinearLayout placesAvailableDisclaimerContainer;

  @NonNull
  public final TextView placesAvailableDisclaimerText;

  @NonNull
  public final View separator6;

  /**
   * Typed as a LinearLayout, not a Button, so the liveVideoButton ID must resolve to a
   * LinearLayout for bind to succeed.
   */
  @NonNull
  public final LinearLayout liveVideoButton;

  @NonNull
  public final TextView liveVideoButtonText;

  @NonNull
  public final View separator7;

  /**
   * websiteContainer, websiteIcon, websiteTitle and websiteArrow are looked up in that order; the
   * icon and arrow must be ImageViews.
   */
  @NonNull
  public final LinearLayout websiteContainer;

  @NonNull
  public final ImageView websiteIcon;

  @NonNull
  public final TextView websiteTitle;

  @NonNull
  public final ImageView websiteArrow;

  @NonNull
  public final View separator8;

  /**
   * pollsContainer, pollsIcon and pollsText follow the same container, icon and text pattern as
   * the website block.
   */
  @NonNull
  public final LinearLayout pollsContainer;

  @NonNull
  public final ImageView pollsIcon;

  @NonNull
  public final TextView pollsText;

  @NonNull
  public final View separator9;

  @NonNull
  public final LinearLayout downloadableContentContainer;

  @NonNull
  public final TextView downloadableContentText;

  @NonNull
  public final View separator10;

  @NonNull
  public final LinearLayout attendeeListContainer;

  /**
   * Declared as a TextView, not a list widget, under the attendeeList ID.
   */
  @NonNull
  public final TextView attendeeList;

  @NonNull
  public final View separator11;

  /**
   * The description block is bound as a container, an icon, the description text and a separate
   * descriptionShowMore TextView.
   */
  @NonNull
  public final LinearLayout descriptionContainer;

  @NonNull
  public final ImageView sessionDescriptionIcon;

  @NonNull
  public final TextView sessionDescription;

  @NonNull
  public final TextView descriptionShowMore;

  @NonNull
  public final View separator12;

  @NonNull
  public final LinearLayout rolesContainer;

  /**
   * The only RecyclerView here; bind sets no adapter or layout manager on it, so the caller must
   * do that.
   */
  @NonNull
  public final RecyclerView customFieldsList;

  @NonNull
  public final ImageView ratingIcon;

  /**
   * A ProfileHeaderBinding built from the view with ID ratingButtonsContainerLayout; the raw view
   * is held only in a local inside bind.
   */
  @NonNull
  public final ProfileHeaderBinding ratingButtonsContainerLayout;

  /**
   * ratingDivider is the last ID bind checks before building the instance.
   */
  @NonNull
  public final View ratingDivider;

  /**
   * Called only from bind after each lookup has succeeded, so none of these references is null; it
   * assigns the parameters in order and checks nothing itself.
   */
  private SessionContentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout infoContainer, @NonNull TextView sessionTitle, @NonNull LinearLayout sessionTrackContainer, @NonNull LinearLayout trackContainer, @NonNull TextView trackName, @NonNull View sessionTrackDivider, @NonNull LinearLayout mandatoryAttendanceContainer, @NonNull ImageView mandatoryAttendanceIcon, @NonNull TextView mandatoryAttendance, @NonNull View separator1, @NonNull LinearLayout waveSessionContainer, @NonNull TextView waveSessionText, @NonNull View separator2, @NonNull LinearLayout sessionTimeContainer, @NonNull ImageView sessionTimeIcon, @NonNull TextView dateText, @NonNull TextView sessionTime, @NonNull TextView localTimezone, @NonNull TextView eventTimeText, @NonNull View separator3, @NonNull LinearLayout locationContainer, @NonNull ImageView locationIcon, @NonNull TextView location, @NonNull ImageView locationLinkIcon, @NonNull View separator4, @NonNull LinearLayout sessionSponsorContainer, @NonNull ImageView sessionSponsorIcon, @NonNull TextView sessionSponsorLabel, @NonNull TextView sessionSponsorName, @NonNull ProfileIconBinding sessionSponsorLogo, @NonNull View sponsorSeparator, @NonNull LinearLayout placesLeftContainer, @NonNull TextView placesLeftLabel, @NonNull TextView placesLeftCount, @NonNull View separator5, @NonNull LinearLayout placesAvailableDisclaimerContainer, @NonNull TextView placesAvailableDisclaimerText, @NonNull View separator6, @NonNull LinearLayout liveVideoButton, @NonNull TextView liveVideoButtonText, @NonNull View separator7, @NonNull LinearLayout websiteContainer, @NonNull ImageView websiteIcon, @NonNull TextView websiteTitle, @NonNull ImageView websiteArrow, @NonNull View separator8, @NonNull LinearLayout pollsContainer, @NonNull ImageView pollsIcon, @NonNull TextView pollsText, @NonNull View separator9, @NonNull LinearLayout downloadableContentContainer, @NonNull TextView downloadableContentText, @NonNull View separator10, @NonNull LinearLayout attendeeListContainer, @NonNull TextView attendeeList, @NonNull View separator11, @NonNull LinearLayout descriptionContainer, @NonNull ImageView sessionDescriptionIcon, @NonNull TextView sessionDescription, @NonNull TextView descriptionShowMore, @NonNull View separator12, @NonNull LinearLayout rolesContainer, @NonNull RecyclerView customFieldsList, @NonNull ImageView ratingIcon, @NonNull ProfileHeaderBinding ratingButtonsContainerLayout, @NonNull View ratingDivider) {
    this.rootView = rootView;
    this.infoContainer = infoContainer;
    this.sessionTitle = sessionTitle;
    this.sessionTrackContainer = sessionTrackContainer;
    this.trackContainer = trackContainer;
    this.trackName = trackName;
    this.sessionTrackDivider = sessionTrackDivider;
    this.mandatoryAttendanceContainer = mandatoryAttendanceContainer;
    this.mandatoryAttendanceIcon = mandatoryAttendanceIcon;
    this.mandatoryAttendance = mandatoryAttendance;
    this.separator1 = separator1;
    this.waveSessionContainer = waveSessionContainer;
    this.waveSessionText = waveSessionText;
    this.separator2 = separator2;
    this.sessionTimeContainer = sessionTimeContainer;
    this.sessionTimeIcon = sessionTimeIcon;
    this.dateText = dateText;
    this.sessionTime = sessionTime;
    this.localTimezone = localTimezone;
    this.eventTimeText = eventTimeText;
    this.separator3 = separator3;
    this.locationContainer = locationContainer;
    this.locationIcon = locationIcon;
    this.location = location;
    this.locationLinkIcon = locationLinkIcon;
    this.separator4 = separator4;
    this.sessionSponsorContainer = sessionSponsorContainer;
    this.sessionSponsorIcon = sessionSponsorIcon;
    this.sessionSponsorLabel = sessionSponsorLabel;
    this.sessionSponsorName = sessionSponsorName;
    this.sessionSponsorLogo = sessionSponsorLogo;
    this.sponsorSeparator = sponsorSeparator;
    this.placesLeftContainer = placesLeftContainer;
    this.placesLeftLabel = placesLeftLabel;
    this.placesLeftCount = placesLeftCount;
    this.separator5 = separator5;
    this.placesAvailableDisclaimerContainer = placesAvailableDisclaimerContainer;
    this.placesAvailableDisclaimerText = placesAvailableDisclaimerText;
    this.separator6 = separator6;
    this.liveVideoButton = liveVideoButton;
    this.liveVideoButtonText = liveVideoButtonText;
    this.separator7 = separator7;
    this.websiteContainer = websiteContainer;
    this.websiteIcon = websiteIcon;
    this.websiteTitle = websiteTitle;
    this.websiteArrow = websiteArrow;
    this.separator8 = separator8;
    this.pollsContainer = pollsContainer;
    this.pollsIcon = pollsIcon;
    this.pollsText = pollsText;
    this.separator9 = separator9;
    this.downloadableContentContainer = downloadableContentContainer;
    this.downloadableContentText = downloadableContentText;
    this.separator10 = separator10;
    this.attendeeListContainer = attendeeListContainer;
    this.attendeeList = attendeeList;
    this.separator11 = separator11;
    this.descriptionContainer = descriptionContainer;
    this.sessionDescriptionIcon = sessionDescriptionIcon;
    this.sessionDescription = sessionDescription;
    this.descriptionShowMore = descriptionShowMore;
    this.separator12 = separator12;
    this.rolesContainer = rolesContainer;
    this.customFieldsList = customFieldsList;
    this.ratingIcon = ratingIcon;
    this.ratingButtonsContainerLayout = ratingButtonsContainerLayout;
    this.ratingDivider = ratingDivider;
  }

  /**
   * Returns the same LinearLayout handed to bind, satisfying ViewBinding.
   */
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
  public static SessionContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root rather than the parent, which bind
    // needs, while the parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.session_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first required child that is absent; lookups after it
   * are not run, and views found before it are discarded.
   */
  @NonNull
  public static SessionContentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // id is assigned before each lookup; a break leaves id on the failed ID, for example
    // R.id.placesLeftLabel if that label is missing, while earlier views such as
    // placesLeftContainer are dropped with the block.
    missingId: {
      id = R.id.infoContainer;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when none has the ID; a found view of another type fails the assignment with
      // ClassCastException.
      LinearLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.sessionTitle;
      TextView sessionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sessionTitle == null) {
        break missingId;
      }

      id = R.id.sessionTrackContainer;
      LinearLayout sessionTrackContainer = ViewBindings.findChildViewById(rootView, id);
      if (sessionTrackContainer == null) {
        break missingId;
      }

      id = R.id.trackContainer;
      LinearLayout trackContainer = ViewBindings.findChildViewById(rootView, id);
      if (trackContainer == null) {
        break missingId;
      }

      id = R.id.trackName;
      TextView trackName = ViewBindings.findChildViewById(rootView, id);
      if (trackName == null) {
        break missingId;
      }

      id = R.id.sessionTrackDivider;
      View sessionTrackDivider = ViewBindings.findChildViewById(rootView, id);
      if (sessionTrackDivider == null) {
        break missingId;
      }

      id = R.id.mandatoryAttendanceContainer;
      LinearLayout mandatoryAttendanceContainer = ViewBindings.findChildViewById(rootView, id);
      if (mandatoryAttendanceContainer == null) {
        break missingId;
      }

      id = R.id.mandatoryAttendanceIcon;
      ImageView mandatoryAttendanceIcon = ViewBindings.findChildViewById(rootView, id);
      if (mandatoryAttendanceIcon == null) {
        break missingId;
      }

      id = R.id.mandatoryAttendance;
      TextView mandatoryAttendance = ViewBindings.findChildViewById(rootView, id);
      if (mandatoryAttendance == null) {
        break missingId;
      }

      // Separators are checked like any other child: a null here ends bind just as a missing
      // container would.
      id = R.id.separator1;
      View separator1 = ViewBindings.findChildViewById(rootView, id);
      if (separator1 == null) {
        break missingId;
      }

      id = R.id.waveSessionContainer;
      LinearLayout waveSessionContainer = ViewBindings.findChildViewById(rootView, id);
      if (waveSessionContainer == null) {
        break missingId;
      }

      id = R.id.waveSessionText;
      TextView waveSessionText = ViewBindings.findChildViewById(rootView, id);
      if (waveSessionText == null) {
        break missingId;
      }

      id = R.id.separator2;
      View separator2 = ViewBindings.findChildViewById(rootView, id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.sessionTimeContainer;
      LinearLayout sessionTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (sessionTimeContainer == null) {
        break missingId;
      }

      id = R.id.sessionTimeIcon;
      ImageView sessionTimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (sessionTimeIcon == null) {
        break missingId;
      }

      // The four time texts are separate lookups, so any one of them missing ends bind at its own
      // ID.
      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.sessionTime;
      TextView sessionTime = ViewBindings.findChildViewById(rootView, id);
      if (sessionTime == null) {
        break missingId;
      }

      id = R.id.localTimezone;
      TextView localTimezone = ViewBindings.findChildViewById(rootView, id);
      if (localTimezone == null) {
        break missingId;
      }

      id = R.id.eventTimeText;
      TextView eventTimeText = ViewBindings.findChildViewById(rootView, id);
      if (eventTimeText == null) {
        break missingId;
      }

      id = R.id.separator3;
      View separator3 = ViewBindings.findChildViewById(rootView, id);
      if (separator3 == null) {
        break missingId;
      }

      id = R.id.locationContainer;
      LinearLayout locationContainer = ViewBindings.findChildViewById(rootView, id);
      if (locationContainer == null) {
        break missingId;
      }

      id = R.id.locationIcon;
      ImageView locationIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.locationLinkIcon;
      ImageView locationLinkIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationLinkIcon == null) {
        break missingId;
      }

      id = R.id.separator4;
      View separator4 = ViewBindings.findChildViewById(rootView, id);
      if (separator4 == null) {
        break missingId;
      }

      // The sponsor block is checked from its container inward; if the container is present but
      // one inner view is missing, bind stops at that inner ID.
      id = R.id.sessionSponsorContainer;
      LinearLayout sessionSponsorContainer = ViewBindings.findChildViewById(rootView, id);
      if (sessionSponsorContainer == null) {
        break missingId;
      }

      id = R.id.sessionSponsorIcon;
      ImageView sessionSponsorIcon = ViewBindings.findChildViewById(rootView, id);
      if (sessionSponsorIcon == null) {
        break missingId;
      }

      id = R.id.sessionSponsorLabel;
      TextView sessionSponsorLabel = ViewBindings.findChildViewById(rootView, id);
      if (sessionSponsorLabel == null) {
        break missingId;
      }

      id = R.id.sessionSponsorName;
      TextView sessionSponsorName = ViewBindings.findChildViewById(rootView, id);
      if (sessionSponsorName == null) {
        break missingId;
      }

      id = R.id.sessionSponsorLogo;
      // The raw view is kept under a separate local name so the field name can refer to the
      // binding built from it.
      View sessionSponsorLogoView = ViewBindings.findChildViewById(rootView, id);
      if (sessionSponsorLogoView == null) {
        break missingId;
      }
      // This nested bind runs before sponsorSeparator and the later lookups, so it runs even if a
      // later child is missing.
      ProfileIconBinding sessionSponsorLogo = ProfileIconBinding.bind(sessionSponsorLogoView);

      id = R.id.sponsorSeparator;
      View sponsorSeparator = ViewBindings.findChildViewById(rootView, id);
      if (sponsorSeparator == null) {
        break missingId;
      }

      id = R.id.placesLeftContainer;
      LinearLayout placesLeftContainer = ViewBindings.findChildViewById(rootView, id);
      if (placesLeftContainer == null) {
        break missingId;
      }

      id = R.id.placesLeftLabel;
      TextView placesLeftLabel = ViewBindings.findChildViewById(rootView, id);
      if (placesLeftLabel == null) {
        break missingId;
      }

      id = R.id.placesLeftCount;
      TextView placesLeftCount = ViewBindings.findChildViewById(rootView, id);
      if (placesLeftCount == null) {
        break missingId;
      }

      id = R.id.separator5;
      View separator5 = ViewBindings.findChildViewById(rootView, id);
      if (separator5 == null) {
        break missingId;
      }

      id = R.id.placesAvailableDisclaimerContainer;
      LinearLayout placesAvailableDisclaimerContainer = ViewBindings.findChildViewById(rootView, id);
      if (placesAvailableDisclaimerContainer == null) {
        break missingId;
      }

      id = R.id.placesAvailableDisclaimerText;
      TextView placesAvailableDisclaimerText = ViewBindings.findChildViewById(rootView, id);
      if (placesAvailableDisclaimerText == null) {
        break missingId;
      }

      id = R.id.separator6;
      View separator6 = ViewBindings.findChildViewById(rootView, id);
      if (separator6 == null) {
        break missingId;
      }

      // The ID must resolve to a LinearLayout, matching the field's declared type.
      id = R.id.liveVideoButton;
      LinearLayout liveVideoButton = ViewBindings.findChildViewById(rootView, id);
      if (liveVideoButton == null) {
        break missingId;
      }

      id = R.id.liveVideoButtonText;
      TextView liveVideoButtonText = ViewBindings.findChildViewById(rootView, id);
      if (liveVideoButtonText == null) {
        break missingId;
      }

      id = R.id.separator7;
      View separator7 = ViewBindings.findChildViewById(rootView, id);
      if (separator7 == null) {
        break missingId;
      }

      id = R.id.websiteContainer;
      LinearLayout websiteContainer = ViewBindings.findChildViewById(rootView, id);
      if (websiteContainer == null) {
        break missingId;
      }

      id = R.id.websiteIcon;
      ImageView websiteIcon = ViewBindings.findChildViewById(rootView, id);
      if (websiteIcon == null) {
        break missingId;
      }

      id = R.id.websiteTitle;
      TextView websiteTitle = ViewBindings.findChildViewById(rootView, id);
      if (websiteTitle == null) {
        break missingId;
      }

      id = R.id.websiteArrow;
      ImageView websiteArrow = ViewBindings.findChildViewById(rootView, id);
      if (websiteArrow == null) {
        break missingId;
      }

      id = R.id.separator8;
      View separator8 = ViewBindings.findChildViewById(rootView, id);
      if (separator8 == null) {
        break missingId;
      }

      id = R.id.pollsContainer;
      LinearLayout pollsContainer = ViewBindings.findChildViewById(rootView, id);
      if (pollsContainer == null) {
        break missingId;
      }

      id = R.id.pollsIcon;
      ImageView pollsIcon = ViewBindings.findChildViewById(rootView, id);
      if (pollsIcon == null) {
        break missingId;
      }

      id = R.id.pollsText;
      TextView pollsText = ViewBindings.findChildViewById(rootView, id);
      if (pollsText == null) {
        break missingId;
      }

      id = R.id.separator9;
      View separator9 = ViewBindings.findChildViewById(rootView, id);
      if (separator9 == null) {
        break missingId;
      }

      id = R.id.downloadableContentContainer;
      LinearLayout downloadableContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (downloadableContentContainer == null) {
        break missingId;
      }

      id = R.id.downloadableContentText;
      TextView downloadableContentText = ViewBindings.findChildViewById(rootView, id);
      if (downloadableContentText == null) {
        break missingId;
      }

      id = R.id.separator10;
      View separator10 = ViewBindings.findChildViewById(rootView, id);
      if (separator10 == null) {
        break missingId;
      }

      id = R.id.attendeeListContainer;
      LinearLayout attendeeListContainer = ViewBindings.findChildViewById(rootView, id);
      if (attendeeListContainer == null) {
        break missingId;
      }

      id = R.id.attendeeList;
      TextView attendeeList = ViewBindings.findChildViewById(rootView, id);
      if (attendeeList == null) {
        break missingId;
      }

      id = R.id.separator11;
      View separator11 = ViewBindings.findChildViewById(rootView, id);
      if (separator11 == null) {
        break missingId;
      }

      id = R.id.descriptionContainer;
      LinearLayout descriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (descriptionContainer == null) {
        break missingId;
      }

      id = R.id.sessionDescriptionIcon;
      ImageView sessionDescriptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (sessionDescriptionIcon == null) {
        break missingId;
      }

      id = R.id.sessionDescription;
      TextView sessionDescription = ViewBindings.findChildViewById(rootView, id);
      if (sessionDescription == null) {
        break missingId;
      }

      id = R.id.descriptionShowMore;
      TextView descriptionShowMore = ViewBindings.findChildViewById(rootView, id);
      if (descriptionShowMore == null) {
        break missingId;
      }

      id = R.id.separator12;
      View separator12 = ViewBindings.findChildViewById(rootView, id);
      if (separator12 == null) {
        break missingId;
      }

      id = R.id.rolesContainer;
      LinearLayout rolesContainer = ViewBindings.findChildViewById(rootView, id);
      if (rolesContainer == null) {
        break missingId;
      }

      id = R.id.customFieldsList;
      // Must resolve to a RecyclerView; any other view class under customFieldsList fails here
      // with ClassCastException.
      RecyclerView customFieldsList = ViewBindings.findChildViewById(rootView, id);
      if (customFieldsList == null) {
        break missingId;
      }

      id = R.id.ratingIcon;
      ImageView ratingIcon = ViewBindings.findChildViewById(rootView, id);
      if (ratingIcon == null) {
        break missingId;
      }

      id = R.id.ratingButtonsContainerLayout;
      // Held as a plain View only long enough to pass it to ProfileHeaderBinding.bind below.
      View ratingButtonsContainerLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (ratingButtonsContainerLayoutView == null) {
        break missingId;
      }
      // Runs before ratingDivider is checked, so this nested bind happens even if the divider
      // turns out to be missing.
      ProfileHeaderBinding ratingButtonsContainerLayout = ProfileHeaderBinding.bind(ratingButtonsContainerLayoutView);

      id = R.id.ratingDivider;
      View ratingDivider = ViewBindings.findChildViewById(rootView, id);
      if (ratingDivider == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly; many share the types
      // View, TextView or LinearLayout, so swapping two of those still compiles but stores the
      // wrong view in a field.
      return new SessionContentBinding((LinearLayout) rootView, infoContainer, sessionTitle, sessionTrackContainer, trackContainer, trackName, sessionTrackDivider, mandatoryAttendanceContainer, mandatoryAttendanceIcon, mandatoryAttendance, separator1, waveSessionContainer, waveSessionText, separator2, sessionTimeContainer, sessionTimeIcon, dateText, sessionTime, localTimezone, eventTimeText, separator3, locationContainer, locationIcon, location, locationLinkIcon, separator4, sessionSponsorContainer, sessionSponsorIcon, sessionSponsorLabel, sessionSponsorName, sessionSponsorLogo, sponsorSeparator, placesLeftContainer, placesLeftLabel, placesLeftCount, separator5, placesAvailableDisclaimerContainer, placesAvailableDisclaimerText, separator6, liveVideoButton, liveVideoButtonText, separator7, websiteContainer, websiteIcon, websiteTitle, websiteArrow, separator8, pollsContainer, pollsIcon, pollsText, separator9, downloadableContentContainer, downloadableContentText, separator10, attendeeListContainer, attendeeList, separator11, descriptionContainer, sessionDescriptionIcon, sessionDescription, descriptionShowMore, separator12, rolesContainer, customFieldsList, ratingIcon, ratingButtonsContainerLayout, ratingDivider);
    }
    // getResourceName turns the numeric ID into its package-qualified name, so a missing
    // separator5 yields a message ending in id/separator5 rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
