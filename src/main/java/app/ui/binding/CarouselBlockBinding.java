/*
 * Binds the carousel_block layout: a LinearLayout root with a title container, a title text, a
 * second text and a RecyclerView. inflate passes the new root to bind. bind resolves the four
 * children in that order, container first, and builds the binding only when all are present;
 * otherwise it throws NullPointerException with the first missing id. The ids carry a carousel
 * prefix that the field names drop, so carouselRecycler fills recyclerView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenredor.R;

/**
 * A home-feed block shown as a title row over a horizontal list or a grid.
 */
public final class CarouselBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up from rootView like the others; textTitle and textViewAll are also searched from the
   * root, not from this container.
   */
  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textViewAll;

  /**
   * The list is only located here; this binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private CarouselBlockBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout titleContainer, @NonNull TextView textTitle, @NonNull TextView textViewAll, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.titleContainer = titleContainer;
    this.textTitle = textTitle;
    this.textViewAll = textViewAll;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarouselBlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done by hand below, so the inflated carousel root, not the parent, reaches
    // bind.
    View root = inflater.inflate(R.layout.carousel_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarouselBlockBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.carouselTitleContainer;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.carouselTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.carouselViewAll;
      TextView textViewAll = ViewBindings.findChildViewById(rootView, id);
      if (textViewAll == null) {
        break missingId;
      }

      id = R.id.carouselRecycler;
      // The type is inferred from the local, so a view of another class under carouselRecycler
      // throws ClassCastException instead of breaking out.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new CarouselBlockBinding((LinearLayout) rootView, titleContainer, textTitle, textViewAll, recyclerView);
    }
    // id names the failing lookup; for example, it is carouselViewAll when only the second text is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
