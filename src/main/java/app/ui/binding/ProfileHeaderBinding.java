/*
 * Binds the profile header layout, rooted in a ConstraintLayout, including a nested
 * FeedbackIconsBinding for an included sub-layout. bind performs seven direct lookups, then finds
 * and binds the include, casts the root and checks one more child. The first null ends binding
 * with a NullPointerException naming that resource. No inflate method is declared, so the view
 * must already be inflated.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;

public final class ProfileHeaderBinding implements ViewBinding {
    /**
     * bind passes the root here, so bodyLayout and root are one object.
     */
    public final ConstraintLayout bodyLayout;
    public final ConstraintLayout detailsLayout;
    public final ConstraintLayout headerLayout;
    public final TextView subtitleText;
    public final TextView emailText;
    public final TextView nameText;
    public final TextView noteText;
    public final TextView titleText;
    public final ImageView avatarImage;
    /**
     * Bound from the feedback_include sub-view, not from the root.
     */
    public final FeedbackIconsBinding footerInclude;
    private final ConstraintLayout root;

    /**
     * Arguments are stored by position; bind passes the root as both the first and the tenth
     * argument.
     */
    private ProfileHeaderBinding(ConstraintLayout constraintLayout, TextView textView,
            ConstraintLayout constraintLayout2, TextView textView2, ImageView imageView,
            TextView textView3, ConstraintLayout constraintLayout3, TextView textView4,
            FeedbackIconsBinding feedbackIconsBinding, ConstraintLayout constraintLayout4,
            TextView textView5) {
        this.root = constraintLayout;
        this.titleText = textView;
        this.headerLayout = constraintLayout2;
        this.subtitleText = textView2;
        this.avatarImage = imageView;
        this.nameText = textView3;
        this.detailsLayout = constraintLayout3;
        this.emailText = textView4;
        this.footerInclude = feedbackIconsBinding;
        this.bodyLayout = constraintLayout4;
        this.noteText = textView5;
    }

    /**
     * Mapping as the constructor call shows: content_layout fills headerLayout, summary_text fills
     * subtitleText, details_layout fills detailsLayout, status_text fills emailText and note_text
     * fills noteText. If summary_text is missing, the message names summary_text and avatar_image
     * is never looked up.
     */
    public static ProfileHeaderBinding bind(View view) {
        int i = ResourceIds.title_text;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = ResourceIds.content_layout;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
            if (constraintLayout != null) {
                i = ResourceIds.summary_text;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView2 != null) {
                    i = ResourceIds.avatar_image;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                    if (imageView != null) {
                        i = ResourceIds.name_text;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView3 != null) {
                            i = ResourceIds.details_layout;
                            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                            if (constraintLayout2 != null) {
                                i = ResourceIds.status_text;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                                if (textView4 != null) {
                                    i = ResourceIds.feedback_include;
                                    View includeView = ViewBindings.findChildViewById(view, i);
                                    if (includeView != null) {
                                        // The included layout is bound before note_text is
                                        // checked, so it is built even when that last lookup then
                                        // fails.
                                        FeedbackIconsBinding bind = FeedbackIconsBinding.bind(includeView);
                                        // The root cast comes after the include, so a root that is
                                        // not a ConstraintLayout throws ClassCastException only
                                        // once every earlier child exists.
                                        ConstraintLayout constraintLayout3 = (ConstraintLayout) view;
                                        i = ResourceIds.note_text;
                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i);
                                        if (textView5 != null) {
                                            // constraintLayout3, the cast root, is passed twice:
                                            // as root and as bodyLayout.
                                            return new ProfileHeaderBinding(constraintLayout3, textView,
                                                    constraintLayout, textView2, imageView, textView3,
                                                    constraintLayout2, textView4, bind, constraintLayout3, textView5);
                                        }
                                    }
                                }
                            }
                        }
                    }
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
