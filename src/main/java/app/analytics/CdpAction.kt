package app.analytics

/** The filter screens' name for the analytics destinations. */
typealias CdpAction = ActionDestination
