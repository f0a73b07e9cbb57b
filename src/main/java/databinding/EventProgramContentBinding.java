/*
 * Typed view references for layout event_program_content, used inside EventProgramBinding. bind
 * looks up seven views and the sponsor view below the root in a fixed order, throws
 * NullPointerException naming the first id not found, casts each to its field type, and binds the
 * sponsor view through SponsorBinding.bind; the root itself must be a LinearLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenredor.R;

/**
 * Typed references to the views of layout event_program_content; bind throws if a view is missing.
 */
public final class EventProgramContentBinding implements ViewBinding {
    private final LinearLayout root;

    /**
     * Typed as a plain View, so only View members are available on it.
     */
    public final View colorBar;

    public final TextView dateText;

    public final TextView timeText;

    public final TextView nameText;

    public final TextView speakersText;

    public final TextView locationText;

    public final TextView trackText;

    /**
     * Nested binding over the view with id sponsor.
     */
    public final SponsorBinding sponsor;

    /**
     * Private; instances come only from bind.
     */
    private EventProgramContentBinding(LinearLayout root, View colorBar, TextView dateText, TextView timeText, TextView nameText, TextView speakersText, TextView locationText, TextView trackText, SponsorBinding sponsor) {
        this.root = root;
        this.colorBar = colorBar;
        this.dateText = dateText;
        this.timeText = timeText;
        this.nameText = nameText;
        this.speakersText = speakersText;
        this.locationText = locationText;
        this.trackText = trackText;
        this.sponsor = sponsor;
    }

    /**
     * Narrows ViewBinding's View return type to LinearLayout.
     */
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent and never attaches.
     */
    public static EventProgramContentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, since the view is inflated unattached and
     * added here.
     */
    public static EventProgramContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.event_program_content, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static EventProgramContentBinding bind(View rootView) {
        // One id variable is reused for every lookup so each exception names the id that was
        // missing.
        int id;
        id = R.id.colorBar;
        // The cast to View always holds; findChildViewById searches below rootView.
        View colorBar = (View) ViewBindings.findChildViewById(rootView, id);
        if (colorBar == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.dateText;
        // Each cast assumes the layout declares that id with a compatible class; a mismatch throws
        // ClassCastException here.
        TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (dateText == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.timeText;
        TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (timeText == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.nameText;
        TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (nameText == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.speakersText;
        TextView speakersText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (speakersText == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.locationText;
        TextView locationText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (locationText == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.trackText;
        TextView trackText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (trackText == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.sponsor;
        // The sponsor view is kept as a View only long enough to build its binding.
        View sponsorView = ViewBindings.findChildViewById(rootView, id);
        if (sponsorView == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        SponsorBinding sponsor = SponsorBinding.bind(sponsorView);

        // Arguments go by position; swapping two TextViews would still compile and wire the wrong
        // views.
        return new EventProgramContentBinding((LinearLayout) rootView, colorBar, dateText, timeText, nameText, speakersText, locationText, trackText, sponsor);
    }
}
