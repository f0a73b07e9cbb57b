package app.network.core

/**
 * The body of an HTTP request
 */
abstract class RequestBody
