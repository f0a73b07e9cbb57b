/*
 * Binds the thing_popup layout to a typed object holding its root LinearLayout and three Button
 * children. Both inflate overloads end in bind. bind searches popup_disconnect_button,
 * popup_block_button and popup_report_button in that order and either builds the instance or
 * throws, naming the first ID it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenredor.R;

/**
 * The options popup of another person's profile: disconnect, block and report.
 */
public final class ThingPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button disconnectButton;

  @NonNull
  public final Button blockButton;

  @NonNull
  public final Button reportButton;

  private ThingPopupBinding(@NonNull LinearLayout rootView,
      @NonNull Button disconnectButton,
      @NonNull Button blockButton,
      @NonNull Button reportButton) {
    this.rootView = rootView;
    this.disconnectButton = disconnectButton;
    this.blockButton = blockButton;
    this.reportButton = reportButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThingPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThingPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the inflater only borrows parent for layout params. The optional
    // addView is the only attach and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.thing_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThingPopupBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // If popup_block_button is missing, id still holds its value at the break and
    // popup_report_button is never searched. The message built below then names the block button.
    missingId: {
      id = R.id.popup_disconnect_button;
      Button disconnectButton = ViewBindings.findChildViewById(rootView, id);
      if (disconnectButton == null) {
        break missingId;
      }

      id = R.id.popup_block_button;
      Button blockButton = ViewBindings.findChildViewById(rootView, id);
      if (blockButton == null) {
        break missingId;
      }

      id = R.id.popup_report_button;
      Button reportButton = ViewBindings.findChildViewById(rootView, id);
      if (reportButton == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the popup root has another type, even when all
      // three buttons were found.
      return new ThingPopupBinding((LinearLayout) rootView, disconnectButton, blockButton, reportButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
