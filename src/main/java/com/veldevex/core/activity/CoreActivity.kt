package com.veldevex.core.activity

/**
 * The superclass that the app's injected activities declare; their generated bases extend it.
 */
abstract class CoreActivity : BaseActivity()
