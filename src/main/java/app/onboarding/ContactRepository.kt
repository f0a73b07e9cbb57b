package app.onboarding

import at.intros.api.models.ContactSharing
import at.intros.api.models.ContactSharingInfo
import at.intros.api.models.cpf.CpfData
import at.intros.api.models.cpf.CpfDataValue

/** One onboarding step: a profile question (custom field) of the event. */
typealias OnboardingStep = CpfData

/**
 * The user's contact sharing, onboarding questions and intro notes in the current event.
 */
interface ContactRepository {

    suspend fun fetchContactSharingInfo(onError: () -> Unit): ContactSharingInfo?

    suspend fun shareContactSharing(contactSharing: ContactSharing, onError: () -> Unit): ContactSharing?

    suspend fun loadOnboardingSteps(onError: () -> Unit): List<OnboardingStep?>

    /** The event's profile questions (the onboarding steps that are set). */
    suspend fun fetchCpfData(onError: () -> Unit): List<CpfData> = loadOnboardingSteps(onError).filterNotNull()

    /** The values a question offers to pick from. */
    suspend fun loadMetadataValues(
        metadataId: Long,
        languageId: String?,
        onValues: (List<CpfDataValue>?) -> Unit,
        onError: () -> Unit,
    )

    /** The values the user has given to a question. */
    suspend fun loadUserMetadataValues(metadataId: Long, onValues: (List<String>?) -> Unit, onError: () -> Unit)

    /** Reloads the user's values of a question; onValues(true) once they are there. */
    suspend fun fetchUserMetadataValues(metadataId: Long, onValues: (Boolean) -> Unit)

    suspend fun saveMetadataValue(metadataId: Long, metadataValue: String, onValues: (Boolean) -> Unit)

    suspend fun saveMetadataValues(metadataId: Long, metadataValues: List<String>, onValues: (Boolean) -> Unit)

    suspend fun loadIntroContacts(targetUcdId: Long, onSuccess: (List<IntroContact>) -> Unit, onError: () -> Unit)

    suspend fun markOnboardingSeen(): Boolean

    suspend fun hasSharedContact(targetUcdId: Long, onResult: (Boolean) -> Unit)

    suspend fun updateContactSharing(targetUcdId: Long, contacts: List<IntroContact?>, onResult: (Boolean) -> Unit)

    suspend fun sendIntroNote(targetUserId: Long, introNote: String, onSuccess: (IntroNote) -> Unit, onError: () -> Unit)

    suspend fun updateIntroMessage(targetContainerId: Long, introMessage: String, onResult: (Boolean) -> Unit)

    // The profile-questions view model calls the members above under these short names.
    suspend fun b(onError: () -> Unit): List<OnboardingStep?> = loadOnboardingSteps(onError)
    suspend fun g(metadataId: Long, languageId: String?, onValues: (List<CpfDataValue>?) -> Unit, onError: () -> Unit) =
        loadMetadataValues(metadataId, languageId, onValues, onError)
    suspend fun i(onError: () -> Unit): ContactSharingInfo? = fetchContactSharingInfo(onError)
    suspend fun h(metadataId: Long, metadataValue: String, onValues: (Boolean) -> Unit) =
        saveMetadataValue(metadataId, metadataValue, onValues)
    suspend fun f(metadataId: Long, metadataValues: List<String>, onValues: (Boolean) -> Unit) =
        saveMetadataValues(metadataId, metadataValues, onValues)
    suspend fun c(metadataId: Long, onValues: (List<String>?) -> Unit, onError: () -> Unit) =
        loadUserMetadataValues(metadataId, onValues, onError)
    suspend fun e(metadataId: Long, onValues: (Boolean) -> Unit) = fetchUserMetadataValues(metadataId, onValues)
    suspend fun d(): Boolean = markOnboardingSeen()
}
