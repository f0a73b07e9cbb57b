package flags

import aws.smithy.kotlin.runtime.businessmetrics.BusinessMetric

/**
 * Business metrics about the bucket a request goes to
 */
enum class BucketFlag(override val identifier: String) : BusinessMetric {
    S3_EXPRESS_BUCKET("J"),
}
