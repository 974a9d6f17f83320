/*
 * Defines callbacks for HTTP/2 stream events keyed by stream id: a request, response headers, data
 * frames and resets. The shared NONE instance returns true from every Boolean callback and ignores
 * resets.
 */
package app.http2

import app.io.FrameSource
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Header

interface FrameListener {
    fun onRequest(streamId: Int, requestHeaders: List<Header>): Boolean

    fun onHeaders(streamId: Int, responseHeaders: List<Header>, inFinished: Boolean): Boolean

    fun onData(streamId: Int, source: FrameSource, length: Int, inFinished: Boolean): Boolean

    fun onReset(streamId: Int, errorCode: ErrorCode)

    companion object {
        // Accepts every stream and discards any data it receives.
        @JvmField
        val NONE: FrameListener = NoOpFrameListener()

        private class NoOpFrameListener : FrameListener {
            override fun onRequest(streamId: Int, requestHeaders: List<Header>): Boolean = true
            override fun onHeaders(streamId: Int, responseHeaders: List<Header>, inFinished: Boolean): Boolean = true
            override fun onData(streamId: Int, source: FrameSource, length: Int, inFinished: Boolean): Boolean {
                // The data bytes are consumed rather than left unread in the source, even though
                // nothing keeps them.
                source.skip(length)
                return true
            }
            override fun onReset(streamId: Int, errorCode: ErrorCode) = Unit
        }
    }
}
