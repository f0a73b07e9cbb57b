/*
 * Binds a settings row: a ConstraintLayout with an icon, three text views and a separator. bind
 * checks five IDs in order and throws a NullPointerException carrying the first missing resource
 * name. inflate and inflateWithParent create the row and delegate to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds;

public final class SettingsRowBinding implements ViewBinding {
    public final TextView detailText;
    public final ImageView iconImage;
    public final TextView labelText;
    public final View separatorView;
    public final TextView valueText;
    private final ConstraintLayout root;

    private SettingsRowBinding(ConstraintLayout constraintLayout, ImageView imageView, TextView textView,
            TextView textView2, View view, TextView textView3) {
        this.root = constraintLayout;
        this.iconImage = imageView;
        this.labelText = textView;
        this.valueText = textView2;
        this.separatorView = view;
        this.detailText = textView3;
    }

    /**
     * note_text fills detailText, and the other IDs fill the field of the matching name. If
     * value_text is absent, i still holds value_text when the throw runs, and separator_view is
     * never checked.
     */
    public static SettingsRowBinding bind(View view) {
        int i = ResourceIds.icon_image;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = ResourceIds.label_text;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = ResourceIds.value_text;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView2 != null) {
                    i = ResourceIds.separator_view;
                    // Looked up as a plain View with no cast, so any view type with this ID is
                    // accepted.
                    View separatorView = ViewBindings.findChildViewById(view, i);
                    if (separatorView != null) {
                        i = ResourceIds.note_text;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView3 != null) {
                            return new SettingsRowBinding((ConstraintLayout) view, imageView, textView, textView2,
                                    separatorView, textView3);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates with no parent, so the row is neither attached nor given parent layout parameters.
     */
    public static SettingsRowBinding inflate(LayoutInflater layoutInflater) {
        return inflateWithParent(layoutInflater, null, false);
    }

    /**
     * Attaching needs a non-null viewGroup, because addView is called on it directly.
     */
    public static SettingsRowBinding inflateWithParent(LayoutInflater layoutInflater, ViewGroup viewGroup,
            boolean attachToParent) {
        View inflate = layoutInflater.inflate(LayoutIds.settings_row, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
