/*
 * Manages one CpfData entry: its flags and count limits, the values on offer, the values the user
 * has picked, and the ContactSharingInfo loaded after sending. setCpfData stores the entry and
 * starts a chain of repository callbacks: onMetadataValueLoaded fills the offered values, then
 * observeDadsUserInfo passes the strings from c to refreshSelectableValues, which rebuilds the
 * picked list. addValue and selectValue edit the picked list within maxCount and minCount. The
 * send methods take the id from cpfData, but getLocalizedName and observeDadsUserInfo read
 * selectedCpfData (list entry at selectedIndex), so the index should point at the same entry.
 */
package onboarding.metadata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import at.intros.api.models.ContactSharingInfo
import at.intros.api.models.cpf.CpfData
import at.intros.api.models.cpf.CpfDataValue
import app.config.AppProperties
import app.container2.ContainerRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.language.LanguageRepository
import app.onboarding.ContactRepository
import translations.TranslationsRepository
import app.ui.util.isGreater
import app.ui.util.isInRange
import app.ui.util.isLess

class UserMetadataViewModel(
    containerRepository: ContainerRepository,
    private val languageRepository: LanguageRepository,
    private val onboardingRepository: ContactRepository,
    translationsRepository: TranslationsRepository,
    private val properties: AppProperties,
) : ViewModel() {

    /**
     * distinctUntilChanged lets an emission through only when the container differs (by equals)
     * from the last one emitted.
     */
    val containerLiveData = containerRepository.container().distinctUntilChanged()
    val translationsLiveData = translationsRepository.translations()

    /**
     * Set only by setCpfData; the send and fetch methods below take their metadataId from here,
     * not from selectedCpfData.
     */
    private var cpfData: CpfData? = null
    private val selectedIndex: MutableLiveData<Int> = MutableLiveData(0)
    val selectedIndexLiveData: MutableLiveData<Int> get() = selectedIndex

    private val selectedValuesMutableLiveData: MutableLiveData<List<CpfDataValue>?> =
        MutableLiveData()
    val selectedValuesLiveData: LiveData<List<CpfDataValue>?> get() = selectedValuesMutableLiveData

    private val cpfDataListMutableLiveData: MutableLiveData<List<CpfData>?> = MutableLiveData()
    @get:JvmName("cpfDataList") val cpfDataListLiveData: LiveData<List<CpfData>?> get() = cpfDataListMutableLiveData
    /**
     * Null when either the list or the index is null; an index outside the list makes get throw.
     */
    private val selectedCpfData: CpfData? get() { return cpfDataListLiveData.value?.get(selectedIndex.value ?: return null) }
    private val userMetadataValuesMutableLiveData: MutableLiveData<List<CpfDataValue>?> =
        MutableLiveData()
    /**
     * The user's picked values; addValue, selectValue, refreshSelectableValues and clearValues are
     * the only writers, and null means nothing picked yet.
     */
    val userValuesCountLiveData: LiveData<List<CpfDataValue>?> get() = userMetadataValuesMutableLiveData

    private var maxCount: Int? = null
    private var minCount: Int? = null
    /**
     * Plain strings from c; refreshSelectableValues turns them into picked CpfDataValue entries.
     */
    private var selectedCpfValues: List<String> = emptyList()
    /**
     * The getter JvmNames here and below keep the property getters from clashing on the JVM with
     * the explicit isFreeform(), isSingleSelect(), getCanEditLiveData() and similar functions at
     * the end of the class.
     */
    @get:JvmName("freeform") var isFreeform: Boolean = false
        private set
    @get:JvmName("singleSelect") var isSingleSelect: Boolean = false
        private set
    @get:JvmName("allowFreeform") var canAllowFreeform: Boolean = false
        private set
    private val metadataValuesLiveDataMutable: MutableLiveData<ContactSharingInfo> =
        MutableLiveData<ContactSharingInfo>()

    private val _clearSignal = MutableLiveData<Unit>()
    val clearSignalLiveData: LiveData<Unit> get() = _clearSignal
    private val canEditMutableLiveData: MutableLiveData<Boolean> = MutableLiveData()
    @get:JvmName("canEdit") val canEditLiveData: LiveData<Boolean> get() = canEditMutableLiveData

    fun getCpfDataListLiveData(): LiveData<List<CpfData>?> = cpfDataListLiveData
    /**
     * Returns the contact-sharing result, not the metadataValuesLiveData property, which is
     * exposed as chosenValues.
     */
    fun getMetadataValuesLiveData(): LiveData<ContactSharingInfo> = contactInfoLiveData
    fun getCanEditLiveData(): LiveData<Boolean> = canEditLiveData

    @get:JvmName("confirmed") @set:JvmName("confirm") var isConfirmed : Boolean = false
    @get:JvmName("limited") var hasLimits : Boolean = false
        private set

    fun getLocalizedName(): String? {
        selectedCpfData?.let {
            it.localeToNamesMap?.let { localeToNamesMap ->
                val lang = languageRepository.getLanguageCode()
                // Falls back to the first key's name when the language has no entry or maps to
                // null; the map must not be empty, since get() on an empty Optional throws.
                return localeToNamesMap[lang] ?: localeToNamesMap[localeToNamesMap.keys.stream().findFirst().get()]
            }
        }
        return null
    }

    /**
     * Resets every selection state at once, so a failed load leaves no stale offered or picked
     * values behind; observers of clearSignalLiveData are told first.
     */
    private fun onError() {
        _clearSignal.value = Unit
        clearValues()
        selectedCpfValues = emptyList()
        selectedValuesMutableLiveData.value = null
    }

    fun loadEditableCpfData() =
        viewModelScope.launch {
            (onboardingRepository.b(::onError) as? ArrayList<CpfData>)
                ?.filter { cpfData -> cpfData.canEdit() }
                ?.let(cpfDataListMutableLiveData::setValue)
        }

    fun setSelectedIndex(selectedIndex: Int) {
        this.selectedIndex.value = selectedIndex
    }

    // Removes the value from the user's values as long as more than the minimum remain
    fun selectValue(cpfDataValue: CpfDataValue?) {
        // The list size and minCount + 1 (minCount 2 gives 3) go to isLess, and removal happens
        // only when it returns false; a null list stays null after minus.
        if (cpfDataValue != null &&
            !isLess(userMetadataValuesMutableLiveData.value?.size, minCount?.plus(1))
        ) {
            userMetadataValuesMutableLiveData.value =
                userMetadataValuesMutableLiveData.value?.minus(cpfDataValue)
            // In freeform modes a removed value not among the offered values is added to them, so
            // it can be picked again.
            if (selectedValuesLiveData.value?.isNotEmpty() == true &&
                (isFreeform || canAllowFreeform) &&
                selectedValuesLiveData.value?.contains(cpfDataValue) == false
            ) {
                appendCpfDataUser(cpfDataValue)
            }
        }
    }

    private fun onMetadataValueLoaded(values: List<CpfDataValue>?) {
        // Entries whose value is null are dropped. Loading the user's values must wait until this
        // list exists, because the non-freeform refresh filters it.
        selectedValuesMutableLiveData.value = ArrayList(values?.filter { it.value != null }.orEmpty())
        observeDadsUserInfo()
    }

    private fun loadSelectedValue(metadataId: Int?) = viewModelScope.launch {
        metadataId
            ?.toLong()
            ?.let {
                onboardingRepository.g(
                    metadataId = it,
                    languageId = languageRepository.getLanguage(),
                    onValues = ::onMetadataValueLoaded,
                    onError = ::onError,
                )
            }
    }

    private fun appendCpfDataUser(cpfDataValue: CpfDataValue) {
        val newSelections = (selectedValuesMutableLiveData.value ?: emptyList()) + cpfDataValue
        selectedValuesMutableLiveData.value = newSelections
    }

    /**
     * A null argument changes nothing and returns null. The integer flags are read as 1 for true,
     * and canPickMultiple 0 means single-select.
     */
    fun setCpfData(cpfData: CpfData?): Job? {
        return cpfData?.let { l ->
            this.cpfData = l
            this.isFreeform = l.isFreeform() == 1
            isSingleSelect = l.canPickMultiple == 0
            canAllowFreeform = l.canAllowFreeform == 1
            hasLimits = l.minCpfValues != null || l.maxCpfValues != null
            this@UserMetadataViewModel.minCount = l.minCpfValues
            this@UserMetadataViewModel.maxCount = l.maxCpfValues
            // With a null metadataId the launched job does nothing, and the offered values are
            // left from the previous entry.
            loadSelectedValue(l.metadataId)
        }
    }

    private fun onUserMetadataValuesChanged(includeConfirmation: Boolean) = viewModelScope.launch {
        // The contact-sharing result is loaded only when the callback reports true.
        if (!includeConfirmation) return@launch
        onboardingRepository
            .i(onError = ::onError)
            ?.apply(metadataValuesLiveDataMutable::setValue)
    }

    fun loadMetadataValue(metadataValue: String) = viewModelScope.launch {
        cpfData
            ?.metadataId
            ?.toLong()
            ?.let {
                onboardingRepository.h(
                    metadataId = it,
                    metadataValue = metadataValue,
                    onValues = ::onUserMetadataValuesChanged,
                )
            }
    }

    fun loadMetadataValues(metadataValues: List<String>) : Job {
        return viewModelScope.launch {
            cpfData?.metadataId?.toLong()?.let {
                onboardingRepository.f(
                    metadataId = it,
                    metadataValues = metadataValues,
                    onValues = ::onUserMetadataValuesChanged,
                )
            }
        }
    }

    private fun refreshSelectableValues() {
        // Freeform values are not matched against offered entries; each string becomes a new value
        // with id -1, so in single-select mode only the last one that passes addValue's checks
        // remains.
        if (isFreeform) {
            clearValues()
            selectedCpfValues.forEach { addValue(CpfDataValue(metadataValueId = -1, active = 1, value = it)) }
        } else {
            // For example, offered values a, b, c and strings [c, a] give [a, c]: the offered
            // order is kept, and a null offered list gives null.
            val updatedValues = selectedValuesLiveData.value?.filter { it.value in selectedCpfValues }
            userMetadataValuesMutableLiveData.value = updatedValues
        }
    }

    private fun onUserMetadataValueLoaded(values: List<String>?) {
        selectedCpfValues = values.orEmpty()
        refreshSelectableValues()
    }

    private fun observeDadsUserInfo(): Job = viewModelScope.launch {
        selectedCpfData
            ?.metadataId
            ?.toLong()
            ?.let {
                onboardingRepository.c(
                    metadataId = it,
                    onValues = ::onUserMetadataValueLoaded,
                    onError = ::onError,
                )
            }
    }

    fun addValue(metadataValue: CpfDataValue) {
        // The dedupe test treats a null list as not containing the value. The cap compares the
        // current size with maxCount - 1 through isGreater, and it runs before single-select
        // replaces the list.
        if (userMetadataValuesMutableLiveData.value?.contains(metadataValue) != true &&
            !isGreater(userMetadataValuesMutableLiveData.value?.size, maxCount?.minus(1))
        ) {
            val existingValues = userMetadataValuesMutableLiveData.value
            // Single-select replaces the pick: [A] plus B gives [B]; multi-select appends, giving
            // [A, B].
            val baseList = if (isSingleSelect || existingValues.isNullOrEmpty()) {
                emptyList()
            } else {
                existingValues
            }
            val newList = baseList + metadataValue
            userMetadataValuesMutableLiveData.value = newList
        }
    }

    fun isCountValid(): Boolean {
        // Nothing picked (null) is always invalid, even when minCount is null or 0.
        val currentCount = userValuesCountLiveData.value?.size ?: return false
        return isInRange(currentCount, minCount, maxCount)
    }

    fun clearValues() {
        userMetadataValuesMutableLiveData.value = null
    }

    /** Sends an empty answer for the current question (nothing chosen). */
    fun submitEmptyValues() = loadMetadataValues(emptyList())

    fun fetchUserMetadataValues(): Job = viewModelScope.launch {
        cpfData?.metadataId?.toLong()?.let {
            onboardingRepository.e(
                metadataId = it,
                onValues = ::onUserMetadataValuesChanged,
            )
        }
    }

    fun fetchCanEdit(): Job = viewModelScope.launch {
        val canEdit = onboardingRepository.d()
        canEditMutableLiveData.value = canEdit
    }

    // The onboarding screen reads these under other names; each hands on a member above.
    /** The user's contact-sharing choice, loaded once the answers are saved. */
    val contactInfoLiveData: LiveData<ContactSharingInfo> get() = metadataValuesLiveDataMutable
    /** The values the user has chosen for the current question (the screen's "metadata values"). */
    @get:JvmName("chosenValues") val metadataValuesLiveData: LiveData<List<CpfDataValue>?> get() = userValuesCountLiveData
    fun isConfirmed() = isConfirmed
    fun setConfirmed(confirmed: Boolean) { isConfirmed = confirmed }
    fun isFreeform() = isFreeform
    fun isSingleSelect() = isSingleSelect
    fun canAllowFreeform() = canAllowFreeform
    fun hasLimits() = hasLimits
    fun canProceed() = isCountValid()
    /**
     * Removal uses selectValue, so the minCount gate and the freeform re-offer apply here too.
     */
    fun removeValue(cpfDataValue: CpfDataValue?) = selectValue(cpfDataValue)
}
