package app.event

/** The events (containers) of the signed-in user. */
interface EventRepository
