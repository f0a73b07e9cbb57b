package eventprogram

/** The agenda screen imports the list state under this name; it is app.eventprogram's one class. */
typealias EventProgramState = app.eventprogram.EventProgramState
