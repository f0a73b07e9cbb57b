/*
 * Inflates the fragment_sort layout and binds six required children, from the header row down to a
 * RecyclerView and a Button, into final fields rooted at a LinearLayout. Only the three-argument
 * inflate exists here, so callers always supply the parent decision. inflate hands the root to
 * bind, which checks the children in declaration order and stops at the first absent one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenredor.R;

/**
 * Sort screen: header with back button and title, the list of sort options, the apply button.
 */
public final class SortFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * IDs in this layout use snake_case, such as back_button and sort_recycler_view, while fields
   * are camelCase; search the layout by ID.
   */
  @NonNull
  public final LinearLayout header;

  /**
   * The back control is bound as a FrameLayout and its icon separately as backIcon; changing
   * either element's class in the layout breaks the typed lookup.
   */
  @NonNull
  public final FrameLayout backButton;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView sortRecyclerView;

  @NonNull
  public final Button applyButton;

  private SortFragmentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout header, @NonNull FrameLayout backButton, @NonNull ImageView backIcon, @NonNull TextView titleText, @NonNull RecyclerView sortRecyclerView, @NonNull Button applyButton) {
    this.rootView = rootView;
    this.header = header;
    this.backButton = backButton;
    this.backIcon = backIcon;
    this.titleText = titleText;
    this.sortRecyclerView = sortRecyclerView;
    this.applyButton = applyButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SortFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated against parent for layout params but never attached by the inflater
    // itself.
    View root = inflater.inflate(R.layout.fragment_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SortFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.back_button;
      FrameLayout backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.back_icon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.sort_recycler_view;
      RecyclerView sortRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (sortRecyclerView == null) {
        break missingId;
      }

      id = R.id.apply_button;
      Button applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      // Reaching this return means all six lookups succeeded; the cast to LinearLayout is the last
      // check and fails with ClassCastException rather than the missing-ID message.
      return new SortFragmentBinding((LinearLayout) rootView, header, backButton, backIcon, titleText, sortRecyclerView, applyButton);
    }
    // If only apply_button were absent, every earlier step would pass and id would still hold
    // R.id.apply_button here, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
