/*
 * Runs an onboarding step that walks the user through a list of CpfData fields one at a time,
 * letting them pick offered values or type their own for each field. The fragment keeps no step
 * state of its own. UserMetadataViewModel holds the field list, the current index, the offered
 * values and the chosen values, and the fragment reacts to each LiveData by redrawing views or
 * calling back into the view model. Loading the list sets the progress maximum and index 0. Each
 * index change selects a field, whose offered values arrive as tappable chips while chosen values
 * show as removable chips. Next, Skip and contact-sharing results move the index forward through
 * submitContactSharing until no step remains, and then fetchCanEdit is called.
 */
package com.zenredor.ui.onboarding.metadata

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.container.model.ContainerEntity
import app.container.model.ContainerTheme
import translations.Translation
import app.ui.binding.ItemSelectableValueBinding
import app.ui.binding.ItemValueBinding
import app.ui.binding.OnboardingMetadataBinding
import app.ui.util.applyTypeface
import app.ui.util.navigateIfActionExists
import app.ui.util.parseColorOrDefault
import app.ui.util.setButtonTintOrDefault
import app.ui.util.ViewStyler.setImageViewsDrawableTint
import app.ui.util.setTextColorWithAlpha as setTextColorWithAlphaOrDefault
import app.ui.util.ViewStyler.setTextViewsColor
import app.ui.util.ViewStyler.setViewsBackgroundColor
import app.ui.util.ViewStyler.setViewsTint
import app.ui.util.tintBackgroundDrawable
import app.ui.util.tintProgressBar
import app.ui.util.safeLet as combine
import at.intros.api.models.ContactSharing
import at.intros.api.models.ContactSharingInfo
import at.intros.api.models.cpf.CpfData
import at.intros.api.models.cpf.CpfDataValue
import com.zenredor.App
import com.zenredor.R
import com.zenredor.ui.base.BaseActivity
import onboarding.metadata.BaseFragment
import onboarding.metadata.OnboardingCompletionListener
import onboarding.metadata.UserMetadataViewModel

class OnboardingMetadataFragment : BaseFragment() {

    companion object {}

    /**
     * Scoped to this fragment by viewModels(), so its state survives configuration changes but is
     * not shared with other fragments.
     */
    private val viewModel: UserMetadataViewModel by viewModels()
    private lateinit var listener: OnboardingCompletionListener
    private lateinit var binding: OnboardingMetadataBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a host that implements OnboardingCompletionListener sets listener. updateProgress
        // and onCompletedChanged read it without a check, so the host must implement the
        // interface.
        if (context is OnboardingCompletionListener) {
            listener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, before any observer exists, so the confirmed flag is already set when
        // the list arrives and setupProgressMax reads it.
        readArguments()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = OnboardingMetadataBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyTypefaces()
        setupClickListeners()
        observeViewModel()
        // Called last, after every observer is registered; it starts the chain from list to index
        // to offered values.
        viewModel.loadEditableCpfData()
    }

    private fun applyTypefaces() {
        val bold = App.instance.boldTypeface
        applyTypeface(
            bold,
            binding.titleText,
            binding.valuesTitle,
            binding.addButton,
            binding.nextButton,
            binding.descriptionText,
            binding.descriptionText
        )
        applyTypeface(App.instance.regularTypeface, binding.hintText)
    }

    private fun setupClickListeners() {
        binding.addButton.setOnClickListener { onAddClicked() }
        binding.nextButton.setOnClickListener { onNextClicked() }
        binding.buttonSkip.setOnClickListener { onSkipClicked() }
    }

    private fun observeViewModel() {
        // Each observer is bound to viewLifecycleOwner, so callbacks stop once the view is
        // destroyed. The translation and index callbacks assert that their values are non-null.
        viewModel.containerLiveData.observe(viewLifecycleOwner, { onThemeChanged(it) })
        viewModel.translationsLiveData.observe(viewLifecycleOwner, { bindItemFields(it!!) })
        viewModel.cpfDataListLiveData.observe(viewLifecycleOwner, { onListChanged(it) })
        viewModel.selectedIndexLiveData.observe(viewLifecycleOwner, { onProgressChanged(it) })
        viewModel.selectedValuesLiveData.observe(viewLifecycleOwner, { onItemsLoaded(it) })
        viewModel.contactInfoLiveData.observe(viewLifecycleOwner, { onContactSharingInfo(it) })
        viewModel.clearSignalLiveData.observe(viewLifecycleOwner, { onNextStateChanged() })
        viewModel.metadataValuesLiveData.observe(viewLifecycleOwner, { onValuesLoaded(it) })
        viewModel.canEditLiveData.observe(viewLifecycleOwner, { onCompletedChanged(it) })
    }


