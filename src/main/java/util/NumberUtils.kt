package util

/** Number conversions: a pixel size from a computed Float or Double (the fraction dropped). */
object NumberUtils {
    fun toInt(value: Number): Int = value.toInt()
}
