/*
 * Collects typed references to the views of the fragment_scanned_list layout, including three
 * nested bindings for included sub-layouts, so screen code can drive the search bar, progress
 * indicators, Lottie animation, empty states and list without its own lookups. inflate builds the
 * view tree and passes its root to bind; bind finds each child under that root in a fixed order,
 * building a nested binding whenever it reaches an included root. Only after all lookups succeed
 * does bind call the private constructor, so a missing view throws before an instance exists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import com.airbnb.lottie.LottieAnimationView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenredor.R;

public final class FragmentScannedListBinding implements ViewBinding {
  /**
   * Layout root, returned by getRoot; bind casts the given root to LinearLayout, so the layout
   * must have a LinearLayout at its top.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final ImageView backButton;

  /**
   * Nested binding built by HeaderBinding.bind from the view found under R.id.headerBinding, not a
   * View itself.
   */
  @NonNull
  public final HeaderBinding headerBinding;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LinearLayout searchBar;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final EditText globalSearchField;

  /**
   * clearSearchButton and clearButton are both ImageView and are told apart only by their IDs.
   */
  @NonNull
  public final ImageView clearSearchButton;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final TextView keepTypingLabel;

  /**
   * A ProgressBar kept alongside the Lottie loadingAnimation; the two are separate views under
   * separate IDs.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  /**
   * offlineEmptyState and emptyState are nested bindings built from the roots found under their
   * IDs, so their inner views are read through those objects.
   */
  @NonNull
  public final OfflineEmptyStateBinding offlineEmptyState;

  @NonNull
  public final EmptyStateBinding emptyState;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentScannedListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout toolbar, @NonNull ImageView backButton, @NonNull HeaderBinding headerBinding, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull LinearLayout searchBar, @NonNull ImageView searchIcon, @NonNull EditText globalSearchField, @NonNull ImageView clearSearchButton, @NonNull ImageView clearButton, @NonNull TextView keepTypingLabel, @NonNull ProgressBar progress, @NonNull ComposeView composeView, @NonNull LottieAnimationView loadingAnimation, @NonNull OfflineEmptyStateBinding offlineEmptyState, @NonNull EmptyStateBinding emptyState, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.backButton = backButton;
    this.headerBinding = headerBinding;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.searchBar = searchBar;
    this.searchIcon = searchIcon;
    this.globalSearchField = globalSearchField;
    this.clearSearchButton = clearSearchButton;
    this.clearButton = clearButton;
    this.keepTypingLabel = keepTypingLabel;
    this.progress = progress;
    this.composeView = composeView;
    this.loadingAnimation = loadingAnimation;
    this.offlineEmptyState = offlineEmptyState;
    this.emptyState = emptyState;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScannedListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScannedListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false and attaches by hand below; parent must be non-null
    // whenever attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_scanned_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScannedListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first; a break leaves id on the ID that was not found and jumps past the
    // return to the throw. The later local named missingId compiles next to this label because
    // Java keeps labels in their own namespace.
    missingId: {
      id = R.id.toolbar;
      // The generic result of findChildViewById is cast on assignment, so a view of another class
      // under this ID throws ClassCastException instead of being reported as missing.
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.headerBinding;
      // The included root is taken as a plain View; its class is left to HeaderBinding.bind.
      View headerBindingRoot = ViewBindings.findChildViewById(rootView, id);
      if (headerBindingRoot == null) {
        break missingId;
      }
      // Runs before the title lookup below, so whatever HeaderBinding.bind does with a missing
      // view of its own happens before the rest of this layout is searched.
      HeaderBinding headerBinding = HeaderBinding.bind(headerBindingRoot);

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.searchBar;
      LinearLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.searchIcon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.globalSearchField;
      EditText globalSearchField = ViewBindings.findChildViewById(rootView, id);
      if (globalSearchField == null) {
        break missingId;
      }

      id = R.id.clearSearchButton;
      ImageView clearSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (clearSearchButton == null) {
        break missingId;
      }

      id = R.id.clearButton;
      ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.keepTypingLabel;
      TextView keepTypingLabel = ViewBindings.findChildViewById(rootView, id);
      if (keepTypingLabel == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.loadingAnimation;
      // A view under this ID must be a LottieAnimationView or a subclass, or the assignment's cast
      // fails.
      LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      id = R.id.offlineEmptyState;
      View offlineEmptyStateRoot = ViewBindings.findChildViewById(rootView, id);
      if (offlineEmptyStateRoot == null) {
        break missingId;
      }
      // Built only after its root is found, and before the empty-state and list lookups run.
      OfflineEmptyStateBinding offlineEmptyState = OfflineEmptyStateBinding.bind(offlineEmptyStateRoot);

      id = R.id.emptyState;
      View emptyStateRoot = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateRoot == null) {
        break missingId;
      }
      // Built the same way as the offline binding, from the root under R.id.emptyState.
      EmptyStateBinding emptyState = EmptyStateBinding.bind(emptyStateRoot);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when all lookups returned views; the LinearLayout cast of rootView is the
      // last check before construction.
      return new FragmentScannedListBinding((LinearLayout) rootView, toolbar, backButton, headerBinding, titleText, subtitleText, searchBar, searchIcon, globalSearchField, clearSearchButton, clearButton, keepTypingLabel, progress, composeView, loadingAnimation, offlineEmptyState, emptyState, recyclerView);
    }
    // For example, if R.id.recyclerView is absent, all three nested bindings are built, then id
    // stays on that ID and the message ends with its package:type/name form from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
