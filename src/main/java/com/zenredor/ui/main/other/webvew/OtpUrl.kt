package com.zenredor.ui.main.other.webvew

import android.net.Uri

/**
 * The one-time sign-in token the server gives for its web pages, carried in the page's URL so the
 * user is signed in there.
 */
object OtpUrl {

    private const val PARAMETER = "otp"

    /** The url with the token added; without a token the url as it is. */
    fun build(url: String, otpToken: String?): String {
        if (otpToken.isNullOrEmpty()) return url
        return Uri.parse(url).buildUpon().appendQueryParameter(PARAMETER, otpToken).build().toString()
    }
}
