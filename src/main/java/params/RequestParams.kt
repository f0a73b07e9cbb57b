/*
 * Holds read-only endpoint parameters. Fill the Builder's nullable fields, then build() copies
 * them once into this object, and any field left unset stays null.
 */
package params

/**
 * The parameters the endpoint provider resolves an endpoint from
 */
class RequestParams private constructor(builder: Builder) {
    val region: String? = builder.region
    val endpoint: String? = builder.endpoint
    val pathPrefix: String? = builder.pathPrefix
    val hostPrefix: String? = builder.hostPrefix

    class Builder {
        var region: String? = null
        var endpoint: String? = null
        var pathPrefix: String? = null
        var hostPrefix: String? = null

        fun build(): RequestParams = RequestParams(this)
    }
}
