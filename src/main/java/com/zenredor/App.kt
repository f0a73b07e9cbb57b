package com.zenredor

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Typeface
import app.di.AppComponent
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The application: one static instance, the app's typefaces, its preferences and the singleton
 * component that creates the app's classes. Like a Hilt application, it hands its component to the
 * Hilt screen bases.
 */
class App : Application(), GeneratedComponentManager<Any> {

    lateinit var regularTypeface: Typeface
        private set

    lateinit var boldTypeface: Typeface
        private set

    lateinit var preferences: SharedPreferences
        private set

    lateinit var appComponent: AppComponent
        private set

    override fun onCreate() {
        super.onCreate()
        instance = this
        // The app ships no font files, so the platform faces are used.
        regularTypeface = Typeface.DEFAULT
        boldTypeface = Typeface.DEFAULT_BOLD
        preferences = getSharedPreferences(packageName + "_preferences", Context.MODE_PRIVATE)
        appComponent = AppComponent(this)
    }

    override fun generatedComponent(): Any = appComponent

    companion object {
        @JvmStatic
        lateinit var instance: App
    }
}
