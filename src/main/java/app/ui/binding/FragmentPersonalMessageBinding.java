/*
 * Gives typed access to the views of layout fragment_personal_message: the two inflate overloads
 * build the view tree and hand its root to bind, which looks up each child by ID and only then
 * calls the private constructor. Each lookup is followed by its own check that throws at once, so
 * the first missing view stops bind and later IDs are never searched. A returned binding therefore
 * has every view field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenredor.R;

/**
 * Typed references to the views of layout fragment_personal_message; bind throws if a view is missing.
 */
public final class FragmentPersonalMessageBinding implements ViewBinding {
    /**
     * Layout root, returned by getRoot; bind casts the given root to LinearLayout, so the layout
     * must have a LinearLayout at its top.
     */
    private final LinearLayout root;

    public final LinearLayout backgroundLayout;

    /**
     * Although used under R.id.actionButton, this is a LinearLayout, not a Button, and bind casts
     * it accordingly.
     */
    public final LinearLayout actionButton;

    public final TextView titleText;

    public final ImageView actionIcon;

    public final TextView actionText;

    public final FrameLayout messageCard;

    public final EditText messageInput;

    private FragmentPersonalMessageBinding(LinearLayout root, LinearLayout backgroundLayout, LinearLayout actionButton, TextView titleText, ImageView actionIcon, TextView actionText, FrameLayout messageCard, EditText messageInput) {
        this.root = root;
        this.backgroundLayout = backgroundLayout;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.actionIcon = actionIcon;
        this.actionText = actionText;
        this.messageCard = messageCard;
        this.messageInput = messageInput;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static FragmentPersonalMessageBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root is created without layout parameters from a container
        // and is not attached anywhere.
        return inflate(inflater, null, false);
    }

    public static FragmentPersonalMessageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false and attaches by hand; parent must be non-null whenever
        // attachToParent is true, because addView is called on it.
        View root = inflater.inflate(R.layout.fragment_personal_message, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static FragmentPersonalMessageBinding bind(View rootView) {
        int id;
        id = R.id.backgroundLayout;
        // The explicit cast fails with ClassCastException when a view of another class carries
        // this ID, before the null check runs.
        LinearLayout backgroundLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        // Throws as soon as this view is missing, naming its ID in package:type/name form; the
        // lookups below are not made.
        if (backgroundLayout == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.actionButton;
        LinearLayout actionButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (actionButton == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.titleText;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.actionIcon;
        ImageView actionIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (actionIcon == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.actionText;
        TextView actionText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (actionText == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.messageCard;
        FrameLayout messageCard = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (messageCard == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.messageInput;
        EditText messageInput = (EditText) ViewBindings.findChildViewById(rootView, id);
        if (messageInput == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        // Reached only when all seven lookups returned views; the root cast is the last point
        // where bind can fail.
        return new FragmentPersonalMessageBinding((LinearLayout) rootView, backgroundLayout, actionButton, titleText, actionIcon, actionText, messageCard, messageInput);
    }
}
