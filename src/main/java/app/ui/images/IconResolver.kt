package app.ui.images

import com.zenredor.R

/**
 * The built-in icon of an extension that brings no icon of its own, chosen by the extension's
 * hash: the drawable "extension_<hash>", else the general extension icon.
 */
object IconResolver {

    fun resolveIcon(hash: String?): Int =
        hash?.let { runCatching { R.drawable::class.java.getField("extension_$it").getInt(null) }.getOrNull() }
            ?: R.drawable.main_extension_icon
}
