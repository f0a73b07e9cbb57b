/*
 * Binds the more_matches_section layout: a title TextView, a nested LinearLayout container, a top
 * divider, and three TextViews each paired with a divider View. inflate creates the tree and
 * passes it to bind, which checks the nine children in a fixed order. It either returns a fully
 * populated instance or throws for the first child that is missing. The fields are public and
 * final and are never null once an instance exists, so callers can use them without checks.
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
import com.zenredor.R;

/**
 * The More tab's matches section.
 */
public final class MoreMatchesSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView matchesTitle;

  @NonNull
  public final LinearLayout matchesContainer;

  /**
   * The dividers are held as plain View, so bind accepts any view type under these IDs.
   */
  @NonNull
  public final View topDivider;

  @NonNull
  public final TextView interestedInYouButton;

  @NonNull
  public final View interestedInYouDivider;

  @NonNull
  public final TextView interestedButton;

  @NonNull
  public final View interestedDivider;

  @NonNull
  public final TextView skippedButton;

  @NonNull
  public final View skippedDivider;

  private MoreMatchesSectionBinding(@NonNull LinearLayout rootView, @NonNull TextView matchesTitle, @NonNull LinearLayout matchesContainer, @NonNull View topDivider, @NonNull TextView interestedInYouButton, @NonNull View interestedInYouDivider, @NonNull TextView interestedButton, @NonNull View interestedDivider, @NonNull TextView skippedButton, @NonNull View skippedDivider) {
    this.rootView = rootView;
    this.matchesTitle = matchesTitle;
    this.matchesContainer = matchesContainer;
    this.topDivider = topDivider;
    this.interestedInYouButton = interestedInYouButton;
    this.interestedInYouDivider = interestedInYouDivider;
    this.interestedButton = interestedButton;
    this.interestedDivider = interestedDivider;
    this.skippedButton = skippedButton;
    this.skippedDivider = skippedDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreMatchesSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, supplies layout params only. Attachment happens through addView so
    // that bind receives the inflated root; inflating with attach set would return the parent
    // instead.
    View root = inflater.inflate(R.layout.more_matches_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreMatchesSectionBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // The lookup order decides which ID is reported when several are absent. If both the title and
    // the skipped divider are missing, only moreMatchesTitle is named, because the first break
    // ends the search.
    missingId: {
      id = R.id.moreMatchesTitle;
      TextView matchesTitle = ViewBindings.findChildViewById(rootView, id);
      if (matchesTitle == null) {
        break missingId;
      }

      id = R.id.moreMatchesContainer;
      // The lookup's generic result is checked against LinearLayout at this assignment. A view of
      // another type under this ID therefore throws ClassCastException here instead of breaking
      // out.
      LinearLayout matchesContainer = ViewBindings.findChildViewById(rootView, id);
      if (matchesContainer == null) {
        break missingId;
      }

      id = R.id.moreMatchesTopDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.moreInterestedInYouButton;
      TextView interestedInYouButton = ViewBindings.findChildViewById(rootView, id);
      if (interestedInYouButton == null) {
        break missingId;
      }

      id = R.id.moreInterestedInYouDivider;
      View interestedInYouDivider = ViewBindings.findChildViewById(rootView, id);
      if (interestedInYouDivider == null) {
        break missingId;
      }

      id = R.id.moreInterestedButton;
      TextView interestedButton = ViewBindings.findChildViewById(rootView, id);
      if (interestedButton == null) {
        break missingId;
      }

      id = R.id.moreInterestedDivider;
      View interestedDivider = ViewBindings.findChildViewById(rootView, id);
      if (interestedDivider == null) {
        break missingId;
      }

      id = R.id.moreSkippedButton;
      TextView skippedButton = ViewBindings.findChildViewById(rootView, id);
      if (skippedButton == null) {
        break missingId;
      }

      id = R.id.moreSkippedDivider;
      View skippedDivider = ViewBindings.findChildViewById(rootView, id);
      if (skippedDivider == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The cast still needs the root itself to be a
      // LinearLayout.
      return new MoreMatchesSectionBinding((LinearLayout) rootView, matchesTitle, matchesContainer, topDivider, interestedInYouButton, interestedInYouDivider, interestedButton, interestedDivider, skippedButton, skippedDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
