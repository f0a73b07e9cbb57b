/*
 * Binds the container_search layout's LinearLayout root to fourteen required children: two
 * LinearLayouts, three ImageViews, three TextViews, an EditText, two FrameLayouts, two
 * ProgressBars and a RecyclerView. inflate builds the view tree and forwards it to bind, which
 * searches for each ID in declaration order. bind either returns a binding with every field set or
 * throws a NullPointerException naming the first missing ID, so a partly bound object is never
 * handed out. The binding only holds references and sets no adapter, listener or visibility on any
 * widget.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenredor.R;

public final class ContainerSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout headerView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final LinearLayout searchContainer;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final FrameLayout clearButton;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final TextView errorView;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final FrameLayout progressOverlay;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The parameter order must match bind's return arguments; several neighbours share a type, so a
   * swapped pair would still compile.
   */
  private ContainerSearchBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout headerView, @NonNull ImageView backButton, @NonNull TextView titleView, @NonNull TextView subtitleView, @NonNull LinearLayout searchContainer, @NonNull ImageView searchIcon, @NonNull EditText searchInput, @NonNull FrameLayout clearButton, @NonNull ImageView clearIcon, @NonNull TextView errorView, @NonNull ProgressBar loadingView, @NonNull FrameLayout progressOverlay, @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.backButton = backButton;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.searchContainer = searchContainer;
    this.searchIcon = searchIcon;
    this.searchInput = searchInput;
    this.clearButton = clearButton;
    this.clearIcon = clearIcon;
    this.errorView = errorView;
    this.loadingView = loadingView;
    this.progressOverlay = progressOverlay;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the root with no parent and leaves it unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root rather than parent, so it can be
    // passed to bind.
    View root = inflater.inflate(R.layout.container_search, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerSearchBinding bind(@NonNull View rootView) {
    // Holds the ID being searched; when the block is left by a break, it names the child that was
    // missing.
    int id;
    missingId: {
      id = R.id.headerView;
      LinearLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.subtitleView;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.searchContainer;
      LinearLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.searchIcon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.searchInput;
      // searchInput must be an EditText; a plain TextView under this ID fails the implicit cast
      // with ClassCastException.
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.clearButton;
      FrameLayout clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.clearIcon;
      ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.errorView;
      TextView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.loadingView;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.progressOverlay;
      FrameLayout progressOverlay = ViewBindings.findChildViewById(rootView, id);
      if (progressOverlay == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // progressBar is looked up after progressOverlay, so a missing overlay is reported even when
      // this ID is absent too.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the container_search root to be a LinearLayout, or ClassCastException is
      // thrown.
      return new ContainerSearchBinding((LinearLayout) rootView, headerView, backButton, titleView, subtitleView, searchContainer, searchIcon, searchInput, clearButton, clearIcon, errorView, loadingView, progressOverlay, progressBar, recyclerView);
    }
    // Example: if recyclerView is missing, all thirteen earlier lookups pass and the message names
    // recyclerView's resource ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
