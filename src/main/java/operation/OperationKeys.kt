package operation

import aws.smithy.kotlin.runtime.collections.AttributeKey

/**
 * Keys of the operation attributes in a request's execution context
 */
object OperationKeys {
    /** The name of the operation being run */
    val operationNameKey: AttributeKey<String> = AttributeKey("OperationName")
}
