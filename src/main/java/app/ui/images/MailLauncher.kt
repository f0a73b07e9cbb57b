/*
 * Opens a chooser to send an email built from a mailto URL, split into recipient and subject, and
 * does nothing when the context is null.
 */
package app.ui.images

import android.content.Context
import android.content.Intent
import android.net.Uri

object MailLauncher {

    @JvmStatic
    fun sendEmail(context: Context?, url: String) {
        // Check for context
        context?.let {

            // Parse the address and the subject from the mailto URL
            val parts = url.split("?subject=").toTypedArray()
            var toEmail = ""
            var subject = ""
            try {
                // For "mailto:x?subject=Hi" this gives recipient "x" and subject "Hi"; without
                // "?subject=" the subject stays empty.
                toEmail = if (parts.isNotEmpty()) parts[0] else ""
                if (parts.size > 1) {
                    subject = parts[1]
                }
                // This removes every occurrence of "mailto:", not only the leading one.
                toEmail = toEmail.replace("mailto:", "")
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Create send intent
            val emailSelectorIntent = Intent(Intent.ACTION_SENDTO).apply { data = Uri.parse("mailto:") }
            // The selector keeps the chooser to apps that handle mailto:, while the SEND extras
            // carry the recipient and subject.
            val emailIntent = Intent(Intent.ACTION_SEND).apply {
                putExtra(Intent.EXTRA_EMAIL, arrayOf(toEmail))
                putExtra(Intent.EXTRA_SUBJECT, subject)
                selector = emailSelectorIntent
            }

            // Start send intent
            it.startActivity(Intent.createChooser(emailIntent, "Send mail..."))
        }
    }
}
