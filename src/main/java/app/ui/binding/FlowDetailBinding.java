/*
 * Collects the views of a detail screen under a ConstraintLayout root into one holder with public
 * non-null fields. bind walks the tree with a fixed sequence of id lookups. For three of the ids
 * it wraps the found view in its own nested binding: header, footer and stats. Every other view is
 * stored as found, cast to its expected type. inflate creates the tree from the layout resource,
 * optionally adds it to a parent, and then delegates to bind. Any missing id stops the sequence
 * and raises an exception that names that id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.res.LayoutIds;
import app.res.ResourceIds;
import com.nex3z.flowlayout.FlowLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FlowDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding made by HeaderInfoBinding.bind over the view found under the header id, so
   * its own children are resolved inside that view, not in the whole screen.
   */
  @NonNull
  public final HeaderInfoBinding headerInfo;

  /**
   * Stored as a plain View with no cast, so any view type under this id is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final View separator;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView text5;

  @NonNull
  public final TextView text6;

  @NonNull
  public final LinearLayout section;

  @NonNull
  public final TextView text7;

  /**
   * A FlowLayout found under the shared tagsLayout id; the cast requires the view under that id in
   * this layout to be a FlowLayout.
   */
  @NonNull
  public final FlowLayout flowTags;

  @NonNull
  public final TextView text8;

  @NonNull
  public final TextView text9;

  @NonNull
  public final TextView text10;

  /**
   * A nested binding built by ThreeIconsBinding.bind over the view found under the footer id.
   */
  @NonNull
  public final ThreeIconsBinding footerInfo;

  @NonNull
  public final TextView text11;

  /**
   * A nested binding built by TextPairBinding.bind over the view found under the stats id.
   */
  @NonNull
  public final TextPairBinding statsInfo;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView text12;

  /**
   * Private; only bind calls this, after each of the twenty-two references has been found
   * non-null.
   */
  private FlowDetailBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final HeaderInfoBinding headerInfo, @NonNull final View divider,
      @NonNull final Guideline guideline, @NonNull final View separator,
      @NonNull final ConstraintLayout contentLayout, @NonNull final TextView text1,
      @NonNull final TextView text2, @NonNull final TextView text3, @NonNull final TextView text4,
      @NonNull final TextView text5, @NonNull final TextView text6,
      @NonNull final LinearLayout section, @NonNull final TextView text7,
      @NonNull final FlowLayout flowTags, @NonNull final TextView text8,
      @NonNull final TextView text9, @NonNull final TextView text10,
      @NonNull final ThreeIconsBinding footerInfo, @NonNull final TextView text11,
      @NonNull final TextPairBinding statsInfo, @NonNull final ImageView iconImage,
      @NonNull final TextView text12) {
    this.rootView = rootView;
    this.headerInfo = headerInfo;
    this.divider = divider;
    this.guideline = guideline;
    this.separator = separator;
    this.contentLayout = contentLayout;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.section = section;
    this.text7 = text7;
    this.flowTags = flowTags;
    this.text8 = text8;
    this.text9 = text9;
    this.text10 = text10;
    this.footerInfo = footerInfo;
    this.text11 = text11;
    this.statsInfo = statsInfo;
    this.iconImage = iconImage;
    this.text12 = text12;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlowDetailBinding bind(@NonNull final View rootView) {
    // id is overwritten before each lookup, so after the nested checks it names exactly the lookup
    // that failed, which the error path below relies on.
    int id = ResourceIds.flowHeaderInfo;
    final View headerInfoView = ViewBindings.findChildViewById(rootView, id);
    if (headerInfoView != null) {
      // The nested binding is created as soon as its view is found, before any later lookup.
      // Whatever HeaderInfoBinding.bind throws escapes from this method unchanged, so a broken
      // header is reported even if later views are also missing.
      final HeaderInfoBinding headerInfo = HeaderInfoBinding.bind(headerInfoView);
      id = ResourceIds.flowDivider;
      final View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider != null) {
        id = ResourceIds.flowGuideline;
        // Guideline, ConstraintLayout, LinearLayout and FlowLayout casts below throw
        // ClassCastException on a type mismatch; the null checks cover only a missing view.
        final Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
        if (guideline != null) {
          id = ResourceIds.flowSeparator;
          final View separator = ViewBindings.findChildViewById(rootView, id);
          if (separator != null) {
            id = ResourceIds.flowContentLayout;
            final ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout != null) {
              id = ResourceIds.flowText1;
              final TextView text1 = (TextView) ViewBindings.findChildViewById(rootView, id);
              if (text1 != null) {
                id = ResourceIds.flowText2;
                final TextView text2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (text2 != null) {
                  id = ResourceIds.flowText3;
                  final TextView text3 = (TextView) ViewBindings.findChildViewById(rootView, id);
                  if (text3 != null) {
                    id = ResourceIds.flowText4;
                    final TextView text4 = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (text4 != null) {
                      id = ResourceIds.flowText5;
                      final TextView text5 = (TextView) ViewBindings.findChildViewById(rootView, id);
                      if (text5 != null) {
                        id = ResourceIds.flowText6;
                        final TextView text6 = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (text6 != null) {
                          id = ResourceIds.flowSection;
                          final LinearLayout section = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                          if (section != null) {
                            id = ResourceIds.flowText7;
                            final TextView text7 = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (text7 != null) {
                              // This id is shared with MainScreenBinding2, which casts its view
                              // under the same id to LinearLayout, so each layout must place the
                              // matching view type under it.
                              id = ResourceIds.tagsLayout;
                              final FlowLayout flowTags = (FlowLayout) ViewBindings.findChildViewById(rootView, id);
                              if (flowTags != null) {
                                id = ResourceIds.flowText8;
                                final TextView text8 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (text8 != null) {
                                  id = ResourceIds.flowText9;
                                  final TextView text9 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                  if (text9 != null) {
                                    id = ResourceIds.flowText10;
                                    final TextView text10 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (text10 != null) {
                                      id = ResourceIds.flowFooterInfo;
                                      final View footerView = ViewBindings.findChildViewById(rootView, id);
                                      if (footerView != null) {
                                        // The footer sub-binding is built here, in sequence, so
                                        // any failure inside it surfaces before text11, statsInfo,
                                        // iconImage or text12 are looked up.
                                        final ThreeIconsBinding footerInfo = ThreeIconsBinding.bind(footerView);
                                        id = ResourceIds.flowText11;
                                        final TextView text11 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (text11 != null) {
                                          id = ResourceIds.flowStatsInfo;
                                          final View statsView = ViewBindings.findChildViewById(rootView, id);
                                          if (statsView != null) {
                                            // The stats sub-binding is built at this point in the
                                            // sequence; a failure inside it surfaces before
                                            // iconImage and text12 are looked up.
                                            final TextPairBinding statsInfo = TextPairBinding.bind(statsView);
                                            id = ResourceIds.flowIconImage;
                                            final ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                            if (iconImage != null) {
                                              id = ResourceIds.flowText12;
                                              final TextView text12 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                              if (text12 != null) {
                                                // Reached only when all twenty-two lookups and the
                                                // three nested bind calls succeeded. The root cast
                                                // comes last, so a root that is not a
                                                // ConstraintLayout is detected only after the whole
                                                // tree has been searched.
                                                return new FlowDetailBinding((ConstraintLayout) rootView, headerInfo, divider, guideline, separator, contentLayout, text1, text2, text3, text4, text5, text6, section, text7, flowTags, text8, text9, text10, footerInfo, text11, statsInfo, iconImage, text12);
                                              }
                                            }
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Any failed null check lands here with id set to the missing view. With text3 absent, for
    // example, the text3 id is named and nothing after it is checked, so later gaps appear only on
    // later attempts.
    final String missingId = (rootView.getResources().getResourceName(id));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FlowDetailBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final int id = LayoutIds.flowDetail;
    // attachToRoot is false, so parent, when given, only supplies layout parameters for the new
    // root view.
    final View view = inflater.inflate(id, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it. Adding
    // happens before bind, so the view stays in the parent even if bind then throws.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }
}
