package com.zenredor.ui.main.other.webvew

/** What a page asks the viewer for, each needing its own device permissions. */
enum class WebAction {
    UPLOAD_IMAGE,
    PDF_DOWNLOAD,
    ONLINE_SESSION,
}
