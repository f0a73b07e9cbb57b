package app.metrics

import aws.smithy.kotlin.runtime.collections.Attributes
import telemetry.MetricContext

/**
 * A [DoubleRecorder] implementation that discards all recorded values
 */
abstract class NoopDoubleRecorder : DoubleRecorder {

    override fun record(value: Number, attributes: Attributes, context: MetricContext?) {
    }
}
