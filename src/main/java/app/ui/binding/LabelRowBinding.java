/*
 * Binds a single-row layout whose root is a LinearLayout and whose only bound child is a label
 * TextView. inflate creates the view, attaching it only on request, and bind resolves the label or
 * throws naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds;

public final class LabelRowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView label;

    private LabelRowBinding(@NonNull LinearLayout rootView, @NonNull TextView label) {
        this.rootView = rootView;
        this.label = label;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LabelRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false here so parent only supplies layout params; a true attachToParent
        // requires a non-null parent for addView.
        View view = inflater.inflate(LayoutIds.v0, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static LabelRowBinding bind(@NonNull View view) {
        int id;
        id = ResourceIds.resJ5;
        TextView label = ViewBindings.findChildViewById(view, id);
        if (label == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast comes after the label lookup, so a wrong root type throws ClassCastException
        // only when the label exists.
        return new LabelRowBinding((LinearLayout) view, label);
    }
}
