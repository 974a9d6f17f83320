/*
 * Turns a Base64 SVG, optionally prefixed like a data URI, into an ARGB_8888 bitmap. It parses the
 * SVG with AndroidSVG and renders it onto a canvas of the document's size. Any failure is logged
 * and yields null.
 */
package com.calrevo.ffts.utils.encryption

import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.Base64
import app.log.Logger
import com.caverock.androidsvg.SVG
import java.nio.charset.StandardCharsets
import kotlin.math.ceil

internal object SvgBitmapDecoder {

        fun decodeSvgToBitmap(imageData: String): Bitmap? {
            try {
                // Drops everything through the first comma; with no comma, indexOf is -1, so the
                // whole string is kept.
                val base64String = imageData.substring(imageData.indexOf(",") + 1)
                val decodedBytes = Base64.decode(base64String.toByteArray(), Base64.DEFAULT)
                val decodedString = String(decodedBytes, StandardCharsets.UTF_8)
                val svg = SVG.getFromString(decodedString)

                // 未指定尺寸時（-1）以 500 為預設
                val width = if (svg.getDocumentWidth() == -1f) 500f else svg.getDocumentWidth()
                val height = if (svg.getDocumentHeight() == -1f) 500f else svg.getDocumentHeight()

                // Fractional sizes round up, so a width of 10.2 gives an 11-pixel-wide bitmap.
                val bitmap = Bitmap.createBitmap(
                    ceil(width.toDouble()).toInt(),
                    ceil(height.toDouble()).toInt(),
                    Bitmap.Config.ARGB_8888
                )

                val canvas = Canvas(bitmap)
                svg.renderToCanvas(canvas)

                return bitmap
            } catch (e: Exception) {
                Logger.root.error(e)
                return null
            }
        }
}
