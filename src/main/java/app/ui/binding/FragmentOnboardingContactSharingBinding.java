/*
 * Holds typed references to every required view of the fragment_onboarding_contact_sharing layout,
 * so screen code can read the name fields, the sharing texts, the save button and both progress
 * bars without its own ID lookups. The inflate overloads build the view tree and pass the root to
 * bind; bind looks up each child under the root, in a fixed order, and only constructs the binding
 * when all are found. If any lookup fails, bind throws before construction, so a returned instance
 * has all its fields set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenredor.R;

/**
 * View binding of the fragment_onboarding_contact_sharing layout, written by hand in the style of the generated ones.
 */
public final class FragmentOnboardingContactSharingBinding implements ViewBinding {
  /**
   * Layout root, returned by getRoot; bind casts the root it is given to LinearLayout, so the
   * layout's top-level element must be a LinearLayout or bind fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout headerLayout;

  /**
   * One of two ProgressBar fields; this one comes from R.id.stepProgressBar and the later
   * progressBar field from R.id.progressBar, so keep the two IDs distinct in the layout.
   */
  @NonNull
  public final ProgressBar stepProgressBar;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView headerTextView;

  @NonNull
  public final TextView subhintTextView;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final TextView contactInfoTextView;

  /**
   * Typed as plain View, so any widget class under this ID is accepted; the same holds for the
   * other three divider fields.
   */
  @NonNull
  public final View firstDividerView;

  /**
   * firstNameEditText and lastNameEditText are both EditText and are told apart only by their IDs.
   */
  @NonNull
  public final EditText firstNameEditText;

  @NonNull
  public final View secondDividerView;

  @NonNull
  public final EditText lastNameEditText;

  @NonNull
  public final TextView contactInfoHintTextView;

  @NonNull
  public final LinearLayout sharingBoxView;

  @NonNull
  public final TextView privateTextView;

  @NonNull
  public final View thirdDividerView;

  @NonNull
  public final TextView connectionsTextView;

  @NonNull
  public final View fourthDividerView;

  @NonNull
  public final TextView publicTextView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView saveHintTextView;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView footerTextView;

