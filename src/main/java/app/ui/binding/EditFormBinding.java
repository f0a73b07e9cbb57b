/*
 * Maps a form layout with a ConstraintLayout root onto typed fields: seven EditText inputs, each
 * paired with an error TextView, and six divider views, because the phone group has no divider.
 * Only bind is provided, so the caller must already hold the inflated view. bind looks the
 * children up one at a time in a fixed order. It either returns a binding holding all of them or
 * throws, naming the first id it could not find. All fields are final and set once in the private
 * constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;

/**
 * Instances exist only through bind, because the constructor is private. Every public field is
 * non-null once construction succeeds, since bind only calls the constructor after every lookup
 * result has passed its null check.
 */
public final class EditFormBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Fields are declared in alphabetical order, which differs from the order bind looks them up
     * in (name, email, phone, address, city, zip, country). Match them by name, not position, when
     * editing.
     */
    @NonNull
    public final View addressDivider;

    @NonNull
    public final TextView addressError;

    @NonNull
    public final EditText addressInput;

    @NonNull
    public final View cityDivider;

    @NonNull
    public final TextView cityError;

    @NonNull
    public final EditText cityInput;

    @NonNull
    public final View countryDivider;

    @NonNull
    public final TextView countryError;

    @NonNull
    public final EditText countryInput;

    @NonNull
    public final View emailDivider;

    @NonNull
    public final TextView emailError;

    @NonNull
    public final EditText emailInput;

    @NonNull
    public final View nameDivider;

    @NonNull
    public final TextView nameError;

    /**
     * nameInput is the first child bind searches for, so when none of the children are present the
     * exception names ResourceIds.resLowere9.
     */
    @NonNull
    public final EditText nameInput;

    /**
     * Phone is the only input group without a divider field, so bind performs twenty lookups:
     * seven inputs, seven error views and six dividers.
     */
    @NonNull
    public final TextView phoneError;

    @NonNull
    public final EditText phoneInput;

    @NonNull
    public final View zipDivider;

    @NonNull
    public final TextView zipError;

    @NonNull
    public final EditText zipInput;

    /**
     * Parameters follow the alphabetical field order, not the lookup order. Many of them share a
     * type (seven EditText, seven TextView, six View), so swapping two arguments in the call
     * inside bind still compiles and silently attaches a widget to the wrong field. Check that
     * call name by name.
     */
    private EditFormBinding(@NonNull ConstraintLayout rootView, @NonNull View addressDivider,
            @NonNull TextView addressError, @NonNull EditText addressInput,
            @NonNull View cityDivider, @NonNull TextView cityError, @NonNull EditText cityInput,
            @NonNull View countryDivider, @NonNull TextView countryError,
            @NonNull EditText countryInput, @NonNull View emailDivider,
            @NonNull TextView emailError, @NonNull EditText emailInput, @NonNull View nameDivider,
            @NonNull TextView nameError, @NonNull EditText nameInput,
            @NonNull TextView phoneError, @NonNull EditText phoneInput, @NonNull View zipDivider,
            @NonNull TextView zipError, @NonNull EditText zipInput) {
        this.rootView = rootView;
        this.addressDivider = addressDivider;
        this.addressError = addressError;
        this.addressInput = addressInput;
        this.cityDivider = cityDivider;
        this.cityError = cityError;
        this.cityInput = cityInput;
        this.countryDivider = countryDivider;
        this.countryError = countryError;
        this.countryInput = countryInput;
        this.emailDivider = emailDivider;
        this.emailError = emailError;
        this.emailInput = emailInput;
        this.nameDivider = nameDivider;
        this.nameError = nameError;
        this.nameInput = nameInput;
        this.phoneError = phoneError;
        this.phoneInput = phoneInput;
        this.zipDivider = zipDivider;
        this.zipError = zipError;
        this.zipInput = zipInput;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditFormBinding bind(@NonNull View view) {
        // Holds the id of the lookup in progress and is overwritten just before each search, so on
        // failure it names the missing child. If every view up to the phone input exists but the
        // phone error view is absent, id equals ResourceIds.resLowerm9 when control falls out of
        // the nesting, and that resource's name goes into the message.
        int id;
        id = ResourceIds.resLowere9;
        // Each lookup is attempted only after the previous one succeeded. At most one missing id
        // is reported even when several children are absent, and the first in this order wins.
        EditText nameInput = ViewBindings.findChildViewById(view, id);
        if (nameInput != null) {
            id = ResourceIds.resLowerf9;
            View nameDivider = ViewBindings.findChildViewById(view, id);
            if (nameDivider != null) {
                id = ResourceIds.resLowerg9;
                TextView nameError = ViewBindings.findChildViewById(view, id);
                if (nameError != null) {
                    id = ResourceIds.resLoweri9;
                    EditText emailInput = ViewBindings.findChildViewById(view, id);
                    if (emailInput != null) {
                        id = ResourceIds.resLowerj9;
                        View emailDivider = ViewBindings.findChildViewById(view, id);
                        if (emailDivider != null) {
                            id = ResourceIds.resLowerk9;
                            TextView emailError = ViewBindings.findChildViewById(view, id);
                            if (emailError != null) {
                                id = ResourceIds.resLowerl9;
                                EditText phoneInput = ViewBindings.findChildViewById(view, id);
                                if (phoneInput != null) {
                                    id = ResourceIds.resLowerm9;
                                    TextView phoneError = ViewBindings.findChildViewById(view, id);
                                    if (phoneError != null) {
                                        // The sequence moves straight from the phone error view to
                                        // the address input, because no phone divider is looked
                                        // up.
                                        id = ResourceIds.resLowern9;
                                        EditText addressInput = ViewBindings.findChildViewById(view, id);
                                        if (addressInput != null) {
                                            id = ResourceIds.resLowero9;
                                            View addressDivider = ViewBindings.findChildViewById(view, id);
                                            if (addressDivider != null) {
                                                id = ResourceIds.resLowerp9;
                                                TextView addressError = ViewBindings.findChildViewById(view, id);
                                                if (addressError != null) {
                                                    id = ResourceIds.resLowerq9;
                                                    EditText cityInput = ViewBindings.findChildViewById(view, id);
                                                    if (cityInput != null) {
                                                        id = ResourceIds.resLowerr9;
                                                        View cityDivider = ViewBindings.findChildViewById(view, id);
                                                        if (cityDivider != null) {
                                                            id = ResourceIds.resLowers9;
                                                            TextView cityError = ViewBindings
                                                                    .findChildViewById(view, id);
                                                            if (cityError != null) {
                                                                id = ResourceIds.resLowert9;
                                                                EditText zipInput = ViewBindings
                                                                        .findChildViewById(view, id);
                                                                if (zipInput != null) {
                                                                    id = ResourceIds.resLoweru9;
                                                                    View zipDivider = ViewBindings
                                                                            .findChildViewById(view, id);
                                                                    if (zipDivider != null) {
                                                                        id = ResourceIds.resLowerv9;
                                                                        TextView zipError = ViewBindings
                                                                                .findChildViewById(view, id);
                                                                        if (zipError != null) {
                                                                            id = ResourceIds.resLowerw9;
                                                                            EditText countryInput = ViewBindings
                                                                                    .findChildViewById(view, id);
                                                                            if (countryInput != null) {
                                                                                id = ResourceIds.resLowerx9;
                                                                                View countryDivider = ViewBindings
                                                                                        .findChildViewById(view, id);
                                                                                if (countryDivider != null) {
                                                                                    id = ResourceIds.resLowery9;
                                                                                    TextView countryError = ViewBindings
                                                                                            .findChildViewById(view,
                                                                                                    id);
                                                                                    if (countryError != null) {
                                                                                        // Reached only when all twenty lookups returned
                                                                                        // non-null. The root is cast here, so a root of a
                                                                                        // different type throws ClassCastException after the
                                                                                        // children were already found.
                                                                                        return new EditFormBinding(
                                                                                                (ConstraintLayout) view,
                                                                                                addressDivider,
                                                                                                addressError,
                                                                                                addressInput,
                                                                                                cityDivider,
                                                                                                cityError,
                                                                                                cityInput,
                                                                                                countryDivider,
                                                                                                countryError,
                                                                                                countryInput,
                                                                                                emailDivider,
                                                                                                emailError,
                                                                                                emailInput,
                                                                                                nameDivider,
                                                                                                nameError,
                                                                                                nameInput,
                                                                                                phoneError,
                                                                                                phoneInput,
                                                                                                zipDivider,
                                                                                                zipError,
                                                                                                zipInput);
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
        // Every failed check falls through the closing braces to here, with id still set to the
        // failing lookup. getResourceName turns it into the package:type/entry name used in the
        // message.
        String missingId = view.getResources().getResourceName(id);
        // An unchecked NullPointerException is thrown instead of returning, so a binding is never
        // handed out partially built.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
