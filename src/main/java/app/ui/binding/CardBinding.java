/*
 * Wraps an inflated card layout, whose root must be a ConstraintLayout, in typed references to its
 * icon, title, description, divider and an included header sub-binding. inflate builds the view
 * hierarchy and hands it to bind, which resolves each child by id once, so callers read the public
 * final fields instead of searching the hierarchy again. The root is reachable both through
 * getRoot and as the content field, and both hold the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds;

public final class CardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final TextView description;

    @NonNull
    public final View divider;

    @NonNull
    public final ProfileIconBinding includedHeader;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView title;

    private CardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
            @NonNull TextView title, @NonNull TextView description,
            @NonNull ConstraintLayout content, @NonNull ProfileIconBinding includedHeader,
            @NonNull View divider) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
        this.description = description;
        this.content = content;
        this.includedHeader = includedHeader;
        this.divider = divider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent with attach set to false lets the inflater build layout params
        // from parent without adding the view. The explicit addView below is the only attach step,
        // so a true attachToParent needs a non-null parent.
        View view = inflater.inflate(LayoutIds.u0, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static CardBinding bind(@NonNull View view) {
        int id;
        // id is reassigned before each lookup so that, when a lookup returns null, it still holds
        // the id that failed. For example, with the icon found but the title absent, the exception
        // names the resource of ResourceIds.resR5.
        id = ResourceIds.resW4;
        ImageView icon = ViewBindings.findChildViewById(view, id);
        if (icon != null) {
            id = ResourceIds.resR5;
            TextView title = ViewBindings.findChildViewById(view, id);
            if (title != null) {
                id = ResourceIds.resS5;
                TextView description = ViewBindings.findChildViewById(view, id);
                if (description != null) {
                    // The root itself is cast, not searched for, so content and rootView end up as
                    // the same object; a root of another type throws ClassCastException here.
                    ConstraintLayout content = (ConstraintLayout) view;
                    id = ResourceIds.resT5;
                    View headerView = ViewBindings.findChildViewById(view, id);
                    if (headerView != null) {
                        ProfileIconBinding includedHeader = ProfileIconBinding.bind(headerView);
                        id = ResourceIds.resIb;
                        View divider = ViewBindings.findChildViewById(view, id);
                        if (divider != null) {
                            return new CardBinding(content, icon, title, description,
                                    content, includedHeader, divider);
                        }
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
