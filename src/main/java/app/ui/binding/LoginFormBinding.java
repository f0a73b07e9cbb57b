/*
 * Binds the login form layout: a ConstraintLayout root with two buttons, an image, an input field
 * and three text views. bind checks seven child IDs in sequence and keeps the current one in i, so
 * a failure can report which resource was absent. inflate and inflateWithParent create the view
 * and pass it through bind, so they fail in the same way.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds;

public final class LoginFormBinding implements ViewBinding {
    public final Button cancelButton;
    public final TextView errorText;
    public final TextView footerText;
    public final TextView hintText;
    public final EditText inputField;
    public final ImageView logoImage;
    public final Button submitButton;
    private final ConstraintLayout root;

    /**
     * Stored by position, so the argument order must match bind's call: root, submit button, logo,
     * hint, cancel button, error, input, footer.
     */
    private LoginFormBinding(ConstraintLayout constraintLayout, Button button, ImageView imageView,
            TextView textView, Button button2, TextView textView2, EditText editText, TextView textView3) {
        this.root = constraintLayout;
        this.submitButton = button;
        this.logoImage = imageView;
        this.hintText = textView;
        this.cancelButton = button2;
        this.errorText = textView2;
        this.inputField = editText;
        this.footerText = textView3;
    }

    /**
     * Mapping: primary_button fills submitButton, icon_image fills logoImage, hint_text fills
     * hintText, cancel_button fills cancelButton, error_text fills errorText, input_field fills
     * inputField and note_text fills footerText. If icon_image is missing, the throw runs with i
     * still set to icon_image, and no later ID is checked.
     */
    public static LoginFormBinding bind(View view) {
        int i = ResourceIds.primary_button;
        Button button = (Button) ViewBindings.findChildViewById(view, i);
        if (button != null) {
            i = ResourceIds.icon_image;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView != null) {
                i = ResourceIds.hint_text;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView != null) {
                    i = ResourceIds.cancel_button;
                    Button button2 = (Button) ViewBindings.findChildViewById(view, i);
                    if (button2 != null) {
                        i = ResourceIds.error_text;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView2 != null) {
                            i = ResourceIds.input_field;
                            EditText editText = (EditText) ViewBindings.findChildViewById(view, i);
                            if (editText != null) {
                                i = ResourceIds.note_text;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                                if (textView3 != null) {
                                    // The root is cast only after all seven children were found; a
                                    // root that is not a ConstraintLayout throws
                                    // ClassCastException here.
                                    return new LoginFormBinding((ConstraintLayout) view, button, imageView, textView,
                                            button2, textView2, editText, textView3);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup; getResourceName converts the remembered ID into a
        // readable name for the message.
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates with no parent, so the root is neither attached nor given parent layout parameters.
     */
    public static LoginFormBinding inflate(LayoutInflater layoutInflater) {
        return inflateWithParent(layoutInflater, null, false);
    }

    /**
     * A given parent supplies layout parameters without the view being attached; attaching happens
     * only on request and needs a non-null viewGroup.
     */
    public static LoginFormBinding inflateWithParent(LayoutInflater layoutInflater, ViewGroup viewGroup,
            boolean attachToParent) {
        View inflate = layoutInflater.inflate(LayoutIds.login_form, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Returns the ConstraintLayout given to bind.
     */
    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
