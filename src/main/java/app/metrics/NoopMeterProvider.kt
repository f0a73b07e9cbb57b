package app.metrics

/**
 * A [MeterProvider] that produces [Meter] instances that in turn produces no-op instruments
 */
abstract class NoopMeterProvider : MeterProvider {

    /**
     * The scope is ignored; every scope gets a no-op meter.
     */
    override fun getMeter(scope: String): Meter {
        return Meter.noop()
    }
}
