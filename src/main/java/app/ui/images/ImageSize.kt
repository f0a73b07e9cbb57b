package app.ui.images

/**
 * The kinds of images the app loads; each has its own placeholder icon (see getIconSize).
 */
enum class ImageSize {
    SmallIcon,
    MediumIcon,
    Icon40,
    LargeIcon,
    Icon62,
    ProfilePicture,
    ProfilePictureHomeFeedBlockItem,
    ProfilePictureFullScreen,
    LargePicture,
    QRCodeFullScreen
}

/**
 * How the loaded image is cropped or rounded.
 */
enum class TransformType {
    CIRCLE,
    ROUND_CORNERS,
    ROUND_CORNERS_BIG,
    CENTER_CROP,
    TOP_ROUND_CORNERS,
    FIT_CENTER,
    NONE
}

typealias ScaleType = TransformType
