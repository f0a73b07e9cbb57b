package app.meeting.viewholder

import app.di.AppComponent
import com.zenredor.App

/*
 * The other spellings of the application and its typefaces this package reads, joined to
 * App.instance and its regular and bold typefaces.
 */

internal operator fun App.invoke(): App = this
internal val App.Companion.holder: App get() = App.instance
internal val App.Companion.container: App get() = App.instance
internal fun App.Companion.fonts(): App = App.instance
internal fun App.primaryTypeface() = regularTypeface
internal fun App.secondaryTypeface() = boldTypeface
internal val App.primaryTypeface get() = regularTypeface
internal val App.secondaryTypeface get() = boldTypeface
internal val App.primaryFont get() = regularTypeface
internal val App.secondaryFont get() = boldTypeface
internal val AppComponent.regularTypeface get() = App.instance.regularTypeface
internal val AppComponent.boldTypeface get() = App.instance.boldTypeface
