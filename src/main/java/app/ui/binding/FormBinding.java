/*
 * Binds the LayoutIds.form layout to sixteen typed fields plus the ConstraintLayout root: two
 * TextInputLayouts with their EditTexts, four Guidelines, two GripTintedImageView instances, a
 * submit Button, four TextViews and a logo ImageView. inflate creates the tree and then calls
 * bind. bind looks up each id in a fixed order and throws a NullPointerException naming the first
 * one it cannot find. It builds the instance only when all sixteen are present. Field names follow
 * their ids except titleText, which is read from formTitle.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.zenredor.ui.uicomponents.GripTintedImageView;

import app.res.LayoutIds;
import app.res.ResourceIds;

public final class FormBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot; it is set from the cast at the end of bind.
     */
    private final ConstraintLayout root;

    public final GripTintedImageView avatarImage;

    public final Button submitButton;

    /**
     * emailLayout and emailInput are looked up separately by their own ids, so bind does not
     * derive the EditText from the TextInputLayout.
     */
    public final TextInputLayout emailLayout;

    public final EditText emailInput;

    public final TextView titleText;

    public final TextView subtitleText;

    public final Guideline topGuide;

    public final Guideline middleGuide;

    public final Guideline bottomGuide;

    public final GripTintedImageView secondImage;

    public final TextView captionText;

    /**
     * Same split as the email pair: passwordLayout and passwordInput each need their own id in the
     * layout.
     */
    public final TextInputLayout passwordLayout;

    public final EditText passwordInput;

    public final Guideline sideGuide;

    public final TextView errorText;

    public final ImageView logoImage;

    /**
     * Private, so instances exist only after bind has checked all sixteen views.
     */
    private FormBinding(ConstraintLayout root, GripTintedImageView avatarImage, Button submitButton,
                        TextInputLayout emailLayout, EditText emailInput, TextView titleText,
                        TextView subtitleText, Guideline topGuide, Guideline middleGuide,
                        Guideline bottomGuide, GripTintedImageView secondImage, TextView captionText,
                        TextInputLayout passwordLayout, EditText passwordInput, Guideline sideGuide,
                        TextView errorText, ImageView logoImage) {
        this.root = root;
        this.avatarImage = avatarImage;
        this.submitButton = submitButton;
        this.emailLayout = emailLayout;
        this.emailInput = emailInput;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.topGuide = topGuide;
        this.middleGuide = middleGuide;
        this.bottomGuide = bottomGuide;
        this.secondImage = secondImage;
        this.captionText = captionText;
        this.passwordLayout = passwordLayout;
        this.passwordInput = passwordInput;
        this.sideGuide = sideGuide;
        this.errorText = errorText;
        this.logoImage = logoImage;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static FormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent supplies layout parameters while attach stays false; when attachToParent is true,
        // addView attaches the root, and it throws if parent is null.
        View root = inflater.inflate(LayoutIds.form, parent, false);
        if (attachToParent) parent.addView(root);
        // A lookup failure in bind surfaces after the root has already been added to parent.
        return bind(root);
    }

    public static FormBinding bind(View rootView) {
        int id;

        // avatarImage is checked first, so a layout missing it throws before any later id is
        // examined; the reused id variable lets each message name its own resource.
        id = ResourceIds.avatarImage;
        GripTintedImageView avatarImage = (GripTintedImageView) ViewBindings.findChildViewById(rootView, id);
        if (avatarImage == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ResourceIds.submitButton;
        Button submitButton = (Button) ViewBindings.findChildViewById(rootView, id);
        if (submitButton == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ResourceIds.emailLayout;
        TextInputLayout emailLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
        if (emailLayout == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ResourceIds.emailInput;
        EditText emailInput = (EditText) ViewBindings.findChildViewById(rootView, id);
        if (emailInput == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        // titleText is read from formTitle, the one field here whose name differs from its id.
        id = ResourceIds.formTitle;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ResourceIds.subtitleText;
        TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (subtitleText == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ResourceIds.topGuide;
        Guideline topGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
        if (topGuide == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ResourceIds.middleGuide;
        Guideline middleGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
        if (middleGuide == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ResourceIds.bottomGuide;
        Guideline bottomGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
        if (bottomGuide == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ResourceIds.secondImage;
        GripTintedImageView secondImage = (GripTintedImageView) ViewBindings.findChildViewById(rootView, id);
        if (secondImage == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        // A view found under an id but of another class fails at the cast with ClassCastException,
        // not with the NullPointerException used when the view is absent.
        id = ResourceIds.captionText;
        TextView captionText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (captionText == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ResourceIds.passwordLayout;
        TextInputLayout passwordLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
        if (passwordLayout == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ResourceIds.passwordInput;
        EditText passwordInput = (EditText) ViewBindings.findChildViewById(rootView, id);
        if (passwordInput == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ResourceIds.sideGuide;
        Guideline sideGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
        if (sideGuide == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ResourceIds.errorText;
        TextView errorText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (errorText == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ResourceIds.logoImage;
        ImageView logoImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (logoImage == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        // Arguments follow the constructor's order, which matches the lookup order; a root other
        // than a ConstraintLayout throws ClassCastException at this cast.
        return new FormBinding((ConstraintLayout) rootView, avatarImage, submitButton, emailLayout, emailInput, titleText, subtitleText, topGuide, middleGuide, bottomGuide, secondImage, captionText, passwordLayout, passwordInput, sideGuide, errorText, logoImage);
    }
}
