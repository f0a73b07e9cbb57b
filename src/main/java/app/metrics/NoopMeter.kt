/*
 * Hands out no-op instruments from LongRecorder, DoubleRecorder and ObservableGauge for every
 * counter, histogram and gauge request, ignoring the name, unit, description and gauge callback
 * passed in.
 */
package app.metrics

/**
 * A [Meter] implementation that produces instruments that discard all recorded values
 */
abstract class NoopMeter : Meter {

    override fun createCounter(name: String, unit: String?, description: String?): LongRecorder {
        return LongRecorder.noop()
    }

    override fun createHistogram(name: String, unit: String?, description: String?): DoubleRecorder {
        return DoubleRecorder.noop()
    }

    override fun createObservableGauge(
        name: String,
        callback: (ObservableMeasurement) -> Unit,
        unit: String?,
        description: String?
    ): ObservableGauge {
        return ObservableGauge.noop()
    }
}
