/*
 * Retained at runtime, so reflection can detect this marker while the app runs.
 */
package com.calrevo.ffts.model

@Retention(AnnotationRetention.RUNTIME)
annotation class EncryptTarget
