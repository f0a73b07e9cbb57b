/*
 * Builds endpoint parameters for a request: region, endpoint override and path and host prefixes
 * come from client config, then a per-operation customization, found by the operation name in the
 * request context, may adjust the builder before it is built.
 */
package app.endpoint

import aws.smithy.kotlin.runtime.collections.get
import client.Client.ClientConfig
import operation.OperationKeys
import params.RequestParams
import requests.Request

// Per-operation parameter customizations, keyed by operation name.
private val handlers: Map<String, RequestParams.Builder.(Request) -> Unit> = emptyMap()

fun createParams(
    config: ClientConfig,
    request: Request,
): RequestParams {
    val paramsBuilder = RequestParams.Builder()

    paramsBuilder.region = config.region
    paramsBuilder.applyConfig(config, request)
    paramsBuilder.endpoint = config.endpoint?.toString()

    // A missing or non-string operation name makes this line throw.
    val operation = request.context[OperationKeys.operationNameKey] as String
    handlers[operation]?.invoke(paramsBuilder, request)
    return paramsBuilder.build()
}

private fun RequestParams.Builder.applyConfig(
    config: ClientConfig,
    request: Request,
) {
    pathPrefix = config.pathPrefix
    hostPrefix = config.hostPrefix
}
