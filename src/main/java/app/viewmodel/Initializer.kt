/*
 * Pairs a ViewModel class with the lambda that builds it from extras.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel

class Initializer(
    val clazz: Class<*>,
    val initializer: (CreationExtras) -> ViewModel
)
