/*
 * Wraps a list-item layout whose root is a LinearLayout, holding a title, a subtitle and an icon.
 * inflate creates the tree detached, optionally attaches it, and passes it to bind. bind checks
 * the three children in order and throws an exception naming the first missing id.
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

import app.res.LayoutIds;
import app.res.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LinearItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as the root returned by getRoot, not a separate child view.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView iconImage;

  private LinearItemBinding(@NonNull final LinearLayout rootView, @NonNull final LinearLayout container,
      @NonNull final TextView titleText, @NonNull final TextView subtitleText,
      @NonNull final ImageView iconImage) {
    this.rootView = rootView;
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.iconImage = iconImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearItemBinding bind(@NonNull final View rootView) {
    // The root is cast before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException before any id is checked.
    final LinearLayout container = (LinearLayout) rootView;
    int id = ResourceIds.itemTitleText;
    final TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (titleText != null) {
      id = ResourceIds.itemSubtitleText;
      final TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText != null) {
        id = ResourceIds.itemIconImage;
        final ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (iconImage != null) {
          return new LinearItemBinding((LinearLayout) rootView, container, titleText, subtitleText, iconImage);
        }
      }
    }
    // id is left at the failed lookup; with subtitle and icon both missing, only the subtitle id
    // is named.
    final String missingId = (rootView.getResources().getResourceName(id));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LinearItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final int id = LayoutIds.linearItem;
    // attachToRoot is false, so parent is used only for layout parameters; attaching happens below
    // when requested.
    final View view = inflater.inflate(id, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }
}
