/*
 * Holds direct references to every view of the create-meeting layout, so a screen can reach them
 * without looking each one up again. A caller either inflates the layout through one of the two
 * inflate methods or hands an already inflated view to bind. Both paths end in bind, which looks
 * up each child by id in a fixed order, stops at the first one that is absent, and passes them all
 * to the private constructor. After that, getRoot returns the top ConstraintLayout and each public
 * field points at one child, none of them null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenredor.R;

/**
 * Typed references to the views of layout create_meeting_fragment; bind throws if a view is missing.
 */
public final class CreateMeetingFragmentBinding implements ViewBinding {
    /**
     * The layout's top view, reached only through getRoot. bind casts the inflated root to
     * ConstraintLayout, so a layout whose top element has another type fails there with a
     * ClassCastException.
     */
    private final ConstraintLayout root;

    /**
     * Declared as a plain View, so the binding offers no widget-specific methods for it; the same
     * holds for each separator field below.
     */
    public final View backgroundView;

    public final LinearLayout headerView;

    public final ImageView backButton;

    public final TextView titleText;

    public final ProgressBar progressView;

    public final ScrollView scrollView;

    public final LinearLayout contentContainer;

    public final ImageView userPicture;

    public final TextView nameText;

    public final TextView subtitleText;

    /**
     * A Compose host inside the View layout. This class only finds it; whatever composable it
     * shows is set on it by the code that holds the binding.
     */
    public final ComposeView meetingLimit;

    public final View captureUserSeparator;

    public final TextView errorMeetingCreateText;

    public final View errorMeetingCreateTextSeparator;

    public final LinearLayout meetingForm;

    public final LinearLayout dateButton;

    public final TextView meetingAtText;

    public final TextView dateText;

    public final View dateSeparator;

    public final LinearLayout timeButton;

    public final TextView capturedToText;

    public final TextView locationText;

    public final TextView timeButtonText;

    public final View timeZoneSeparatorTop;

    public final TextView timeZoneText;

    public final View timeZoneSeparator;

    public final LinearLayout locationButton;

    public final TextView datetimePlaceHolderText;

    public final TextView timeText;

    public final LinearLayout messageButton;

    public final TextView messageLabel;

    public final View messageView;

    /**
     * The only EditText among the fields, so the only view here typed into; its text is read
     * through this reference and is not kept by the binding.
     */
    public final EditText messageText;

    public final View messageSeparator;

    public final Button acceptButton;

    /**
     * Private, so bind is the only way to create a binding, and since bind rejects every null
     * lookup, each field set here is non-null for the life of the binding. The argument order must
     * match the call at the end of bind. Every parameter after the root is positional and many
     * share a type, so swapping two of them would still compile and would wire the wrong view to a
     * field.
     */
    private CreateMeetingFragmentBinding(ConstraintLayout root, View backgroundView, LinearLayout headerView, ImageView backButton, TextView titleText, ProgressBar progressView, ScrollView scrollView, LinearLayout contentContainer, ImageView userPicture, TextView nameText, TextView subtitleText, ComposeView meetingLimit, View captureUserSeparator, TextView errorMeetingCreateText, View errorMeetingCreateTextSeparator, LinearLayout meetingForm, LinearLayout dateButton, TextView meetingAtText, TextView dateText, View dateSeparator, LinearLayout timeButton, TextView capturedToText, TextView locationText, TextView timeButtonText, View timeZoneSeparatorTop, TextView timeZoneText, View timeZoneSeparator, LinearLayout locationButton, TextView datetimePlaceHolderText, TextView timeText, LinearLayout messageButton, TextView messageLabel, View messageView, EditText messageText, View messageSeparator, Button acceptButton) {
        this.root = root;
        this.backgroundView = backgroundView;
        this.headerView = headerView;
        this.backButton = backButton;
        this.titleText = titleText;
        this.progressView = progressView;
        this.scrollView = scrollView;
        this.contentContainer = contentContainer;
        this.userPicture = userPicture;
        this.nameText = nameText;
        this.subtitleText = subtitleText;
        this.meetingLimit = meetingLimit;
        this.captureUserSeparator = captureUserSeparator;
        this.errorMeetingCreateText = errorMeetingCreateText;
        this.errorMeetingCreateTextSeparator = errorMeetingCreateTextSeparator;
        this.meetingForm = meetingForm;
        this.dateButton = dateButton;
        this.meetingAtText = meetingAtText;
        this.dateText = dateText;
        this.dateSeparator = dateSeparator;
        this.timeButton = timeButton;
        this.capturedToText = capturedToText;
        this.locationText = locationText;
        this.timeButtonText = timeButtonText;
        this.timeZoneSeparatorTop = timeZoneSeparatorTop;
        this.timeZoneText = timeZoneText;
        this.timeZoneSeparator = timeZoneSeparator;
        this.locationButton = locationButton;
        this.datetimePlaceHolderText = datetimePlaceHolderText;
        this.timeText = timeText;
        this.messageButton = messageButton;
        this.messageLabel = messageLabel;
        this.messageView = messageView;
        this.messageText = messageText;
        this.messageSeparator = messageSeparator;
        this.acceptButton = acceptButton;
    }

