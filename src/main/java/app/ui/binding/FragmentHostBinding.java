/*
 * Binds the fragment host layout, a LinearLayout root holding a FragmentContainerView. inflate and
 * inflateWithParent create the layout and pass it to bind. bind needs the container child and
 * throws a NullPointerException naming fragment_container if it is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds;

public final class FragmentHostBinding implements ViewBinding {
    public final FragmentContainerView fragmentContainer;
    private final LinearLayout root;

    private FragmentHostBinding(LinearLayout linearLayout, FragmentContainerView fragmentContainerView) {
        this.root = linearLayout;
        this.fragmentContainer = fragmentContainerView;
    }

    /**
     * A single lookup. The root must be a LinearLayout, or the cast throws ClassCastException once
     * the container has been found.
     */
    public static FragmentHostBinding bind(View view) {
        int i = ResourceIds.fragment_container;
        FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(view, i);
        if (fragmentContainerView != null) {
            return new FragmentHostBinding((LinearLayout) view, fragmentContainerView);
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from a parent and is not
     * attached.
     */
    public static FragmentHostBinding inflate(LayoutInflater layoutInflater) {
        return inflateWithParent(layoutInflater, null, false);
    }

    /**
     * A given parent supplies layout parameters during inflation. With attachToParent true,
     * viewGroup must be non-null, because the view is then added to it explicitly.
     */
    public static FragmentHostBinding inflateWithParent(LayoutInflater layoutInflater, ViewGroup viewGroup,
            boolean attachToParent) {
        View inflate = layoutInflater.inflate(LayoutIds.fragment_host, viewGroup, false);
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
