package app.actions

import android.app.Application

/** The superclass of the app's Application. */
abstract class BaseApplication : Application()
