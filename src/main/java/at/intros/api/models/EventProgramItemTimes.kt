package at.intros.api.models

/*
 * Where a session stands against the current time; dateStart and dateEnd are epoch seconds.
 */

fun EventProgramItem.isInPast(): Boolean = System.currentTimeMillis() > dateEnd * 1000L

fun EventProgramItem.isInFuture(): Boolean = System.currentTimeMillis() < dateStart * 1000L

fun EventProgramItem.isHappeningNow(): Boolean =
    System.currentTimeMillis() in (dateStart * 1000L)..(dateEnd * 1000L)

/** The same as isInPast(), read as a property by the session rating card. */
@get:JvmName("isInPastValue")
val EventProgramItem.isInPast: Boolean get() = isInPast()
