/*
 * Binds the expanded card layout, whose root is a LinearLayout, to typed fields, including a
 * nested FeedbackButtonsBinding for an included sub-layout. bind runs nine direct child lookups in
 * a fixed order, then finds the include view and binds it through FeedbackButtonsBinding.bind.
 * After that it casts the root and checks two more children. Any missing view ends binding with a
 * NullPointerException naming its ID. No inflate method is declared, so callers must supply a view
 * that is already inflated.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;

public final class ExpandedCardBinding implements ViewBinding {
    public final ConstraintLayout contentLayout;
    public final TextView countText;
    public final ImageView badgeImage;
    public final ImageView iconImage;
    public final View dividerView;
    /**
     * Built from the view found at feedback_include, not from the root, and set only when that
     * view exists.
     */
    public final FeedbackButtonsBinding headerInclude;
    public final TextView subtitleText;
    public final TextView statusText;
    public final TextView timeText;
    public final TextView dateText;
    public final TextView titleText;
    /**
     * bind passes the root view here, so footerLayout and root refer to the same LinearLayout.
     */
    public final LinearLayout footerLayout;
    public final LinearLayout listContainer;
    private final LinearLayout root;

    /**
     * Arguments are stored by position: the first LinearLayout becomes root, the second
     * listContainer and the third footerLayout. bind passes the root as both the first and the
     * third.
     */
    private ExpandedCardBinding(LinearLayout linearLayout, LinearLayout linearLayout2, TextView textView,
            ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, TextView textView2,
            TextView textView3, TextView textView4, TextView textView5, FeedbackButtonsBinding feedbackButtonsBinding,
            LinearLayout linearLayout3, View view, TextView textView6) {
        this.root = linearLayout;
        this.listContainer = linearLayout2;
        this.titleText = textView;
        this.contentLayout = constraintLayout;
        this.iconImage = imageView;
        this.badgeImage = imageView2;
        this.subtitleText = textView2;
        this.dateText = textView3;
        this.timeText = textView4;
        this.statusText = textView5;
        this.headerInclude = feedbackButtonsBinding;
        this.footerLayout = linearLayout3;
        this.dividerView = view;
        this.countText = textView6;
    }

    /**
     * i is reassigned before each lookup, so a failure reports the exact missing ID. For example,
     * if everything through status_text exists but feedback_include is absent, the message names
     * feedback_include and FeedbackButtonsBinding.bind is never called.
     */
    public static ExpandedCardBinding bind(View view) {
        int i = ResourceIds.list_container;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
        if (linearLayout != null) {
            i = ResourceIds.title_text;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = ResourceIds.content_layout;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                if (constraintLayout != null) {
                    // avatar_image fills iconImage. Further down, date_text fills dateText,
                    // name_text fills timeText and note_text fills countText, as the constructor's
                    // argument order shows.
                    i = ResourceIds.avatar_image;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                    if (imageView != null) {
                        i = ResourceIds.badge_image;
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
                        if (imageView2 != null) {
                            i = ResourceIds.subtitle_text;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView2 != null) {
                                i = ResourceIds.date_text;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                                if (textView3 != null) {
                                    i = ResourceIds.name_text;
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                                    if (textView4 != null) {
                                        i = ResourceIds.status_text;
                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i);
                                        if (textView5 != null) {
                                            i = ResourceIds.feedback_include;
                                            View includeView = ViewBindings.findChildViewById(view, i);
                                            if (includeView != null) {
                                                // The nested bind runs before divider_view and
                                                // note_text are checked, so the included layout is
                                                // already bound if one of those later lookups then
                                                // fails.
                                                FeedbackButtonsBinding bind = FeedbackButtonsBinding.bind(includeView);
                                                // The root cast sits between lookups, so a root that
                                                // is not a LinearLayout throws ClassCastException
                                                // only after the include has been found and bound.
                                                LinearLayout linearLayout2 = (LinearLayout) view;
                                                i = ResourceIds.divider_view;
                                                // Looked up as a plain View with no cast, so a view
                                                // of any type with this ID is accepted.
                                                View dividerView = ViewBindings.findChildViewById(view, i);
                                                if (dividerView != null) {
                                                    i = ResourceIds.note_text;
                                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(view, i);
                                                    if (textView6 != null) {
                                                        // linearLayout2, the cast root, is passed twice:
                                                        // first as root and again as footerLayout.
                                                        return new ExpandedCardBinding(linearLayout2, linearLayout, textView,
                                                                constraintLayout, imageView, imageView2, textView2,
                                                                textView3, textView4, textView5, bind, linearLayout2,
                                                                dividerView, textView6);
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
        }
        // Reached only after a null lookup; the message carries the resource name of the ID held
        // in i.
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(i)));
    }

    /**
     * Returns the view given to bind, typed as LinearLayout.
     */
    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.root;
    }
}
