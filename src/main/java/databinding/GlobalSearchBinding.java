/*
 * Binds the global_search layout to typed fields: a FrameLayout root, a LinearLayout container, a
 * RecyclerView and a ComposeView. inflate builds the tree without attaching it, adds it to the
 * parent if asked, and hands the root to bind. bind fetches the three children in a fixed order
 * and throws on the first one that is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenredor.R;

/**
 * The global search results over the main tabs.
 */
public final class GlobalSearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout parentContainer;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ComposeView emptySearchContainer;

  private GlobalSearchBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout parentContainer, @NonNull RecyclerView recycler, @NonNull ComposeView emptySearchContainer) {
    this.rootView = rootView;
    this.parentContainer = parentContainer;
    this.recycler = recycler;
    this.emptySearchContainer = emptySearchContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout parameters here. The addView call does the attaching and
    // uses parent directly, so attachToParent true with a null parent fails.
    View root = inflater.inflate(R.layout.global_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalSearchBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.globalSearchContainer;
      LinearLayout parentContainer = ViewBindings.findChildViewById(rootView, id);
      if (parentContainer == null) {
        break missingId;
      }

      id = R.id.globalSearchRecycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.globalSearchEmpty;
      ComposeView emptySearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptySearchContainer == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast. The ComposeView is only located here; bind
      // sets no content on it.
      return new GlobalSearchBinding((FrameLayout) rootView, parentContainer, recycler, emptySearchContainer);
    }
    // id holds the last ID tried. A missing recycler reports globalSearchRecycler, and the
    // ComposeView after it is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
