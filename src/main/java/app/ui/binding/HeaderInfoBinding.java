/*
 * Holds typed references to the three buttons of the header_info layout. inflate builds the layout
 * and hands its root to bind. bind finds the accept, reschedule and decline buttons in that order
 * and stores them with the root cast to LinearLayout. The first button it cannot find is named in
 * a NullPointerException, and the later lookups are skipped.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenredor.R;

/**
 * Meeting actions row: accept, reschedule and decline.
 */
public final class HeaderInfoBinding implements ViewBinding {
  /**
   * The root that getRoot returns. It must be a LinearLayout for the cast in bind to succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each button field is filled from its own ID, and no field can be null once construction
   * succeeds.
   */
  @NonNull
  public final Button meetingAcceptButton;

  @NonNull
  public final Button meetingRescheduleButton;

  @NonNull
  public final Button meetingDeclineButton;

  private HeaderInfoBinding(@NonNull LinearLayout rootView, @NonNull Button meetingAcceptButton, @NonNull Button meetingRescheduleButton, @NonNull Button meetingDeclineButton) {
    this.rootView = rootView;
    this.meetingAcceptButton = meetingAcceptButton;
    this.meetingRescheduleButton = meetingRescheduleButton;
    this.meetingDeclineButton = meetingDeclineButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A true attachToParent needs a non-null parent, because the root is added to it with addView.
   */
  @NonNull
  public static HeaderInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params. The addView below
    // attaches the view before bind.
    View root = inflater.inflate(R.layout.header_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // id is updated before each lookup. If, for example, only the reschedule button is absent,
      // the break leaves id set to meeting_reschedule_button.
      id = R.id.meeting_accept_button;
      // The generic lookup result is cast to Button here. A view of another type under this ID
      // throws ClassCastException rather than reaching the null check.
      Button meetingAcceptButton = ViewBindings.findChildViewById(rootView, id);
      if (meetingAcceptButton == null) {
        break missingId;
      }

      id = R.id.meeting_reschedule_button;
      Button meetingRescheduleButton = ViewBindings.findChildViewById(rootView, id);
      if (meetingRescheduleButton == null) {
        break missingId;
      }

      id = R.id.meeting_decline_button;
      Button meetingDeclineButton = ViewBindings.findChildViewById(rootView, id);
      if (meetingDeclineButton == null) {
        break missingId;
      }

      // Reached only after all three buttons were found.
      return new HeaderInfoBinding((LinearLayout) rootView, meetingAcceptButton, meetingRescheduleButton, meetingDeclineButton);
    }
    // The message carries the full resource name, of the form package:id/meeting_decline_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
