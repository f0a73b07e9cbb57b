package app.status

/** The outcome of loading or activating a user (the login package's enum, read here by this name). */
typealias ActivationResult = app.login.model.ActivationResult
