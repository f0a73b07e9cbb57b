/*
 * Gives typed access to the seventeen child views of the onboarding_metadata layout, from the
 * header and progress views through the input field and value containers to the skip, next and
 * loading views. inflate creates the tree and hands its root to bind, which resolves each child by
 * id in declaration order and builds the binding only when all seventeen exist. A missing child
 * ends bind with a NullPointerException naming its id, so a layout edit that drops or renames an
 * id fails at bind time rather than when a field is first used.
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
 * View binding of the onboarding_metadata layout, written by hand in the style of the generated ones.
 */
public final class OnboardingMetadataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout headerLayout;

  /**
   * Two ProgressBars are bound, this one by R.id.progress and loadingIndicator by
   * R.id.loadingIndicator, each through its own lookup.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView subDescriptionText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final LinearLayout inputLayout;

  /**
   * inputEditText is the only EditText here; addButton, buttonSkip and nextButton are Buttons, so
   * a layout using another class for any of these ids fails its assignment in bind with
   * ClassCastException.
   */
  @NonNull
  public final EditText inputEditText;

  @NonNull
  public final Button addButton;

  @NonNull
  public final TextView valuesTitle;

  /**
   * valuesContainer and selectedValuesContainer are both LinearLayouts with separate ids; bind
   * checks valuesContainer first.
   */
  @NonNull
  public final LinearLayout valuesContainer;

  @NonNull
  public final LinearLayout selectedValuesContainer;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final Button buttonSkip;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final ProgressBar loadingIndicator;

  /**
   * Arguments are positional and many share a type: six LinearLayouts after the root, five
   * TextViews, three Buttons and two ProgressBars. The call in bind must keep this order, since a
   * swap compiles but binds fields to the wrong views.
   */
  private OnboardingMetadataBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout headerLayout, @NonNull ProgressBar progress, @NonNull TextView titleText, @NonNull TextView descriptionText, @NonNull TextView subDescriptionText, @NonNull LinearLayout contentLayout, @NonNull TextView hintText, @NonNull LinearLayout inputLayout, @NonNull EditText inputEditText, @NonNull Button addButton, @NonNull TextView valuesTitle, @NonNull LinearLayout valuesContainer, @NonNull LinearLayout selectedValuesContainer, @NonNull LinearLayout buttonsLayout, @NonNull Button buttonSkip, @NonNull Button nextButton, @NonNull ProgressBar loadingIndicator) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.progress = progress;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.subDescriptionText = subDescriptionText;
    this.contentLayout = contentLayout;
    this.hintText = hintText;
    this.inputLayout = inputLayout;
    this.inputEditText = inputEditText;
    this.addButton = addButton;
    this.valuesTitle = valuesTitle;
    this.valuesContainer = valuesContainer;
    this.selectedValuesContainer = selectedValuesContainer;
    this.buttonsLayout = buttonsLayout;
    this.buttonSkip = buttonSkip;
    this.nextButton = nextButton;
    this.loadingIndicator = loadingIndicator;
  }

  /**
   * Narrows the return type to LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingMetadataBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root's layout_ attributes are not applied as LayoutParams, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingMetadataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflate returns the layout root rather than parent; attaching happens only through
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.onboarding_metadata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingMetadataBinding bind(@NonNull View rootView) {
    // The lookups run in order; the message names the first id that is missing.
    int id;
    // Each failing check breaks to the throw below with id already set to the id it tried, since
    // id is assigned before every lookup.
    missingId: {
      id = R.id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.subDescriptionText;
      TextView subDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (subDescriptionText == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      LinearLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      // Example: if the layout lacks inputEditText, the eight lookups above pass, id holds
      // R.id.inputEditText at the break, and the eight after it are skipped.
      id = R.id.inputEditText;
      EditText inputEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      id = R.id.addButton;
      Button addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.valuesTitle;
      TextView valuesTitle = ViewBindings.findChildViewById(rootView, id);
      if (valuesTitle == null) {
        break missingId;
      }

      id = R.id.valuesContainer;
      LinearLayout valuesContainer = ViewBindings.findChildViewById(rootView, id);
      if (valuesContainer == null) {
        break missingId;
      }

      id = R.id.selectedValuesContainer;
      LinearLayout selectedValuesContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectedValuesContainer == null) {
        break missingId;
      }

      id = R.id.buttonsLayout;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.buttonSkip;
      Button buttonSkip = ViewBindings.findChildViewById(rootView, id);
      if (buttonSkip == null) {
        break missingId;
      }

      id = R.id.nextButton;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new OnboardingMetadataBinding((LinearLayout) rootView, headerLayout, progress, titleText, descriptionText, subDescriptionText, contentLayout, hintText, inputLayout, inputEditText, addButton, valuesTitle, valuesContainer, selectedValuesContainer, buttonsLayout, buttonSkip, nextButton, loadingIndicator);
    }
    // getResourceName gives the readable package:type/entry form of the failed id.
    String missing = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missing));
  }
}
