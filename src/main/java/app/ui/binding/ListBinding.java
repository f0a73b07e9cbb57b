/*
 * Binds the LayoutIds.list layout to eight children: an action Button, a filter LinearLayout, an
 * icon, a title, an included toolbar, a RecyclerView, a SwipeRefreshLayout and the
 * emptyChatContainer LinearLayout. inflate builds the tree and calls bind. bind resolves each id
 * in order and throws a NullPointerException naming the first missing one; only then does it
 * construct the instance. The included toolbar is passed to ToolbarBinding.bind and held as a
 * nested binding rather than as a view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds;

public final class ListBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final Button actionButton;

    public final LinearLayout filterBar;

    public final ImageView iconView;

    /**
     * Read from ResourceIds.listTitle, not from an id matching its name.
     */
    public final TextView titleText;

    /**
     * Built by ToolbarBinding.bind from the view found under ResourceIds.toolbarInclude.
     */
    public final ToolbarBinding toolbarInclude;

    /**
     * recyclerView and swipeRefresh are each looked up from the root, so bind does not check that
     * one sits inside the other.
     */
    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout swipeRefresh;

    public final LinearLayout emptyChatContainer;

    private ListBinding(ConstraintLayout root, Button actionButton, LinearLayout filterBar,
                        ImageView iconView, TextView titleText, ToolbarBinding toolbarInclude,
                        RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh, LinearLayout emptyChatContainer) {
        this.root = root;
        this.actionButton = actionButton;
        this.filterBar = filterBar;
        this.iconView = iconView;
        this.titleText = titleText;
        this.toolbarInclude = toolbarInclude;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.emptyChatContainer = emptyChatContainer;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent lends layout parameters only; attachToParent decides whether addView runs, and
        // addView throws if parent is null.
        View root = inflater.inflate(LayoutIds.list, parent, false);
        if (attachToParent) parent.addView(root);
        // bind runs after attaching, so a missing child throws with the root already in parent.
        return bind(root);
    }

    public static ListBinding bind(View rootView) {
        int id;

        // The first lookup; a missing actionButton stops bind before filterBar or any later id is
        // examined, while a view of the wrong class fails at the cast instead.
        id = ResourceIds.actionButton;
        Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
        if (actionButton == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ResourceIds.filterBar;
        LinearLayout filterBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (filterBar == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ResourceIds.iconView;
        ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (iconView == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ResourceIds.listTitle;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ResourceIds.toolbarInclude;
        // Left as a View because it is only handed to ToolbarBinding.bind.
        View toolbarInclude = ViewBindings.findChildViewById(rootView, id);
        if (toolbarInclude == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        ToolbarBinding binding = ToolbarBinding.bind(toolbarInclude);

        id = ResourceIds.recyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ResourceIds.swipeRefresh;
        SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
        if (swipeRefresh == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ResourceIds.emptyChatContainer;
        LinearLayout emptyChatContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (emptyChatContainer == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        // The nested toolbar binding follows titleText in the argument list, matching the field
        // order; the root cast requires a ConstraintLayout.
        return new ListBinding((ConstraintLayout) rootView, actionButton, filterBar, iconView, titleText, binding, recyclerView, swipeRefresh, emptyChatContainer);
    }
}
