package app.cpf

import app.onboarding.ContactRepository
import at.intros.api.models.ContactSharingInfo
import at.intros.api.models.cpf.CpfData

/**
 * The event's profile questions (custom fields) as last loaded, kept for the profile screen, and
 * the user's contact-sharing info.
 */
class CpfRepository(private val contactRepository: ContactRepository) {

    @Volatile
    private var cpfData: List<CpfData> = emptyList()

    fun getCpfData(): List<CpfData> = cpfData

    fun setCpfData(cpfData: List<CpfData>) {
        this.cpfData = cpfData
    }

    suspend fun getContactSharingInfo(): ContactSharingInfo? = contactRepository.fetchContactSharingInfo { }
}
