/*
 * Gathers the views of a large screen under a ConstraintLayout root into one holder. The screen
 * includes texts, separators, cards, a Compose host, a progress bar, a scroll view, a toolbar and
 * a nested binding for an included card. bind performs a long fixed sequence of id lookups, each
 * guarding the next. It constructs the holder only at the innermost level, when every view has
 * been found. inflate creates the tree from the layout resource, optionally attaches it, and
 * delegates to bind. The first absent id ends binding with an exception that names it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.LayoutIds;
import app.res.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MainScreenBinding2 implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it refers to the same object as the public layout
   * field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleText;

  /**
   * Dividers and separators are stored as plain View with no cast, so any view type under these
   * ids is accepted.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final ConstraintLayout card1;

  @NonNull
  public final ConstraintLayout card2;

  @NonNull
  public final TextView text1;

  @NonNull
  public final View separator1;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final ConstraintLayout panel;

  /**
   * The cast requires the androidx ComposeView class under this id; any other view type fails with
   * ClassCastException.
   */
  @NonNull
  public final ComposeView composeView;

  /**
   * Read from the shared tagsLayout id, which FlowDetailBinding casts to FlowLayout. In this
   * layout the view under that id must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout section1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView text4;

  @NonNull
  public final View separator2;

  @NonNull
  public final TextView text5;

  @NonNull
  public final TextView text6;

  @NonNull
  public final View separator3;

  @NonNull
  public final TextView text7;

  @NonNull
  public final LinearLayout section2;

  @NonNull
  public final View separator4;

  @NonNull
  public final TextView text8;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Bound from mainActionButton, which is a different id from the shared actionButton id used by
   * the other bindings.
   */
  @NonNull
  public final Button actionButton;

  /**
   * Not looked up: bind casts the root view itself, so this is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ScrollView scrollView;

  /**
   * This is the appcompat Toolbar class, which is distinct from android.widget.Toolbar, so a
   * platform Toolbar under this id fails the cast.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView text9;

  @NonNull
  public final LinearLayout section3;

  @NonNull
  public final TextView text10;

  @NonNull
  public final TextView text11;

  /**
   * A nested binding produced by ProfileIconBinding.bind over the view found under the
   * included-card id; its children are resolved inside that view.
   */
  @NonNull
  public final ProfileIconBinding includedCard;

  @NonNull
  public final View separator5;

  /**
   * Private; only bind calls it, once every lookup has returned non-null, so each field is
   * guaranteed non-null after construction.
   */
  private MainScreenBinding2(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageView imageView, @NonNull final TextView titleText,
      @NonNull final View divider1, @NonNull final View divider2,
      @NonNull final ConstraintLayout card1, @NonNull final ConstraintLayout card2,
      @NonNull final TextView text1, @NonNull final View separator1, @NonNull final TextView label1,
      @NonNull final TextView label2, @NonNull final ConstraintLayout panel,
      @NonNull final ComposeView composeView, @NonNull final LinearLayout section1,
      @NonNull final TextView text2, @NonNull final TextView text3,
      @NonNull final ConstraintLayout container, @NonNull final TextView text4,
      @NonNull final View separator2, @NonNull final TextView text5, @NonNull final TextView text6,
      @NonNull final View separator3, @NonNull final TextView text7,
      @NonNull final LinearLayout section2, @NonNull final View separator4,
      @NonNull final TextView text8, @NonNull final ProgressBar progressBar,
      @NonNull final FrameLayout frameLayout, @NonNull final Button actionButton,
      @NonNull final ConstraintLayout layout, @NonNull final ScrollView scrollView,
      @NonNull final Toolbar toolbar, @NonNull final TextView text9,
      @NonNull final LinearLayout section3, @NonNull final TextView text10,
      @NonNull final TextView text11, @NonNull final ProfileIconBinding includedCard,
      @NonNull final View separator5) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.titleText = titleText;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.card1 = card1;
    this.card2 = card2;
    this.text1 = text1;
    this.separator1 = separator1;
    this.label1 = label1;
    this.label2 = label2;
    this.panel = panel;
    this.composeView = composeView;
    this.section1 = section1;
    this.text2 = text2;
    this.text3 = text3;
    this.container = container;
    this.text4 = text4;
    this.separator2 = separator2;
    this.text5 = text5;
    this.text6 = text6;
    this.separator3 = separator3;
    this.text7 = text7;
    this.section2 = section2;
    this.separator4 = separator4;
    this.text8 = text8;
    this.progressBar = progressBar;
    this.frameLayout = frameLayout;
    this.actionButton = actionButton;
    this.layout = layout;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.text9 = text9;
    this.section3 = section3;
    this.text10 = text10;
    this.text11 = text11;
    this.includedCard = includedCard;
    this.separator5 = separator5;
  }

  /**
   * Returns the root cast once in bind; it is the same reference held in layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainScreenBinding2 bind(@NonNull final View rootView) {
    // id tracks the lookup in progress. Each failing null check falls straight through to the
    // error path with id still naming that view.
    int id = ResourceIds.mainImageView;
    final ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (imageView != null) {
      id = ResourceIds.mainTitleText;
      final TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText != null) {
        id = ResourceIds.mainDivider1;
        // No cast on this lookup, so only presence is checked; the same applies to every
        // View-typed divider and separator below.
        final View divider1 = ViewBindings.findChildViewById(rootView, id);
        if (divider1 != null) {
          id = ResourceIds.mainDivider2;
          final View divider2 = ViewBindings.findChildViewById(rootView, id);
          if (divider2 != null) {
            id = ResourceIds.mainCard1;
            // ConstraintLayout, LinearLayout, ProgressBar, FrameLayout, ScrollView and similar
            // casts below throw ClassCastException on a type mismatch. The null checks only catch
            // absent views.
            final ConstraintLayout card1 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (card1 != null) {
              id = ResourceIds.mainCard2;
              final ConstraintLayout card2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
              if (card2 != null) {
                id = ResourceIds.mainText1;
                final TextView text1 = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (text1 != null) {
                  id = ResourceIds.mainSeparator1;
                  final View separator1 = ViewBindings.findChildViewById(rootView, id);
                  if (separator1 != null) {
                    id = ResourceIds.mainLabel1;
                    final TextView label1 = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (label1 != null) {
                      id = ResourceIds.mainLabel2;
                      final TextView label2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                      if (label2 != null) {
                        id = ResourceIds.mainPanel;
                        final ConstraintLayout panel = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                        if (panel != null) {
                          id = ResourceIds.mainComposeView;
                          // Found by id like any other view; this method does nothing with the
                          // ComposeView beyond storing it.
                          final ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
                          if (composeView != null) {
                            // The tagsLayout id is cast to LinearLayout here. The same id appears
                            // in FlowDetailBinding with a FlowLayout cast.
                            id = ResourceIds.tagsLayout;
                            final LinearLayout section1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                            if (section1 != null) {
                              id = ResourceIds.mainText2;
                              final TextView text2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                              if (text2 != null) {
                                id = ResourceIds.mainText3;
                                final TextView text3 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (text3 != null) {
                                  id = ResourceIds.mainContainer;
                                  final ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                  if (container != null) {
                                    id = ResourceIds.mainText4;
                                    final TextView text4 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (text4 != null) {
                                      id = ResourceIds.mainSeparator2;
                                      final View separator2 = ViewBindings.findChildViewById(rootView, id);
                                      if (separator2 != null) {
                                        id = ResourceIds.mainText5;
                                        final TextView text5 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (text5 != null) {
                                          id = ResourceIds.mainText6;
                                          final TextView text6 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                          if (text6 != null) {
                                            id = ResourceIds.mainSeparator3;
                                            final View separator3 = ViewBindings.findChildViewById(rootView, id);
                                            if (separator3 != null) {
                                              id = ResourceIds.mainText7;
                                              final TextView text7 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                              if (text7 != null) {
                                                id = ResourceIds.mainSection2;
                                                final LinearLayout section2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                if (section2 != null) {
                                                  id = ResourceIds.mainSeparator4;
                                                  final View separator4 = ViewBindings.findChildViewById(rootView, id);
                                                  if (separator4 != null) {
                                                    id = ResourceIds.mainText8;
                                                    final TextView text8 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (text8 != null) {
                                                      id = ResourceIds.mainProgressBar;
                                                      final ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                                                      if (progressBar != null) {
                                                        id = ResourceIds.mainFrameLayout;
                                                        final FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                        if (frameLayout != null) {
                                                          id = ResourceIds.mainActionButton;
                                                          // Uses mainActionButton, not the shared actionButton
                                                          // id, so this button is independent of the bindings
                                                          // that read that id.
                                                          final Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
                                                          if (actionButton != null) {
                                                            // The root cast happens midway through the sequence
                                                            // and leaves id unchanged. A root that is not a
                                                            // ConstraintLayout throws ClassCastException here,
                                                            // after the first twenty-eight lookups succeed. In
                                                            // that case no message is built, and missing views
                                                            // further down are never checked.
                                                            final ConstraintLayout layout = (ConstraintLayout) rootView;
                                                            id = ResourceIds.mainScrollView;
                                                            final ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
                                                            if (scrollView != null) {
                                                              id = ResourceIds.mainToolbar;
                                                              // Requires the appcompat Toolbar type; a platform
                                                              // android.widget.Toolbar under this id passes the
                                                              // null check but fails this cast.
                                                              final Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
                                                              if (toolbar != null) {
                                                                id = ResourceIds.mainText9;
                                                                final TextView text9 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (text9 != null) {
                                                                  id = ResourceIds.mainSection3;
                                                                  final LinearLayout section3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                  if (section3 != null) {
                                                                    id = ResourceIds.mainText10;
                                                                    final TextView text10 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (text10 != null) {
                                                                      id = ResourceIds.mainText11;
                                                                      final TextView text11 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                      if (text11 != null) {
                                                                        id = ResourceIds.mainIncludedCard;
                                                                        final View includedCardView = ViewBindings.findChildViewById(rootView, id);
                                                                        if (includedCardView != null) {
                                                                          // The included card is bound as soon as its view is
                                                                          // found. Anything thrown by ProfileIconBinding.bind
                                                                          // escapes before separator5 is checked.
                                                                          final ProfileIconBinding includedCard = ProfileIconBinding.bind(includedCardView);
                                                                          id = ResourceIds.mainSeparator5;
                                                                          final View separator5 = ViewBindings.findChildViewById(rootView, id);
                                                                          if (separator5 != null) {
                                                                            // Reached only at the innermost level, when every
                                                                            // lookup and the nested bind have succeeded. The
                                                                            // root is cast again here, giving the same reference
                                                                            // already held in layout.
                                                                            return new MainScreenBinding2((ConstraintLayout) rootView, imageView, titleText, divider1, divider2, card1, card2, text1, separator1, label1, label2, panel, composeView, section1, text2, text3, container, text4, separator2, text5, text6, separator3, text7, section2, separator4, text8, progressBar, frameLayout, actionButton, layout, scrollView, toolbar, text9, section3, text10, text11, includedCard, separator5);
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
    // Every failed null check ends here. getResourceName converts the id left in id to its
    // package:type/entry name. With both text4 and toolbar missing, only text4 is reported, since
    // the sequence stops at the first miss and later gaps surface on later attempts.
    final String missingId = (rootView.getResources().getResourceName(id));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MainScreenBinding2 inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final int id = LayoutIds.mainScreen;
    // Inflated with attachToRoot false, so parent only lends layout parameters to the new root
    // view.
    final View view = inflater.inflate(id, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it. The
    // view is attached before bind, so it remains in the parent if binding then fails.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }
}
