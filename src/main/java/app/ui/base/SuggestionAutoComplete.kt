package app.ui.base

import callback.DataCallback
import com.veldevex.core.activity.BaseActivity

/** The login names that the server suggests in place of a taken one; a picked name goes to [onPick]. */
class SuggestionAutoComplete(
    private val activity: BaseActivity,
    private val onPick: DataCallback<String>
)
