/*
 * Inflates the session_sheet layout and binds its six required children, among them an EditText
 * and a RecyclerView, into final fields of one object rooted at a ConstraintLayout. The
 * one-argument inflate forwards to the three-argument form with no parent, which in turn delegates
 * to bind. Every route therefore ends in the same ordered lookup and the same exception, and a
 * binding is returned only when all six views exist.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenredor.R;

/**
 * The More tab's session-scan sheet: title, search and the sessions.
 */
public final class SessionSheetBinding implements ViewBinding {
  /**
   * Set from the inflated root by a cast in bind, which throws ClassCastException if the layout's
   * top element is not a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView sheetTitle;

  /**
   * Field names here differ from their IDs: closeIcon comes from sessionSheetClose, searchInput
   * from sessionSheetSearch and clearSearchIcon from sessionSheetClear.
   */
  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final LinearLayout searchBox;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ImageView clearSearchIcon;

  @NonNull
  public final RecyclerView sessionsRecyclerView;

  private SessionSheetBinding(@NonNull ConstraintLayout rootView, @NonNull TextView sheetTitle, @NonNull ImageView closeIcon, @NonNull LinearLayout searchBox, @NonNull EditText searchInput, @NonNull ImageView clearSearchIcon, @NonNull RecyclerView sessionsRecyclerView) {
    this.rootView = rootView;
    this.sheetTitle = sheetTitle;
    this.closeIcon = closeIcon;
    this.searchBox = searchBox;
    this.searchInput = searchInput;
    this.clearSearchIcon = clearSearchIcon;
    this.sessionsRecyclerView = sessionsRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SessionSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container, so its host must supply
    // them; no attaching happens because attachToParent is false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SessionSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.session_sheet, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SessionSheetBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.sessionSheetTitle;
      TextView sheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (sheetTitle == null) {
        break missingId;
      }

      id = R.id.sessionSheetClose;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.sessionSheetSearchBox;
      LinearLayout searchBox = ViewBindings.findChildViewById(rootView, id);
      if (searchBox == null) {
        break missingId;
      }

      id = R.id.sessionSheetSearch;
      // findChildViewById is generic, so a view with this ID but another class fails with
      // ClassCastException at this assignment rather than reaching the null check.
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.sessionSheetClear;
      ImageView clearSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearSearchIcon == null) {
        break missingId;
      }

      id = R.id.sessionSheetList;
      RecyclerView sessionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (sessionsRecyclerView == null) {
        break missingId;
      }

      return new SessionSheetBinding((ConstraintLayout) rootView, sheetTitle, closeIcon, searchBox, searchInput, clearSearchIcon, sessionsRecyclerView);
    }
    // id still holds the last ID tried, which is the missing one; getResourceName renders it as
    // package:type/entry, so a missing list yields a message ending in id/sessionSheetList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
