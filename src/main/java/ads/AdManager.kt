package ads

/** The banner ad registry and view under the names the agenda rows import. */
typealias AdManager = app.ads.AdManager
typealias AdView = app.ads.AdView
