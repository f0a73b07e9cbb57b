/*
 * Holds typed references to the views of one inflated detail layout: title and subtitle texts, an
 * action button, an image and four guidelines under a ConstraintLayout root. inflate builds the
 * view tree from the layout resource and passes it to bind. bind looks up each required child by
 * id in a fixed order and constructs the holder only once all eight have been found. A missing
 * child ends binding with an exception that names the first absent id, so callers never receive a
 * partly filled holder.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.res.LayoutIds;
import app.res.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConstraintDetailBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it is the same view object that was passed to
   * bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final Guideline guidelineMiddle;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView imageView;

  /**
   * Private, so bind is the only way to create an instance, and bind calls it only after every
   * argument has passed its null check.
   */
  private ConstraintDetailBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TextView titleText, @NonNull final Guideline guidelineStart,
      @NonNull final Button actionButton, @NonNull final Guideline guidelineTop,
      @NonNull final Guideline guidelineMiddle, @NonNull final Guideline guidelineEnd,
      @NonNull final TextView subtitleText, @NonNull final ImageView imageView) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.guidelineStart = guidelineStart;
    this.actionButton = actionButton;
    this.guidelineTop = guidelineTop;
    this.guidelineMiddle = guidelineMiddle;
    this.guidelineEnd = guidelineEnd;
    this.subtitleText = subtitleText;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstraintDetailBinding bind(@NonNull final View rootView) {
    // id always holds the resource id of the lookup in progress, so when a check below fails, the
    // value left here is the one the error message reports.
    int id = ResourceIds.detailTitleText;
    // The cast throws ClassCastException if the view with this id is not a TextView; the null
    // check only covers a view that is absent.
    final TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (titleText != null) {
      id = ResourceIds.detailGuidelineStart;
      final Guideline guidelineStart = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart != null) {
        // The same id is read by GripActionsBinding, where it binds the secondary button.
        id = ResourceIds.actionButton;
        final Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
        if (actionButton != null) {
          id = ResourceIds.detailGuidelineTop;
          final Guideline guidelineTop = (Guideline) ViewBindings.findChildViewById(rootView, id);
          if (guidelineTop != null) {
            id = ResourceIds.detailGuidelineMiddle;
            final Guideline guidelineMiddle = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guidelineMiddle != null) {
              id = ResourceIds.detailGuidelineEnd;
              final Guideline guidelineEnd = (Guideline) ViewBindings.findChildViewById(rootView, id);
              if (guidelineEnd != null) {
                id = ResourceIds.detailSubtitleText;
                final TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (subtitleText != null) {
                  id = ResourceIds.detailImageView;
                  final ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                  if (imageView != null) {
                    // Reached only when all eight lookups succeeded; a root that is not a
                    // ConstraintLayout still fails here with ClassCastException.
                    return new ConstraintDetailBinding((ConstraintLayout) rootView, titleText, guidelineStart, actionButton, guidelineTop, guidelineMiddle, guidelineEnd, subtitleText, imageView);
                  }
                }
              }
            }
          }
        }
      }
    }
    // Getting here means one lookup returned null, and getResourceName turns the id left in id
    // into its package:type/entry name. If guidelineTop and imageView are both absent, only the
    // guidelineTop id is named, because checking stops at the first miss.
    final String missingId = (rootView.getResources().getResourceName(id));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ConstraintDetailBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final int id = LayoutIds.constraintDetail;
    // attachToRoot is false, so a given parent only supplies layout parameters; attaching is done
    // separately below.
    final View view = inflater.inflate(id, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it. The view
    // is added before bind runs, so a binding failure leaves it attached.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }
}
