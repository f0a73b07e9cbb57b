/*
 * Keeps the loaded intro contacts in memory, keyed by target user id, in a map that several
 * threads can use at once.
 */
package app.intro

import android.content.Context
import app.onboarding.ContactRepository
import app.onboarding.IntroContact
import java.util.concurrent.ConcurrentHashMap

class IntroRepositoryImpl(
    private val context: Context,
    private val contactRepository: ContactRepository
) : IntroRepository {

    /** Intro contacts per target user id. */
    private val contacts = ConcurrentHashMap<Long, List<IntroContact>>()

    /**
     * This empties the whole map at once.
     */
    override fun clear() {
        contacts.clear()
    }
}