    private fun readArguments() {
        arguments?.let {
            // Bundle.getBoolean returns false for a missing key, which leaves the flow in
            // non-confirmed mode with no extra progress step.
            viewModel.setConfirmed(it.getBoolean("showContactSharing"))
        }
    }

    private fun onThemeChanged(it: ContainerEntity?) {
        applyColors(it?.containerConfig)
    }

    /**
     * A null theme passes null into parseColorOrDefault for every colour, so each view falls back
     * to that helper's default.
     */
    private fun applyColors(containerTheme: ContainerTheme?) {
        with(binding) {
            headerLayout.setBackgroundColor(containerTheme?.headerBackgroundColor().parseColorOrDefault())
            inputLayout.setBackgroundColor(containerTheme?.inputBackgroundColor().parseColorOrDefault())
            setTextViewsColor(
                containerTheme?.secondaryTextColor().parseColorOrDefault(),
                descriptionText,
                subDescriptionText,
                buttonSkip
            )
            setViewsBackgroundColor(containerTheme?.backgroundColor().parseColorOrDefault(), root, contentLayout)
            setTextViewsColor(
                containerTheme?.primaryTextColor().parseColorOrDefault(),
                titleText,
                hintText,
                valuesTitle
            )
            inputEditText.setTextColor(containerTheme?.inputTextColor().parseColorOrDefault())
            inputEditText.setBackgroundColor(containerTheme?.inputBackgroundColor().parseColorOrDefault())
            progress.tintProgressBar(containerTheme?.accentColor().parseColorOrDefault())
            nextButton.setTextColor(containerTheme?.accentTextColor().parseColorOrDefault())
        }
    }

    private fun bindItemFields(translation: Translation) {
        with(binding) {
            valuesTitle.text = translation.metadataValuesTitle()
            addButton.text = translation.addButtonLabel()
            nextButton.text = translation.nextButtonLabel()
            hintText.text = translation.metadataHint()
            descriptionText.text = translation.metadataDescription()
            subDescriptionText.text = translation.metadataSubDescription()
            buttonSkip.text = translation.skipButtonLabel()
        }
    }


    private fun onListChanged(cpfDataList: List<CpfData>?) {

        // A null or empty list means there are no fields to fill, so the step goes straight to
        // fetchCanEdit without setting a progress maximum or an index.
        if (cpfDataList.isNullOrEmpty()) {
            viewModel.fetchCanEdit()
            return
        }
        setupProgressMax(cpfDataList)
    }

    private fun onProgressChanged(progress: Int?) {
        updateProgress(progress!!.toInt())
    }

    private fun setupProgressMax(cpfDataList: List<CpfData>) {

        (activity as BaseActivity).hideProgress()
        // The cast requires the host to be a BaseActivity; the activity-level progress is hidden
        // once data has arrived.
        val freeForm = viewModel.isConfirmed()
        // In confirmed mode the bar gets one step beyond the fields, and submitContactSharing
        // relies on that slot to navigate onward. For example, 3 fields give max 4 when confirmed
        // and 3 otherwise.
        if (freeForm) {
            binding.progress.max = cpfDataList.size + 1
        } else {
            binding.progress.max = cpfDataList.size
        }
        // Setting index 0 reaches onProgressChanged, which selects the first field.
        viewModel.setSelectedIndex(0)
    }

    private fun onItemsLoaded(cpfDataValues: List<CpfDataValue>?) {
        // A field is shown only if it has offered values or accepts typed input. Otherwise it is
        // passed over at once; the flag given has no effect here because contactSharing is null,
        // so confirmed mode stays as it is.
        if (cpfDataValues.isNullOrEmpty().not() || viewModel.isFreeform() || viewModel.canAllowFreeform()) {
            bindValues(cpfDataValues)
            updateVisibility()
            return
        }

        submitContactSharing(viewModel.isConfirmed(), null)
    }

    private fun updateProgress(selected: Int) {
        // The bar counts steps from one, so index 0 fills one unit.
        binding.progress.setProgress(selected + 1)
        val cpfDataList = viewModel.cpfDataListLiveData.value
        // An index at or beyond the list size tells the host the step is done. selectCurrentData
        // still runs afterwards.
        if (cpfDataList != null && selected >= cpfDataList.size) {
            listener.onMetadataCompleted()
        }
        selectCurrentData()
    }

    private fun onValuesLoaded(cpfDataValues: List<CpfDataValue>?) {
        // Chosen values changed: redraw the removable chips, then recompute whether Next is active
        // and whether Skip is allowed.
        renderSelectableValues(cpfDataValues)
        updateNextButton()
        updateButtons()
    }

