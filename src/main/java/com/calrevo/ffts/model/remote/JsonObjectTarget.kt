/*
 * Marker annotation with no members, kept at runtime so reflection can detect it.
 */
package com.calrevo.ffts.model.remote

@Retention(AnnotationRetention.RUNTIME)
annotation class JsonObjectTarget()
