package video

/** The session detail screen imports the video kind under this name. */
typealias VideoType = app.session.data.VideoType