    private fun onContactSharingInfo(contactSharingInfo: ContactSharingInfo) {
        // Contact-sharing results always pass true, so a DISABLED setting turns confirmed mode off
        // in submitContactSharing.
        submitContactSharing(true, contactSharingInfo.contactSharing)
    }

    private fun submitContactSharing(
        contactSharingInfo: Boolean,
        contactSharing: ContactSharing?
    ) {
        // The block receives both values non-null. Worked case with 3 fields, confirmed, max 4: at
        // step 2, 3 < 4 and (3 < 3 or confirmed) passes, 3 >= 3 navigates to nextStep, and the
        // index becomes min(2, 3) = 2. Not confirmed, max 3: step 1 moves to min(2, 2) = 2, while
        // step 2 fails 3 < 3 and calls fetchCanEdit.
        combine(
            viewModel.selectedIndexLiveData.value,
            viewModel.cpfDataListLiveData.value
        ) { currentStep, fullListValue ->
            val stepNumber = currentStep
            if (stepNumber + 1 < binding.progress.max && ((stepNumber + 1 < fullListValue.size) || viewModel.isConfirmed())) {
                // Past the last data step: continue to the next onboarding screen
                if (stepNumber + 1 >= fullListValue.size && viewModel.isConfirmed()) navigateIfActionExists(
                    findNavController(),
                    OnboardingMetadataFragmentDirections.nextStep()
                )
                // Only a contact-sharing result (flag true) carrying DISABLED clears confirmed
                // mode. Skip and automatic passing over never do, because their contactSharing is
                // null.
                if ((contactSharingInfo) && (contactSharing == ContactSharing.DISABLED)) {
                    viewModel.setConfirmed(false)
                }
                // coerceAtMost keeps the index inside the list even at the extra confirmed step,
                // so selectCurrentData is never handed an index past the end from this path.
                viewModel.setSelectedIndex((fullListValue.size - 1).coerceAtMost(stepNumber + 1))
            } else {
                // No further step fits, so this makes the same fetchCanEdit call used for an empty
                // list.
                viewModel.fetchCanEdit()
            }
        }
    }
    private fun onCompletedChanged(completed: Boolean) {
        // False values are ignored; only true tells the host the step is complete.
        if (completed) {
            listener.onMetadataCompleted()
        }
    }

    private fun onNextStateChanged() {
        // The clear signal's value is not used; any emission just re-evaluates the Next button.
        updateNextButton()
    }

    private fun selectCurrentData() {
        // Passes null when the list is null or empty. Otherwise the index is clamped below at 0
        // but not above, so it must already be smaller than the list size.
        viewModel.setCpfData(
            viewModel.cpfDataListLiveData.value?.takeIf { it.isNotEmpty() }?.let { listValue ->
                val position = viewModel.selectedIndexLiveData.value!!
                listValue[position.coerceAtLeast(0)]
            }
        )
    }

    private fun showSkipLayout() {
        // Shown while a submission is in progress: Next is hidden and the loading indicator takes
        // its place.
        with(binding) {
            nextButton.visibility = View.GONE
            buttonsLayout.visibility = View.VISIBLE
            loadingIndicator.visibility = View.VISIBLE
        }

    }

    private fun onAddClicked() {
        submitTypedValue()
    }

    private fun onNextClicked() {
        submitSelectedValue()
    }

    private fun onSkipClicked() {
        // Skip advances with flag false, so it never clears confirmed mode, and the current
        // field's chosen values are not submitted.
        submitContactSharing(false, null)
    }

    private fun submitTypedValue() {
        // The emptiness check runs on the trimmed text, and the stored value is trimmed too.
        if (!TextUtils.isEmpty(binding.inputEditText.text.toString().trim { it <= ' ' })) {
            val cpfValue = CpfDataValue(
                -1,
                1,
                binding.inputEditText.text.toString().trim { it <= ' ' })
            viewModel.addValue(cpfValue)
            binding.inputEditText.setText("")
            // Next is enabled right after adding, without consulting canProceed.
            enableNextButton()
        }
    }

    private fun enableNextButton() {
        // Active state: primary background with the accent tint, and the loading indicator hidden
        // so Next replaces it.
        with(binding) {
            nextButton.visibility = View.VISIBLE
            nextButton.setEnabled(true)
            nextButton.setBackgroundResource(R.drawable.primary_button_background)
            buttonsLayout.visibility = View.VISIBLE
            loadingIndicator.visibility = View.GONE
            viewModel.containerLiveData.value?.containerConfig?.accentColor()
                .parseColorOrDefault()
                .let { color -> setViewsTint(color, nextButton) }
        }
    }

