package app.ui.images

/** Resize fit mode sent to the image CDN */
sealed class FitType(val value: String) {
    /**
     * The value is sent unchanged as the fit field of the CDN resize request.
     */
    data object Contain : FitType("contain")

}
