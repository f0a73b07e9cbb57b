/*
 * Gives typed access to the rating_prompt_dialog layout: a title and a description text, an
 * included buttons child wrapped in RatingButtonsBinding, and a cancel button. inflate builds the
 * layout and calls bind. bind resolves the children in order and throws on the first missing one,
 * so a returned instance has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenredor.R;

/**
 * Typed references to the views of layout rating_prompt_dialog; bind throws if a view is missing.
 */
public final class RatingPromptDialogBinding implements ViewBinding {
    private final LinearLayout root;

    public final TextView titleView;

    public final TextView descriptionView;

    /**
     * A nested binding: the inner buttons are reached through it rather than by lookups in this
     * class.
     */
    public final RatingButtonsBinding buttons;

    public final Button cancelButton;

    private RatingPromptDialogBinding(LinearLayout root, TextView titleView, TextView descriptionView, RatingButtonsBinding buttons, Button cancelButton) {
        this.root = root;
        this.titleView = titleView;
        this.descriptionView = descriptionView;
        this.buttons = buttons;
        this.cancelButton = cancelButton;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static RatingPromptDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RatingPromptDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.rating_prompt_dialog, parent, false);
        // Attaching is done by hand after inflating, and parent must then be non-null.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static RatingPromptDialogBinding bind(View rootView) {
        int id;
        id = R.id.titleView;
        TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleView == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.descriptionView;
        TextView descriptionView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (descriptionView == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.buttons;
        // Only the included root is found here. RatingButtonsBinding.bind then checks its five
        // children, so a missing inner child throws with that inner ID before cancelButton is
        // looked up.
        View buttonsView = ViewBindings.findChildViewById(rootView, id);
        if (buttonsView == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        RatingButtonsBinding buttons = RatingButtonsBinding.bind(buttonsView);

        id = R.id.cancelButton;
        Button cancelButton = (Button) ViewBindings.findChildViewById(rootView, id);
        if (cancelButton == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        // The cast throws ClassCastException if the root is not a LinearLayout.
        return new RatingPromptDialogBinding((LinearLayout) rootView, titleView, descriptionView, buttons, cancelButton);
    }
}
