/*
 * Typed view references for layout event_program. bind looks each required child up by id below
 * the given root, throws NullPointerException with the resource name of the first one missing, and
 * binds the nested content view through EventProgramContentBinding.bind; inflate builds the view
 * tree, adds it to the parent when asked, then binds.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenredor.R;

/**
 * Typed references to the views of layout event_program; bind throws if a view is missing.
 */
public final class EventProgramBinding implements ViewBinding {
    private final LinearLayout root;

    /**
     * Binding over the child view with id content, whose own views are checked by
     * EventProgramContentBinding.bind.
     */
    public final EventProgramContentBinding content;

    public final ImageView calendarIcon;

    public final ProgressBar calendarProgress;

    private EventProgramBinding(LinearLayout root, EventProgramContentBinding content, ImageView calendarIcon, ProgressBar calendarProgress) {
        this.root = root;
        this.content = content;
        this.calendarIcon = calendarIcon;
        this.calendarProgress = calendarProgress;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static EventProgramBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated unattached and then added by hand, so attachToParent true needs a
     * non-null parent; the one-argument inflate passes null with false.
     */
    public static EventProgramBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.event_program, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static EventProgramBinding bind(View rootView) {
        // id holds the id being looked up, so the exception can name it through getResourceName.
        int id;
        id = R.id.content;
        View contentView = ViewBindings.findChildViewById(rootView, id);
        if (contentView == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        EventProgramContentBinding content = EventProgramContentBinding.bind(contentView);

        id = R.id.calendarIcon;
        ImageView calendarIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (calendarIcon == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.calendarProgress;
        ProgressBar calendarProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
        if (calendarProgress == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        // The root must be a LinearLayout, or this cast throws ClassCastException.
        return new EventProgramBinding((LinearLayout) rootView, content, calendarIcon, calendarProgress);
    }
}
