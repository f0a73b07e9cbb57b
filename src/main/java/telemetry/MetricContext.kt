package telemetry

/**
 * The context a metric measurement is recorded in (e.g. the span it belongs to)
 */
interface MetricContext
