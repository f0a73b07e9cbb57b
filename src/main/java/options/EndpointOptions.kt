package options

import aws.smithy.kotlin.runtime.collections.AttributeKey

/**
 * Keys of endpoint properties
 */
object EndpointOptions {
    /** The kind of bucket (storage backend) the endpoint serves */
    val bucketKey: AttributeKey<String> = AttributeKey("backend")
}
