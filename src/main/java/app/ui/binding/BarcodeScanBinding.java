/*
 * Gives typed, non-null access to the thirteen children of the LayoutIds.barcodeScan layout and to
 * its ConstraintLayout root. Callers either use inflate, which builds the view tree and then hands
 * it to bind, or call bind directly on a tree that already exists. bind resolves each view by its
 * ResourceIds id in a fixed order and throws at the first one it cannot find. The private
 * constructor runs only after every lookup has succeeded, so every public field of a returned
 * instance is set. The view found under the toolbarInclude id is passed to ToolbarBinding.bind and
 * kept as a nested binding rather than as a view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.camera.view.PreviewView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenredor.ui.uicomponents.BarcodeBoxView;

import app.res.LayoutIds;
import app.res.ResourceIds;

public final class BarcodeScanBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot so its type stays ConstraintLayout; it is set from
     * the cast at the end of bind.
     */
    private final ConstraintLayout root;

    public final BarcodeBoxView barcodeView;

    public final LinearLayout container;

    public final ComposeView composeView;

    /**
     * A nested binding, not a view: ToolbarBinding.bind builds it from the include's root view.
     */
    public final ToolbarBinding toolbarInclude;

    public final PreviewView previewView;

    public final ImageView thumbnail;

    public final TextView hintText;

    public final ConstraintLayout overlay;

    public final ImageView closeIcon;

    /**
     * toolbar, scanIcon and statusText are looked up from the top of this layout by the ids
     * toolbar, toolbarIcon and toolbarTitle, not through toolbarInclude.
     */
    public final Toolbar toolbar;

    public final ImageView scanIcon;

    public final LinearLayout bottomPanel;

    public final TextView statusText;

    /**
     * Private so that instances come only from bind, which has already checked each argument for
     * null.
     */
    private BarcodeScanBinding(ConstraintLayout root, BarcodeBoxView barcodeView, LinearLayout container,
                               ComposeView composeView, ToolbarBinding toolbarInclude, PreviewView previewView,
                               ImageView thumbnail, TextView hintText, ConstraintLayout overlay,
                               ImageView closeIcon, Toolbar toolbar, ImageView scanIcon,
                               LinearLayout bottomPanel, TextView statusText) {
        this.root = root;
        this.barcodeView = barcodeView;
        this.container = container;
        this.composeView = composeView;
        this.toolbarInclude = toolbarInclude;
        this.previewView = previewView;
        this.thumbnail = thumbnail;
        this.hintText = hintText;
        this.overlay = overlay;
        this.closeIcon = closeIcon;
        this.toolbar = toolbar;
        this.scanIcon = scanIcon;
        this.bottomPanel = bottomPanel;
        this.statusText = statusText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static BarcodeScanBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflated root take its layout parameters from it, while attach
        // is false so addView below decides attachment; a null parent is only usable with
        // attachToParent false, since parent.addView would otherwise throw.
        View root = inflater.inflate(LayoutIds.barcodeScan, parent, false);
        if (attachToParent) parent.addView(root);
        // bind runs after any attach, so a missing child still throws but leaves the root already
        // added to parent.
        return bind(root);
    }

    public static BarcodeScanBinding bind(View rootView) {
        // One id variable is reused for every lookup so the error message can name whichever id
        // failed.
        int id;

        // Lookups run in this fixed order and the first null aborts with a NullPointerException
        // naming that id's resource; a layout lacking barcodeBox fails here before container is
        // checked, and a view of the wrong class fails instead with a ClassCastException at its
        // cast.
        id = ResourceIds.barcodeBox;
        BarcodeBoxView barcodeView = (BarcodeBoxView) ViewBindings.findChildViewById(rootView, id);
        if (barcodeView == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ResourceIds.barcodeContainer;
        LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (container == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ResourceIds.composeView;
        ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
        if (composeView == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ResourceIds.toolbarInclude;
        // Kept as a plain View because it is only handed to ToolbarBinding.bind, whose result
        // becomes the toolbarInclude field.
        View toolbarInclude = ViewBindings.findChildViewById(rootView, id);
        if (toolbarInclude == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        ToolbarBinding binding = ToolbarBinding.bind(toolbarInclude);

        id = ResourceIds.previewView;
        PreviewView previewView = (PreviewView) ViewBindings.findChildViewById(rootView, id);
        if (previewView == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ResourceIds.thumbnail;
        ImageView thumbnail = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (thumbnail == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ResourceIds.hintText;
        TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (hintText == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ResourceIds.overlay;
        ConstraintLayout overlay = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (overlay == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ResourceIds.closeIcon;
        ImageView closeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (closeIcon == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ResourceIds.toolbar;
        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        // The scanIcon field is filled from the toolbarIcon id; renaming either side must keep
        // this pairing.
        id = ResourceIds.toolbarIcon;
        ImageView scanIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (scanIcon == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ResourceIds.bottomPanel;
        LinearLayout bottomPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (bottomPanel == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        // statusText is read from the toolbarTitle id, so any text set through this field lands on
        // that view.
        id = ResourceIds.toolbarTitle;
        TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (statusText == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        // The root is cast only after all thirteen lookups succeed, so a layout whose root is not
        // a ConstraintLayout throws ClassCastException here.
        return new BarcodeScanBinding((ConstraintLayout) rootView, barcodeView, container, composeView, binding, previewView, thumbnail, hintText, overlay, closeIcon, toolbar, scanIcon, bottomPanel, statusText);
    }
}
