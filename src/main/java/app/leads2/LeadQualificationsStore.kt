/*
 * Holds the working state of a lead-qualification form. It loads the team's questions and the
 * lead's saved answers, tracks the user's picks for each question, checks "Other" answers for
 * their text and sends the result through LeadsRepository. Answers live in selectedAnswers under
 * the question key, and the free text of an "Other" choice sits under the same key plus
 * TRAILING_OTHER_INDICATOR. Copies of that map go to selectionsLiveData and into the
 * initialSelections snapshot, which cancel and reset restore from. Most one-question methods act
 * on currentKey, so setQuestion must run before selectAnswer, confirm or cancelQualifications.
 * LiveData values are set with setValue, which must run on the main thread.
 */
package app.leads2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.container.model.TeamDataEntity
import app.container2.ContainerRepository
import at.intros.api.models.teams.LeadQualificationsAnswersBody
import at.intros.api.models.teams.LeadQualificationsCustomFields
import at.intros.api.models.teams.LeadQualificationsModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import translations.TranslationsRepository
import kotlin.coroutines.CoroutineContext

class LeadQualificationsStore(
    private val leadsRepository: LeadsRepository,
    private val containerRepository: ContainerRepository,
    private val translationsRepository: TranslationsRepository,
    private val ioCoroutineContext: CoroutineContext = Dispatchers.IO
) : LeadsQualificationsUseCase {

    /**
     * Key of the question whose sheet is open; every current-key method reads it. It is empty
     * until setQuestion sets it.
     */
    private var currentKey: String = ""
    /**
     * Only stored by setQuestion and returned by isMultiSelect; selectAnswer toggles values
     * without consulting it.
     */
    private var multiSelect: Boolean = false
    /**
     * loadLeadQualifications returns its list without writing this field; updateQualificationItems
     * is what sets it.
     */
    private val qualificationItems = MutableLiveData<ArrayList<LeadQualificationsQuestionsModel>>(arrayListOf())
    private val qualificationItemsLiveData: LiveData<ArrayList<LeadQualificationsQuestionsModel>> = qualificationItems
    /**
     * Its value carries no meaning of its own: refreshItems flips it so observers get a fresh
     * emission.
     */
    private val toggleState = MutableLiveData<Boolean>()
    private val toggleStateLiveData: LiveData<Boolean> = toggleState
    /**
     * Question keys in load order, including the extra free-text keys with the suffix. It orders
     * pending keys and decides which questions submitAnswers sends.
     */
    private val fieldKeys = ArrayList<String>()

    /**
     * Holds detached copies made by copySelectionsMap, so observers never share sets with
     * selectedAnswers.
     */
    private val selectionsLiveData = MutableLiveData<HashMap<String, HashSet<String>>>(hashMapOf())
    private val hasAnswersLiveData = MutableLiveData(false)
    private val changedLiveData = MutableLiveData(false)

    /**
     * Snapshot of the last loaded or confirmed answers, restored by cancelQualifications and
     * resetToInitial.
     */
    private val initialSelections: MutableMap<String, LinkedHashSet<String>> = mutableMapOf()
    /**
     * Working answers: a plain key maps to the chosen options, and key plus
     * TRAILING_OTHER_INDICATOR maps to at most one free text.
     */
    private val selectedAnswers: MutableMap<String, LinkedHashSet<String>> = mutableMapOf()
    /**
     * Keyed by question, it holds the option list that setQuestion was given, not answers.
     */
    private val savedAnswers = mutableMapOf<String, LinkedHashSet<String>>()
    /**
     * Keys of questions, filled by confirm, whose "Other" choice has no text yet.
     */
    private val unfilledOtherFieldsLiveData = MutableLiveData<LinkedHashSet<String>>()

    /**
     * Keys, filled by submitAnswers, whose "Other" choice has no text; they are sorted by
     * fieldKeys order.
     */
    private val pendingKeysLiveData = MutableLiveData<LinkedHashSet<String>>()

    override suspend fun loadLeadQualifications(leadId: Long, onScoreLoaded: (Int) -> Unit): ArrayList<LeadQualificationsQuestionsModel> {
        return withContext(ioCoroutineContext) {
            val qualificationItems = arrayListOf<LeadQualificationsQuestionsModel>()
            // Each async is awaited at once, so the model and the answers are fetched one after
            // the other. Either comes back null when the container has no team data.
            val modelDeferred = async { fetchModel() }
            val model = modelDeferred.await()
            val answersDeferred = async { fetchAnswers(leadId) }
            val apiAnswers = answersDeferred.await()
            // The translation may not be loaded yet; labels then fall back to DEFAULT_OTHER_OPTION
            // or empty strings.
            val translation = translationsRepository.getTranslationsLiveData().value
            apiAnswers?.currentScore?.let { onScoreLoaded(it.toInt()) }
            val fields = model?.customFields ?: emptyList()
            fields.forEach { question ->
                val displayOtherValue = translation?.otherOptionLabel ?: DEFAULT_OTHER_OPTION
                val type = question.questionTypeOf()
                val isSingleQuestion = type == QualificationFieldType.SINGLE_SELECTION
                val isMultiChoice = type == QualificationFieldType.MULTI_SELECTION
                val shouldHandleMultiFreeForm = isMultiChoice && question.isFreeFormInsideSelection == true
                val shouldHandleSingleFreeForm = isSingleQuestion && question.isFreeFormInsideSelection == true
                // Saved values that match none of the question's options count as free text. For
                // example, options [A, B] and saved [A, my text] give unselected [my text].
                val unselectedValues = unselectedValuesForField(question, apiAnswers)
                val singleFreeFormText = unselectedValues?.firstOrNull()
                val shouldAppendFreeForm = !singleFreeFormText.isNullOrEmpty() && (shouldHandleSingleFreeForm || shouldHandleMultiFreeForm)
                // Continuing the example for a multi-selection with free form,
                // shouldAppendFreeForm is true, so selectedValues becomes [A, Other]. The "Other"
                // label is added so the UI shows that option as chosen.
                val selectedValues = selectedValuesForField(question, apiAnswers, shouldAppendFreeForm, displayOtherValue)
                selectedValues?.takeIf { it.isNotEmpty() }?.let { values ->
                    replaceAnswers(question.key, values)
                }
                // Free text is kept under the question key plus the Other suffix only for
                // questions with free form inside the selection. For questions that are not
                // selections the unmatched value is written under the plain key. Selection
                // questions without free form keep only their matched answers.
                val answerKey = if (question.isFreeFormInsideSelection == true) "${question.key}/TRAILING_OTHER_PART" else "${question.key}"
                // In the example, selectedAnswers gets "budget/TRAILING_OTHER_PART" -> {my text}.
                // setSingleAnswer ignores null or empty text, so no empty entry is created.
                if (question.isFreeFormInsideSelection == true || !(isSingleQuestion || isMultiChoice)) setSingleAnswer(answerKey, singleFreeFormText)
                qualificationItems.add(
                    LeadQualificationsQuestionsModel(
                        id = question.id ?: "",
                        questionKey = question.key ?: "",
                        question = question.question ?: "",
                        questionType = type,
                        possibleAnswers = question.values?.mapNotNull { it.value } ?: emptyList(),
                        alreadyAnsweredValues = selectedValues ?: emptyList(),
                        hint = question.getAnswerText(translation),
                        hasGotFreeForm = question.isFreeFormInsideSelection,
                        freeFormAnswer = singleFreeFormText
                    )
                )
                // A single-selection question with free form gets a second, FREE_FORM row keyed
                // with the suffix; multi-selection questions get no such row.
                if (shouldHandleSingleFreeForm) {
                    // Extra free-text question that holds the text of the "Other" answer
                    qualificationItems.add(
                        LeadQualificationsQuestionsModel(
                            id = question.id ?: "",
                            questionKey = question.key?.takeIf { it.isNotBlank() }?.let { "$it/TRAILING_OTHER_PART" } ?: "",
                            question = "",
                            questionType = QualificationFieldType.FREE_FORM,
                            possibleAnswers = emptyList(),
                            alreadyAnsweredValues = emptyList(),
                            hint = translation?.otherFieldPlaceholder ?: "",
                            freeFormAnswer = singleFreeFormText
                        )
                    )
                }
            }
            // Keys are appended, not replaced, so the order used for sorting pending keys follows
            // the first load.
            this@LeadQualificationsStore.fieldKeys += (qualificationItems.map { it.questionKey })
            // The snapshot stores copies, like publishSelections, so edits made in place through
            // selectedAnswers do not change it.
            initialSelections.clear()
            selectedAnswers.forEach { (key, values) -> initialSelections[key] = LinkedHashSet(values) }
            qualificationItems
        }
    }

    /**
     * Saves all answers of the lead. It stops early and reports the first question whose "Other"
     * choice has no text. On success it calls onOtherFieldEmpty with an empty key.
     */
    override suspend fun submitAnswers(leadId: Long?, onSuccess: () -> Unit, onOtherFieldEmpty: (String) -> Unit) {
        val answersMap = mutableMapOf<String, MutableSet<String>>()
        val translation = translationsRepository.getTranslationsLiveData().value
        val displayOtherValue = translation?.otherOptionLabel ?: DEFAULT_OTHER_OPTION


        // Pending keys start empty on each submit, so only questions that fail in this pass are
        // reported.
        setPendingKeys(linkedSetOf())
        // selectedAnswers is insertion-ordered, but the order here does not matter: pending keys
        // are sorted, and free text merges into the same set.
        selectedAnswers.forEach { (key, values) ->
            val containsOtherOption = values.contains(displayOtherValue)
            val isPlainKey = !key.endsWith(TRAILING_OTHER_INDICATOR)
            // A question whose choices include the "Other" label is routed through
            // updatePendingKeys. There the label itself is dropped and only real options are kept.
            if (containsOtherOption && isPlainKey) {
                updatePendingKeys(key, displayOtherValue, values, answersMap)
                return@forEach
            }
            // Stripping the suffix merges free text into its question's set. For example,
            // "budget/TRAILING_OTHER_PART" {my text} joins "budget" {A}, giving {A, my text}.
            answersMap.getOrPut(key.replace(TRAILING_OTHER_INDICATOR, "")) { hashSetOf() }.addAll(values)
        }

        // Stop at the first question whose "Other" answer still lacks its text
        val pendingKeys = pendingKeysLiveData.value
        if (pendingKeys?.isNotEmpty() == true) {
            if (pendingKeys?.isNotEmpty() == true) {
                pendingKeys?.firstOrNull()?.let { pendingKey ->
                    onOtherFieldEmpty(pendingKey)
                }
            }
            return
        }

        // Without team data nothing is saved and neither callback is called.
        val teamData = fetchRemoteAnswers() ?: return

        // Every question key without the suffix is sent, and a question with no answer gets an
        // empty list.
        val mergedAnswers = buildSelectionMap(answersMap)
        leadsRepository.saveLeadQualificationsAnswers(teamData, leadId, mergedAnswers, onSuccess)
        onOtherFieldEmpty("")

    }

    /**
     * Decides, for one plain key that holds the "Other" label, whether it is pending or ready to
     * submit.
     */
    private fun updatePendingKeys(
        key: String,
        displayOtherValue: String,
        values: LinkedHashSet<String>,
        answersMap: MutableMap<String, MutableSet<String>>
    ) {
        val pendingKeys = pendingKeysLiveData.value?.toMutableList() ?: mutableListOf()
        // isOnlyAnswerSelected is true whenever the label is chosen and the free-text set is
        // missing or empty, even if other options are chosen too. For example, {A, Other} with no
        // text makes the key pending.
        if (isOnlyAnswerSelected(key, displayOtherValue)) {
            pendingKeys.add(key)
        } else {
            // The key here never carries the suffix, so the replace leaves it unchanged. The free
            // text for this question joins the map in its own iteration of submitAnswers.
            val normalizedKey = key.replace(TRAILING_OTHER_INDICATOR, "")
            answersMap.getOrPut(normalizedKey) { hashSetOf() }
                .addAll(values.filterNot { it == displayOtherValue })
            pendingKeys.remove(key)
        }

        setPendingKeys(
            pendingKeys.sortedBy { fieldKeys.indexOf(it) }.toCollection(LinkedHashSet())
        )
    }

    /**
     * Toggles one option of the current question and publishes the result. It keeps the same set
     * instance, so the copies in initialSelections are unaffected.
     */
    override fun selectAnswer(answer: String) {
        val newSelections = hashSetOf<String>()
        val translation = translationsRepository.getTranslationsLiveData().value
        val displayOtherValue = translation?.otherOptionLabel ?: DEFAULT_OTHER_OPTION
        val currentSelections = selectedAnswers.getOrPut(currentKey) { linkedSetOf() }

        newSelections.addAll(currentSelections)

        if (newSelections.contains(answer)) {
            newSelections.remove(answer)
            // Deselecting "Other" also drops its free text and clears any unfilled-"Other"
            // warning.
            if (answer == displayOtherValue) {
                selectedAnswers["$currentKey$TRAILING_OTHER_INDICATOR"]?.clear()
                unfilledOtherFieldsLiveData.postValue(linkedSetOf())
                // postValue only queues the update, so the value is also set directly to be
                // visible right away. The queued post later sets the same empty set again.
                unfilledOtherFieldsLiveData.value = linkedSetOf()
            }
        } else {
            newSelections.add(answer)
        }

        // This is the same set as currentSelections; it is refilled in place instead of replaced.
        val answers = selectedAnswers.getOrPut(currentKey) { linkedSetOf() }
        answers.clear()
        answers.addAll(newSelections)

        selectionsLiveData.value = copySelectionsMap()
        updateHasAnswers()
    }

    override fun isAnswerSelected(value: String): Boolean {
        return selectedAnswers[currentKey]?.contains(value) == true
    }

    override fun getToggleStateLiveData(): LiveData<Boolean> {
        return toggleStateLiveData
    }

    /**
     * Replaces the current question's free text. An empty text leaves an empty set under the
     * suffix key, which the "Other" checks treat as missing text. Nothing is published.
     */
    override fun setFreeText(text: String) {
        val otherKey = "$currentKey$TRAILING_OTHER_INDICATOR"
        val otherAnswers = selectedAnswers.getOrPut(otherKey) { linkedSetOf() }
        otherAnswers.clear()
        if (text.isNotEmpty()) {
            otherAnswers.add(text)
        }


    }

    /**
     * Returns the first stored free text for the key, or "" when there is none.
     */
    override fun getFreeText(key: String): String {
        val otherKey =
            selectedAnswers["$key$TRAILING_OTHER_INDICATOR"]?.takeIf { it.isNotEmpty() }
                ?.firstOrNull() ?: ""
        return otherKey
    }

    override fun getUnfilledOtherFieldsLiveData(): MutableLiveData<LinkedHashSet<String>> =
        unfilledOtherFieldsLiveData


    override fun getSelectionsLiveData(): MutableLiveData<HashMap<String, HashSet<String>>> {
        return selectionsLiveData
    }

    /**
     * onOtherFieldEmpty is not used. The method only republishes the working answers and marks the
     * form changed.
     */
    override fun refreshSelections(onOtherFieldEmpty: (String) -> Unit) {
        selectionsLiveData.value = copySelectionsMap()
        changedLiveData.value = true
    }

    /**
     * Empties both sets in place and keeps their keys. It does not publish to selectionsLiveData.
     */
    override fun clearCurrentSelections() {
        val otherKey = "$currentKey$TRAILING_OTHER_INDICATOR"
        selectedAnswers[otherKey]?.clear()
        selectedAnswers[currentKey]?.clear()
        clearPendingKeys()
    }

    /**
     * Undoes what the open sheet changed: the current question (and its free text) goes back to
     * the last confirmed or loaded answers, and the form is told.
     */
    override fun cancelQualifications() {
        // A key with no snapshot entry is removed, so answers first given in this sheet disappear
        // completely.
        listOf(currentKey, "$currentKey$TRAILING_OTHER_INDICATOR").forEach { key ->
            initialSelections[key]?.let { selectedAnswers[key] = LinkedHashSet(it) } ?: selectedAnswers.remove(key)
        }
        selectionsLiveData.value = copySelectionsMap()
        updateHasAnswers()
        clearPendingKeys()
    }

    override fun getPendingKeysLiveData(): MutableLiveData<LinkedHashSet<String>> =
        pendingKeysLiveData

    override fun getHasAnswersLiveData(): MutableLiveData<Boolean> {
        return hasAnswersLiveData
    }

    /**
     * publishSelections sets changed to true, and the line after it sets it back to false. The net
     * result is a snapshot with changed false.
     */
    override fun commitAnswers() {
        updateHasAnswers()
        publishSelections()
        changedLiveData.value = false
    }

    /**
     * Unlike clearCurrentKey, this removes the entries, so the question no longer appears in the
     * published copy.
     */
    override fun removeCurrentKey() {
        selectedAnswers.remove(currentKey)
        selectedAnswers.remove("$currentKey$TRAILING_OTHER_INDICATOR")
        changedLiveData.value = true
        selectionsLiveData.value = copySelectionsMap()

        clearPendingKeys()
    }

    /**
     * Validates only the open question before it is accepted into the snapshot.
     */
    override fun confirm(onSuccessConfirm: () -> Unit, onOtherFieldEmpty: (String) -> Unit) {
        val translation = translationsRepository.getTranslationsLiveData().value
        val displayOtherValue = translation?.otherOptionLabel ?: DEFAULT_OTHER_OPTION

        val selectedValues = selectedAnswers[currentKey]
        val shouldValidateOther = selectedValues?.isNotEmpty() == true && selectedValues.contains(displayOtherValue)
        if (shouldValidateOther) {
            // The unfilled set is copied so the posted value is a new instance.
            val currentUnfilled = unfilledOtherFieldsLiveData.value?.toCollection(LinkedHashSet()) ?: linkedSetOf()
            // True when "Other" is chosen and the free-text set is missing or empty.
            val otherSelected = isOtherOnly(currentKey, displayOtherValue)

            when {
                otherSelected -> currentUnfilled.add(currentKey)
                else -> currentUnfilled.remove(currentKey)
            }


            unfilledOtherFieldsLiveData.postValue(currentUnfilled)
            unfilledOtherFieldsLiveData.value = currentUnfilled
        }

        // This also counts keys left from earlier questions. Any of them blocks the confirm, and
        // the first one is reported.
        val hasUnfilledOtherFields = unfilledOtherFieldsLiveData.value?.isNotEmpty() == true
        if (hasUnfilledOtherFields) {
            unfilledOtherFieldsLiveData.value?.firstOrNull()?.let { onOtherFieldEmpty(it) }
            return
        }

        publishSelections()
        onSuccessConfirm()
    }

    /**
     * Strips the suffix, so either the plain or the free-text key finds the question's "Other"
     * choice.
     */
    override fun isOtherAnswerSelected(key: String): Boolean {
        val answers = selectedAnswers[key.replace(TRAILING_OTHER_INDICATOR, "")]
        if (answers != null) {
            val translation = translationsRepository.getTranslationsLiveData().value
            val displayOtherValue = translation?.otherOptionLabel ?: DEFAULT_OTHER_OPTION
            if (answers.contains(displayOtherValue)) {
                return true
            }
        }
        return false
    }

    /**
     * Writes text for any key, plain or suffixed. It also updates the matching list item in place
     * and re-posts that same list.
     */
    override fun updateFreeText(key: String, value: String) {
        val items = qualificationItems.value
        val item = items?.find { it.questionKey == key }
        item?.freeFormAnswer = value


        qualificationItems.postValue(items)

        val answers = selectedAnswers.getOrPut(key) { linkedSetOf() }

        answers.clear()
        if (value.isNotEmpty()) {
            answers.add(value)
        } else {
            answers.remove(value)
            // Empty text on a free-text key clears all pending keys, not only this one.
            if(key.endsWith(TRAILING_OTHER_INDICATOR)){
                setPendingKeys(linkedSetOf())
            }
        }

        selectionsLiveData.value = copySelectionsMap()
        changedLiveData.value = true

    }

    override fun setChanged(changed: Boolean) {
        changedLiveData.value = changed
    }

    override suspend fun updateQualificationItems(list: ArrayList<LeadQualificationsQuestionsModel>) {
        qualificationItems.value = list
    }

    /**
     * Drops every working answer and rebuilds them as copies of the snapshot, so later edits leave
     * the snapshot alone.
     */
    override fun resetToInitial() {
        selectedAnswers.clear()
        initialSelections.forEach { (key, values) -> selectedAnswers[key] = LinkedHashSet(values) }
        selectionsLiveData.value = copySelectionsMap()
    }

    override fun getChangedLiveData(): MutableLiveData<Boolean> {
        return changedLiveData
    }

    override fun getQualificationItemsLiveData(): LiveData<ArrayList<LeadQualificationsQuestionsModel>> {
        return qualificationItemsLiveData
    }



    /**
     * Opens a question: it sets the current key and mode, stores its options and clears any
     * unfilled-"Other" warning.
     */
    override fun setQuestion(key: String, multiSelect: Boolean, possibleAnswers: List<String>) {
        currentKey = key
        this.multiSelect = multiSelect
        savedAnswers[key] = LinkedHashSet(possibleAnswers)

        unfilledOtherFieldsLiveData.postValue(linkedSetOf())

        // Answers already published for this key replace the working set, so unpublished edits to
        // it are discarded. The two sets differ only if the key was changed without a publish.
        val currentValues = selectionsLiveData.value?.get(currentKey)
        currentValues?.let {
            selectedAnswers[currentKey] = it.toCollection(LinkedHashSet())
        }

        updateHasAnswers()
    }


    override fun isMultiSelect(): Boolean {
        return multiSelect
    }

    override fun getSavedAnswersForKey(): LinkedHashSet<String>? {
        return savedAnswers[currentKey]
    }

    override fun getCurrentKey(): String = currentKey

    override fun containsAnswer(answer: String): Boolean {
        return selectedAnswers[currentKey]?.takeIf { it.isNotEmpty() }?.contains(answer) == true
    }

    /**
     * Returns null both when the free-text set is missing and when it is empty.
     */
    override fun getFreeTextOrNull(): String? {
        val otherKey = "$currentKey$TRAILING_OTHER_INDICATOR"
        val trailingOtherAnswers = selectedAnswers[otherKey]
        return if (trailingOtherAnswers?.isEmpty() == true)
            null
        else
            trailingOtherAnswers?.firstOrNull()
    }

    /**
     * Keeps the keys with empty sets, publishes the result and reports that no answer is chosen.
     */
    override fun clearCurrentKey() {
        selectedAnswers[currentKey]?.clear()
        selectedAnswers["$currentKey$TRAILING_OTHER_INDICATOR"]?.clear()
        selectionsLiveData.value = copySelectionsMap()
        changedLiveData.value = true
        hasAnswersLiveData.value = false
    }

    /**
     * The item list is emptied in place, so observers get no new emission. fieldKeys, savedAnswers
     * and the pending keys keep their values.
     */
    override fun clear() {
        selectedAnswers.clear()
        selectionsLiveData.value = hashMapOf()
        initialSelections.clear()
        qualificationItems.value?.clear()
        unfilledOtherFieldsLiveData.postValue(linkedSetOf())
    }

    /**
     * Blanks the displayed free text of the current question's extra row; the stored answer is
     * left alone.
     */
    override fun refreshItems() {
        val otherKey = "$currentKey$TRAILING_OTHER_INDICATOR"
        val updatedItems = qualificationItems.value?.map { item ->
            if (item.questionKey == otherKey) {
                item.copy(freeFormAnswer = null)
            } else {
                item
            }
        }?.toCollection(ArrayList())

        qualificationItems.postValue(updatedItems ?: arrayListOf())
        qualificationItems.value = updatedItems ?: arrayListOf()
        // A null value counts as false here, so the first call sets it to true.
        toggleState.value = toggleState.value != true
    }


    /**
     * Publishes a copy of the working answers and takes the same values as the new snapshot;
     * changed is set to true.
     */
    private fun publishSelections() {
        val selections = copySelectionsMap()
        selectionsLiveData.value = selections
        initialSelections.clear()
        selections.forEach { (key, values) ->
            initialSelections[key] = LinkedHashSet(values)
        }
        changedLiveData.value = true
    }

    /**
     * Builds the request body in fieldKeys order of keys. For example, keys [budget,
     * budget/TRAILING_OTHER_PART, size] and answers {budget: {A, my text}} give {budget: [A, my
     * text], size: []}.
     */
    private fun buildSelectionMap(answersMap: Map<String, Collection<String>>): HashMap<String, List<String>> {
        val mergedAnswers = hashMapOf<String, List<String>>()
        fieldKeys.filterNot { it.endsWith(TRAILING_OTHER_INDICATOR) }.forEach { questionId ->
            mergedAnswers[questionId] = answersMap[questionId]?.toList() ?: emptyList()
        }
        return mergedAnswers
    }

    /**
     * The sets become HashSets, so the published copies lose the insertion order of
     * selectedAnswers.
     */
    private fun copySelectionsMap(): HashMap<String, HashSet<String>> {
        return HashMap<String, HashSet<String>>().apply {
            selectedAnswers.forEach { (key, values) ->
                put(key, HashSet(values))
            }
        }
    }


    private suspend fun fetchAnswers(leadId: Long?): LeadQualificationsAnswersBody? {
        val teamData = fetchRemoteAnswers() ?: return null
        return leadsRepository.fetchLeadQualificationAnswers(teamData, leadId)
    }

    private suspend fun fetchModel(): LeadQualificationsModel? {
        val teamData = fetchRemoteAnswers() ?: return null
        return leadsRepository.fetchLeadQualificationQuestions(teamData)
    }

    /**
     * Keeps saved values that match an option. When the flag is set it adds the "Other" label,
     * which marks that free text exists for the question.
     */
    private fun selectedValuesForField(
        question: LeadQualificationsCustomFields,
        apiAnswers: LeadQualificationsAnswersBody?,
        shouldHandleMultiFreeForm: Boolean,
        displayOtherValue: String
    ): List<String>? {
        val fieldKey = question.key ?: return null
        // A question without a key or without saved values yields null rather than an empty list.
        return apiAnswers?.customFieldValues?.get(fieldKey)?.filter { selectedValue ->
            question.values?.firstOrNull { it.value == selectedValue } != null
        }?.toMutableList()?.apply {
            if (shouldHandleMultiFreeForm) add(displayOtherValue)
        }
    }

    private fun unselectedValuesForField(
        question: LeadQualificationsCustomFields,
        apiAnswers: LeadQualificationsAnswersBody?
    ): List<String>? {
        val fieldKey = question.key ?: return null
        return apiAnswers?.customFieldValues?.get(fieldKey)?.filter { selectedValue ->
            question.values?.firstOrNull { it.value == selectedValue } == null
        }
    }


    /**
     * Returns the team data of the stored container, or null when there is no container.
     */
    private suspend fun fetchRemoteAnswers(): TeamDataEntity? {
        val container = containerRepository.getContainer()
        return container?.teamsData
    }

    /**
     * Null or empty text leaves any existing entry under the key as it is.
     */
    private fun setSingleAnswer(key: String, value: String?) {
        val preparedValue = value.takeIf { !it.isNullOrEmpty() }
        if (preparedValue != null) {
            selectedAnswers[key] = linkedSetOf(preparedValue)
        }
    }

    /**
     * Refills the existing set instead of replacing it, so references to it stay valid.
     */
    private fun replaceAnswers(key: String?, values: List<String>): MutableSet<String>? =
        key?.let {
            selectedAnswers.getOrPut(it) { linkedSetOf() }.apply {
                clear()
                addAll(values.toList())
            }
        }

    private fun isOtherOnly(key: String, displayOtherValue: String): Boolean {
        val answers = selectedAnswers[key]
        val otherAnswers = selectedAnswers["$key$TRAILING_OTHER_INDICATOR"]
        // isNullOrEmpty on a missing set gives null, and null != false is true, so a missing set
        // counts as having no text.
        return answers?.contains(displayOtherValue) == true && otherAnswers?.isNullOrEmpty() != false
    }

    private fun isOnlyAnswerSelected(key: String, answer: String): Boolean {
        val answersForKey = selectedAnswers[key]
        val otherAnswers = selectedAnswers["$key$TRAILING_OTHER_INDICATOR"]
        return answersForKey?.contains(answer) == true && otherAnswers?.isNullOrEmpty() != false
    }

    /**
     * Drops only the current key; pending keys of other questions stay.
     */
    private fun clearPendingKeys() {
        val pendingKeys = pendingKeysLiveData.value?.toMutableList() ?: mutableListOf()
        pendingKeys.remove(currentKey)

        setPendingKeys(pendingKeys.toCollection(LinkedHashSet()))
    }

    private fun setPendingKeys(collection: LinkedHashSet<String>) {
        // The value is queued with postValue and also set at once, so readers in the same call see
        // it immediately.
        pendingKeysLiveData.postValue(collection)
        pendingKeysLiveData.value = collection
    }

    /**
     * Reflects only the current question.
     */
    private fun updateHasAnswers() {
        hasAnswersLiveData.value = selectedAnswers[currentKey]?.isNotEmpty() == true
    }


    companion object {
        // Key suffix under which the free text of an "Other" answer is stored
        private const val TRAILING_OTHER_INDICATOR = "/TRAILING_OTHER_PART"
        /**
         * Fallback "Other" label when the translation has no otherOptionLabel. Matching is by this
         * text, so the label in use must equal the stored value.
         */
        private const val DEFAULT_OTHER_OPTION = "Other"
    }
}
