/*
 * Judges whether a buffer is text from at most 16 code points in its first 64 bytes, leaving the
 * source unconsumed.
 */
package app.text

import okio.Buffer
import java.io.EOFException

object TextDetector {
    @JvmStatic
    fun isText(source: Buffer): Boolean {
        return try {
            val peek = Buffer()
            val size = source.size
            source.copyTo(peek, 0, size.coerceAtMost(64L))

            repeat(16) {
                if (peek.exhausted()) return true
                val codePoint = peek.readUtf8CodePoint()
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false
                }
            }
            true
        } catch (e: EOFException) {
            false 
        }
    }
}