    /**
     * Fulfils ViewBinding, so code that holds only the interface can still reach the inflated tree
     * to attach or return it.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static CreateMeetingFragmentBinding inflate(LayoutInflater inflater) {
        // Inflates without a container: null and false give a root that takes no layout parameters
        // from a parent and is left unattached, so the caller must add it somewhere itself.
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: when attachToParent is true, parent must be non-null, since addView is called
     * on it.
     */
    public static CreateMeetingFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // False is passed to the inflater even when attaching. The parent, if given, only supplies
        // layout parameters for the root, and attaching is done by hand on the next line, so bind
        // receives the layout's own root rather than the parent that inflate returns when asked to
        // attach.
        View root = inflater.inflate(R.layout.create_meeting_fragment, parent, false);
        if (attachToParent) parent.addView(root);
        // Binding happens after attaching, so if a view is missing the exception is thrown with
        // the root already added to the parent.
        return bind(root);
    }

    /**
     * Works on any view inflated from this layout, including one inflated elsewhere and handed
     * over. Lookups go through ViewBindings.findChildViewById, which searches the root's
     * descendants by id.
     */
    public static CreateMeetingFragmentBinding bind(View rootView) {
        // One variable is reused for every lookup so that each throw names the id being looked up
        // at that moment. It must be reassigned before each lookup, or the message would name the
        // previous view.
        int id;
        id = R.id.backgroundView;
        // The cast to View cannot fail. For the typed lookups below, a view with the right id but
        // another class raises a ClassCastException instead of the NullPointerException.
        View backgroundView = (View) ViewBindings.findChildViewById(rootView, id);
        // Lookups run in declaration order and stop at the first absent id, so with two views
        // missing only the earlier one is reported. getResourceName turns the int id into its
        // package:type/name form for the message.
        if (backgroundView == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.headerView;
        LinearLayout headerView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (headerView == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.backButton;
        ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (backButton == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.titleText;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.progressView;
        ProgressBar progressView = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
        if (progressView == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.scrollView;
        ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
        if (scrollView == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.contentContainer;
        LinearLayout contentContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (contentContainer == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.userPicture;
        ImageView userPicture = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (userPicture == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.nameText;
        TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (nameText == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.subtitleText;
        TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (subtitleText == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.meetingLimit;
        // Like every lookup here it is required: this binding has no optional view, so removing
        // any of these ids from the layout makes bind fail at runtime.
        ComposeView meetingLimit = (ComposeView) ViewBindings.findChildViewById(rootView, id);
        if (meetingLimit == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.captureUserSeparator;
        View captureUserSeparator = (View) ViewBindings.findChildViewById(rootView, id);
        if (captureUserSeparator == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.errorMeetingCreateText;
        TextView errorMeetingCreateText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (errorMeetingCreateText == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.errorMeetingCreateTextSeparator;
        View errorMeetingCreateTextSeparator = (View) ViewBindings.findChildViewById(rootView, id);
        if (errorMeetingCreateTextSeparator == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.meetingForm;
        LinearLayout meetingForm = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (meetingForm == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.dateButton;
        LinearLayout dateButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (dateButton == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.meetingAtText;
        TextView meetingAtText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (meetingAtText == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.dateText;
        TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (dateText == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.dateSeparator;
        View dateSeparator = (View) ViewBindings.findChildViewById(rootView, id);
        if (dateSeparator == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.timeButton;
        LinearLayout timeButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (timeButton == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.capturedToText;
        TextView capturedToText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (capturedToText == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.locationText;
        TextView locationText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (locationText == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.timeButtonText;
        TextView timeButtonText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (timeButtonText == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.timeZoneSeparatorTop;
        View timeZoneSeparatorTop = (View) ViewBindings.findChildViewById(rootView, id);
        if (timeZoneSeparatorTop == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.timeZoneText;
        TextView timeZoneText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (timeZoneText == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.timeZoneSeparator;
        View timeZoneSeparator = (View) ViewBindings.findChildViewById(rootView, id);
        if (timeZoneSeparator == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.locationButton;
        LinearLayout locationButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (locationButton == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.datetimePlaceHolderText;
        TextView datetimePlaceHolderText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (datetimePlaceHolderText == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.timeText;
        TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (timeText == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.messageButton;
        LinearLayout messageButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (messageButton == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.messageLabel;
        TextView messageLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (messageLabel == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.messageView;
        View messageView = (View) ViewBindings.findChildViewById(rootView, id);
        if (messageView == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.messageText;
        // Cast to EditText: if this id pointed at a plain TextView in the layout, the lookup would
        // pass the null check below and fail on this cast.
        EditText messageText = (EditText) ViewBindings.findChildViewById(rootView, id);
        if (messageText == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.messageSeparator;
        View messageSeparator = (View) ViewBindings.findChildViewById(rootView, id);
        if (messageSeparator == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.acceptButton;
        // The last lookup; reaching the return below means all thirty-five children were found.
        Button acceptButton = (Button) ViewBindings.findChildViewById(rootView, id);
        if (acceptButton == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        // The root is cast only here, after all the children, so a wrong root type is reported
        // only when every child exists. The children are passed in the constructor's parameter
        // order.
        return new CreateMeetingFragmentBinding((ConstraintLayout) rootView, backgroundView, headerView, backButton, titleText, progressView, scrollView, contentContainer, userPicture, nameText, subtitleText, meetingLimit, captureUserSeparator, errorMeetingCreateText, errorMeetingCreateTextSeparator, meetingForm, dateButton, meetingAtText, dateText, dateSeparator, timeButton, capturedToText, locationText, timeButtonText, timeZoneSeparatorTop, timeZoneText, timeZoneSeparator, locationButton, datetimePlaceHolderText, timeText, messageButton, messageLabel, messageView, messageText, messageSeparator, acceptButton);
    }
}
