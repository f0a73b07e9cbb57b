package app.metrics

/**
 * A measurement taken by a callback each time the metrics are collected
 */
interface ObservableMeasurement

/**
 * The handle of a gauge whose value is read from a callback
 */
interface ObservableGauge {
    companion object {
        fun noop(): ObservableGauge = object : ObservableGauge {}
    }
}