    private fun enableSkipButton() {
        with(binding) {
            buttonSkip.isEnabled = true
            buttonSkip.setTextColor(
                viewModel.containerLiveData.value?.containerConfig?.secondaryTextColor()
                    .parseColorOrDefault()
            )
        }
    }

    private fun submitSelectedValue() {
        showProgressPlaceholder()
        val selectedValuesIds: MutableList<String> =
            ArrayList()
        // Collects the string of each chosen value and drops null ones. With none, empty values
        // are submitted; single-select sends only the first string; multi-select sends all of
        // them.
        for (cpfValue in viewModel.metadataValuesLiveData.value
            ?: emptyList()) {
            cpfValue.value?.let { selectedValuesIds.add(it) }
        }
        if (selectedValuesIds.isEmpty()) {
            viewModel.submitEmptyValues()
        } else {
            if (viewModel.isSingleSelect()) {
                viewModel.loadMetadataValue(
                    selectedValuesIds[0]
                )
            } else {
                viewModel.loadMetadataValues(selectedValuesIds)
            }
        }
        // Chosen values are cleared right after the load call, so they must already have been
        // copied into selectedValuesIds. Next then returns in its disabled form.
        viewModel.clearValues()
        showNextButton()
    }

    private fun showProgressPlaceholder() {
        showSkipLayout()
    }

    private fun showNextButton() {
        with(binding) {
            nextButton.visibility = View.VISIBLE
            nextButton.isEnabled = false
            buttonsLayout.visibility = View.VISIBLE
            // The tint is cleared first so the accent tint from enableNextButton does not remain.
            // The shadow background is tinted again only when a theme is loaded.
            nextButton.backgroundTintList = null
            loadingIndicator.visibility = View.GONE
            nextButton.setBackgroundResource(R.drawable.drawable_shadow_button_background)
            viewModel.containerLiveData.value?.containerConfig?.let { theme ->
                nextButton.setButtonTintOrDefault(theme.accentColor().parseColorOrDefault())
            }
        }
    }

    private fun bindValues(values: List<CpfDataValue>?) {
        // The title joins the field's localised name with the prompt from buildTitle. It stays
        // unchanged until translations are loaded.
        viewModel.translationsLiveData.value?.let { translation ->
            binding.titleText.text =
                viewModel.getLocalizedName() + buildTitle(translation)
        }
        // The values title and container hide only for a non-null empty list; a null list keeps
        // them visible.
        binding.valuesTitle.visibility =
            if (values != null && values.isEmpty()) View.GONE else View.VISIBLE
        binding.valuesContainer.visibility = if (values != null && values.isEmpty()) View.GONE else View.VISIBLE
        renderValueViews(values)
    }

    private fun buildTitle(translation: Translation): String {
        // Picks one of four prompts from the freeform and single-select flags. The final branch
        // covers non-freeform single-select.
        return if (viewModel.isFreeform() && viewModel.isSingleSelect()) {
            translation.freeformSingleSelectTitle()
        } else if (viewModel.isFreeform() && !viewModel.isSingleSelect()) {
            translation.freeformMultiSelectTitle()
        } else if (!viewModel.isFreeform() && !viewModel.isSingleSelect()) {
            translation.multiSelectTitle()
        } else {
            translation.singleSelectTitle()
        }
    }

    /**
     * Rebuilds the offered-value chips from scratch on each call. A value is skipped when it is
     * null, when its string matches any chosen value, or when its string is null, empty or blank.
     */
    private fun renderValueViews(values: List<CpfDataValue?>?) {
        binding.valuesContainer.removeAllViews()
        values?.takeIf { it.isNotEmpty() }?.forEach { value ->
            if (value == null) return@forEach
            // Values that are already chosen are not offered again
            if (viewModel.metadataValuesLiveData.value != null &&
                viewModel.metadataValuesLiveData.value?.any { it.value == value.value } != false) return@forEach
            if (value.value.isNullOrEmpty() || value.value?.trim().isNullOrBlank()) {
                return@forEach
            }

            val chipBinding =
                ItemValueBinding.inflate(LayoutInflater.from(context), binding.valuesContainer, false)
            applyTypeface(App.instance.boldTypeface, chipBinding.valueText)
            with(chipBinding.valueText) {
                text = value.value
                viewModel.containerLiveData.value?.containerConfig?.let { theme ->
                    theme.inputBackgroundColor().parseColorOrDefault().let { tint ->
                        setViewsTint(
                            tint,
                            chipBinding.valueText
                        )
                    }
                    setTextColor(theme.inputTextColor().parseColorOrDefault())
                }
            }

            binding.valuesContainer.addView(chipBinding.root)
            chipBinding.root.setOnClickListener {
                // In single-select mode a tap replaces the current choice; in multi-select mode it
                // is added to the others.
                if (viewModel.isSingleSelect()) {
                    viewModel.clearValues()
                }
                viewModel.addValue(value)
            }
        }
    }

