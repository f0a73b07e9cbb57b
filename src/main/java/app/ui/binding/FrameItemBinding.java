/*
 * Binds a FrameLayout-rooted item layout that holds two images and two text views. bind looks up
 * four children in order and throws a NullPointerException naming the first missing ID. The
 * inflate methods create the layout and delegate to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds;

public final class FrameItemBinding implements ViewBinding {
    public final ImageView itemNotificationAction;
    /**
     * Assigned the root in bind, so frameLayout and root are the same FrameLayout.
     */
    public final FrameLayout frameLayout;
    public final TextView itemNotificationTitle;
    public final ImageView itemNotificationIv;
    public final TextView itemNotificationMessage;
    private final FrameLayout root;

    /**
     * Views are stored by position; bind passes the root as both the first and the third argument.
     */
    private FrameItemBinding(FrameLayout frameLayout, ImageView imageView, FrameLayout frameLayout2,
            ImageView imageView2, TextView textView, TextView textView2) {
        this.root = frameLayout;
        this.itemNotificationAction = imageView;
        this.frameLayout = frameLayout2;
        this.itemNotificationIv = imageView2;
        this.itemNotificationMessage = textView;
        this.itemNotificationTitle = textView2;
    }

    /**
     * Mapping: lead_image fills itemNotificationAction, thumb_image fills itemNotificationIv,
     * primary_text fills itemNotificationMessage and secondary_text fills itemNotificationTitle. A
     * layout missing only primary_text throws with i still set to primary_text, and secondary_text
     * is never checked.
     */
    public static FrameItemBinding bind(View view) {
        int i = ResourceIds.lead_image;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            // The cast comes after the first lookup, so a root that is not a FrameLayout throws
            // ClassCastException only when lead_image exists.
            FrameLayout frameLayout = (FrameLayout) view;
            i = ResourceIds.thumb_image;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView2 != null) {
                i = ResourceIds.primary_text;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView != null) {
                    i = ResourceIds.secondary_text;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView2 != null) {
                        return new FrameItemBinding(frameLayout, imageView, frameLayout, imageView2, textView,
                                textView2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates with no parent and no attachment, then binds.
     */
    public static FrameItemBinding inflate(LayoutInflater layoutInflater) {
        return inflateWithParent(layoutInflater, null, false);
    }

    /**
     * With attachToParent true, viewGroup must be non-null, since the view is added to it
     * explicitly after inflation.
     */
    public static FrameItemBinding inflateWithParent(LayoutInflater layoutInflater, ViewGroup viewGroup,
            boolean attachToParent) {
        View inflate = layoutInflater.inflate(LayoutIds.frame_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.root;
    }
}
