package com.zenredor

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Typeface
import app.di.AppComponent

/**
 * The application: one static instance, the app's typefaces, its preferences and the singleton
 * component that creates the app's classes.
 */
class App : Application() {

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

    companion object {
        @JvmStatic
        lateinit var instance: App
    }
}
