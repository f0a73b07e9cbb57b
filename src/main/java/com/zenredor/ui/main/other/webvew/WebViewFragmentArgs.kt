/*
 * Carries the web view's url and title through a Bundle: toBundle writes both keys even when a
 * value is null, and fromBundle demands both keys yet accepts null values, so a bundle made by
 * toBundle always reads back.
 */
package com.zenredor.ui.main.other.webvew

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the web view destination, read back under the keys the actions put them ("url",
 * "title"); both may be null.
 */
data class WebViewFragmentArgs(
    val url: String?,
    val title: String?,
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("url", this.url)
        result.putString("title", this.title)
        return result
    }

    companion object {
        /**
         * Static, so Java callers reach WebViewFragmentArgs.fromBundle without going through the
         * companion.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebViewFragmentArgs {
            bundle.setClassLoader(WebViewFragmentArgs::class.java.classLoader)
            // Only the key's presence is checked: a key stored with null gives a null field, while
            // a missing key throws IllegalArgumentException.
            if (!bundle.containsKey("url")) {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            val __url: String? = bundle.getString("url")
            if (!bundle.containsKey("title")) {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val __title: String? = bundle.getString("title")
            return WebViewFragmentArgs(__url, __title)
        }
    }
}
