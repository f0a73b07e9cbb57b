/*
 * Immutable value holding a title, message, two button labels and a selectLeftCard flag.
 */
package app.swipe

data class SwipeDialogTextHolder(
    val title: String,
    val message: String,
    val leftButtonText: String,
    val rightButtonText: String,
    val selectLeftCard: Boolean
)
