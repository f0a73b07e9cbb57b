package com.zenredor.data.model

/**
 * Resize request of the image CDN (serialised with Gson, then Base64 encoded into the URL path):
 * the object [key] in [bucket], with the [edits] to apply.
 */
data class ImageConfig(
    val bucket: String,
    val key: String,
    val edits: ImageEdit
)

data class ImageEdit(
    val resize: ImageResize
)

/** Target size in pixels, fit mode ("contain", ...) and the colour of the padding. */
data class ImageResize(
    val width: Int,
    val height: Int,
    val fit: String,
    val background: ImageBackgroundColorScheme
)

/** Padding colour: red, green and blue 0..255, alpha 0..255. */
data class ImageBackgroundColorScheme(
    val r: Int,
    val g: Int,
    val b: Int,
    val alpha: Int
)
