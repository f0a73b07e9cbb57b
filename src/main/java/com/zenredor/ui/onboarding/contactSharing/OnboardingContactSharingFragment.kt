/*
 * Runs the onboarding step where the user enters a first and last name, chooses who may see their
 * contact details, and saves. onViewCreated fills the step bar, wires the option and save clicks,
 * registers observers on the view model, then asks it to load. Container updates decide which
 * options show, whether the last name can be edited and every color, while translation updates
 * fill in the texts. A change of sharing redraws the marker on the chosen option, and save
 * progress is shown by swapping the save button for a spinner until the view model reports back.
 * The host receives onCompleted once the view model requests finish.
 */
package com.zenredor.ui.onboarding.contactSharing

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import at.intros.api.models.ContactSharing
import app.container.model.ContainerEntity
import app.container.model.ContainerTheme
import app.ui.binding.FragmentOnboardingContactSharingBinding
import onboarding.BaseOnboardingFragment
import onboarding.OnboardingContactSharingViewModel
import onboarding.metadata.OnboardingCompletionListener
import app.res.DrawableIds
import translations.Translation
import app.ui.util.ViewStyler
import app.ui.util.parseColorOrDefault
import app.ui.util.tintDrawableSrcAtop
import app.ui.util.tintProgressBar
import app.ui.util.toEditable

class OnboardingContactSharingFragment : BaseOnboardingFragment() {

    /**
     * Assigned in onCreateView, so any method reading it must run after the view exists.
     */
    private lateinit var binding: FragmentOnboardingContactSharingBinding
    /**
     * Assigned in onAttach only when the host implements the interface, so the host must do so
     * before finishRequested can emit true.
     */
    private lateinit var listener: OnboardingCompletionListener

