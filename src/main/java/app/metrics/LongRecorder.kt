package app.metrics

import aws.smithy.kotlin.runtime.collections.Attributes
import telemetry.MetricContext

/**
 * An instrument that adds up values (a counter)
 */
interface LongRecorder {
    fun record(value: Long, attributes: Attributes, context: MetricContext?)

    companion object {
        fun noop(): LongRecorder = object : NoopLongRecorder() {}
    }
}
