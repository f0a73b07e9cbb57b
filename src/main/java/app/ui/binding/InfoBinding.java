/*
 * Binds the LayoutIds.info layout to four typed fields: a title TextView, a divider typed only as
 * View, a ConstraintLayout panel and a value TextView. inflate builds the tree and passes it to
 * bind. bind checks each id in order and throws at the first missing one. These four ids are the
 * same ones DetailsBinding resolves for its fields of the same names.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds;

public final class InfoBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final TextView titleText;

    public final View divider;

    public final ConstraintLayout detailsPanel;

    public final TextView valueText;

    private InfoBinding(ConstraintLayout root, TextView titleText, View divider,
                        ConstraintLayout detailsPanel, TextView valueText) {
        this.root = root;
        this.titleText = titleText;
        this.divider = divider;
        this.detailsPanel = detailsPanel;
        this.valueText = valueText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static InfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attach false, parent only lends layout parameters; addView attaches the root
        // afterwards, and a null parent with attachToParent true throws there.
        View root = inflater.inflate(LayoutIds.info, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static InfoBinding bind(View rootView) {
        int id;

        // A missing view throws a NullPointerException whose message names the id's resource, and
        // the later ids are not checked.
        id = ResourceIds.titleText;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ResourceIds.divider;
        // Left uncast, so any view class carrying the divider id is accepted.
        View divider = ViewBindings.findChildViewById(rootView, id);
        if (divider == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ResourceIds.detailsPanel;
        ConstraintLayout detailsPanel = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (detailsPanel == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ResourceIds.valueText;
        TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (valueText == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
        return new InfoBinding((ConstraintLayout) rootView, titleText, divider, detailsPanel, valueText);
    }
}
