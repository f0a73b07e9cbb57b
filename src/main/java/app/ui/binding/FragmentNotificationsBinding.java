/*
 * Wraps the inflated fragment_notifications layout in an object that holds typed references to its
 * required child views, so callers read fields instead of repeating ID lookups. Callers either go
 * through inflate, which builds the view tree and passes its root to bind, or call bind directly
 * on a root that is already inflated. bind resolves each child and only then runs the private
 * constructor. A missing child makes bind throw before any instance exists, so a returned binding
 * never holds a null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenredor.R;

/**
 * The notifications tab: the pull-to-refresh list and the empty text.
 */
public final class FragmentNotificationsBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed through getRoot; bind casts the given root to
   * FrameLayout, so a root of another class fails with ClassCastException there.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found under R.id.notificationsSwipeRefresh; the field names in this class differ from the IDs
   * used to look them up, so search by ID, not by field name.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView notificationsRecyclerView;

  @NonNull
  public final LinearLayout emptyNotificationScreen;

  @NonNull
  public final TextView emptyNotificationScreenText;

  private FragmentNotificationsBinding(@NonNull FrameLayout rootView, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull RecyclerView notificationsRecyclerView, @NonNull LinearLayout emptyNotificationScreen, @NonNull TextView emptyNotificationScreenText) {
    this.rootView = rootView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.notificationsRecyclerView = notificationsRecyclerView;
    this.emptyNotificationScreen = emptyNotificationScreen;
    this.emptyNotificationScreenText = emptyNotificationScreenText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies layout
    // parameters and the addView below does the attaching; parent must be non-null whenever
    // attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Any break jumps past the return to the throw below; the label and the later local of the
    // same name compile together because Java keeps labels in their own namespace.
    missingId: {
      id = R.id.notificationsSwipeRefresh;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.notificationsRecycler;
      RecyclerView notificationsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (notificationsRecyclerView == null) {
        break missingId;
      }

      id = R.id.notificationsEmpty;
      LinearLayout emptyNotificationScreen = ViewBindings.findChildViewById(rootView, id);
      if (emptyNotificationScreen == null) {
        break missingId;
      }

      id = R.id.notificationsEmptyText;
      TextView emptyNotificationScreenText = ViewBindings.findChildViewById(rootView, id);
      if (emptyNotificationScreenText == null) {
        break missingId;
      }

      return new FragmentNotificationsBinding((FrameLayout) rootView, swipeRefreshLayout, notificationsRecyclerView, emptyNotificationScreen, emptyNotificationScreenText);
    }
    // id still holds the ID that failed: with the recycler absent, the swipe layout is found, id
    // stays R.id.notificationsRecycler, the constructor is skipped, and the message ends with that
    // ID's package:type/name form from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
