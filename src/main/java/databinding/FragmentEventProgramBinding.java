/*
 * Typed view references for layout fragment_event_program. bind looks up eleven children below the
 * root in a fixed order, throws NullPointerException naming the first id not found, and casts each
 * to its field type; bannerAd and headerBinding are wrapped through PhotoPairBinding.bind and
 * TextPairBinding.bind. inflate creates the tree unattached, adds it to the parent on request,
 * then binds.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.binding.PhotoPairBinding;
import app.ui.binding.TextPairBinding;
import com.zenredor.R;
import com.zenredor.ui.main.menu.filter.SearchAndFilterView;

/**
 * Typed references to the views of layout fragment_event_program; bind throws if a view is missing.
 */
public final class FragmentEventProgramBinding implements ViewBinding {
    private final LinearLayout root;

    public final LinearLayout titleContainer;

    public final ImageView bottomButton;

    public final TextView titleText;

    /**
     * A custom view type; the layout must declare this id with SearchAndFilterView or a subclass,
     * or the cast in bind throws.
     */
    public final SearchAndFilterView searchAndFilter;

    /**
     * Held as a PhotoPairBinding over the view with id bannerAd, not as the view itself.
     */
    public final PhotoPairBinding bannerAd;

    public final FrameLayout calendarBackground;

    public final RecyclerView calendarList;

    /**
     * A TextPairBinding over the view with id headerBinding.
     */
    public final TextPairBinding headerBinding;

    /**
     * Plain View, so only View members such as visibility apply.
     */
    public final View loadingView;

    public final SwipeRefreshLayout swipeRefresh;

    public final RecyclerView sessionList;

    /**
     * Private; instances come only from bind.
     */
    private FragmentEventProgramBinding(LinearLayout root, LinearLayout titleContainer, ImageView bottomButton, TextView titleText, SearchAndFilterView searchAndFilter, PhotoPairBinding bannerAd, FrameLayout calendarBackground, RecyclerView calendarList, TextPairBinding headerBinding, View loadingView, SwipeRefreshLayout swipeRefresh, RecyclerView sessionList) {
        this.root = root;
        this.titleContainer = titleContainer;
        this.bottomButton = bottomButton;
        this.titleText = titleText;
        this.searchAndFilter = searchAndFilter;
        this.bannerAd = bannerAd;
        this.calendarBackground = calendarBackground;
        this.calendarList = calendarList;
        this.headerBinding = headerBinding;
        this.loadingView = loadingView;
        this.swipeRefresh = swipeRefresh;
        this.sessionList = sessionList;
    }

    /**
     * Narrows ViewBinding's View return type to LinearLayout.
     */
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent and does not attach.
     */
    public static FragmentEventProgramBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, since the root is added by parent.addView after
     * unattached inflation.
     */
    public static FragmentEventProgramBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_event_program, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static FragmentEventProgramBinding bind(View rootView) {
        // The shared id variable holds the id being looked up, which getResourceName turns into
        // the exception text.
        int id;
        id = R.id.titleContainer;
        // Each lookup is followed by its own null check, so the first missing id in this order is
        // the one reported.
        LinearLayout titleContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (titleContainer == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.bottomButton;
        ImageView bottomButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (bottomButton == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.titleText;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.searchAndFilter;
        SearchAndFilterView searchAndFilter = (SearchAndFilterView) ViewBindings.findChildViewById(rootView, id);
        if (searchAndFilter == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        // For the wrapped views only existence is checked here; their contents are left to
        // PhotoPairBinding.bind and TextPairBinding.bind.
        id = R.id.bannerAd;
        View bannerAdView = ViewBindings.findChildViewById(rootView, id);
        if (bannerAdView == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        PhotoPairBinding bannerAd = PhotoPairBinding.bind(bannerAdView);

        id = R.id.calendarBackground;
        FrameLayout calendarBackground = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (calendarBackground == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        // calendarList and sessionList are both RecyclerViews, each found by its own id.
        id = R.id.calendarList;
        RecyclerView calendarList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (calendarList == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.headerBinding;
        View headerBindingView = ViewBindings.findChildViewById(rootView, id);
        if (headerBindingView == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        TextPairBinding headerBinding = TextPairBinding.bind(headerBindingView);

        id = R.id.loadingView;
        // The cast to View always holds.
        View loadingView = (View) ViewBindings.findChildViewById(rootView, id);
        if (loadingView == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.swipeRefresh;
        SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
        if (swipeRefresh == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        // Last lookup: any earlier missing view throws before sessionList is reached.
        id = R.id.sessionList;
        RecyclerView sessionList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (sessionList == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        // The root must be a LinearLayout; arguments go by position, so two views of the same type
        // swapped here would still compile.
        return new FragmentEventProgramBinding((LinearLayout) rootView, titleContainer, bottomButton, titleText, searchAndFilter, bannerAd, calendarBackground, calendarList, headerBinding, loadingView, swipeRefresh, sessionList);
    }
}
