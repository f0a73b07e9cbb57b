/*
 * Gives typed access to the twelve children of the LayoutIds.editForm layout and to its
 * ConstraintLayout root; four of the children are Guidelines and two are GripTintedImageView
 * instances. inflate creates the tree and delegates to bind. bind checks each id in turn and
 * throws at the first missing one, so a returned instance never has a null field. Most fields here
 * are named differently from the ids they are read from, for instance iconImage from avatarImage
 * and captionText from errorText, and most of these ids are also used by FormBinding. Only the
 * pairing set in bind decides which view each field refers to.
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

import com.zenredor.ui.uicomponents.GripTintedImageView;

import app.res.LayoutIds;
import app.res.ResourceIds;

public final class EditFormBinding2 implements ViewBinding {
    private final ConstraintLayout root;

    /**
     * Read from ResourceIds.avatarImage.
     */
    public final GripTintedImageView iconImage;

    public final TextView labelText;

    public final EditText inputField;

    public final TextView hintText;

    /**
     * startGuide, guideTop, guideBottom and guideEnd come from the ids topGuide, middleGuide,
     * bottomGuide and sideGuide respectively.
     */
    public final Guideline startGuide;

    public final Button actionButton;

    public final Guideline guideTop;

    public final Guideline guideBottom;

    /**
     * Read from ResourceIds.secondImage.
     */
    public final GripTintedImageView thumbnail;

    public final Guideline guideEnd;

    /**
     * Read from ResourceIds.errorText; statusIcon below is read from logoImage.
     */
    public final TextView captionText;

    public final ImageView statusIcon;

    /**
     * Private, so instances are built only by bind, after every argument has been checked.
     */
    private EditFormBinding2(ConstraintLayout root, GripTintedImageView iconImage, TextView labelText,
                             EditText inputField, TextView hintText, Guideline startGuide,
                             Button actionButton, Guideline guideTop, Guideline guideBottom,
                             GripTintedImageView thumbnail, Guideline guideEnd, TextView captionText,
                             ImageView statusIcon) {
        this.root = root;
        this.iconImage = iconImage;
        this.labelText = labelText;
        this.inputField = inputField;
        this.hintText = hintText;
        this.startGuide = startGuide;
        this.actionButton = actionButton;
        this.guideTop = guideTop;
        this.guideBottom = guideBottom;
        this.thumbnail = thumbnail;
        this.guideEnd = guideEnd;
        this.captionText = captionText;
        this.statusIcon = statusIcon;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static EditFormBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false gives the root its layout parameters without adding it;
        // attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(LayoutIds.editForm, parent, false);
        if (attachToParent) parent.addView(root);
        // bind runs after the optional addView, so a failed lookup leaves the root attached.
        return bind(root);
    }

    public static EditFormBinding2 bind(View rootView) {
        int id;

        // Every lookup reuses id so the thrown message names the failing resource; a child of the
        // wrong class fails instead at its cast with ClassCastException.
        id = ResourceIds.avatarImage;
        GripTintedImageView iconImage = (GripTintedImageView) ViewBindings.findChildViewById(rootView, id);
        if (iconImage == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        // labelText is filled from formTitle, and hintText below from subtitleText.
        id = ResourceIds.formTitle;
        TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (labelText == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ResourceIds.inputField;
        EditText inputField = (EditText) ViewBindings.findChildViewById(rootView, id);
        if (inputField == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ResourceIds.subtitleText;
        TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (hintText == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        // Guideline names and ids are shifted: topGuide fills startGuide, middleGuide fills
        // guideTop, and bottomGuide fills guideBottom.
        id = ResourceIds.topGuide;
        Guideline startGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
        if (startGuide == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        // actionButton comes from formActionButton, one of the two ids here that FormBinding does
        // not use; inputField above is the other.
        id = ResourceIds.formActionButton;
        Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
        if (actionButton == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ResourceIds.middleGuide;
        Guideline guideTop = (Guideline) ViewBindings.findChildViewById(rootView, id);
        if (guideTop == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ResourceIds.bottomGuide;
        Guideline guideBottom = (Guideline) ViewBindings.findChildViewById(rootView, id);
        if (guideBottom == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ResourceIds.secondImage;
        GripTintedImageView thumbnail = (GripTintedImageView) ViewBindings.findChildViewById(rootView, id);
        if (thumbnail == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ResourceIds.sideGuide;
        Guideline guideEnd = (Guideline) ViewBindings.findChildViewById(rootView, id);
        if (guideEnd == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ResourceIds.errorText;
        TextView captionText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (captionText == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ResourceIds.logoImage;
        ImageView statusIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (statusIcon == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        // Arguments match the constructor's field order; the root must be a ConstraintLayout or
        // this cast throws.
        return new EditFormBinding2((ConstraintLayout) rootView, iconImage, labelText, inputField, hintText, startGuide, actionButton, guideTop, guideBottom, thumbnail, guideEnd, captionText, statusIcon);
    }
}
