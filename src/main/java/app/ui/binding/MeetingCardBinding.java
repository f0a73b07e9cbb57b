/*
 * Holds typed references to the thirteen views of the meeting_card layout under its LinearLayout
 * root. Plain View fields, such as the accent view and the two dividers, accept any view class,
 * while the other fields fix the class the layout must use at that id. Both inflate paths end in
 * bind, which searches the ids in field order. It returns a binding only if every id is present
 * and otherwise throws for the first absent one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenredor.R;

/**
 * As a ViewBinding, getRoot returns the LinearLayout given to bind, typed as LinearLayout rather
 * than View.
 */
public final class MeetingCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as View, so the lookup can never fail on class; only a missing id makes bind throw for
   * it.
   */
  @NonNull
  public final View accentView;

  @NonNull
  public final ImageView meetingIcon;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final View firstDivider;

  /**
   * actionsContainer and actionButtons are distinct ids, and both must be LinearLayouts or
   * subclasses in the layout.
   */
  @NonNull
  public final LinearLayout actionsContainer;

  @NonNull
  public final LinearLayout actionButtons;

  @NonNull
  public final Button acceptButton;

  @NonNull
  public final Button declineButton;

  @NonNull
  public final Button rescheduleButton;

  /**
   * Must be a ProgressBar at this id; any other class there fails the assignment in bind with
   * ClassCastException.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View secondDivider;

  /**
   * Several positional arguments share a type, such as the three Buttons and the three plain
   * Views. They must stay in the same order as bind's call, or the compiler accepts views in the
   * wrong fields.
   */
  private MeetingCardBinding(@NonNull LinearLayout rootView, @NonNull View accentView, @NonNull ImageView meetingIcon, @NonNull TextView statusText, @NonNull TextView dateText, @NonNull TextView locationText, @NonNull View firstDivider, @NonNull LinearLayout actionsContainer, @NonNull LinearLayout actionButtons, @NonNull Button acceptButton, @NonNull Button declineButton, @NonNull Button rescheduleButton, @NonNull ProgressBar progressBar, @NonNull View secondDivider) {
    this.rootView = rootView;
    this.accentView = accentView;
    this.meetingIcon = meetingIcon;
    this.statusText = statusText;
    this.dateText = dateText;
    this.locationText = locationText;
    this.firstDivider = firstDivider;
    this.actionsContainer = actionsContainer;
    this.actionButtons = actionButtons;
    this.acceptButton = acceptButton;
    this.declineButton = declineButton;
    this.rescheduleButton = rescheduleButton;
    this.progressBar = progressBar;
    this.secondDivider = secondDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeetingCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeetingCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is false in the inflate call so that the returned view is the card's own root.
    // addView then attaches it when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.meeting_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeetingCardBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits either by returning the binding or by a break that leaves id on the
    // first missing view. Example: if progressBar is absent, the eleven lookups before it succeed,
    // id becomes R.id.progressBar, and secondDivider is never searched.
    missingId: {
      id = R.id.accentView;
      View accentView = ViewBindings.findChildViewById(rootView, id);
      if (accentView == null) {
        break missingId;
      }

      id = R.id.meetingIcon;
      ImageView meetingIcon = ViewBindings.findChildViewById(rootView, id);
      if (meetingIcon == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.locationText;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.firstDivider;
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = R.id.actionsContainer;
      LinearLayout actionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionsContainer == null) {
        break missingId;
      }

      id = R.id.actionButtons;
      LinearLayout actionButtons = ViewBindings.findChildViewById(rootView, id);
      if (actionButtons == null) {
        break missingId;
      }

      id = R.id.acceptButton;
      Button acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.declineButton;
      Button declineButton = ViewBindings.findChildViewById(rootView, id);
      if (declineButton == null) {
        break missingId;
      }

      id = R.id.rescheduleButton;
      Button rescheduleButton = ViewBindings.findChildViewById(rootView, id);
      if (rescheduleButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.secondDivider;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      return new MeetingCardBinding((LinearLayout) rootView, accentView, meetingIcon, statusText, dateText, locationText, firstDivider, actionsContainer, actionButtons, acceptButton, declineButton, rescheduleButton, progressBar, secondDivider);
    }
    // This String shares its name with the block label. Java keeps labels and variables in
    // separate namespaces, so it compiles and refers only to the resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
