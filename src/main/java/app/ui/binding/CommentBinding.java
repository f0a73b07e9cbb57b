/*
 * Binds the comment layout's LinearLayout root to nine required children: two LinearLayouts, two
 * nested bindings, three TextViews, an ImageView and a plain View. bind looks them up in a fixed
 * order and wraps the imageUser and editPanel views in HeaderBinding and EditPanelBinding. The
 * result either has every field set, or bind throws a NullPointerException naming the first ID it
 * could not find. inflate only creates the view tree and forwards it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenredor.R;

/**
 * The constructor is private, so instances come only from bind; each field is final and non-null.
 */
public final class CommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout nameBackground;

  @NonNull
  public final HeaderBinding imageUser;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ImageView imageMenu;

  @NonNull
  public final LinearLayout contentBackground;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final EditPanelBinding editPanel;

  @NonNull
  public final View dividerView;

  private CommentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout nameBackground, @NonNull HeaderBinding imageUser, @NonNull TextView userName, @NonNull TextView dateText, @NonNull ImageView imageMenu, @NonNull LinearLayout contentBackground, @NonNull TextView textMessage, @NonNull EditPanelBinding editPanel, @NonNull View dividerView) {
    this.rootView = rootView;
    this.nameBackground = nameBackground;
    this.imageUser = imageUser;
    this.userName = userName;
    this.dateText = dateText;
    this.imageMenu = imageMenu;
    this.contentBackground = contentBackground;
    this.textMessage = textMessage;
    this.editPanel = editPanel;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent without attaching, so the root gets no parent-derived layout params
    // until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentBinding bind(@NonNull View rootView) {
    // Set before each lookup; after a break it still holds the ID that was not found, which the
    // message below reports.
    int id;
    missingId: {
      id = R.id.nameBackground;
      // The typed assignment inserts a cast, so a view with this ID but of another class throws
      // ClassCastException instead of taking the break.
      LinearLayout nameBackground = ViewBindings.findChildViewById(rootView, id);
      if (nameBackground == null) {
        break missingId;
      }

      id = R.id.imageUser;
      View imageUserRoot = ViewBindings.findChildViewById(rootView, id);
      if (imageUserRoot == null) {
        break missingId;
      }
      HeaderBinding imageUser = HeaderBinding.bind(imageUserRoot);

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.imageMenu;
      ImageView imageMenu = ViewBindings.findChildViewById(rootView, id);
      if (imageMenu == null) {
        break missingId;
      }

      id = R.id.contentBackground;
      LinearLayout contentBackground = ViewBindings.findChildViewById(rootView, id);
      if (contentBackground == null) {
        break missingId;
      }

      id = R.id.textMessage;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.editPanel;
      View editPanelRoot = ViewBindings.findChildViewById(rootView, id);
      if (editPanelRoot == null) {
        break missingId;
      }
      // An exception from EditPanelBinding.bind propagates from here before dividerView is looked
      // up.
      EditPanelBinding editPanel = EditPanelBinding.bind(editPanelRoot);

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      return new CommentBinding((LinearLayout) rootView, nameBackground, imageUser, userName, dateText, imageMenu, contentBackground, textMessage, editPanel, dividerView);
    }
    // Example: if textMessage is absent, the first six lookups succeed, id is R.id.textMessage at
    // the break, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
