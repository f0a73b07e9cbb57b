/*
 * Binds a list screen layout with a ConstraintLayout root to two Compose views, a
 * NestedScrollView, an inner ConstraintLayout and a RecyclerView. inflate creates the view and
 * defers to bind, which finds the five children in order and either builds the binding or throws
 * naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds;

public final class ScrollableListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout emptyItemsScreen;

    @NonNull
    public final ComposeView emptyItemsComposeView;

    @NonNull
    public final ComposeView activityViewPicker;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final NestedScrollView backgroundView;

    /**
     * Parameter names differ from the fields they fill: header goes to activityViewPicker,
     * scrollContainer to backgroundView, footer to emptyItemsComposeView, content to
     * emptyItemsScreen and list to recyclerView. Keep this mapping in mind when changing either
     * side.
     */
    private ScrollableListBinding(@NonNull ConstraintLayout rootView, @NonNull ComposeView header,
            @NonNull NestedScrollView scrollContainer, @NonNull ComposeView footer,
            @NonNull ConstraintLayout content, @NonNull RecyclerView list) {
        this.rootView = rootView;
        this.activityViewPicker = header;
        this.backgroundView = scrollContainer;
        this.emptyItemsComposeView = footer;
        this.emptyItemsScreen = content;
        this.recyclerView = list;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScrollableListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so parent only supplies layout params; addView attaches the
        // view when requested and needs a non-null parent in that case.
        View view = inflater.inflate(LayoutIds.m1, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ScrollableListBinding bind(@NonNull View view) {
        int id;
        id = ResourceIds.resG;
        ComposeView header = ViewBindings.findChildViewById(view, id);
        if (header != null) {
            id = ResourceIds.resLowerh3;
            NestedScrollView scrollContainer = ViewBindings.findChildViewById(view, id);
            if (scrollContainer != null) {
                id = ResourceIds.resLoweri3;
                ComposeView footer = ViewBindings.findChildViewById(view, id);
                if (footer != null) {
                    id = ResourceIds.resLowerc6;
                    ConstraintLayout content = ViewBindings.findChildViewById(view, id);
                    if (content != null) {
                        // The same id constant that MainScreenBinding uses for resultsList.
                        id = ResourceIds.resLowerva;
                        RecyclerView list = ViewBindings.findChildViewById(view, id);
                        if (list != null) {
                            // Reached only after all five lookups succeed; the root cast throws
                            // ClassCastException if the layout's root is not a ConstraintLayout.
                            return new ScrollableListBinding((ConstraintLayout) view, header,
                                    scrollContainer, footer, content, list);
                        }
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
