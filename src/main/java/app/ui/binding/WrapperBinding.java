/*
 * Binds a LinearLayout that wraps one included sub-layout. bind finds the action_row view and
 * builds a ProfileIconBinding from it. If action_row is absent, it throws a NullPointerException
 * naming it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;

public final class WrapperBinding implements ViewBinding {
    /**
     * Built from the action_row view, not from the root.
     */
    public final ProfileIconBinding imageFullscreen;
    private final LinearLayout root;

    private WrapperBinding(LinearLayout linearLayout, ProfileIconBinding profileIconBinding) {
        this.root = linearLayout;
        this.imageFullscreen = profileIconBinding;
    }

    public static WrapperBinding bind(View view) {
        int i = ResourceIds.action_row;
        View rowView = ViewBindings.findChildViewById(view, i);
        if (rowView != null) {
            // The nested binding is created before the root cast, so a root that is not a
            // LinearLayout fails only after that sub-binding has been built.
            return new WrapperBinding((LinearLayout) view, ProfileIconBinding.bind(rowView));
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.root;
    }
}
