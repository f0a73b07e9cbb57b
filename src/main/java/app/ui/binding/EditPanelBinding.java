/*
 * Binds the edit_panel layout: a text input, a FrameLayout wrapper, a RecyclerView and two buttons
 * under a LinearLayout root. inflate creates the tree and passes its root to bind. bind looks up
 * the five children in order and either returns a fully populated instance or throws naming the
 * first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenredor.R;

/**
 * Instances exist only through inflate or bind, so every public field is non-null.
 */
public final class EditPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText textInput;

  /**
   * Declared as FrameLayout, so the view with id taggedMembersListWrapper must be a FrameLayout,
   * or the generic lookup in bind throws a ClassCastException.
   */
  @NonNull
  public final FrameLayout taggedMembersListWrapper;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  private EditPanelBinding(@NonNull LinearLayout rootView, @NonNull EditText textInput, @NonNull FrameLayout taggedMembersListWrapper, @NonNull RecyclerView itemList, @NonNull Button primaryButton, @NonNull Button secondaryButton) {
    this.rootView = rootView;
    this.textInput = textInput;
    this.taggedMembersListWrapper = taggedMembersListWrapper;
    this.itemList = itemList;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and returns a detached tree that the caller must add to a container.
   */
  @NonNull
  public static EditPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static EditPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own root, and attaching happens
    // in the next step.
    View root = inflater.inflate(R.layout.edit_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditPanelBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block with id still set to that view's id, which skips
    // the return. Example: a missing primaryButton leaves id at R.id.primaryButton, and
    // secondaryButton is never looked up.
    missingId: {
      id = R.id.textInput;
      EditText textInput = ViewBindings.findChildViewById(rootView, id);
      if (textInput == null) {
        break missingId;
      }

      id = R.id.taggedMembersListWrapper;
      FrameLayout taggedMembersListWrapper = ViewBindings.findChildViewById(rootView, id);
      if (taggedMembersListWrapper == null) {
        break missingId;
      }

      id = R.id.itemList;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.primaryButton;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five children are found.
      return new EditPanelBinding((LinearLayout) rootView, textInput, taggedMembersListWrapper, itemList, primaryButton, secondaryButton);
    }
    // Reached only by a break. getResourceName turns the id into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
