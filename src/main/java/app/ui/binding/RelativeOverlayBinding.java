/*
 * Binds an overlay layout: a RelativeLayout that holds an image and a close button. inflate
 * creates the view and delegates to bind. bind needs both children and throws a
 * NullPointerException naming whichever is missing first.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds;

public final class RelativeOverlayBinding implements ViewBinding {
    public final ImageButton closeButton;
    /**
     * bind stores the root here, so overlayLayout and root are the same RelativeLayout.
     */
    public final RelativeLayout overlayLayout;
    public final ImageView thumbImage;
    private final RelativeLayout root;

    private RelativeOverlayBinding(RelativeLayout relativeLayout, RelativeLayout relativeLayout2,
            ImageView imageView, ImageButton imageButton) {
        this.root = relativeLayout;
        this.overlayLayout = relativeLayout2;
        this.thumbImage = imageView;
        this.closeButton = imageButton;
    }

    public static RelativeOverlayBinding bind(View view) {
        // The cast happens before any lookup, so a root of another type fails with
        // ClassCastException before any child is checked.
        RelativeLayout relativeLayout = (RelativeLayout) view;
        int i = ResourceIds.overlay_image;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = ResourceIds.close_button;
            ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, i);
            if (imageButton != null) {
                return new RelativeOverlayBinding(relativeLayout, relativeLayout, imageView, imageButton);
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(i)));
    }

    /**
     * A given parent supplies layout parameters during inflation. With attachToParent true,
     * viewGroup must be non-null, since the view is added to it explicitly.
     */
    public static RelativeOverlayBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
            boolean attachToParent) {
        View inflate = layoutInflater.inflate(LayoutIds.relative_overlay, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.root;
    }
}
