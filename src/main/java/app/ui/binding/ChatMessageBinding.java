/*
 * Binds the chat_message row, a LinearLayout root holding two FrameLayout containers and two
 * TextViews, one pair for the left side and one for the right. bind looks up all four views, left
 * pair first, and builds the binding only when all are found, so a row always carries both sides.
 * Otherwise it throws NullPointerException naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenredor.R;

public final class ChatMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Left container; both containers are always bound, so choosing which side to show is left to
   * the caller.
   */
  @NonNull
  public final FrameLayout leftMessageContainer;

  /**
   * Text for the left side; rightMessageText is its counterpart.
   */
  @NonNull
  public final TextView leftMessageText;

  @NonNull
  public final FrameLayout rightMessageContainer;

  @NonNull
  public final TextView rightMessageText;

  private ChatMessageBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout leftMessageContainer, @NonNull TextView leftMessageText, @NonNull FrameLayout rightMessageContainer, @NonNull TextView rightMessageText) {
    this.rootView = rootView;
    this.leftMessageContainer = leftMessageContainer;
    this.leftMessageText = leftMessageText;
    this.rightMessageContainer = rightMessageContainer;
    this.rightMessageText = rightMessageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaches by hand after inflating so bind receives the row root; a true flag with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.chat_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.leftMessageContainer;
      FrameLayout leftMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftMessageContainer == null) {
        break missingId;
      }

      id = R.id.leftMessageText;
      TextView leftMessageText = ViewBindings.findChildViewById(rootView, id);
      if (leftMessageText == null) {
        break missingId;
      }

      id = R.id.rightMessageContainer;
      // The right-hand pair is searched only after both left views were found.
      FrameLayout rightMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightMessageContainer == null) {
        break missingId;
      }

      id = R.id.rightMessageText;
      TextView rightMessageText = ViewBindings.findChildViewById(rootView, id);
      if (rightMessageText == null) {
        break missingId;
      }

      return new ChatMessageBinding((LinearLayout) rootView, leftMessageContainer, leftMessageText, rightMessageContainer, rightMessageText);
    }
    // id names the first missing view; for example, it is rightMessageContainer's id when only the
    // right container is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