    /**
     * Scoped to this fragment by viewModels(), so its LiveData values outlive view recreation and
     * are replayed to the new observers.
     */
    private val viewModel: OnboardingContactSharingViewModel by viewModels()

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is OnboardingCompletionListener) {
            listener = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = FragmentOnboardingContactSharingBinding.inflate(inflater, container, false).also {
        binding = it
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs before load, so refreshPreview here draws nothing unless sharing already holds a
        // value from an earlier view.
        resetProgress()
        setupClickListeners()
        setupViewModelObservers()

        // Called last, once the click handlers and observers are in place to react to whatever
        // load publishes.
        viewModel.load()
    }

    /**
     * Clears the marker from all three options and restores the description and save button, so
     * that refreshPreview can then mark exactly one option.
     */
    private fun resetChoices() {
        binding.apply {
            privateTextView.setCompoundDrawables(null, null, null, null)
            publicTextView.setCompoundDrawables(null, null, null, null)
            connectionsTextView.setCompoundDrawables(null, null, null, null)

            descriptionTextView.isVisible = true
            saveButton.isEnabled = true
            saveButton.setBackgroundResource(DrawableIds.saveButtonBackground)
            // Before the container arrives, the chain yields null and parseColorOrDefault supplies
            // the fallback color.
            ViewStyler.styleButton(
                viewModel.container.value?.containerConfig?.accentColor().parseColorOrDefault(),
                saveButton,
            )
        }
    }

    private fun setupViewModelObservers() {
        viewModel.apply {
            // Only non-null contact info overwrites the name fields, so a null emission keeps
            // whatever the user typed.
            profileName.observe(viewLifecycleOwner) { contactInfo ->
                if (contactInfo != null) {
                    binding.firstNameEditText.text = contactInfo.firstName()?.toEditable()
                    binding.lastNameEditText.text = contactInfo.lastName()?.toEditable()
                }
            }
            container.observe(viewLifecycleOwner) { updateState(it) }
            // The translation must be non-null when emitted, because the !! throws
            // NullPointerException on null.
            translation.observe(viewLifecycleOwner) { bindContactInfo(it!!) }
            // Ends a pending save state by restoring the button, hiding the spinner and calling
            // resetSaving.
            sharingSelected.observe(viewLifecycleOwner) {
                binding.progressBar.isVisible = false
                binding.saveButton.isVisible = true
                resetSaving()
            }
            sharing.observe(viewLifecycleOwner) { refreshPreview() }
            saveComplete.observe(viewLifecycleOwner) {
                binding.progressBar.isVisible = false
                binding.saveButton.isVisible = true
            }
            // A false value is ignored; only true ends the onboarding step.
            finishRequested.observe(viewLifecycleOwner) { finish ->
                if (finish) listener.onCompleted()
            }
        }
    }

    private fun updateState(container: ContainerEntity?) {
        updateVisibilityOptions(container?.containerConfig)
        // The field is disabled only when isBlocked is exactly true. A null container, permission
        // or flag leaves it enabled.
        binding.lastNameEditText.isEnabled = container?.containerPermission?.isBlocked != true
        applyTheme(container?.containerConfig)
    }

    private fun setupClickListeners() {
        binding.apply {
            privateTextView.setOnClickListener { setSharing(ContactSharing.PRIVATE) }
            publicTextView.setOnClickListener { setSharing(ContactSharing.PUBLIC) }
            connectionsTextView.setOnClickListener { setSharing(ContactSharing.CONNECTIONS_ONLY) }
            saveButton.setOnClickListener { saveProfile() }
        }
    }

    private fun setSharing(sharing: ContactSharing) {
        viewModel.updateSharing(sharing)
    }

    /**
     * A null theme or null list returns early and leaves the options as they were. For example,
     * the list "private" and "public" shows those two and hides the connections option.
     */
    private fun updateVisibilityOptions(theme: ContainerTheme?) {
        val allowedVisibilities = theme?.allowedVisibilities() ?: return

        binding.apply {
            privateTextView.isVisible = allowedVisibilities.contains("private")
            publicTextView.isVisible = allowedVisibilities.contains("public")
            connectionsTextView.isVisible = allowedVisibilities.contains("connection")
        }
    }

    // Marks the selected option with an icon tinted in the accent color.
    private fun refreshPreview() {
        // Does nothing while no option has been chosen, because apply runs only on a non-null
        // value.
        viewModel.sharing.value?.apply {
            resetChoices()

            // The tint is applied only when the drawable loads; a null drawable still reaches
            // showSharingIcon and leaves the option unmarked.
            val drawable = ContextCompat.getDrawable(requireContext(), DrawableIds.sharingIcon)?.apply {
                tintDrawableSrcAtop(
                    this,
                    viewModel.container.value?.containerConfig?.accentColor().parseColorOrDefault(),
                )
            }

            showSharingIcon(drawable)
        }
    }

    private fun showSharingIcon(drawable: Drawable?) {
        // Reads the current value again, and the else branch leaves the view untouched for any
        // value outside the three handled options.
        val option = viewModel.sharing.value ?: return

        when (option) {
            ContactSharing.PRIVATE -> {
                // The icon goes in the right-hand slot at its intrinsic size, and the description
                // switches to the text for this option.
                binding.privateTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
                binding.descriptionTextView.text = viewModel.translation.value?.privateDescription()
            }

            ContactSharing.PUBLIC -> {
                binding.publicTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
                binding.descriptionTextView.text = viewModel.translation.value?.publicDescription()
            }

            ContactSharing.CONNECTIONS_ONLY -> {
                binding.connectionsTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
                binding.descriptionTextView.text = viewModel.translation.value?.connectionsDescription()
            }

            else -> {}
        }
    }

    private fun saveProfile() {
        // The outer trim removes the joining space when one part is blank: " Ann " and "" become
        // "Ann " and then "Ann".
        binding.apply {
            // The spinner replaces the button until saveComplete or sharingSelected swaps them
            // back.
            progressBar.isVisible = true
            saveButton.isVisible = false

            // The trimmed first and last name together are passed as the display name.
            viewModel.setDisplayName("${firstNameEditText.text.toString().trim()} ${lastNameEditText.text.toString().trim()}".trim())
            viewModel.save()
        }
    }

    /**
     * A null theme sends null into every parseColorOrDefault call, so each view falls back to the
     * default color.
     */
    private fun applyTheme(theme: ContainerTheme?) {
        binding.apply {
            containerLayout.setBackgroundColor(theme?.backgroundColor().parseColorOrDefault())
            ViewStyler.setTextColors(
                theme?.textColor().parseColorOrDefault(),
                titleTextView,
                headerTextView,
                footerTextView,
            )
            ViewStyler.setBackgroundColors(
                theme?.borderColor().parseColorOrDefault(),
                subhintTextView,
                saveHintTextView,
                descriptionTextView,
                sharingBoxView,
            )
            ViewStyler.setBackgroundColors(
                theme?.headerColor().parseColorOrDefault(),
                root,
                headerLayout,
            )
            // The primary color draws the four dividers, then colors the text of the name fields
            // and options, and finally tints the option backgrounds.
            ViewStyler.setBackgroundColors(
                theme?.primaryColor().parseColorOrDefault(),
                firstDividerView,
                secondDividerView,
                thirdDividerView,
                fourthDividerView,
            )
            ViewStyler.setTextColors(
                theme?.primaryColor().parseColorOrDefault(),
                contactInfoTextView,
                lastNameEditText,
                contactInfoHintTextView,
                firstNameEditText,
                privateTextView,
                connectionsTextView,
                publicTextView,
            )
            ViewStyler.setBackgroundTints(
                theme?.primaryColor().parseColorOrDefault(),
                privateTextView,
                connectionsTextView,
                publicTextView,
            )
            // The secondary color applies to the same hint and description views that take the
            // border color as their background.
            ViewStyler.setTextColors(
                theme?.secondaryColor().parseColorOrDefault(),
                subhintTextView,
                saveHintTextView,
                descriptionTextView,
            )
            // The save button and spinner share the accent color, as do the sharing marker and the
            // restyled button in resetChoices.
            ViewStyler.styleButton(theme?.accentColor().parseColorOrDefault(), saveButton)
            progressBar.tintProgressBar(theme?.accentColor().parseColorOrDefault())
        }
    }

    /**
     * Fills every static text from the translation, and showSharingIcon later overrides the
     * description text for the chosen option.
     */
    private fun bindContactInfo(translation: Translation) {
        binding.apply {
            titleTextView.text = translation.headline()
            subhintTextView.text = translation.contactDetailsExplanationOnboardingMobile
            contactInfoTextView.text = translation.contactInfoTitle()
            contactInfoHintTextView.text = translation.contactInfoHint()
            saveHintTextView.text = translation.saveHint()
            privateTextView.text = translation.privateOption()
            publicTextView.text = translation.publicOption()
            connectionsTextView.text = translation.connectionsOption()
            saveButton.text = translation.saveButton()
            titleTextView.text = translation.headline()
        }
    }

    /**
     * Setting progress to max draws the step bar as full, and the call then redraws any existing
     * selection.
     */
    private fun resetProgress() {
        binding.stepProgressBar.progress = binding.stepProgressBar.max
        refreshPreview()
    }

    companion object {
        const val DEFAULT_LIMIT = 8
    }
}
