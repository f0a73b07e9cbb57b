/*
 * Maps an image size to the placeholder drawable resource shown while that image loads.
 */
package app.ui.images

import app.res.DrawableIds

fun getIconSize(imageType: ImageSize):Int {
    val iconSize= when (imageType) {
        ImageSize.SmallIcon -> {
            DrawableIds.smallIcon
        }
        ImageSize.MediumIcon -> {
            DrawableIds.mediumIcon
        }
        ImageSize.Icon40 -> {
            DrawableIds.icon40
        }
        ImageSize.LargeIcon -> {
            DrawableIds.largeIcon
        }
        ImageSize.Icon62 -> {
            DrawableIds.icon62
        }
        // The two profile-picture sizes share one placeholder.
        ImageSize.ProfilePicture -> {
            DrawableIds.profilePictureIcon
        }
        ImageSize.ProfilePictureHomeFeedBlockItem -> {
            DrawableIds.profilePictureIcon
        }
        else -> {
            // Any size not listed above, such as LargePicture, falls back to the default
            // placeholder.
            DrawableIds.defaultIcon
        }
    }
    return iconSize
}
