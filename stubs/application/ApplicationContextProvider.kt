// Stand-in for OneSignal's application service (com.onesignal.core.internal.application.IApplicationService),
// which app/outcomes (an unused copy of OneSignal's outcomes database holder) takes; OneSignal is not
// on the class path. Only the member the holder reads is here.
package application

import android.content.Context

interface ApplicationContextProvider {
    val appContext: Context
}
