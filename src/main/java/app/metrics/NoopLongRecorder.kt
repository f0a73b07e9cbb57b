package app.metrics

import aws.smithy.kotlin.runtime.collections.Attributes
import telemetry.MetricContext

/**
 * A [LongRecorder] implementation that discards all recorded values
 */
abstract class NoopLongRecorder : LongRecorder {

    /**
     * Every measurement is dropped; nothing is stored or forwarded.
     */
    override fun record(value: Long, attributes: Attributes, context: MetricContext?) {
    }
}
