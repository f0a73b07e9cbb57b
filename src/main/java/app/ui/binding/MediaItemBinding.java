/*
 * Binds a media item layout with a RelativeLayout root to typed references for its title,
 * thumbnail, container, subtitle, progress bar, action row, badge and footer. inflate creates the
 * view and passes it to bind. bind finds the eight children in a fixed order and either returns a
 * complete binding or throws naming the first id that was missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds;

public final class MediaItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final ImageView thumbnail;

    @NonNull
    public final LinearLayout actions;

    @NonNull
    public final TextView badge;

    @NonNull
    public final TextView footer;

    /**
     * Parameter order is the lookup order in bind. With four TextView parameters (title, subtitle,
     * badge, footer), swapping two of them would still compile.
     */
    private MediaItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView title,
            @NonNull ImageView thumbnail, @NonNull FrameLayout container,
            @NonNull TextView subtitle, @NonNull ProgressBar progress,
            @NonNull LinearLayout actions, @NonNull TextView badge, @NonNull TextView footer) {
        this.rootView = rootView;
        this.title = title;
        this.thumbnail = thumbnail;
        this.container = container;
        this.subtitle = subtitle;
        this.progress = progress;
        this.actions = actions;
        this.badge = badge;
        this.footer = footer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MediaItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach set to false so parent only provides layout params. The later
        // addView is the sole attach step and needs a non-null parent when attachToParent is true.
        View view = inflater.inflate(LayoutIds.t0, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static MediaItemBinding bind(@NonNull View view) {
        int id;
        // id is updated before every lookup. If title, thumbnail and container exist but subtitle
        // does not, id is ResourceIds.resLowerx7 when control leaves the nesting, and that name is
        // reported.
        id = ResourceIds.resD6;
        TextView title = ViewBindings.findChildViewById(view, id);
        if (title != null) {
            id = ResourceIds.resY6;
            ImageView thumbnail = ViewBindings.findChildViewById(view, id);
            if (thumbnail != null) {
                id = ResourceIds.resLowerk7;
                FrameLayout container = ViewBindings.findChildViewById(view, id);
                if (container != null) {
                    id = ResourceIds.resLowerx7;
                    TextView subtitle = ViewBindings.findChildViewById(view, id);
                    if (subtitle != null) {
                        id = ResourceIds.resQ9;
                        ProgressBar progress = ViewBindings.findChildViewById(view, id);
                        if (progress != null) {
                            id = ResourceIds.resLowerkd;
                            LinearLayout actions = ViewBindings.findChildViewById(view, id);
                            if (actions != null) {
                                id = ResourceIds.resId;
                                TextView badge = ViewBindings.findChildViewById(view, id);
                                if (badge != null) {
                                    id = ResourceIds.resPd;
                                    TextView footer = ViewBindings.findChildViewById(view, id);
                                    if (footer != null) {
                                        // The root is cast to RelativeLayout only after all eight
                                        // lookups succeed; a different root type throws
                                        // ClassCastException here.
                                        return new MediaItemBinding((RelativeLayout) view, title,
                                                thumbnail, container, subtitle, progress, actions,
                                                badge, footer);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed null check falls through to here; the exception message carries the
        // resource name of the failing id.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
