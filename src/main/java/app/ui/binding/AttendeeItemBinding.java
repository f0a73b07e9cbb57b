/*
 * Binds the attendee_item layout: a LinearLayout row holding a nested profile-icon include, a name
 * text, an info text and an arrow image. inflate creates the row and hands its root to bind. bind
 * resolves each child in turn and throws NullPointerException naming the first one it cannot find.
 * The nested include is wrapped by ProfileIconBinding.bind before the remaining lookups run.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenredor.R;

/**
 * Typed references to the views of layout attendee_item; bind throws if a view is missing.
 */
public final class AttendeeItemBinding implements ViewBinding {
    /**
     * The row's root view, returned by getRoot; bind fills it by casting the supplied view to
     * LinearLayout.
     */
    private final LinearLayout root;

    /**
     * Built from the child view with id itemParticipantImage rather than holding that view
     * directly.
     */
    public final ProfileIconBinding itemParticipantImage;

    public final TextView itemParticipantName;

    public final TextView itemParticipantInfo;

    public final ImageView itemParticipantArrow;

    private AttendeeItemBinding(LinearLayout root, ProfileIconBinding itemParticipantImage, TextView itemParticipantName, TextView itemParticipantInfo, ImageView itemParticipantArrow) {
        this.root = root;
        this.itemParticipantImage = itemParticipantImage;
        this.itemParticipantName = itemParticipantName;
        this.itemParticipantInfo = itemParticipantInfo;
        this.itemParticipantArrow = itemParticipantArrow;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static AttendeeItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AttendeeItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is never forwarded to the inflater, so the root passed to bind is always
        // the inflated row. With attachToParent true, a null parent fails at addView.
        View root = inflater.inflate(R.layout.attendee_item, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static AttendeeItemBinding bind(View rootView) {
        // Each lookup is checked right after it runs and throws at once, so later children are not
        // searched after one is missing.
        int id;
        id = R.id.itemParticipantImage;
        View itemParticipantImageView = ViewBindings.findChildViewById(rootView, id);
        if (itemParticipantImageView == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        ProfileIconBinding itemParticipantImage = ProfileIconBinding.bind(itemParticipantImageView);

        id = R.id.itemParticipantName;
        // The explicit cast turns a view of the wrong class into a ClassCastException rather than
        // a null result.
        TextView itemParticipantName = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (itemParticipantName == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.itemParticipantInfo;
        TextView itemParticipantInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (itemParticipantInfo == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.itemParticipantArrow;
        ImageView itemParticipantArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (itemParticipantArrow == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        // Reached only when all four children were found; a root that is not a LinearLayout fails
        // the cast here.
        return new AttendeeItemBinding((LinearLayout) rootView, itemParticipantImage, itemParticipantName, itemParticipantInfo, itemParticipantArrow);
    }
}
