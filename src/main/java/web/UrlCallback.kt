package web

/** Told of a link the page wants to open, so the viewer loads it itself. */
interface UrlCallback {
    fun onLoadUrl(url: String)
}
