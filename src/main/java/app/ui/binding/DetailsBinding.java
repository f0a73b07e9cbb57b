/*
 * Binds the LayoutIds.details layout to eight typed fields. inflate builds the tree and passes it
 * to bind. bind looks up each required child by id and throws at the first missing one, before the
 * private constructor runs. The header child is wrapped by HeaderBinding.bind into a nested
 * binding, while the other seven are stored as views. The root must be a ConstraintLayout, which a
 * cast at the end of bind checks.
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

public final class DetailsBinding implements ViewBinding {
    private final ConstraintLayout root;

    /**
     * A nested binding for the included header, built from the view found under
     * ResourceIds.header.
     */
    public final HeaderBinding header;

    public final TextView titleText;

    /**
     * Typed only as View, so no cast is applied and a view of any class with the divider id is
     * accepted.
     */
    public final View divider;

    public final ConstraintLayout detailsPanel;

    public final TextView labelText;

    public final TextView valueText;

    public final TextView footerText;

    public final ConstraintLayout footerPanel;

    private DetailsBinding(ConstraintLayout root, HeaderBinding header, TextView titleText, View divider,
                           ConstraintLayout detailsPanel, TextView labelText, TextView valueText, TextView footerText,
                           ConstraintLayout footerPanel) {
        this.root = root;
        this.header = header;
        this.titleText = titleText;
        this.divider = divider;
        this.detailsPanel = detailsPanel;
        this.labelText = labelText;
        this.valueText = valueText;
        this.footerText = footerText;
        this.footerPanel = footerPanel;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static DetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates against parent without attaching, so layout parameters come from parent while
        // attachToParent alone decides whether addView runs; a null parent with attachToParent
        // true throws at addView.
        View root = inflater.inflate(LayoutIds.details, parent, false);
        if (attachToParent) parent.addView(root);
        // Any NullPointerException from bind arrives after the attach step, leaving the root
        // already inside parent.
        return bind(root);
    }

    public static DetailsBinding bind(View rootView) {
        int id;

        // The header is resolved first, so a layout lacking it fails before any other id is
        // checked; the message names the resource through getResourceName.
        id = ResourceIds.header;
        View header = ViewBindings.findChildViewById(rootView, id);
        if (header == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        HeaderBinding binding = HeaderBinding.bind(header);

        id = ResourceIds.titleText;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ResourceIds.divider;
        // No cast here, matching the View-typed field.
        View divider = ViewBindings.findChildViewById(rootView, id);
        if (divider == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ResourceIds.detailsPanel;
        ConstraintLayout detailsPanel = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (detailsPanel == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ResourceIds.labelText;
        TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (labelText == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ResourceIds.valueText;
        TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (valueText == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ResourceIds.footerText;
        TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (footerText == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ResourceIds.footerPanel;
        ConstraintLayout footerPanel = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (footerPanel == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        // Arguments follow the field order, with the nested HeaderBinding right after the root;
        // the root cast throws ClassCastException if the layout root is of another class.
        return new DetailsBinding((ConstraintLayout) rootView, binding, titleText, divider, detailsPanel, labelText, valueText, footerText, footerPanel);
    }
}
