/*
 * Binds the contact_sharing layout's LinearLayout root to 24 required children: three
 * LinearLayouts, three ImageViews, twelve TextViews, two EditTexts, two plain Views, a Button and
 * a ProgressBar. No other binding is nested, so every field is a widget found directly under the
 * root. inflate builds the tree and forwards it to bind, which returns only when all 24 lookups
 * succeed and otherwise throws a NullPointerException naming the first absent ID. Fields are
 * public and final, so callers can change the widgets' state but cannot replace the widgets.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenredor.R;

/**
 * View binding of the contact_sharing layout, written by hand in the style of the generated ones.
 */
public final class ContactSharingBinding implements ViewBinding {
  /**
   * Kept private; getRoot exposes it with the narrowed LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout headerBackground;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout profileCard;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final TextView headline;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView phoneNumberLabel;

  @NonNull
  public final EditText phoneNumber;

  @NonNull
  public final TextView emailLabel;

  @NonNull
  public final EditText email;

  @NonNull
  public final ImageView questionButton;

  @NonNull
  public final View accent;

  @NonNull
  public final TextView accentLabel;

  @NonNull
  public final LinearLayout sharingSection;

  @NonNull
  public final TextView sharingSettingsPrivate;

  @NonNull
  public final TextView sharingSettingsConnectionsOnly;

  @NonNull
  public final TextView sharingSettingsPublic;

  @NonNull
  public final TextView sharingStatusText;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The parameter order must match the argument order in bind's return, because many neighbouring
   * parameters share the TextView type and a swap would still compile.
   */
  private ContactSharingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout headerBackground, @NonNull ImageView backButton, @NonNull TextView name, @NonNull LinearLayout profileCard, @NonNull ImageView icon, @NonNull TextView nameLabel, @NonNull TextView headline, @NonNull TextView title, @NonNull TextView subtitle, @NonNull View divider, @NonNull TextView phoneNumberLabel, @NonNull EditText phoneNumber, @NonNull TextView emailLabel, @NonNull EditText email, @NonNull ImageView questionButton, @NonNull View accent, @NonNull TextView accentLabel, @NonNull LinearLayout sharingSection, @NonNull TextView sharingSettingsPrivate, @NonNull TextView sharingSettingsConnectionsOnly, @NonNull TextView sharingSettingsPublic, @NonNull TextView sharingStatusText, @NonNull Button saveButton, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.headerBackground = headerBackground;
    this.backButton = backButton;
    this.name = name;
    this.profileCard = profileCard;
    this.icon = icon;
    this.nameLabel = nameLabel;
    this.headline = headline;
    this.title = title;
    this.subtitle = subtitle;
    this.divider = divider;
    this.phoneNumberLabel = phoneNumberLabel;
    this.phoneNumber = phoneNumber;
    this.emailLabel = emailLabel;
    this.email = email;
    this.questionButton = questionButton;
    this.accent = accent;
    this.accentLabel = accentLabel;
    this.sharingSection = sharingSection;
    this.sharingSettingsPrivate = sharingSettingsPrivate;
    this.sharingSettingsConnectionsOnly = sharingSettingsConnectionsOnly;
    this.sharingSettingsPublic = sharingSettingsPublic;
    this.sharingStatusText = sharingStatusText;
    this.saveButton = saveButton;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactSharingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the caller adds getRoot to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactSharingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps inflate returning the layout's own root instead of parent, which is
    // what bind expects.
    View root = inflater.inflate(R.layout.contact_sharing, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, because addView is called on parent
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactSharingBinding bind(@NonNull View rootView) {
    // The lookups run in order; the message names the first id that is missing.
    int id;
    missingId: {
      id = R.id.headerBackground;
      // Each typed assignment carries a cast, so a view found under the ID but of another class
      // throws ClassCastException rather than taking the break.
      LinearLayout headerBackground = ViewBindings.findChildViewById(rootView, id);
      if (headerBackground == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.profileCard;
      LinearLayout profileCard = ViewBindings.findChildViewById(rootView, id);
      if (profileCard == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.nameLabel;
      TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.headline;
      TextView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.phoneNumberLabel;
      TextView phoneNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberLabel == null) {
        break missingId;
      }

      id = R.id.phoneNumber;
      EditText phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.emailLabel;
      TextView emailLabel = ViewBindings.findChildViewById(rootView, id);
      if (emailLabel == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.questionButton;
      ImageView questionButton = ViewBindings.findChildViewById(rootView, id);
      if (questionButton == null) {
        break missingId;
      }

      id = R.id.accent;
      // accent is bound as a bare View, so any view class under this ID passes the lookup.
      View accent = ViewBindings.findChildViewById(rootView, id);
      if (accent == null) {
        break missingId;
      }

      id = R.id.accentLabel;
      TextView accentLabel = ViewBindings.findChildViewById(rootView, id);
      if (accentLabel == null) {
        break missingId;
      }

      id = R.id.sharingSection;
      LinearLayout sharingSection = ViewBindings.findChildViewById(rootView, id);
      if (sharingSection == null) {
        break missingId;
      }

      id = R.id.sharingSettingsPrivate;
      // Each of the three sharing-setting IDs must exist on its own; one missing stops the lookup
      // before the later ones.
      TextView sharingSettingsPrivate = ViewBindings.findChildViewById(rootView, id);
      if (sharingSettingsPrivate == null) {
        break missingId;
      }

      id = R.id.sharingSettingsConnectionsOnly;
      TextView sharingSettingsConnectionsOnly = ViewBindings.findChildViewById(rootView, id);
      if (sharingSettingsConnectionsOnly == null) {
        break missingId;
      }

      id = R.id.sharingSettingsPublic;
      TextView sharingSettingsPublic = ViewBindings.findChildViewById(rootView, id);
      if (sharingSettingsPublic == null) {
        break missingId;
      }

      id = R.id.sharingStatusText;
      TextView sharingStatusText = ViewBindings.findChildViewById(rootView, id);
      if (sharingStatusText == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order exactly, and the cast needs the
      // layout root to be a LinearLayout.
      return new ContactSharingBinding((LinearLayout) rootView, headerBackground, backButton, name, profileCard, icon, nameLabel, headline, title, subtitle, divider, phoneNumberLabel, phoneNumber, emailLabel, email, questionButton, accent, accentLabel, sharingSection, sharingSettingsPrivate, sharingSettingsConnectionsOnly, sharingSettingsPublic, sharingStatusText, saveButton, progressBar);
    }
    // Example: if only saveButton is missing, 22 lookups pass, id holds R.id.saveButton at the
    // break, progressBar is never checked, and the message ends with saveButton's full resource
    // name.
    String missing = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missing));
  }
}
