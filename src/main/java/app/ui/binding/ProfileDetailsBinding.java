/*
 * Binds the profile_details form: a LinearLayout root holding seven fields, for first name, last
 * name, headline, job title, company, location and summary, each made of a TextView, an EditText
 * and a separator View. inflate builds the tree and passes its root to bind, which looks up all
 * twenty-one children by id in field order and builds the binding only if every one exists.
 * Callers read or fill the EditTexts through the public fields; the binding holds no state besides
 * these references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenredor.R;

/**
 * View binding of the profile_details layout, written by hand in the style of the generated ones.
 */
public final class ProfileDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields come in triples sharing a prefix, Tv then Et then Separator, and the seven triples
   * appear in the same order here, in the constructor and in bind.
   */
  @NonNull
  public final TextView profileDetailsFirstNameTv;

  /**
   * All seven EditTexts share one type, so only the ids used in bind tell them apart; a layout
   * that gives an id to a plain TextView fails its EditText assignment with ClassCastException.
   */
  @NonNull
  public final EditText profileDetailsFirstNameEt;

  /**
   * Separators are typed as plain View, so any widget class carrying the id satisfies bind.
   */
  @NonNull
  public final View profileDetailsFirstNameSeparator;

  @NonNull
  public final TextView profileDetailsLastNameTv;

  @NonNull
  public final EditText profileDetailsLastNameEt;

  @NonNull
  public final View profileDetailsLastNameSeparator;

  @NonNull
  public final TextView profileDetailsHeadlineTv;

  @NonNull
  public final EditText profileDetailsHeadlineEt;

  @NonNull
  public final View profileDetailsHeadlineSeparator;

  @NonNull
  public final TextView profileDetailsJobtitleTv;

  @NonNull
  public final EditText profileDetailsJobtitleEt;

  @NonNull
  public final View profileDetailsJobtitleSeparator;

  @NonNull
  public final TextView profileDetailsCompanyTv;

  @NonNull
  public final EditText profileDetailsCompanyEt;

  @NonNull
  public final View profileDetailsCompanySeparator;

  @NonNull
  public final TextView profileDetailsLocationTv;

  @NonNull
  public final EditText profileDetailsLocationEt;

  @NonNull
  public final View profileDetailsLocationSeparator;

  /**
   * Summary is the last triple, so its ids are checked last and reported only when the eighteen
   * lookups before them succeed.
   */
  @NonNull
  public final TextView profileDetailsSummaryTv;

  @NonNull
  public final EditText profileDetailsSummaryEt;

  @NonNull
  public final View profileDetailsSummarySeparator;

  /**
   * Takes twenty-two arguments, the root plus twenty-one children; seven TextViews and seven
   * EditTexts alternate with Views, so a misordered call from bind still compiles but wires, for
   * example, the company input into the location field.
   */
  private ProfileDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView profileDetailsFirstNameTv, @NonNull EditText profileDetailsFirstNameEt, @NonNull View profileDetailsFirstNameSeparator, @NonNull TextView profileDetailsLastNameTv, @NonNull EditText profileDetailsLastNameEt, @NonNull View profileDetailsLastNameSeparator, @NonNull TextView profileDetailsHeadlineTv, @NonNull EditText profileDetailsHeadlineEt, @NonNull View profileDetailsHeadlineSeparator, @NonNull TextView profileDetailsJobtitleTv, @NonNull EditText profileDetailsJobtitleEt, @NonNull View profileDetailsJobtitleSeparator, @NonNull TextView profileDetailsCompanyTv, @NonNull EditText profileDetailsCompanyEt, @NonNull View profileDetailsCompanySeparator, @NonNull TextView profileDetailsLocationTv, @NonNull EditText profileDetailsLocationEt, @NonNull View profileDetailsLocationSeparator, @NonNull TextView profileDetailsSummaryTv, @NonNull EditText profileDetailsSummaryEt, @NonNull View profileDetailsSummarySeparator) {
    this.rootView = rootView;
    this.profileDetailsFirstNameTv = profileDetailsFirstNameTv;
    this.profileDetailsFirstNameEt = profileDetailsFirstNameEt;
    this.profileDetailsFirstNameSeparator = profileDetailsFirstNameSeparator;
    this.profileDetailsLastNameTv = profileDetailsLastNameTv;
    this.profileDetailsLastNameEt = profileDetailsLastNameEt;
    this.profileDetailsLastNameSeparator = profileDetailsLastNameSeparator;
    this.profileDetailsHeadlineTv = profileDetailsHeadlineTv;
    this.profileDetailsHeadlineEt = profileDetailsHeadlineEt;
    this.profileDetailsHeadlineSeparator = profileDetailsHeadlineSeparator;
    this.profileDetailsJobtitleTv = profileDetailsJobtitleTv;
    this.profileDetailsJobtitleEt = profileDetailsJobtitleEt;
    this.profileDetailsJobtitleSeparator = profileDetailsJobtitleSeparator;
    this.profileDetailsCompanyTv = profileDetailsCompanyTv;
    this.profileDetailsCompanyEt = profileDetailsCompanyEt;
    this.profileDetailsCompanySeparator = profileDetailsCompanySeparator;
    this.profileDetailsLocationTv = profileDetailsLocationTv;
    this.profileDetailsLocationEt = profileDetailsLocationEt;
    this.profileDetailsLocationSeparator = profileDetailsLocationSeparator;
    this.profileDetailsSummaryTv = profileDetailsSummaryTv;
    this.profileDetailsSummaryEt = profileDetailsSummaryEt;
    this.profileDetailsSummarySeparator = profileDetailsSummarySeparator;
  }

  /**
   * Narrows the return type to LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: nothing is attached, and the root's layout_ attributes are not
    // applied as LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflate returns the form root rather than parent; attaching goes through addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.profile_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root inflated from profile_details; the root is cast to LinearLayout only after
   * all twenty-one lookups succeed.
   */
  @NonNull
  public static ProfileDetailsBinding bind(@NonNull View rootView) {
    // The lookups run in order; the message names the first id that is missing.
    int id;
    // id is assigned before every lookup, so a break lands on the throw with id holding exactly
    // the id that failed.
    missingId: {
      // The first-name triple is checked first, so a root with none of the children reports
      // profileDetailsFirstNameTv.
      id = R.id.profileDetailsFirstNameTv;
      TextView profileDetailsFirstNameTv = ViewBindings.findChildViewById(rootView, id);
      if (profileDetailsFirstNameTv == null) {
        break missingId;
      }

      id = R.id.profileDetailsFirstNameEt;
      EditText profileDetailsFirstNameEt = ViewBindings.findChildViewById(rootView, id);
      if (profileDetailsFirstNameEt == null) {
        break missingId;
      }

      id = R.id.profileDetailsFirstNameSeparator;
      View profileDetailsFirstNameSeparator = ViewBindings.findChildViewById(rootView, id);
      if (profileDetailsFirstNameSeparator == null) {
        break missingId;
      }

      id = R.id.profileDetailsLastNameTv;
      TextView profileDetailsLastNameTv = ViewBindings.findChildViewById(rootView, id);
      if (profileDetailsLastNameTv == null) {
        break missingId;
      }

      id = R.id.profileDetailsLastNameEt;
      EditText profileDetailsLastNameEt = ViewBindings.findChildViewById(rootView, id);
      if (profileDetailsLastNameEt == null) {
        break missingId;
      }

      id = R.id.profileDetailsLastNameSeparator;
      View profileDetailsLastNameSeparator = ViewBindings.findChildViewById(rootView, id);
      if (profileDetailsLastNameSeparator == null) {
        break missingId;
      }

      // Each triple repeats the same three steps; editing one field's ids means changing its three
      // lookups here and nothing else in bind.
      id = R.id.profileDetailsHeadlineTv;
      TextView profileDetailsHeadlineTv = ViewBindings.findChildViewById(rootView, id);
      if (profileDetailsHeadlineTv == null) {
        break missingId;
      }

      id = R.id.profileDetailsHeadlineEt;
      EditText profileDetailsHeadlineEt = ViewBindings.findChildViewById(rootView, id);
      if (profileDetailsHeadlineEt == null) {
        break missingId;
      }

      id = R.id.profileDetailsHeadlineSeparator;
      View profileDetailsHeadlineSeparator = ViewBindings.findChildViewById(rootView, id);
      if (profileDetailsHeadlineSeparator == null) {
        break missingId;
      }

      // Example: if the layout drops profileDetailsJobtitleEt, the ten lookups before it pass, id
      // holds R.id.profileDetailsJobtitleEt at the break, and the ten after it never run.
      id = R.id.profileDetailsJobtitleTv;
      TextView profileDetailsJobtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (profileDetailsJobtitleTv == null) {
        break missingId;
      }

      id = R.id.profileDetailsJobtitleEt;
      EditText profileDetailsJobtitleEt = ViewBindings.findChildViewById(rootView, id);
      if (profileDetailsJobtitleEt == null) {
        break missingId;
      }

      id = R.id.profileDetailsJobtitleSeparator;
      View profileDetailsJobtitleSeparator = ViewBindings.findChildViewById(rootView, id);
      if (profileDetailsJobtitleSeparator == null) {
        break missingId;
      }

      id = R.id.profileDetailsCompanyTv;
      TextView profileDetailsCompanyTv = ViewBindings.findChildViewById(rootView, id);
      if (profileDetailsCompanyTv == null) {
        break missingId;
      }

      id = R.id.profileDetailsCompanyEt;
      EditText profileDetailsCompanyEt = ViewBindings.findChildViewById(rootView, id);
      if (profileDetailsCompanyEt == null) {
        break missingId;
      }

      id = R.id.profileDetailsCompanySeparator;
      View profileDetailsCompanySeparator = ViewBindings.findChildViewById(rootView, id);
      if (profileDetailsCompanySeparator == null) {
        break missingId;
      }

      // Location follows company here as in the field list; reordering lookups changes only which
      // id is reported when several are missing.
      id = R.id.profileDetailsLocationTv;
      TextView profileDetailsLocationTv = ViewBindings.findChildViewById(rootView, id);
      if (profileDetailsLocationTv == null) {
        break missingId;
      }

      id = R.id.profileDetailsLocationEt;
      EditText profileDetailsLocationEt = ViewBindings.findChildViewById(rootView, id);
      if (profileDetailsLocationEt == null) {
        break missingId;
      }

      id = R.id.profileDetailsLocationSeparator;
      View profileDetailsLocationSeparator = ViewBindings.findChildViewById(rootView, id);
      if (profileDetailsLocationSeparator == null) {
        break missingId;
      }

      id = R.id.profileDetailsSummaryTv;
      TextView profileDetailsSummaryTv = ViewBindings.findChildViewById(rootView, id);
      if (profileDetailsSummaryTv == null) {
        break missingId;
      }

      id = R.id.profileDetailsSummaryEt;
      EditText profileDetailsSummaryEt = ViewBindings.findChildViewById(rootView, id);
      if (profileDetailsSummaryEt == null) {
        break missingId;
      }

      // This is the twenty-first and last lookup; when it passes, the return below is the only
      // path left.
      id = R.id.profileDetailsSummarySeparator;
      View profileDetailsSummarySeparator = ViewBindings.findChildViewById(rootView, id);
      if (profileDetailsSummarySeparator == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, triple by triple, and the cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new ProfileDetailsBinding((LinearLayout) rootView, profileDetailsFirstNameTv, profileDetailsFirstNameEt, profileDetailsFirstNameSeparator, profileDetailsLastNameTv, profileDetailsLastNameEt, profileDetailsLastNameSeparator, profileDetailsHeadlineTv, profileDetailsHeadlineEt, profileDetailsHeadlineSeparator, profileDetailsJobtitleTv, profileDetailsJobtitleEt, profileDetailsJobtitleSeparator, profileDetailsCompanyTv, profileDetailsCompanyEt, profileDetailsCompanySeparator, profileDetailsLocationTv, profileDetailsLocationEt, profileDetailsLocationSeparator, profileDetailsSummaryTv, profileDetailsSummaryEt, profileDetailsSummarySeparator);
    }
    // getResourceName turns the failed numeric id into its package:type/entry name so the
    // NullPointerException message is readable.
    String missing = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missing));
  }
}
