/*
 * Declares a suspending push registration call that returns an optional id together with a
 * OneSignal subscription status.
 */
package push.registration

import com.onesignal.user.internal.subscriptions.SubscriptionStatus

/**
 * Contract for push registration.
 */
interface PushRegistrar {
    suspend fun registerForPush(): RegistrationResult

    class RegistrationResult(val id: String?, val status: SubscriptionStatus)
}
