/*
 * Holds typed references to every view of one event program row: time, title, hosts, location,
 * track, badges, status texts, an attend button with progress, a nested sponsor include and a
 * divider. inflate builds item_event_program and hands its root to bind. bind looks up fifteen IDs
 * in a fixed order, binds the sponsor view through ItemSponsorBinding, and builds the instance
 * with the root cast to ConstraintLayout. The first ID it cannot find ends bind with a
 * NullPointerException naming it, and the later lookups are skipped.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenredor.R;

/**
 * One session row of the event program.
 */
public final class ItemEventProgramBinding implements ViewBinding {
  /**
   * The root that getRoot returns. It must be a ConstraintLayout for the cast in bind to succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Kept as a plain View, so any view type under background_view is accepted.
   */
  @NonNull
  public final View backgroundView;

  /**
   * The text fields are each filled from their own ID. The cast to TextView happens when the
   * lookup result is assigned in bind.
   */
  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView hostNamesText;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final ImageView trackIcon;

  @NonNull
  public final TextView trackText;

  /**
   * recommendedBadge and waveBadge are separate required TextViews. Whether they are shown is
   * decided by other code, not here.
   */
  @NonNull
  public final TextView recommendedBadge;

  @NonNull
  public final TextView waveBadge;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView unavailableText;

  /**
   * Declared as an ImageView, although its ID is attend_button. Any view under that ID must be an
   * ImageView or a subclass.
   */
  @NonNull
  public final ImageView attendButton;

  /**
   * A required ProgressBar that sits alongside attendButton in the same row.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * A nested binding, not a view. It is built by ItemSponsorBinding.bind from the view found under
   * sponsor_binding.
   */
  @NonNull
  public final ItemSponsorBinding sponsorBinding;

  /**
   * Kept as a plain View. It is the last view bind looks up.
   */
  @NonNull
  public final View cardDivider;

  /**
   * Takes the root plus one value for each lookup in bind, in the same order. The sponsor value is
   * already a binding.
   */
  private ItemEventProgramBinding(@NonNull ConstraintLayout rootView, @NonNull View backgroundView, @NonNull TextView timeText, @NonNull TextView titleText, @NonNull TextView hostNamesText, @NonNull ImageView locationIcon, @NonNull TextView locationText, @NonNull ImageView trackIcon, @NonNull TextView trackText, @NonNull TextView recommendedBadge, @NonNull TextView waveBadge, @NonNull TextView statusText, @NonNull TextView unavailableText, @NonNull ImageView attendButton, @NonNull ProgressBar progressBar, @NonNull ItemSponsorBinding sponsorBinding, @NonNull View cardDivider) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.timeText = timeText;
    this.titleText = titleText;
    this.hostNamesText = hostNamesText;
    this.locationIcon = locationIcon;
    this.locationText = locationText;
    this.trackIcon = trackIcon;
    this.trackText = trackText;
    this.recommendedBadge = recommendedBadge;
    this.waveBadge = waveBadge;
    this.statusText = statusText;
    this.unavailableText = unavailableText;
    this.attendButton = attendButton;
    this.progressBar = progressBar;
    this.sponsorBinding = sponsorBinding;
    this.cardDivider = cardDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A true attachToParent requires a non-null parent, because the root is added to it with
   * addView.
   */
  @NonNull
  public static ItemEventProgramBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is always false so that a given parent only supplies layout params. The addView below
    // attaches the row before bind.
    View root = inflater.inflate(R.layout.item_event_program, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventProgramBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it naming the view that was not found. For
      // example, a row without wave_badge fails on that ID, after the first nine lookups
      // succeeded.
      id = R.id.background_view;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.host_names_text;
      TextView hostNamesText = ViewBindings.findChildViewById(rootView, id);
      if (hostNamesText == null) {
        break missingId;
      }

      id = R.id.location_icon;
      ImageView locationIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.location_text;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.track_icon;
      ImageView trackIcon = ViewBindings.findChildViewById(rootView, id);
      if (trackIcon == null) {
        break missingId;
      }

      id = R.id.track_text;
      TextView trackText = ViewBindings.findChildViewById(rootView, id);
      if (trackText == null) {
        break missingId;
      }

      id = R.id.recommended_badge;
      TextView recommendedBadge = ViewBindings.findChildViewById(rootView, id);
      if (recommendedBadge == null) {
        break missingId;
      }

      id = R.id.wave_badge;
      TextView waveBadge = ViewBindings.findChildViewById(rootView, id);
      if (waveBadge == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.unavailable_text;
      TextView unavailableText = ViewBindings.findChildViewById(rootView, id);
      if (unavailableText == null) {
        break missingId;
      }

      id = R.id.attend_button;
      ImageView attendButton = ViewBindings.findChildViewById(rootView, id);
      if (attendButton == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The sponsor include is found by the sponsor_binding ID in this layout.
      id = R.id.sponsor_binding;
      View sponsorBindingView = ViewBindings.findChildViewById(rootView, id);
      if (sponsorBindingView == null) {
        break missingId;
      }
      // Only runs when the include view exists. Its result is stored as a binding, not as a view.
      ItemSponsorBinding sponsorBinding = ItemSponsorBinding.bind(sponsorBindingView);

      // id is reassigned after the nested bind, so a missing divider is reported as card_divider.
      id = R.id.card_divider;
      View cardDivider = ViewBindings.findChildViewById(rootView, id);
      if (cardDivider == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups and the sponsor bind completed.
      return new ItemEventProgramBinding((ConstraintLayout) rootView, backgroundView, timeText, titleText, hostNamesText, locationIcon, locationText, trackIcon, trackText, recommendedBadge, waveBadge, statusText, unavailableText, attendButton, progressBar, sponsorBinding, cardDivider);
    }
    // The missing ID becomes a full resource name, of the form package:id/card_divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
