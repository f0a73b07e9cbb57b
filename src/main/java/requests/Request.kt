package requests

import aws.smithy.kotlin.runtime.operation.ExecutionContext
import provider.ResolvedEndpoint

/**
 * A request whose endpoint is to be resolved, with the context of the operation it belongs to
 */
class Request(val context: ExecutionContext)

/**
 * Resolves the endpoint of a request
 */
fun interface RequestHandler {
    suspend fun resolve(request: Request): ResolvedEndpoint
}
