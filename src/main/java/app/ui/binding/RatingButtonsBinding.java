/*
 * Gives typed access to the rating_buttons layout: a linear root and five children fetched by ID,
 * three as Button and two as plain View. inflate builds the layout and calls bind. bind checks
 * each child right after its lookup and throws at once, so no later child is looked up once an
 * earlier one is missing. RatingPromptDialogBinding reuses bind on its included buttons child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenredor.R;

/**
 * Typed references to the views of layout rating_buttons; bind throws if a view is missing.
 */
public final class RatingButtonsBinding implements ViewBinding {
    private final LinearLayout root;

    public final Button e;

    public final View f;

    public final Button d;

    public final View g;

    public final Button b;

    private RatingButtonsBinding(LinearLayout root, Button e, View f, Button d, View g, Button b) {
        this.root = root;
        this.e = e;
        this.f = f;
        this.d = d;
        this.g = g;
        this.b = b;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static RatingButtonsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RatingButtonsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.rating_buttons, parent, false);
        // Inflating without attaching returns the layout root rather than the parent, which is
        // what bind expects. parent must be non-null when attachToParent is true.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static RatingButtonsBinding bind(View rootView) {
        int id;
        // Lookups run in the order e, f, d, g, b, so with both d and b absent the message names d.
        id = R.id.e;
        // Both the explicit cast and the assignment demand a Button here; another view class under
        // this ID throws ClassCastException.
        Button e = (Button) ViewBindings.findChildViewById(rootView, id);
        if (e == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.f;
        View f = (View) ViewBindings.findChildViewById(rootView, id);
        if (f == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.d;
        Button d = (Button) ViewBindings.findChildViewById(rootView, id);
        if (d == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.g;
        View g = (View) ViewBindings.findChildViewById(rootView, id);
        if (g == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.b;
        Button b = (Button) ViewBindings.findChildViewById(rootView, id);
        if (b == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        // Casts the root to LinearLayout; any other class throws ClassCastException.
        return new RatingButtonsBinding((LinearLayout) rootView, e, f, d, g, b);
    }
}
