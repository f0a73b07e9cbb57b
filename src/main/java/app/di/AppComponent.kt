package app.di

import com.zenredor.App

/**
 * The singleton component: creates the app's classes once each, through the Provide*Accessor
 * methods of [AppModule].
 */
class AppComponent(val app: App) {

    private val module = AppModule()
}
