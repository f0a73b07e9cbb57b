/*
 * Binds a ConstraintLayout that holds two images and a caption. bind needs all three children and
 * throws a NullPointerException naming the first missing ID. No inflate method is declared, so
 * callers bind a view that already exists.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;

public final class PhotoPairBinding implements ViewBinding {
    public final TextView captionText;
    public final ImageView leftImage;
    public final ImageView rightImage;
    private final ConstraintLayout root;

    private PhotoPairBinding(ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2,
            TextView textView) {
        this.root = constraintLayout;
        this.leftImage = imageView;
        this.rightImage = imageView2;
        this.captionText = textView;
    }

    /**
     * Checks left_image, then right_image, then caption_text. With both images present but no
     * caption, i holds caption_text at the throw.
     */
    public static PhotoPairBinding bind(View view) {
        int i = ResourceIds.left_image;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = ResourceIds.right_image;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView2 != null) {
                i = ResourceIds.caption_text;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView != null) {
                    // The root cast comes last, after every child lookup has succeeded.
                    return new PhotoPairBinding((ConstraintLayout) view, imageView, imageView2, textView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
