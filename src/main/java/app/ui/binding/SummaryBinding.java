/*
 * Binds a summary layout with a LinearLayout root to four TextViews, four dividers and the root
 * row. Only bind exists. It looks the children up in a fixed order, then either builds the binding
 * or throws naming the first missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;

public final class SummaryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View divider1;

    @NonNull
    public final View divider2;

    @NonNull
    public final View divider3;

    @NonNull
    public final View divider4;

    /**
     * Same object as rootView: bind casts the root once and passes it for both, so row is the root
     * itself, not a child found by id.
     */
    @NonNull
    public final LinearLayout row;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView totalText;

    @NonNull
    public final TextView valueText;

    /**
     * The first and fifth arguments receive the same LinearLayout from bind. Parameter order
     * (titleText, valueText, subtitleText, row, dividers, totalText) differs from the alphabetical
     * field order.
     */
    private SummaryBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
            @NonNull TextView valueText, @NonNull TextView subtitleText,
            @NonNull LinearLayout row, @NonNull View divider1, @NonNull View divider2,
            @NonNull View divider3, @NonNull View divider4, @NonNull TextView totalText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.valueText = valueText;
        this.subtitleText = subtitleText;
        this.row = row;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.totalText = totalText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SummaryBinding bind(@NonNull View view) {
        int id;
        id = ResourceIds.resLowern4;
        TextView titleText = ViewBindings.findChildViewById(view, id);
        if (titleText != null) {
            id = ResourceIds.resLowerx5;
            TextView valueText = ViewBindings.findChildViewById(view, id);
            if (valueText != null) {
                id = ResourceIds.resA5;
                TextView subtitleText = ViewBindings.findChildViewById(view, id);
                if (subtitleText != null) {
                    // The root is cast here, before the divider lookups, so a non-LinearLayout
                    // root throws ClassCastException even if later children are missing.
                    LinearLayout row = (LinearLayout) view;
                    // The divider ids reuse the constants StatsBinding uses for its first four
                    // dividers.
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
                                    // With all dividers found but the total text absent, id is
                                    // ResourceIds.resFc on exit from the nesting, and the
                                    // exception names it.
                                    id = ResourceIds.resFc;
                                    TextView totalText = ViewBindings.findChildViewById(view, id);
                                    if (totalText != null) {
                                        return new SummaryBinding(row, titleText,
                                                valueText, subtitleText, row, divider1, divider2,
                                                divider3, divider4, totalText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Common exit for every failed lookup; the message gets the resource name of the id held
        // at that moment.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
