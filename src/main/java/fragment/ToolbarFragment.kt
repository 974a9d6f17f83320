package fragment

import app.ui.base.HiltBaseFragment

/** A screen with its own toolbar (BaseFragment.setupToolbar), its ViewModels from Hilt's factory. */
abstract class ToolbarFragment : HiltBaseFragment()
