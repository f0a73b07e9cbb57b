/*
 * Maps the meeting_detail layout onto fifty-three typed fields plus a LinearLayout root. The
 * fields are mostly TextViews, ImageViews, containers and plain separator Views, along with a
 * NestedScrollView, a RecyclerView, a ProgressBar, three Buttons and one nested
 * ExpandedCardBinding. The inflate overloads only create the tree. bind looks up every id in one
 * fixed sequence and throws on the first absent one, so any binding that exists holds a non-null
 * value in every field. The nested binding is built from the view found at its id during the same
 * bind call, and all fields are final and set once by the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenredor.R;

/**
 * Typed references to the views of layout meeting_detail; bind throws if a view is missing.
 */
public final class MeetingDetailBinding implements ViewBinding {
    /**
     * Private, and reached through getRoot; bind fills it with the exact view it was given, cast
     * to LinearLayout.
     */
    private final LinearLayout root;

    public final LinearLayout toolbar;

    /**
     * A FrameLayout must sit at this id, not an ImageView or Button. A view of a different class
     * here throws ClassCastException in bind.
     */
    public final FrameLayout backButton;

    /**
     * An ImageView with its own id, separate from backButton; bind looks it up third, right after
     * backButton.
     */
    public final ImageView toolbarBackIcon;

    public final TextView toolbarTitle;

    /**
     * Separator fields are typed View, so bind accepts any view class at these ids and fails on
     * them only when the id is absent.
     */
    public final View headerSeparator;

    /**
     * The androidx NestedScrollView class is required at this id; a platform ScrollView is not a
     * NestedScrollView and would fail the cast in bind.
     */
    public final NestedScrollView scrollContent;

    /**
     * Views inside this container are still bound directly, because each lookup searches the whole
     * tree below rootView, not only its direct children.
     */
    public final LinearLayout contentContainer;

    public final TextView statusText;

    /**
     * workshopInfoContainer and its two TextViews are each looked up by their own id from the
     * root, not searched inside the container. Moving them elsewhere in the layout therefore keeps
     * bind working.
     */
    public final LinearLayout workshopInfoContainer;

    public final TextView workshopName;

    public final TextView workshopHeadline;

    public final View workshopSeparator;

    public final TextView sendStatusText;

    public final View sendStatusSeparator;

    /**
     * Each of the four comment fields is required on its own; removing any of them from the layout
     * makes bind throw with that id's name.
     */
    public final LinearLayout commentContainer;

    public final ImageView commentIcon;

    public final TextView commentText;

    public final View commentSeparator;

    public final LinearLayout dateContainer;

    public final ImageView dateIcon;

    /**
     * dateText, timeText, timeZoneText and localTimeText are four TextViews in a row of the
     * constructor, so their order there is the only thing tying each one to its id.
     */
    public final TextView dateText;

    public final TextView timeText;

    public final TextView timeZoneText;

    public final TextView localTimeText;

    public final View dateSeparator;

    public final View timeSeparator;

    public final TextView locationText;

    public final View locationSeparator;

    public final LinearLayout virtualMeetingContainer;

    /**
     * Like backButton, this must be a FrameLayout; its text and its progress indicator are
     * separate fields looked up by their own ids.
     */
    public final FrameLayout joinVirtualMeetingButton;

    public final TextView joinVirtualMeetingText;

    public final ProgressBar virtualMeetingProgress;

    /**
     * This container, its title and its description are all required by bind, so every layout
     * passed to bind must define all three.
     */
    public final LinearLayout virtualMeetingNotAvailableContainer;

    public final TextView virtualMeetingNotAvailableTitle;

    public final TextView virtualMeetingNotAvailableDescription;

    /**
     * The host fields, hostTitle through hostSeparator, are typed TextView, View, LinearLayout,
     * ImageView, TextView, TextView and View, matching the casts in bind one to one.
     */
    public final TextView hostTitle;

    public final View hostTitleSeparator;

    public final LinearLayout hostContainer;

