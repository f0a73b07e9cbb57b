package app.metrics

import aws.smithy.kotlin.runtime.collections.Attributes
import telemetry.MetricContext

/**
 * An instrument that records a distribution of values (a histogram)
 */
interface DoubleRecorder {
    fun record(value: Number, attributes: Attributes, context: MetricContext?)

    companion object {
        fun noop(): DoubleRecorder = object : NoopDoubleRecorder() {}
    }
}
