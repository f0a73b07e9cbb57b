/*
 * Binds the main screen layout, whose root must be a LinearLayout, to typed references for its
 * images, progress bars, search and filter controls, result list, toolbar and a Compose host. It
 * also holds three included sub-layouts that get their own bindings. inflate builds the hierarchy
 * and hands it to bind, which resolves twenty-two children in a fixed order and either returns a
 * complete binding or throws naming the first missing id. The nested bindings for the header,
 * summary and toolbar includes are created inside that sequence, before later siblings are looked
 * up.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds;
import com.zenredor.ui.main.menu.filter.SearchAndFilterView;

/**
 * Each public field is final and non-null after construction, and nothing reassigns them. Binding
 * a different view means calling bind again and replacing the whole instance.
 */
public final class MainScreenBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to LinearLayout; exposed only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final ImageView backgroundImage;

    /**
     * A ComposeView embedded in this view hierarchy; bind treats it like any other child, and it
     * must be present.
     */
    @NonNull
    public final ComposeView composeHost;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final FrameLayout emptyLayout;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final ImageButton filterButton;

    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Sub-binding for an included layout. bind finds the include's root view by id and passes it
     * to IncludedHeaderBinding.bind, so the children behind this field are resolved by that class,
     * not here.
     */
    @NonNull
    public final IncludedHeaderBinding headerInclude;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final ProgressBar loadingSpinner;

    @NonNull
    public final FrameLayout overlayLayout;

    /**
     * One of two ProgressBar fields: loadingSpinner is the third lookup and pageProgress the
     * eighteenth, each with its own id.
     */
    @NonNull
    public final ProgressBar pageProgress;

    @NonNull
    public final TextView resultCount;

    /**
     * Found with ResourceIds.resLowerva, the same id constant ScrollableListBinding uses for its
     * RecyclerView.
     */
    @NonNull
    public final RecyclerView resultsList;

    /**
     * Typed as the custom SearchAndFilterView. findChildViewById's result is cast to the declared
     * type on assignment, so the view at this id must be that class or a subclass, or a
     * ClassCastException results.
     */
    @NonNull
    public final SearchAndFilterView searchFilter;

    /**
     * Built from HeaderBinding.bind. Its type differs from headerInclude's IncludedHeaderBinding,
     * so the two included layouts are bound by different classes.
     */
    @NonNull
    public final HeaderBinding summaryInclude;

    /**
     * toolbar is a Toolbar widget found directly under the root, separate from toolbarInclude,
     * which is a sub-binding created from ToolbarBinding.bind; both are required.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ToolbarBinding toolbarInclude;

    @NonNull
    public final Button cancelButton;

    /**
     * clearButton is typed ImageView while cancelButton is a Button. Both are found through named
     * constants in ResourceIds.
     */
    @NonNull
    public final ImageView clearButton;

    /**
     * Parameter order matches bind's lookup order, not the field declaration order. Several types
     * repeat (four ImageView, two TextView, two ProgressBar, two FrameLayout, two
     * ConstraintLayout), so swapped arguments of the same type compile silently.
     */
    private MainScreenBinding(@NonNull LinearLayout rootView, @NonNull ImageView coverImage,
            @NonNull ImageView avatarImage, @NonNull ProgressBar loadingSpinner,
            @NonNull TextView emptyText, @NonNull ImageButton filterButton,
            @NonNull ConstraintLayout headerLayout, @NonNull IncludedHeaderBinding headerInclude,
            @NonNull ComposeView composeHost, @NonNull HeaderBinding summaryInclude,
            @NonNull EditText searchInput, @NonNull TextView resultCount,
            @NonNull ToolbarBinding toolbarInclude, @NonNull FrameLayout overlayLayout,
            @NonNull RecyclerView resultsList, @NonNull SearchAndFilterView searchFilter,
            @NonNull FrameLayout emptyLayout, @NonNull ConstraintLayout contentLayout,
            @NonNull ProgressBar pageProgress, @NonNull Toolbar toolbar,
            @NonNull ImageView backgroundImage, @NonNull Button cancelButton,
            @NonNull ImageView clearButton) {
        this.rootView = rootView;
        this.coverImage = coverImage;
        this.avatarImage = avatarImage;
        this.loadingSpinner = loadingSpinner;
        this.emptyText = emptyText;
        this.filterButton = filterButton;
        this.headerLayout = headerLayout;
        this.headerInclude = headerInclude;
        this.composeHost = composeHost;
        this.summaryInclude = summaryInclude;
        this.searchInput = searchInput;
        this.resultCount = resultCount;
        this.toolbarInclude = toolbarInclude;
        this.overlayLayout = overlayLayout;
        this.resultsList = resultsList;
        this.searchFilter = searchFilter;
        this.emptyLayout = emptyLayout;
        this.contentLayout = contentLayout;
        this.pageProgress = pageProgress;
        this.toolbar = toolbar;
        this.backgroundImage = backgroundImage;
        this.cancelButton = cancelButton;
        this.clearButton = clearButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated against parent without attaching, so parent can supply layout
        // params. Attachment happens only through the explicit addView, which requires a non-null
        // parent when attachToParent is true.
        View view = inflater.inflate(LayoutIds.D, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // bind runs after any addView, so when a child is missing the exception is thrown after
        // the view has already been added to parent.
        return bind(view);
    }

    @NonNull
    public static MainScreenBinding bind(@NonNull View view) {
        // id always holds the lookup currently being tried, so the message after the nesting names
        // the first child that came back null.
        int id;
        id = ResourceIds.resD;
        ImageView coverImage = ViewBindings.findChildViewById(view, id);
        if (coverImage != null) {
            id = ResourceIds.resE;
            ImageView avatarImage = ViewBindings.findChildViewById(view, id);
            if (avatarImage != null) {
                id = ResourceIds.resR;
                ProgressBar loadingSpinner = ViewBindings.findChildViewById(view, id);
                if (loadingSpinner != null) {
                    id = ResourceIds.resX0;
                    TextView emptyText = ViewBindings.findChildViewById(view, id);
                    if (emptyText != null) {
                        id = ResourceIds.resLowero1;
                        ImageButton filterButton = ViewBindings.findChildViewById(view, id);
                        if (filterButton != null) {
                            id = ResourceIds.resH1;
                            ConstraintLayout headerLayout = ViewBindings.findChildViewById(view, id);
                            if (headerLayout != null) {
                                id = ResourceIds.resLowerj3;
                                View headerIncludeView = ViewBindings.findChildViewById(view, id);
                                if (headerIncludeView != null) {
                                    // The include root must be found before
                                    // IncludedHeaderBinding.bind is called on it; the result is
                                    // stored and the sequence continues with the Compose host.
                                    IncludedHeaderBinding headerInclude = IncludedHeaderBinding
                                            .bind(headerIncludeView);
                                    id = ResourceIds.resLowerq3;
                                    ComposeView composeHost = ViewBindings.findChildViewById(view, id);
                                    if (composeHost != null) {
                                        id = ResourceIds.resLowery3;
                                        View summaryIncludeView = ViewBindings.findChildViewById(view, id);
                                        if (summaryIncludeView != null) {
                                            HeaderBinding summaryInclude = HeaderBinding
                                                    .bind(summaryIncludeView);
                                            id = ResourceIds.resLoweru4;
                                            EditText searchInput = ViewBindings.findChildViewById(view, id);
                                            if (searchInput != null) {
                                                id = ResourceIds.resZ5;
                                                TextView resultCount = ViewBindings.findChildViewById(view, id);
                                                if (resultCount != null) {
                                                    id = ResourceIds.resY7;
                                                    View toolbarIncludeView = ViewBindings.findChildViewById(view, id);
                                                    if (toolbarIncludeView != null) {
                                                        // The toolbar include is handled like the other two:
                                                        // its root is found by id first, then handed to
                                                        // ToolbarBinding.bind.
                                                        ToolbarBinding toolbarInclude = ToolbarBinding
                                                                .bind(toolbarIncludeView);
                                                        id = ResourceIds.resR9;
                                                        FrameLayout overlayLayout = ViewBindings
                                                                .findChildViewById(view, id);
                                                        if (overlayLayout != null) {
                                                            id = ResourceIds.resLowerva;
                                                            RecyclerView resultsList = ViewBindings
                                                                    .findChildViewById(view, id);
                                                            if (resultsList != null) {
                                                                id = ResourceIds.resLowermb;
                                                                SearchAndFilterView searchFilter = ViewBindings
                                                                        .findChildViewById(view, id);
                                                                if (searchFilter != null) {
                                                                    id = ResourceIds.resLowernb;
                                                                    FrameLayout emptyLayout = ViewBindings
                                                                            .findChildViewById(view, id);
                                                                    if (emptyLayout != null) {
                                                                        id = ResourceIds.resLowersb;
                                                                        ConstraintLayout contentLayout = ViewBindings
                                                                                .findChildViewById(view, id);
                                                                        if (contentLayout != null) {
                                                                            id = ResourceIds.resLowerxb;
                                                                            ProgressBar pageProgress = ViewBindings
                                                                                    .findChildViewById(view, id);
                                                                            if (pageProgress != null) {
                                                                                id = ResourceIds.resYd;
                                                                                Toolbar toolbar = ViewBindings
                                                                                        .findChildViewById(view, id);
                                                                                if (toolbar != null) {
                                                                                    id = ResourceIds.resLoweree;
                                                                                    ImageView backgroundImage = ViewBindings
                                                                                            .findChildViewById(view, id);
                                                                                    // The last three lookups use a flatter shape.
                                                                                    // cancelButton and clearButton start as null and are
                                                                                    // searched only if the previous view was found, so
                                                                                    // id keeps pointing at the first absent view.
                                                                                    Button cancelButton = null;
                                                                                    ImageView clearButton = null;
                                                                                    if (backgroundImage != null) {
                                                                                        id = ResourceIds.cancelButton;
                                                                                        cancelButton = ViewBindings.findChildViewById(view, id);
                                                                                        if (cancelButton != null) {
                                                                                            id = ResourceIds.clearButton;
                                                                                            clearButton = ViewBindings.findChildViewById(view, id);
                                                                                        }
                                                                                    }
                                                                                    // All three must be non-null to build. If
                                                                                    // backgroundImage is found but cancelButton is
                                                                                    // missing, id is ResourceIds.cancelButton,
                                                                                    // clearButton stays null and is never searched, the
                                                                                    // check fails, and the message names the cancel
                                                                                    // button's resource. With backgroundImage missing,
                                                                                    // id stays ResourceIds.resLoweree.
                                                                                    if (backgroundImage != null && cancelButton != null && clearButton != null) {
                                                                                        // The root is cast to LinearLayout only at this
                                                                                        // point, after all twenty-two children were found;
                                                                                        // any other root type throws ClassCastException
                                                                                        // here.
                                                                                        return new MainScreenBinding(
                                                                                                (LinearLayout) view,
                                                                                                coverImage,
                                                                                                avatarImage,
                                                                                                loadingSpinner,
                                                                                                emptyText,
                                                                                                filterButton,
                                                                                                headerLayout,
                                                                                                headerInclude,
                                                                                                composeHost,
                                                                                                summaryInclude,
                                                                                                searchInput,
                                                                                                resultCount,
                                                                                                toolbarInclude,
                                                                                                overlayLayout,
                                                                                                resultsList,
                                                                                                searchFilter,
                                                                                                emptyLayout,
                                                                                                contentLayout,
                                                                                                pageProgress,
                                                                                                toolbar,
                                                                                                backgroundImage,
                                                                                                cancelButton,
                                                                                                clearButton);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed check, including the combined one above. getResourceName turns
        // the numeric id into its package:type/entry name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
