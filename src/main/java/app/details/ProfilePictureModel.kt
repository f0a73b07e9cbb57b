/*
 * Groups an optional picture URL and user name with two integer display values.
 */
package app.details

data class ProfilePictureModel(
        val pictureUrl: String?,
        val userName: String?,
        val imageBackground: Int,
        val emptyImageTint: Int
)
