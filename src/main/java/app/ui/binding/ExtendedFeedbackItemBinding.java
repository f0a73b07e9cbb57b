/*
 * Binds the extended_feedback_item layout, which has a single TextView label under a LinearLayout
 * root. inflate creates the tree and passes its root to bind, which throws if the label is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenredor.R;

/**
 * Typed references to the views of layout extended_feedback_item; bind throws if a view is missing.
 */
public final class ExtendedFeedbackItemBinding implements ViewBinding {
    private final LinearLayout root;

    /**
     * Set only after bind has checked it for null, so it is never null on a constructed instance.
     */
    public final TextView label;

    private ExtendedFeedbackItemBinding(LinearLayout root, TextView label) {
        this.root = root;
        this.label = label;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent and leaves the result detached.
     */
    public static ExtendedFeedbackItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent, since addView is called on it.
     */
    public static ExtendedFeedbackItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.extended_feedback_item, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ExtendedFeedbackItemBinding bind(View rootView) {
        int id;
        id = R.id.label;
        TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (label == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        // The root is cast to LinearLayout here. A root of another type throws a
        // ClassCastException even when the label exists.
        return new ExtendedFeedbackItemBinding((LinearLayout) rootView, label);
    }
}
