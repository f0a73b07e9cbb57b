/*
 * Binds the views of the fragment_location_opt_in layout to typed fields. inflate builds the view
 * tree and passes its root to bind, which finds each child by ID and throws with the resource name
 * of the ID it could not find. The references are taken once, at bind time; callers read the
 * public fields and get the root through getRoot.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenredor.R;

/**
 * Asks for location before the floor plan opens the first time.
 */
public final class FragmentLocationOptInBinding implements ViewBinding {
  /**
   * The view that bind was given, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final TextView footerText;

  private FragmentLocationOptInBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull TextView descriptionText, @NonNull Button continueButton, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.continueButton = continueButton;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationOptInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout parameters from the parent
    // without attaching the view. The addView call below does the attaching, and it uses parent
    // directly, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_location_opt_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationOptInBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.locationOptInTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.locationOptInDescription;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.locationOptInContinue;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.locationOptInFooter;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. rootView must itself be a LinearLayout, or
      // this cast throws ClassCastException.
      return new FragmentLocationOptInBinding((LinearLayout) rootView, titleText, descriptionText, continueButton, footerText);
    }
    // Only a break gets here, and id still holds the ID whose lookup came back null: for example
    // locationOptInContinue when the button is absent but the title and description were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
