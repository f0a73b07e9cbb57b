/*
 * Holds typed references to the views of the card form layout, whose root is a CardView. inflate
 * creates the layout, optionally attaches it, and hands the new view to bind. bind looks up eleven
 * required children by resource ID and builds the instance only when every lookup succeeds. The
 * first missing ID stops binding with a NullPointerException that names that resource. Every field
 * is final and is set once in the private constructor, so instances come only from bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import app.res.LayoutIds;
import app.res.ResourceIds;

public final class CardFormBinding implements ViewBinding {
    public final CardView cardContainer;
    public final Button confirmButton;
    public final ImageView coverImage;
    public final Button cancelButton;
    public final TextView counterText;
    public final TextView descriptionText;
    public final TextView helperText;
    /**
     * getRoot returns this view; bind passes the same CardView here and to cardContainer, so both
     * fields refer to one object.
     */
    private final CardView root;
    public final Guideline splitGuideline;
    public final ConstraintLayout innerLayout;
    public final EditText inputField;
    public final TextInputLayout inputLayout;
    public final TextView titleText;

    /**
     * The parameter order differs from the field declaration order, and each argument is stored by
     * position, so callers must pass views in exactly this sequence, with the root first and
     * cardContainer fifth.
     */
    private CardFormBinding(CardView cardView, Button button, Button button2, Guideline guideline,
            CardView cardView2, ImageView imageView, ConstraintLayout constraintLayout, TextView textView,
            TextView textView2, TextInputLayout textInputLayout, EditText editText, TextView textView3,
            TextView textView4) {
        this.root = cardView;
        this.confirmButton = button;
        this.cancelButton = button2;
        this.splitGuideline = guideline;
        this.cardContainer = cardView2;
        this.coverImage = imageView;
        this.innerLayout = constraintLayout;
        this.titleText = textView;
        this.descriptionText = textView2;
        this.inputLayout = textInputLayout;
        this.inputField = editText;
        this.helperText = textView3;
        this.counterText = textView4;
    }

    /**
     * The lookups are nested so each runs only after the previous one succeeded. i is reassigned
     * before every lookup, so when a check fails it still holds the ID that was not found. For
     * example, if confirm_button exists but dismiss_button does not, i equals dismiss_button at
     * the throw and the message names that resource.
     */
    public static CardFormBinding bind(View view) {
        int i = ResourceIds.confirm_button;
        Button button = (Button) ViewBindings.findChildViewById(view, i);
        if (button != null) {
            i = ResourceIds.dismiss_button;
            Button button2 = (Button) ViewBindings.findChildViewById(view, i);
            if (button2 != null) {
                i = ResourceIds.split_guideline;
                Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, i);
                if (guideline != null) {
                    // The root is cast, not looked up; a root that is not a CardView throws
                    // ClassCastException here, and only after the button and guideline checks have
                    // passed.
                    CardView cardView = (CardView) view;
                    i = ResourceIds.cover_image;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                    if (imageView != null) {
                        i = ResourceIds.inner_layout;
                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                        if (constraintLayout != null) {
                            i = ResourceIds.title_text;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView != null) {
                                i = ResourceIds.description_text;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                                if (textView2 != null) {
                                    i = ResourceIds.text_input_layout;
                                    TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, i);
                                    if (textInputLayout != null) {
                                        i = ResourceIds.text_input_field;
                                        EditText editText = (EditText) ViewBindings.findChildViewById(view, i);
                                        if (editText != null) {
                                            i = ResourceIds.helper_text;
                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                                            if (textView3 != null) {
                                                // note_text fills counterText, while helper_text
                                                // above fills helperText.
                                                i = ResourceIds.note_text;
                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                                                if (textView4 != null) {
                                                    return new CardFormBinding(cardView, button, button2, guideline, cardView, imageView,
                                                            constraintLayout, textView, textView2, textInputLayout,
                                                            editText, textView3, textView4);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the remembered ID
        // into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates with attachToRoot false, so a given parent supplies layout parameters without the
     * view being added to it. When attachToParent is true the view is added explicitly, which
     * needs a non-null viewGroup. The result always goes through bind, so a layout missing a
     * required child throws here as well.
     */
    public static CardFormBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
            boolean attachToParent) {
        View inflate = layoutInflater.inflate(LayoutIds.card_form, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Narrows the ViewBinding return type to CardView, so callers get the root without a cast.
     */
    @Override // androidx.viewbinding.ViewBinding
    public CardView getRoot() {
        return this.root;
    }
}
