package base

import app.ui.base.HiltBaseFragment

/**
 * The app's screen base, its ViewModels from Hilt's factory, for a screen that handles Back itself: a top-level screen (isTopLevel) keeps
 * the user on it, any other goes back as usual.
 */
abstract class BackHandlingBaseFragment : HiltBaseFragment() {
    open fun isTopLevel(): Boolean = false

    open fun onBackPressed(): Boolean = isTopLevel()
}
