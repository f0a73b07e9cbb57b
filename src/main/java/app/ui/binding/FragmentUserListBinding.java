/*
 * Holds typed references to the views of the user list screen: toolbar, search field, progress and
 * empty-state texts, and the refreshable list. Both inflate overloads build the fragment_user_list
 * tree and pass its root to bind. bind looks up fifteen child views by ID and, once all are found,
 * builds the instance. The first lookup that fails stops the walk, and its ID is reported in a
 * NullPointerException. The fields are final, so one instance always refers to the same views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenredor.R;

public final class FragmentUserListBinding implements ViewBinding {
  /**
   * The inflated root that getRoot returns. bind casts it to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout found by ID under the root. It is a separate view from rootView, which is what
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView headerIcon;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout searchContainer;

  @NonNull
  public final EditText search;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final View divider;

  /**
   * progress and loading are two separate ProgressBars found under different IDs, and bind
   * requires both.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ProgressBar loading;

  /**
   * emptyTitle and emptySubtitle are both required, even though a screen may only show them when
   * the list is empty.
   */
  @NonNull
  public final TextView emptyTitle;

  @NonNull
  public final TextView emptySubtitle;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView list;

  /**
   * Takes the root plus one view for each lookup in bind, in the same order as the lookups.
   */
  private FragmentUserListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootLayout, @NonNull LinearLayout toolbar, @NonNull ImageView backButton, @NonNull ImageView headerIcon, @NonNull TextView title, @NonNull LinearLayout searchContainer, @NonNull EditText search, @NonNull ImageView clearButton, @NonNull View divider, @NonNull ProgressBar progress, @NonNull ProgressBar loading, @NonNull TextView emptyTitle, @NonNull TextView emptySubtitle, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
    this.backButton = backButton;
    this.headerIcon = headerIcon;
    this.title = title;
    this.searchContainer = searchContainer;
    this.search = search;
    this.clearButton = clearButton;
    this.divider = divider;
    this.progress = progress;
    this.loading = loading;
    this.emptyTitle = emptyTitle;
    this.emptySubtitle = emptySubtitle;
    this.swipeRefresh = swipeRefresh;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root gets no layout params from one, and the caller must attach it.
   */
  @NonNull
  public static FragmentUserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because the root is added to it with
   * addView.
   */
  @NonNull
  public static FragmentUserListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is always false here. A given parent only supplies layout params, and attaching
    // happens by hand just below.
    View root = inflater.inflate(R.layout.fragment_user_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserListBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so after a break it names the view that
    // was not found.
    int id;
    // Breaking out of this labeled block skips the constructor and goes to the error path after
    // it. Falling off the end cannot happen, because the block ends in a return.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the first is
      // reported. For example, if both search and list are absent, the error names search.
      id = R.id.rootLayout;
      // findChildViewById is generic, so the result is cast to LinearLayout here. A view of
      // another type under this ID throws ClassCastException instead of returning null.
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.headerIcon;
      ImageView headerIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.searchContainer;
      LinearLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.clearButton;
      ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.emptyTitle;
      TextView emptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitle == null) {
        break missingId;
      }

      id = R.id.emptySubtitle;
      TextView emptySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (emptySubtitle == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view. The cast of the root to LinearLayout
      // throws ClassCastException if the layout root is another type.
      return new FragmentUserListBinding((LinearLayout) rootView, rootLayout, toolbar, backButton, headerIcon, title, searchContainer, search, clearButton, divider, progress, loading, emptyTitle, emptySubtitle, swipeRefresh, list);
    }
    // The message ends with the full resource name of the missing ID, of the form
    // package:id/search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
