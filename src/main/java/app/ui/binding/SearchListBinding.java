/*
 * Binds the LayoutIds.searchList layout to twelve children: a progress bar; a search EditText with
 * its container and clear button; empty and error FrameLayouts; a RecyclerView; a content panel; a
 * toolbar with an icon and a title; and an included header. inflate creates the tree and calls
 * bind. bind resolves each id in order, throws a NullPointerException naming the first absent one,
 * and builds the instance only when all twelve are found. The header include is wrapped by
 * HeaderBinding.bind. Several fields take ids with other names, such as backIcon from toolbarIcon
 * and titleText from toolbarTitle.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds;

public final class SearchListBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final ProgressBar progressBar;

    /**
     * Read from ResourceIds.searchContainer.
     */
    public final LinearLayout container;

    public final EditText searchInput;

    /**
     * emptyState and errorState are separate FrameLayouts; bind only finds them and leaves their
     * visibility as the layout sets it.
     */
    public final FrameLayout emptyState;

    public final FrameLayout errorState;

    public final RecyclerView recyclerView;

    public final ConstraintLayout content;

    public final ImageButton clearButton;

    public final Toolbar toolbar;

    /**
     * Read from ResourceIds.toolbarIcon, the same id BarcodeScanBinding uses for scanIcon.
     */
    public final ImageView backIcon;

    /**
     * A nested binding built by HeaderBinding.bind from the view under ResourceIds.headerInclude.
     */
    public final HeaderBinding headerInclude;

    /**
     * Read from ResourceIds.toolbarTitle.
     */
    public final TextView titleText;

    /**
     * Private; only bind constructs instances, after all twelve checks.
     */
    private SearchListBinding(ConstraintLayout root, ProgressBar progressBar, LinearLayout container,
                              EditText searchInput, FrameLayout emptyState, FrameLayout errorState,
                              RecyclerView recyclerView, ConstraintLayout content, ImageButton clearButton,
                              Toolbar toolbar, ImageView backIcon, HeaderBinding headerInclude,
                              TextView titleText) {
        this.root = root;
        this.progressBar = progressBar;
        this.container = container;
        this.searchInput = searchInput;
        this.emptyState = emptyState;
        this.errorState = errorState;
        this.recyclerView = recyclerView;
        this.content = content;
        this.clearButton = clearButton;
        this.toolbar = toolbar;
        this.backIcon = backIcon;
        this.headerInclude = headerInclude;
        this.titleText = titleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static SearchListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation uses parent for layout parameters without attaching; attaching happens only
        // when attachToParent is true, and then parent must not be null.
        View root = inflater.inflate(LayoutIds.searchList, parent, false);
        if (attachToParent) parent.addView(root);
        // A lookup failure in bind comes after any attach, leaving the root in parent.
        return bind(root);
    }

    public static SearchListBinding bind(View rootView) {
        int id;

        // Every lookup reuses id so the error names the missing resource; a view of the wrong
        // class throws ClassCastException at its cast instead.
        id = ResourceIds.progressBar;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ResourceIds.searchContainer;
        LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (container == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ResourceIds.searchInput;
        EditText searchInput = (EditText) ViewBindings.findChildViewById(rootView, id);
        if (searchInput == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ResourceIds.emptyState;
        FrameLayout emptyState = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (emptyState == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ResourceIds.errorState;
        FrameLayout errorState = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (errorState == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ResourceIds.recyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ResourceIds.content;
        ConstraintLayout content = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (content == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ResourceIds.clearButton;
        ImageButton clearButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
        if (clearButton == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        // toolbar, backIcon and titleText are found from the layout root directly, not through
        // headerInclude.
        id = ResourceIds.toolbar;
        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ResourceIds.toolbarIcon;
        ImageView backIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (backIcon == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ResourceIds.headerInclude;
        // Kept as a plain View since it is only passed to HeaderBinding.bind, whose result is
        // stored as headerInclude.
        View headerInclude = ViewBindings.findChildViewById(rootView, id);
        if (headerInclude == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        HeaderBinding binding = HeaderBinding.bind(headerInclude);

        id = ResourceIds.toolbarTitle;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        // The nested HeaderBinding goes just before titleText, following the constructor's order;
        // the root cast requires a ConstraintLayout.
        return new SearchListBinding((ConstraintLayout) rootView, progressBar, container, searchInput, emptyState, errorState, recyclerView, content, clearButton, toolbar, backIcon, binding, titleText);
    }
}
