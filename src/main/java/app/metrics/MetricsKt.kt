package app.metrics

import attributes.Attributes
import attributes.emptyAttributes
import telemetry.MetricContext
import time.toNanoseconds

/**
 * Records a duration, converted to nanoseconds and reported in seconds
 *
 * @param value The recorded value
 * @param attributes The metric attributes for the recorded measurement
 * @param context Optional metric context
 */
fun DoubleRecorder.recordSeconds(value: Long, attributes: Attributes = emptyAttributes(), context: MetricContext? = null) {
    // Converting to Double before dividing keeps the fraction, e.g. 1500000000 ns gives 1.5 rather
    // than 1.
    record(toNanoseconds(value).toDouble() / 1000000000, attributes, context)
}
