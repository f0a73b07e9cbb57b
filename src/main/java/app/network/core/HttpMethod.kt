package app.network.core

/**
 * The method of an HTTP request
 */
enum class HttpMethod {
    GET, HEAD, POST, PUT, PATCH, DELETE, OPTIONS
}