    public final ImageView participantImage;

    public final TextView participantName;

    public final TextView participantHeadline;

    public final View hostSeparator;

    /**
     * attendeesTitle and attendeesSeparator come before attendeeList in bind, so a layout that
     * lacks the list fails only after both of them were found.
     */
    public final TextView attendeesTitle;

    public final View attendeesSeparator;

    public final RecyclerView attendeeList;

    /**
     * Holds a binding, not a view: bind finds the view at R.id.ratingButtonsContainerLayout,
     * passes it to ExpandedCardBinding.bind, and stores what that call returns.
     */
    public final ExpandedCardBinding ratingButtonsContainerLayout;

    /**
     * actionsContainer and buttonsContainer are both LinearLayouts and sit next to each other in
     * the constructor, so only their position there tells them apart.
     */
    public final LinearLayout actionsContainer;

    public final LinearLayout buttonsContainer;

    /**
     * meetingRescheduleButton, meetingAcceptButton and meetingCancelButton are three Buttons
     * separated in the constructor only by the two separator Views. Their positions there must
     * match bind's call exactly.
     */
    public final Button meetingRescheduleButton;

    public final View buttonsSeparatorLeft;

    public final Button meetingAcceptButton;

    public final View buttonsSeparatorRight;

    public final Button meetingCancelButton;

    /**
     * Takes the root followed by the fifty-three views, in the same order as the fields. bind is
     * the only caller and passes values it has already checked for null. Neighbouring parameters
     * of one type, such as timeText, timeZoneText and localTimeText, can be swapped without a
     * compile error, so any change here must be mirrored in bind's final call.
     */
    private MeetingDetailBinding(LinearLayout root, LinearLayout toolbar, FrameLayout backButton, ImageView toolbarBackIcon, TextView toolbarTitle, View headerSeparator, NestedScrollView scrollContent, LinearLayout contentContainer, TextView statusText, LinearLayout workshopInfoContainer, TextView workshopName, TextView workshopHeadline, View workshopSeparator, TextView sendStatusText, View sendStatusSeparator, LinearLayout commentContainer, ImageView commentIcon, TextView commentText, View commentSeparator, LinearLayout dateContainer, ImageView dateIcon, TextView dateText, TextView timeText, TextView timeZoneText, TextView localTimeText, View dateSeparator, View timeSeparator, TextView locationText, View locationSeparator, LinearLayout virtualMeetingContainer, FrameLayout joinVirtualMeetingButton, TextView joinVirtualMeetingText, ProgressBar virtualMeetingProgress, LinearLayout virtualMeetingNotAvailableContainer, TextView virtualMeetingNotAvailableTitle, TextView virtualMeetingNotAvailableDescription, TextView hostTitle, View hostTitleSeparator, LinearLayout hostContainer, ImageView participantImage, TextView participantName, TextView participantHeadline, View hostSeparator, TextView attendeesTitle, View attendeesSeparator, RecyclerView attendeeList, ExpandedCardBinding ratingButtonsContainerLayout, LinearLayout actionsContainer, LinearLayout buttonsContainer, Button meetingRescheduleButton, View buttonsSeparatorLeft, Button meetingAcceptButton, View buttonsSeparatorRight, Button meetingCancelButton) {
        this.root = root;
        this.toolbar = toolbar;
        this.backButton = backButton;
        this.toolbarBackIcon = toolbarBackIcon;
        this.toolbarTitle = toolbarTitle;
        this.headerSeparator = headerSeparator;
        this.scrollContent = scrollContent;
        this.contentContainer = contentContainer;
        this.statusText = statusText;
        this.workshopInfoContainer = workshopInfoContainer;
        this.workshopName = workshopName;
        this.workshopHeadline = workshopHeadline;
        this.workshopSeparator = workshopSeparator;
        this.sendStatusText = sendStatusText;
        this.sendStatusSeparator = sendStatusSeparator;
        this.commentContainer = commentContainer;
        this.commentIcon = commentIcon;
        this.commentText = commentText;
        this.commentSeparator = commentSeparator;
        this.dateContainer = dateContainer;
        this.dateIcon = dateIcon;
        this.dateText = dateText;
        this.timeText = timeText;
        this.timeZoneText = timeZoneText;
        this.localTimeText = localTimeText;
        this.dateSeparator = dateSeparator;
        this.timeSeparator = timeSeparator;
        this.locationText = locationText;
        this.locationSeparator = locationSeparator;
        this.virtualMeetingContainer = virtualMeetingContainer;
        this.joinVirtualMeetingButton = joinVirtualMeetingButton;
        this.joinVirtualMeetingText = joinVirtualMeetingText;
        this.virtualMeetingProgress = virtualMeetingProgress;
        this.virtualMeetingNotAvailableContainer = virtualMeetingNotAvailableContainer;
        this.virtualMeetingNotAvailableTitle = virtualMeetingNotAvailableTitle;
        this.virtualMeetingNotAvailableDescription = virtualMeetingNotAvailableDescription;
        this.hostTitle = hostTitle;
        this.hostTitleSeparator = hostTitleSeparator;
        this.hostContainer = hostContainer;
        this.participantImage = participantImage;
        this.participantName = participantName;
        this.participantHeadline = participantHeadline;
        this.hostSeparator = hostSeparator;
        this.attendeesTitle = attendeesTitle;
        this.attendeesSeparator = attendeesSeparator;
        this.attendeeList = attendeeList;
        this.ratingButtonsContainerLayout = ratingButtonsContainerLayout;
        this.actionsContainer = actionsContainer;
        this.buttonsContainer = buttonsContainer;
        this.meetingRescheduleButton = meetingRescheduleButton;
        this.buttonsSeparatorLeft = buttonsSeparatorLeft;
        this.meetingAcceptButton = meetingAcceptButton;
        this.buttonsSeparatorRight = buttonsSeparatorRight;
        this.meetingCancelButton = meetingCancelButton;
    }

