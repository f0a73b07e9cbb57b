/*
 * Binds the dialog_feedback layout into typed fields. inflate creates the view tree detached,
 * optionally adds it to a parent, and passes the root to bind. bind checks seven children in a
 * fixed order and wraps one of them in a nested RatingButtonsBinding. Only then does it build the
 * instance, so every field is non-null once construction succeeds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenredor.R;

/**
 * Typed references to the views of layout dialog_feedback; bind throws if a view is missing.
 */
public final class DialogFeedbackBinding implements ViewBinding {
    private final LinearLayout root;

    public final ImageView e;

    public final LinearLayout f;

    public final TextView i;

    public final TextView g;

    /**
     * Nested binding, built by RatingButtonsBinding.bind from the view found under R.id.h, rather
     * than a single widget.
     */
    public final RatingButtonsBinding h;

    public final Button b;

    public final Button c;

    private DialogFeedbackBinding(LinearLayout root, ImageView e, LinearLayout f, TextView i, TextView g, RatingButtonsBinding h, Button b, Button c) {
        this.root = root;
        this.e = e;
        this.f = f;
        this.i = i;
        this.g = g;
        this.h = h;
        this.b = b;
        this.c = c;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates without a parent and leaves the result detached. The caller has to add getRoot() to
     * a container itself.
     */
    public static DialogFeedbackBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, since addView is called on it.
     */
    public static DialogFeedbackBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_feedback, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * Each lookup throws as soon as its view is absent, instead of breaking out of a labeled
     * block. The outcome is the same: the first missing id in this order is the one reported.
     */
    public static DialogFeedbackBinding bind(View rootView) {
        int id;
        id = R.id.e;
        // The explicit cast means a view with this id but of another type throws a
        // ClassCastException rather than the null-check message.
        ImageView e = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (e == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.f;
        LinearLayout f = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (f == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.i;
        TextView i = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (i == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.g;
        TextView g = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (g == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.h;
        // Looked up as a plain View and bound separately. Anything RatingButtonsBinding.bind
        // throws propagates before b and c are looked up.
        View hView = ViewBindings.findChildViewById(rootView, id);
        if (hView == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        RatingButtonsBinding h = RatingButtonsBinding.bind(hView);

        // Not R.id.b: the rating buttons (h) hold a view of that id, found first.
        id = R.id.feedback_cancel_button;
        // Field b therefore holds the view with id feedback_cancel_button, and a missing one is
        // reported under that name.
        Button b = (Button) ViewBindings.findChildViewById(rootView, id);
        if (b == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.c;
        Button c = (Button) ViewBindings.findChildViewById(rootView, id);
        if (c == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        // The root is cast to LinearLayout only after all seven children are found.
        return new DialogFeedbackBinding((LinearLayout) rootView, e, f, i, g, h, b, c);
    }
}
