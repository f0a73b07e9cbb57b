/*
 * Binds the dialog_meeting_options layout. inflate creates the view tree and hands its root to
 * bind. bind finds a container, a title and a RecyclerView in that order, throws naming the first
 * id that is missing, and otherwise returns an instance holding all three with the root cast to
 * LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenredor.R;

/**
 * Typed references to the views of layout dialog_meeting_options; bind throws if a view is missing.
 */
public final class DialogMeetingOptionsBinding implements ViewBinding {
    private final LinearLayout root;

    /**
     * A LinearLayout found below the root by id, so it is a different view from root.
     */
    public final LinearLayout container;

    public final TextView titleText;

    /**
     * Only the RecyclerView is bound here. Setting its adapter and layout manager is left to the
     * caller.
     */
    public final RecyclerView optionsList;

    private DialogMeetingOptionsBinding(LinearLayout root, LinearLayout container, TextView titleText, RecyclerView optionsList) {
        this.root = root;
        this.container = container;
        this.titleText = titleText;
        this.optionsList = optionsList;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * No parent is passed, so the result is detached until the caller adds getRoot() somewhere.
     */
    public static DialogMeetingOptionsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogMeetingOptionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent only provides layout parameters, and the returned view
        // is always the layout's own root.
        View root = inflater.inflate(R.layout.dialog_meeting_options, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * Checks are in declaration order. Example: if titleText is absent, container is found, id
     * becomes R.id.titleText, and the exception names it; optionsList is not looked up.
     */
    public static DialogMeetingOptionsBinding bind(View rootView) {
        int id;
        id = R.id.container;
        LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (container == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.titleText;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.optionsList;
        RecyclerView optionsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (optionsList == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        // A root that is not a LinearLayout fails here with a ClassCastException, after all three
        // children were found.
        return new DialogMeetingOptionsBinding((LinearLayout) rootView, container, titleText, optionsList);
    }
}
