/*
 * Binds a stats layout with a LinearLayout root to five TextViews and five divider views. Only
 * bind exists, so the caller supplies an already inflated view. bind finds the ten children in a
 * fixed order and either returns a complete binding or throws naming the first missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;

public final class StatsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView captionText;

    /**
     * The five divider fields are plain Views found by ResourceIds.resOb, resTb, resUb, resVb and
     * resWb. SummaryBinding uses the first four of those same constants for its own dividers.
     */
    @NonNull
    public final View divider1;

    @NonNull
    public final View divider2;

    @NonNull
    public final View divider3;

    @NonNull
    public final View divider4;

    @NonNull
    public final View divider5;

    @NonNull
    public final TextView footnoteText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView valueText;

    /**
     * Parameters follow lookup order. With five TextView and five View arguments, swapping two of
     * the same type compiles and binds the wrong widget to a field.
     */
    private StatsBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull TextView valueText,
            @NonNull TextView captionText, @NonNull TextView footnoteText,
            @NonNull View divider1, @NonNull View divider2, @NonNull View divider3,
            @NonNull View divider4, @NonNull View divider5) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.captionText = captionText;
        this.footnoteText = footnoteText;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.divider5 = divider5;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StatsBinding bind(@NonNull View view) {
        int id;
        // id is rewritten before each lookup so it names the child being searched. If all five
        // text views exist but the third divider is absent, id equals ResourceIds.resUb when the
        // nesting is left, and that name is reported.
        id = ResourceIds.resQ7;
        TextView titleText = ViewBindings.findChildViewById(view, id);
        if (titleText != null) {
            id = ResourceIds.resR7;
            TextView subtitleText = ViewBindings.findChildViewById(view, id);
            if (subtitleText != null) {
                id = ResourceIds.resTa;
                TextView valueText = ViewBindings.findChildViewById(view, id);
                if (valueText != null) {
                    id = ResourceIds.resVa;
                    TextView captionText = ViewBindings.findChildViewById(view, id);
                    if (captionText != null) {
                        id = ResourceIds.resWa;
                        TextView footnoteText = ViewBindings.findChildViewById(view, id);
                        if (footnoteText != null) {
                            id = ResourceIds.resOb;
                            View divider1 = ViewBindings.findChildViewById(view, id);
                            if (divider1 != null) {
                                id = ResourceIds.resTb;
                                View divider2 = ViewBindings.findChildViewById(view, id);
                                if (divider2 != null) {
                                    id = ResourceIds.resUb;
                                    View divider3 = ViewBindings.findChildViewById(view, id);
                                    if (divider3 != null) {
                                        id = ResourceIds.resVb;
                                        View divider4 = ViewBindings.findChildViewById(view, id);
                                        if (divider4 != null) {
                                            id = ResourceIds.resWb;
                                            View divider5 = ViewBindings.findChildViewById(view, id);
                                            if (divider5 != null) {
                                                // Only reached when all ten lookups returned
                                                // non-null; the root cast throws ClassCastException
                                                // for a root of any other type.
                                                return new StatsBinding((LinearLayout) view,
                                                        titleText, subtitleText, valueText,
                                                        captionText, footnoteText, divider1,
                                                        divider2, divider3, divider4, divider5);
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
        // Shared failure exit for every null check; getResourceName maps id to its
        // package:type/entry name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
