// Stand-in for com.onesignal:OneSignal's SubscriptionStatus (push subscription state), which no
// registry this build uses serves and which needs a device's push service. Only what the app uses:
// the type of push.registration.PushRegistrar.RegistrationResult.status.
package com.onesignal.user.internal.subscriptions

enum class SubscriptionStatus {
    SUBSCRIBED,
    NO_PERMISSION,
    UNSUBSCRIBE,
}
