package app.bounds

/**
 * Approximation bounds of a value, holding a [lower] and an [upper] bound.
 */
data class ApproximationBounds<T>(
    val lower: T,
    val upper: T
)
