/*
 * Declares a stateful contract for answering lead-qualification questions: setQuestion takes a
 * key, a multi-select flag and the possible answers, while getters such as isMultiSelect,
 * getCurrentKey and getFreeTextOrNull take no arguments and so read state the implementation
 * holds. Selections are exposed as a map from String to sets of Strings, and unfilled other fields
 * and pending keys as LinkedHashSets, which keep insertion order.
 */
package app.leads2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * The lead-qualification questions of a lead, the answers being picked and their saving.
 */
interface LeadsQualificationsUseCase {
    /**
     * Returns the question models and separately hands an Int score to onScoreLoaded.
     */
    suspend fun loadLeadQualifications(leadId: Long, onScoreLoaded: (Int) -> Unit): ArrayList<LeadQualificationsQuestionsModel>
    /**
     * leadId may be null; like confirm and refreshSelections, it takes an onOtherFieldEmpty
     * callback that receives a String.
     */
    suspend fun submitAnswers(leadId: Long?, onSuccess: () -> Unit, onOtherFieldEmpty: (String) -> Unit)
    fun selectAnswer(answer: String)
    fun isAnswerSelected(value: String): Boolean
    fun getToggleStateLiveData(): LiveData<Boolean>
    fun setFreeText(text: String)
    fun getFreeText(key: String): String
    fun getUnfilledOtherFieldsLiveData(): MutableLiveData<LinkedHashSet<String>>
    fun getSelectionsLiveData(): MutableLiveData<HashMap<String, HashSet<String>>>
    fun refreshSelections(onOtherFieldEmpty: (String) -> Unit)
    fun clearCurrentSelections()
    fun cancelQualifications()
    fun getPendingKeysLiveData(): MutableLiveData<LinkedHashSet<String>>
    fun getHasAnswersLiveData(): MutableLiveData<Boolean>
    fun commitAnswers()
    fun removeCurrentKey()
    fun confirm(onSuccessConfirm: () -> Unit, onOtherFieldEmpty: (String) -> Unit)
    fun isOtherAnswerSelected(key: String): Boolean
    fun updateFreeText(key: String, value: String)
    fun setChanged(changed: Boolean)
    suspend fun updateQualificationItems(list: ArrayList<LeadQualificationsQuestionsModel>)
    fun resetToInitial()
    fun getChangedLiveData(): MutableLiveData<Boolean>
    fun getQualificationItemsLiveData(): LiveData<ArrayList<LeadQualificationsQuestionsModel>>
    fun setQuestion(key: String, multiSelect: Boolean, possibleAnswers: List<String>)
    fun isMultiSelect(): Boolean
    fun getSavedAnswersForKey(): LinkedHashSet<String>?
    fun getCurrentKey(): String
    fun containsAnswer(answer: String): Boolean
    fun getFreeTextOrNull(): String?
    fun clearCurrentKey()
    fun clear()
    fun refreshItems()
}
