package app.metrics

import aws.smithy.kotlin.runtime.collections.Attributes
import aws.smithy.kotlin.runtime.collections.emptyAttributes
import telemetry.MetricContext
import kotlin.time.Duration

/**
 * Records a duration, converted to nanoseconds and reported in seconds
 *
 * @param value The recorded value
 * @param attributes The metric attributes for the recorded measurement
 * @param context Optional metric context
 */
fun DoubleRecorder.recordSeconds(value: Duration, attributes: Attributes = emptyAttributes(), context: MetricContext? = null) {
    // Converting to Double before dividing keeps the fraction, e.g. 1500000000 ns gives 1.5 rather
    // than 1.
    record(value.inWholeNanoseconds.toDouble() / 1000000000, attributes, context)
}
