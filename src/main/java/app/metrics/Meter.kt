package app.metrics

/**
 * Creates the instruments that record measurements for one scope
 */
interface Meter {
    fun createCounter(name: String, unit: String?, description: String?): LongRecorder

    fun createHistogram(name: String, unit: String?, description: String?): DoubleRecorder

    fun createObservableGauge(
        name: String,
        callback: (ObservableMeasurement) -> Unit,
        unit: String?,
        description: String?
    ): ObservableGauge

    companion object {
        fun noop(): Meter = object : NoopMeter() {}
    }
}

/**
 * Hands out a [Meter] per instrumentation scope
 */
interface MeterProvider {
    fun getMeter(scope: String): Meter
}
