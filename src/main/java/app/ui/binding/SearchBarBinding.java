/*
 * Gives typed access to the search_bar layout: a frame root holding a background view, an EditText
 * for input, a clear image and two text views. inflate builds the layout and calls bind, which
 * resolves these five children in a fixed order. It returns a binding only when every one is
 * found; the first missing child ends the lookups with a NullPointerException naming its resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenredor.R;

/**
 * The main screen's top search bar: the search field on its background, the clear icon, the
 * cancel button and the "keep typing" hint.
 */
public final class SearchBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View searchBackground;

  /**
   * Typed as EditText, so callers can read and listen to its text directly. bind fails with
   * ClassCastException if the view with this ID is not an EditText.
   */
  @NonNull
  public final EditText globalSearch;

  @NonNull
  public final ImageView clearSearch;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView keepTypingLabel;

  private SearchBarBinding(@NonNull FrameLayout rootView, @NonNull View searchBackground,
      @NonNull EditText globalSearch, @NonNull ImageView clearSearch,
      @NonNull TextView cancelButton, @NonNull TextView keepTypingLabel) {
    this.rootView = rootView;
    this.searchBackground = searchBackground;
    this.globalSearch = globalSearch;
    this.clearSearch = clearSearch;
    this.cancelButton = cancelButton;
    this.keepTypingLabel = keepTypingLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against the parent without attaching yields the search bar's own root with params
    // from the parent. Attaching, if asked for, follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.search_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBarBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each break jumps past the constructor with id still set. For example, with cancelButton and
    // keepTypingLabel both absent, the message names cancelButton, since it is looked up first.
    missingId: {
      id = R.id.searchBackground;
      View searchBackground = ViewBindings.findChildViewById(rootView, id);
      if (searchBackground == null) {
        break missingId;
      }

      id = R.id.globalSearch;
      EditText globalSearch = ViewBindings.findChildViewById(rootView, id);
      if (globalSearch == null) {
        break missingId;
      }

      id = R.id.clearSearch;
      ImageView clearSearch = ViewBindings.findChildViewById(rootView, id);
      if (clearSearch == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.keepTypingLabel;
      TextView keepTypingLabel = ViewBindings.findChildViewById(rootView, id);
      if (keepTypingLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new SearchBarBinding((FrameLayout) rootView, searchBackground, globalSearch,
          clearSearch, cancelButton, keepTypingLabel);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message names
    // the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