  /**
   * Only bind calls this, after every lookup has succeeded; many parameters share a type, so if
   * the order here and in bind's call drift apart, the code still compiles but fields point at the
   * wrong views.
   */
  private FragmentOnboardingContactSharingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout headerLayout, @NonNull ProgressBar stepProgressBar, @NonNull TextView titleTextView, @NonNull TextView headerTextView, @NonNull TextView subhintTextView, @NonNull LinearLayout containerLayout, @NonNull TextView contactInfoTextView, @NonNull View firstDividerView, @NonNull EditText firstNameEditText, @NonNull View secondDividerView, @NonNull EditText lastNameEditText, @NonNull TextView contactInfoHintTextView, @NonNull LinearLayout sharingBoxView, @NonNull TextView privateTextView, @NonNull View thirdDividerView, @NonNull TextView connectionsTextView, @NonNull View fourthDividerView, @NonNull TextView publicTextView, @NonNull TextView descriptionTextView, @NonNull TextView saveHintTextView, @NonNull Button saveButton, @NonNull ProgressBar progressBar, @NonNull TextView footerTextView) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.stepProgressBar = stepProgressBar;
    this.titleTextView = titleTextView;
    this.headerTextView = headerTextView;
    this.subhintTextView = subhintTextView;
    this.containerLayout = containerLayout;
    this.contactInfoTextView = contactInfoTextView;
    this.firstDividerView = firstDividerView;
    this.firstNameEditText = firstNameEditText;
    this.secondDividerView = secondDividerView;
    this.lastNameEditText = lastNameEditText;
    this.contactInfoHintTextView = contactInfoHintTextView;
    this.sharingBoxView = sharingBoxView;
    this.privateTextView = privateTextView;
    this.thirdDividerView = thirdDividerView;
    this.connectionsTextView = connectionsTextView;
    this.fourthDividerView = fourthDividerView;
    this.publicTextView = publicTextView;
    this.descriptionTextView = descriptionTextView;
    this.saveHintTextView = saveHintTextView;
    this.saveButton = saveButton;
    this.progressBar = progressBar;
    this.footerTextView = footerTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingContactSharingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout parameters from a container and is
    // left unattached; the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingContactSharingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater never attaches; when attachToParent is
    // true, parent must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_onboarding_contact_sharing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingContactSharingBinding bind(@NonNull View rootView) {
    // The lookups run in order; the message names the first id that is missing.
    int id;
    // Each lookup sets id before searching, so on a break id names the view that was not found;
    // views found earlier are discarded.
    missingId: {
      id = R.id.headerLayout;
      // findChildViewById returns a generic type, so the assignment casts the result; a view under
      // this ID of another class fails with ClassCastException here instead of reaching the null
      // check.
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.stepProgressBar;
      ProgressBar stepProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (stepProgressBar == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.headerTextView;
      TextView headerTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTextView == null) {
        break missingId;
      }

      id = R.id.subhintTextView;
      TextView subhintTextView = ViewBindings.findChildViewById(rootView, id);
      if (subhintTextView == null) {
        break missingId;
      }

      id = R.id.containerLayout;
      LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.contactInfoTextView;
      TextView contactInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (contactInfoTextView == null) {
        break missingId;
      }

      id = R.id.firstDividerView;
      View firstDividerView = ViewBindings.findChildViewById(rootView, id);
      if (firstDividerView == null) {
        break missingId;
      }

      id = R.id.firstNameEditText;
      EditText firstNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstNameEditText == null) {
        break missingId;
      }

      id = R.id.secondDividerView;
      View secondDividerView = ViewBindings.findChildViewById(rootView, id);
      if (secondDividerView == null) {
        break missingId;
      }

      id = R.id.lastNameEditText;
      EditText lastNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (lastNameEditText == null) {
        break missingId;
      }

      id = R.id.contactInfoHintTextView;
      TextView contactInfoHintTextView = ViewBindings.findChildViewById(rootView, id);
      if (contactInfoHintTextView == null) {
        break missingId;
      }

      // sharingBoxView is read as a LinearLayout, so the view under this ID must be a LinearLayout
      // or a subclass of it.
      id = R.id.sharingBoxView;
      LinearLayout sharingBoxView = ViewBindings.findChildViewById(rootView, id);
      if (sharingBoxView == null) {
        break missingId;
      }

      id = R.id.privateTextView;
      TextView privateTextView = ViewBindings.findChildViewById(rootView, id);
      if (privateTextView == null) {
        break missingId;
      }

      id = R.id.thirdDividerView;
      View thirdDividerView = ViewBindings.findChildViewById(rootView, id);
      if (thirdDividerView == null) {
        break missingId;
      }

      id = R.id.connectionsTextView;
      TextView connectionsTextView = ViewBindings.findChildViewById(rootView, id);
      if (connectionsTextView == null) {
        break missingId;
      }

      id = R.id.fourthDividerView;
      View fourthDividerView = ViewBindings.findChildViewById(rootView, id);
      if (fourthDividerView == null) {
        break missingId;
      }

      id = R.id.publicTextView;
      TextView publicTextView = ViewBindings.findChildViewById(rootView, id);
      if (publicTextView == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.saveHintTextView;
      TextView saveHintTextView = ViewBindings.findChildViewById(rootView, id);
      if (saveHintTextView == null) {
        break missingId;
      }

      id = R.id.saveButton;
      // A view under R.id.saveButton that is not a Button makes this assignment throw
      // ClassCastException rather than the missing-view exception.
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.footerTextView;
      TextView footerTextView = ViewBindings.findChildViewById(rootView, id);
      if (footerTextView == null) {
        break missingId;
      }

      // Reached only when all lookups returned views; the cast of rootView to LinearLayout is the
      // last check before the instance is built.
      return new FragmentOnboardingContactSharingBinding((LinearLayout) rootView, headerLayout, stepProgressBar, titleTextView, headerTextView, subhintTextView, containerLayout, contactInfoTextView, firstDividerView, firstNameEditText, secondDividerView, lastNameEditText, contactInfoHintTextView, sharingBoxView, privateTextView, thirdDividerView, connectionsTextView, fourthDividerView, publicTextView, descriptionTextView, saveHintTextView, saveButton, progressBar, footerTextView);
    }
    // For example, if only R.id.footerTextView is absent, every earlier lookup passes, id stays on
    // that ID, the constructor is skipped, and getResourceName turns the ID into the
    // package:type/name text that ends the exception message.
    String missing = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missing));
  }
}
