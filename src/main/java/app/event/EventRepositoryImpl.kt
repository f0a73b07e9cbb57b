/*
 * Implements EventRepository with a UserRepository and a RestApi, declaring no members.
 */
package app.event

import app.api.RestApi
import app.login.UserRepository

class EventRepositoryImpl(
    private val userRepository: UserRepository,
    private val restApi: RestApi
) : EventRepository
