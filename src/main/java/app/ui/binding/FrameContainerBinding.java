/*
 * Binds the frame container layout, a LinearLayout root with one FrameLayout child, to typed
 * fields. The inflate methods create the view and send it through bind. bind throws a
 * NullPointerException naming frame_container if that child is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds;

public final class FrameContainerBinding implements ViewBinding {
    /**
     * Not looked up: bind stores the root here, so contentLayout and root are the same
     * LinearLayout.
     */
    public final LinearLayout contentLayout;
    public final FrameLayout frameContainer;
    private final LinearLayout root;

    private FrameContainerBinding(LinearLayout linearLayout, FrameLayout frameLayout,
            LinearLayout linearLayout2) {
        this.root = linearLayout;
        this.frameContainer = frameLayout;
        this.contentLayout = linearLayout2;
    }

    public static FrameContainerBinding bind(View view) {
        int i = ResourceIds.frame_container;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
        if (frameLayout != null) {
            LinearLayout linearLayout = (LinearLayout) view;
            // The one cast root is passed twice, as root and as contentLayout.
            return new FrameContainerBinding(linearLayout, frameLayout, linearLayout);
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(i)));
    }

    /**
     * Shorthand for inflating with no parent and no attachment; the root then gets no parent
     * layout parameters.
     */
    public static FrameContainerBinding inflate(LayoutInflater layoutInflater) {
        return inflateWithParent(layoutInflater, null, false);
    }

    /**
     * A given parent supplies layout parameters during inflation. The view is added only when
     * attachToParent is true, and that case needs a non-null viewGroup.
     */
    public static FrameContainerBinding inflateWithParent(LayoutInflater layoutInflater, ViewGroup viewGroup,
            boolean attachToParent) {
        View inflate = layoutInflater.inflate(LayoutIds.frame_container, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.root;
    }
}
