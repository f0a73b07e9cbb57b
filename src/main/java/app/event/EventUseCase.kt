/*
 * Declares EventUseCase with no members; EventUseCaseImpl implements it over an EventRepository.
 */
package app.event

interface EventUseCase
