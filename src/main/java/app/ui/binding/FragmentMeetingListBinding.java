/*
 * Gives typed fields for the fragment_meeting_list layout: a SearchAndFilterView, a ComposeView, a
 * plain empty-state View, a SwipeRefreshLayout and a RecyclerView under a LinearLayout root.
 * inflate builds the tree and calls bind. bind checks each child right after its lookup and throws
 * at the first one absent, so a returned instance has all five fields set. Unlike its neighbours
 * it carries no nullness annotations and uses no labeled block, but it reports failures with the
 * same message text.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenredor.R;
import com.zenredor.ui.main.menu.filter.SearchAndFilterView;

/**
 * Typed references to the views of layout fragment_meeting_list; bind throws if a view is missing.
 */
public final class FragmentMeetingListBinding implements ViewBinding {
    /**
     * The same view that bind received, returned by getRoot.
     */
    private final LinearLayout root;

    public final SearchAndFilterView searchAndFilterView;

    public final ComposeView composeView;

    /**
     * Declared as View, so any view type under R.id.emptyView is accepted, unlike the other
     * fields, which need a specific class.
     */
    public final View emptyView;

    public final SwipeRefreshLayout swipeRefreshLayout;

    public final RecyclerView recyclerView;

    private FragmentMeetingListBinding(LinearLayout root, SearchAndFilterView searchAndFilterView, ComposeView composeView, View emptyView, SwipeRefreshLayout swipeRefreshLayout, RecyclerView recyclerView) {
        this.root = root;
        this.searchAndFilterView = searchAndFilterView;
        this.composeView = composeView;
        this.emptyView = emptyView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static FragmentMeetingListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentMeetingListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The attach flag is fixed at false so the returned view is the layout root, not the
        // parent. A true attachToParent with a null parent throws at addView.
        View root = inflater.inflate(R.layout.fragment_meeting_list, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * Lookups run one at a time, and each throws on its own as soon as its view is missing. For
     * example, with no composeView present, the SearchAndFilterView is found, then the second
     * check throws, naming composeView.
     */
    public static FragmentMeetingListBinding bind(View rootView) {
        int id;
        id = R.id.searchAndFilterView;
        // The explicit cast fails with ClassCastException if the view under this ID is not a
        // SearchAndFilterView. That failure is separate from the null check, which covers only an
        // absent view.
        SearchAndFilterView searchAndFilterView = (SearchAndFilterView) ViewBindings.findChildViewById(rootView, id);
        if (searchAndFilterView == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.composeView;
        ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
        if (composeView == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.emptyView;
        View emptyView = (View) ViewBindings.findChildViewById(rootView, id);
        if (emptyView == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.swipeRefreshLayout;
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
        if (swipeRefreshLayout == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.recyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        // The root must be a LinearLayout for this cast to succeed.
        return new FragmentMeetingListBinding((LinearLayout) rootView, searchAndFilterView, composeView, emptyView, swipeRefreshLayout, recyclerView);
    }
}