    @Override
    public LinearLayout getRoot() {
        // Returns the view that was handed to bind; on the inflate path that is the layout's own
        // root, never the parent.
        return root;
    }

    public static MeetingDetailBinding inflate(LayoutInflater inflater) {
        // No parent: the result is detached, and the layout_ attributes on the layout's root get
        // no parent LayoutParams.
        return inflate(inflater, null, false);
    }

    public static MeetingDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout root, which bind needs, while parent
        // still generates its LayoutParams; attaching is then done by addView.
        View root = inflater.inflate(R.layout.meeting_detail, parent, false);
        // If attachToParent is true and parent is null, addView throws NullPointerException after
        // inflation and before bind runs.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * Each step assigns id, looks the view up below rootView and throws at once if the view is
     * absent, so no later id is searched. Example: if dateIcon is missing, the nineteen earlier
     * lookups succeed, the message names dateIcon, and the thirty-three ids after it are never
     * checked.
     */
    public static MeetingDetailBinding bind(View rootView) {
        int id;
        // The order of these steps decides which id is reported when several are absent: the
        // earliest one in this sequence wins.
        id = R.id.toolbar;
        LinearLayout toolbar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        // The message comes from getResourceName, which gives package:type/entry for the id; an id
        // these resources do not know throws Resources.NotFoundException instead.
        if (toolbar == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.backButton;
        FrameLayout backButton = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (backButton == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.toolbarBackIcon;
        ImageView toolbarBackIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (toolbarBackIcon == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.toolbarTitle;
        TextView toolbarTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (toolbarTitle == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.headerSeparator;
        View headerSeparator = (View) ViewBindings.findChildViewById(rootView, id);
        if (headerSeparator == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.scrollContent;
        // The cast runs before the null check, so a view of another class at this id throws
        // ClassCastException here rather than the NullPointerException below.
        NestedScrollView scrollContent = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
        if (scrollContent == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.contentContainer;
        LinearLayout contentContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (contentContainer == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        // statusText is the eighth lookup. If it is missing, the seven views before it were
        // already resolved, but none of them is kept, since the exception ends bind before
        // construction.
        id = R.id.statusText;
        TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (statusText == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.workshopInfoContainer;
        LinearLayout workshopInfoContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (workshopInfoContainer == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.workshopName;
        TextView workshopName = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (workshopName == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.workshopHeadline;
        TextView workshopHeadline = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (workshopHeadline == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.workshopSeparator;
        View workshopSeparator = (View) ViewBindings.findChildViewById(rootView, id);
        if (workshopSeparator == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        // Casts to TextView accept subclasses, so a Button or EditText at this id would also pass;
        // only a class outside TextView's hierarchy throws.
        id = R.id.sendStatusText;
        TextView sendStatusText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (sendStatusText == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.sendStatusSeparator;
        View sendStatusSeparator = (View) ViewBindings.findChildViewById(rootView, id);
        if (sendStatusSeparator == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.commentContainer;
        LinearLayout commentContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (commentContainer == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.commentIcon;
        ImageView commentIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (commentIcon == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.commentText;
        TextView commentText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (commentText == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.commentSeparator;
        View commentSeparator = (View) ViewBindings.findChildViewById(rootView, id);
        if (commentSeparator == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        // Example: a layout that lacks both dateContainer and locationText reports only
        // dateContainer, because that step runs first and throws before locationText is searched.
        id = R.id.dateContainer;
        LinearLayout dateContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (dateContainer == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.dateIcon;
        ImageView dateIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (dateIcon == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.dateText;
        TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (dateText == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.timeText;
        TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (timeText == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.timeZoneText;
        TextView timeZoneText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (timeZoneText == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.localTimeText;
        TextView localTimeText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (localTimeText == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.dateSeparator;
        View dateSeparator = (View) ViewBindings.findChildViewById(rootView, id);
        if (dateSeparator == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.timeSeparator;
        View timeSeparator = (View) ViewBindings.findChildViewById(rootView, id);
        if (timeSeparator == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.locationText;
        TextView locationText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (locationText == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.locationSeparator;
        View locationSeparator = (View) ViewBindings.findChildViewById(rootView, id);
        if (locationSeparator == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        // If several views share one id, only one of them is bound here; the search returns a
        // single match and reports no duplicates.
        id = R.id.virtualMeetingContainer;
        LinearLayout virtualMeetingContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (virtualMeetingContainer == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.joinVirtualMeetingButton;
        FrameLayout joinVirtualMeetingButton = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (joinVirtualMeetingButton == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.joinVirtualMeetingText;
        TextView joinVirtualMeetingText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (joinVirtualMeetingText == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        // A ProgressBar subclass also passes this cast, and bind leaves the bar's state as the
        // layout set it.
        id = R.id.virtualMeetingProgress;
        ProgressBar virtualMeetingProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
        if (virtualMeetingProgress == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.virtualMeetingNotAvailableContainer;
        LinearLayout virtualMeetingNotAvailableContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (virtualMeetingNotAvailableContainer == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.virtualMeetingNotAvailableTitle;
        TextView virtualMeetingNotAvailableTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (virtualMeetingNotAvailableTitle == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.virtualMeetingNotAvailableDescription;
        TextView virtualMeetingNotAvailableDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (virtualMeetingNotAvailableDescription == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        // With hostTitle missing, thirty-five lookups have already succeeded and seventeen remain
        // unsearched when the exception is thrown.
        id = R.id.hostTitle;
        TextView hostTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (hostTitle == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.hostTitleSeparator;
        View hostTitleSeparator = (View) ViewBindings.findChildViewById(rootView, id);
        if (hostTitleSeparator == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.hostContainer;
        LinearLayout hostContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (hostContainer == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.participantImage;
        ImageView participantImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (participantImage == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.participantName;
        TextView participantName = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (participantName == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.participantHeadline;
        TextView participantHeadline = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (participantHeadline == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.hostSeparator;
        View hostSeparator = (View) ViewBindings.findChildViewById(rootView, id);
        if (hostSeparator == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.attendeesTitle;
        TextView attendeesTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (attendeesTitle == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.attendeesSeparator;
        View attendeesSeparator = (View) ViewBindings.findChildViewById(rootView, id);
        if (attendeesSeparator == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        // The cast requires the androidx RecyclerView class at this id. The list is only located
        // here; no adapter or layout manager is set.
        id = R.id.attendeeList;
        RecyclerView attendeeList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (attendeeList == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.ratingButtonsContainerLayout;
        // Looked up as a plain View, since no cast is needed before handing it on; the null check
        // here only confirms that the id is present.
        View ratingButtonsContainerLayoutView = ViewBindings.findChildViewById(rootView, id);
        if (ratingButtonsContainerLayoutView == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        // ExpandedCardBinding.bind runs before actionsContainer and the button row are searched.
        // Anything it throws leaves this bind first, and no MeetingDetailBinding is built.
        ExpandedCardBinding ratingButtonsContainerLayout = ExpandedCardBinding.bind(ratingButtonsContainerLayoutView);

        id = R.id.actionsContainer;
        LinearLayout actionsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (actionsContainer == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.buttonsContainer;
        LinearLayout buttonsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (buttonsContainer == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.meetingRescheduleButton;
        Button meetingRescheduleButton = (Button) ViewBindings.findChildViewById(rootView, id);
        if (meetingRescheduleButton == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        // buttonsSeparatorLeft and buttonsSeparatorRight are looked up between the buttons, in the
        // order the constructor expects, so the left one is always checked first.
        id = R.id.buttonsSeparatorLeft;
        View buttonsSeparatorLeft = (View) ViewBindings.findChildViewById(rootView, id);
        if (buttonsSeparatorLeft == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.meetingAcceptButton;
        Button meetingAcceptButton = (Button) ViewBindings.findChildViewById(rootView, id);
        if (meetingAcceptButton == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.buttonsSeparatorRight;
        View buttonsSeparatorRight = (View) ViewBindings.findChildViewById(rootView, id);
        if (buttonsSeparatorRight == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        // Last of the fifty-three lookups; reaching the return below means every one of them found
        // a view.
        id = R.id.meetingCancelButton;
        Button meetingCancelButton = (Button) ViewBindings.findChildViewById(rootView, id);
        if (meetingCancelButton == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        // rootView is cast to LinearLayout only here, after every child lookup. A root of another
        // class therefore passes all the checks above and then throws ClassCastException.
        return new MeetingDetailBinding((LinearLayout) rootView, toolbar, backButton, toolbarBackIcon, toolbarTitle, headerSeparator, scrollContent, contentContainer, statusText, workshopInfoContainer, workshopName, workshopHeadline, workshopSeparator, sendStatusText, sendStatusSeparator, commentContainer, commentIcon, commentText, commentSeparator, dateContainer, dateIcon, dateText, timeText, timeZoneText, localTimeText, dateSeparator, timeSeparator, locationText, locationSeparator, virtualMeetingContainer, joinVirtualMeetingButton, joinVirtualMeetingText, virtualMeetingProgress, virtualMeetingNotAvailableContainer, virtualMeetingNotAvailableTitle, virtualMeetingNotAvailableDescription, hostTitle, hostTitleSeparator, hostContainer, participantImage, participantName, participantHeadline, hostSeparator, attendeesTitle, attendeesSeparator, attendeeList, ratingButtonsContainerLayout, actionsContainer, buttonsContainer, meetingRescheduleButton, buttonsSeparatorLeft, meetingAcceptButton, buttonsSeparatorRight, meetingCancelButton);
    }
}
