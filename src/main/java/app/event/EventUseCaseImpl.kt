/*
 * Implements EventUseCase by holding an EventRepository, adding no members of its own.
 */
package app.event

class EventUseCaseImpl(private val repository: EventRepository) : EventUseCase
