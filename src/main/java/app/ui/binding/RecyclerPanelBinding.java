/*
 * Binds a ConstraintLayout panel with two buttons, a RecyclerView, an empty-state LinearLayout and
 * a search field. bind needs all five children in a fixed order and throws a NullPointerException
 * naming the first one missing. No inflate method is declared, so callers provide an inflated
 * view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;

public final class RecyclerPanelBinding implements ViewBinding {
    public final LinearLayout emptyStateLayout;
    public final RecyclerView itemList;
    public final Button primaryButton;
    public final Button secondaryButton;
    public final EditText searchField;
    private final ConstraintLayout root;

    /**
     * Stored by position, matching the order in which bind finds the views.
     */
    private RecyclerPanelBinding(ConstraintLayout constraintLayout, Button button, Button button2,
            RecyclerView recyclerView, LinearLayout linearLayout, EditText editText) {
        this.root = constraintLayout;
        this.primaryButton = button;
        this.secondaryButton = button2;
        this.itemList = recyclerView;
        this.emptyStateLayout = linearLayout;
        this.searchField = editText;
    }

    /**
     * Order: primary_button, secondary_button, item_list, empty_state_layout, search_field.
     * Because i is reassigned before each lookup, a layout that lacks only item_list reports
     * item_list. Each result is cast to its expected widget type, so a view of another type under
     * one of these IDs throws ClassCastException instead.
     */
    public static RecyclerPanelBinding bind(View view) {
        int i = ResourceIds.primary_button;
        Button button = (Button) ViewBindings.findChildViewById(view, i);
        if (button != null) {
            i = ResourceIds.secondary_button;
            Button button2 = (Button) ViewBindings.findChildViewById(view, i);
            if (button2 != null) {
                i = ResourceIds.item_list;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                if (recyclerView != null) {
                    i = ResourceIds.empty_state_layout;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                    if (linearLayout != null) {
                        i = ResourceIds.search_field;
                        EditText editText = (EditText) ViewBindings.findChildViewById(view, i);
                        if (editText != null) {
                            // The root is cast only after all five children were found.
                            return new RecyclerPanelBinding((ConstraintLayout) view, button, button2, recyclerView,
                                    linearLayout, editText);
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