    /**
     * Each chosen value becomes a chip that removes it when tapped. The chip gets accent colours,
     * and these are applied only when a theme is loaded.
     */
    private fun renderSelectableValues(values: List<CpfDataValue>?) {
        binding.selectedValuesContainer.removeAllViews()
        values?.takeIf { it.isNotEmpty() }?.forEach { value ->
            val chipBinding =
                ItemSelectableValueBinding.inflate(
                    LayoutInflater.from(context),
                    binding.selectedValuesContainer,
                    false
                )
            applyTypeface(App.instance.boldTypeface, chipBinding.valueText)
            with(chipBinding.valueText) {
                text = value.value
            }
            binding.selectedValuesContainer.addView(chipBinding.root)
            chipBinding.root.setOnClickListener { viewModel.removeValue(value) }

            viewModel.containerLiveData.value?.containerConfig?.let { theme ->
                with(chipBinding.root) {
                    tintBackgroundDrawable(this, theme.accentColor().parseColorOrDefault())
                    with(chipBinding.valueText) {
                        setTextColor(theme.accentTextColor().parseColorOrDefault())
                        setImageViewsDrawableTint(
                            theme.accentTextColor().parseColorOrDefault(),
                            chipBinding.removeIcon
                        )
                    }
                }
            }
        }
        // Redraws the offered list against the current chosen values, so newly picked entries drop
        // out of it.
        renderValueViews(viewModel.selectedValuesLiveData.value)
    }

    private fun updateNextButton() {
        // Next is active only when canProceed is true; otherwise it is shown in its disabled form.
        if (viewModel.canProceed()) {
            enableNextButton()
        } else {
            showNextButton()
        }
    }

    private fun updateButtons() {
        // Skip is disabled whenever hasLimits is true and enabled otherwise.
        if (viewModel.hasLimits()) {
            disableSkipButton()
        } else {
            enableSkipButton()
        }
    }

    private fun updateVisibility() {
        // The text input shows whenever typing is allowed. The hint shows only when nothing is
        // chosen and typing is not allowed.
        binding.inputLayout.visibility =
            if (viewModel.isFreeform() || viewModel.canAllowFreeform()) View.VISIBLE else View.GONE
        binding.hintText.visibility =
            if (viewModel.metadataValuesLiveData.value.isNullOrEmpty() && !viewModel.canAllowFreeform() && !viewModel.isFreeform()) View.VISIBLE else View.GONE
        if (viewModel.isSingleSelect()) {
            // A single-select field accepts typed input only while nothing is chosen
            binding.inputEditText.isEnabled = viewModel.metadataValuesLiveData.value.isNullOrEmpty()
        }

        updateNextButton()
        updateAddButtonState()
    }

    private fun updateAddButtonState() {
        // Multi-select leaves the Add button as it is. Single-select enables it only while no
        // value is chosen, matching the input field's enabled state.
        if (viewModel.isSingleSelect()) {
            if (viewModel.metadataValuesLiveData.value.isNullOrEmpty()) enableAddButton()
            else disableAddButton()
        }
    }

    private fun disableSkipButton() {
        // Disables Skip and recolours it with the secondary text colour through
        // setTextColorWithAlphaOrDefault, which is called on buttonSkip through with.
        binding.buttonSkip.isEnabled = false
        with(binding.buttonSkip) {
            viewModel.containerLiveData.value?.containerConfig?.secondaryTextColor()
                .parseColorOrDefault()
                .let { color -> setTextColorWithAlphaOrDefault(color) }
        }
    }

    private fun disableAddButton() {
        // Disables Add and recolours it with the input text colour through
        // setTextColorWithAlphaOrDefault.
        binding.addButton.isEnabled = false
        with(binding.addButton) {
            viewModel.containerLiveData.value?.containerConfig?.inputTextColor()
                .parseColorOrDefault()
                .let { color -> setTextColorWithAlphaOrDefault(color) }
        }
    }

    private fun enableAddButton() {
        // Re-enables Add and applies the input text colour with a plain setTextColor.
        binding.addButton.isEnabled = true
        with(binding.addButton) {
            viewModel.containerLiveData.value?.containerConfig?.inputTextColor()
                .parseColorOrDefault()
                .let { color -> setTextColor(color) }
        }
    }
}
