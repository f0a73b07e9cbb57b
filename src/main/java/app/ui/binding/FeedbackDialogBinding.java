/*
 * Binds the feedback_dialog layout, whose root is a FrameLayout, into ten typed fields: a
 * background view, a content container, an icon, two texts, nested rating buttons, an items
 * container with its RecyclerView, and submit and skip buttons. inflate creates the tree detached,
 * optionally adds it to a parent, and passes the root to bind. bind checks the children in
 * declaration order and throws on the first one that is missing. The rating buttons are wrapped
 * with RatingButtonsBinding.bind in the middle of that sequence, so every field is non-null once
 * an instance exists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenredor.R;

/**
 * Typed references to the views of layout feedback_dialog; bind throws if a view is missing.
 */
public final class FeedbackDialogBinding implements ViewBinding {
    /**
     * A FrameLayout root; bind casts the view it receives to FrameLayout only after all ten
     * children are found.
     */
    private final FrameLayout root;

    /**
     * Kept as a plain View, so any widget type carrying the backgroundView id is accepted.
     */
    public final View backgroundView;

    public final LinearLayout contentContainer;

    public final ImageView iconLeft;

    public final TextView titleText;

    public final TextView descriptionText;

    /**
     * A nested binding rather than a widget. It is built from the view found under
     * R.id.ratingButtons.
     */
    public final RatingButtonsBinding ratingButtons;

    public final LinearLayout itemsContainer;

    /**
     * Only looked up here. Setting its adapter and layout manager is left to the caller.
     */
    public final RecyclerView itemsRecycler;

    public final Button submitButton;

    public final Button skipButton;

    private FeedbackDialogBinding(FrameLayout root, View backgroundView, LinearLayout contentContainer, ImageView iconLeft, TextView titleText, TextView descriptionText, RatingButtonsBinding ratingButtons, LinearLayout itemsContainer, RecyclerView itemsRecycler, Button submitButton, Button skipButton) {
        this.root = root;
        this.backgroundView = backgroundView;
        this.contentContainer = contentContainer;
        this.iconLeft = iconLeft;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.ratingButtons = ratingButtons;
        this.itemsContainer = itemsContainer;
        this.itemsRecycler = itemsRecycler;
        this.submitButton = submitButton;
        this.skipButton = skipButton;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Passes a null parent, so the tree stays detached until the caller adds getRoot().
     */
    public static FeedbackDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null, because addView is called on it.
     */
    public static FeedbackDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflater returns the dialog's own FrameLayout root, never
        // the parent.
        View root = inflater.inflate(R.layout.feedback_dialog, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * Each lookup throws at once when its view is absent. Example: if descriptionText is missing,
     * the first four views are found, id is R.id.descriptionText, and the message names it; the
     * rating buttons and later views are never looked up.
     */
    public static FeedbackDialogBinding bind(View rootView) {
        int id;
        id = R.id.backgroundView;
        View backgroundView = (View) ViewBindings.findChildViewById(rootView, id);
        if (backgroundView == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.contentContainer;
        LinearLayout contentContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (contentContainer == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.iconLeft;
        // The explicit cast means a view with this id but of another type throws a
        // ClassCastException rather than the missing-view message.
        ImageView iconLeft = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (iconLeft == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.titleText;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.descriptionText;
        TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (descriptionText == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.ratingButtons;
        // Fetched as a plain View and then wrapped. Whatever RatingButtonsBinding.bind throws
        // propagates before itemsContainer and the later ids are checked.
        View ratingButtonsView = ViewBindings.findChildViewById(rootView, id);
        if (ratingButtonsView == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        RatingButtonsBinding ratingButtons = RatingButtonsBinding.bind(ratingButtonsView);

        id = R.id.itemsContainer;
        LinearLayout itemsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (itemsContainer == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.itemsRecycler;
        RecyclerView itemsRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (itemsRecycler == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.submitButton;
        Button submitButton = (Button) ViewBindings.findChildViewById(rootView, id);
        if (submitButton == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.skipButton;
        Button skipButton = (Button) ViewBindings.findChildViewById(rootView, id);
        if (skipButton == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        // A root that is not a FrameLayout fails here with a ClassCastException, even though every
        // child was found.
        return new FeedbackDialogBinding((FrameLayout) rootView, backgroundView, contentContainer, iconLeft, titleText, descriptionText, ratingButtons, itemsContainer, itemsRecycler, submitButton, skipButton);
    }
}
