/*
 * Holds an optional image URL and two required Int values for the empty-image background color and
 * tint, with no SerializedName annotations.
 */
package at.intros.api.models

data class ProfileImageModel(
    val imageUrl: String?,
    val emptyImageBackgroundColor: Int,
    val emptyImageTint: Int
)
