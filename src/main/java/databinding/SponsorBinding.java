/*
 * Binds the sponsor_row layout to typed fields: a ProfileIconBinding for the logo view and two
 * TextViews. Unlike the other bindings here, it throws straight from each failed lookup instead of
 * breaking out of a labelled block, with the same message text. Its fields carry no nullness
 * annotations, but bind never stores a null in them.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.binding.ProfileIconBinding;
import com.zenredor.R;

/**
 * Typed references to the views of layout sponsor_row; bind throws if a view is missing.
 */
public final class SponsorBinding implements ViewBinding {
    private final LinearLayout root;

    public final ProfileIconBinding sessionSponsorLogo;

    public final TextView sponsorLabel;

    public final TextView sponsorName;

    private SponsorBinding(LinearLayout root, ProfileIconBinding sessionSponsorLogo, TextView sponsorLabel, TextView sponsorName) {
        this.root = root;
        this.sessionSponsorLogo = sessionSponsorLogo;
        this.sponsorLabel = sponsorLabel;
        this.sponsorName = sponsorName;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Passes a null parent with attachToParent false. addView is never reached, and the root comes
     * back detached, with no layout parameters taken from a parent.
     */
    public static SponsorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SponsorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sponsor_row, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static SponsorBinding bind(View rootView) {
        int id;
        id = R.id.sessionSponsorLogo;
        View sessionSponsorLogoView = ViewBindings.findChildViewById(rootView, id);
        if (sessionSponsorLogoView == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        // The logo view is checked for null before it is wrapped, so a missing logo reports
        // sessionSponsorLogo instead of failing inside ProfileIconBinding.bind.
        ProfileIconBinding sessionSponsorLogo = ProfileIconBinding.bind(sessionSponsorLogoView);

        id = R.id.sponsorLabel;
        TextView sponsorLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (sponsorLabel == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.sponsorName;
        TextView sponsorName = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (sponsorName == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        // The row root must be a LinearLayout; otherwise this cast throws after all three lookups
        // have passed.
        return new SponsorBinding((LinearLayout) rootView, sessionSponsorLogo, sponsorLabel, sponsorName);
    }
}
