package base

import app.ui.base.HiltBaseFragment

/** The stored-value account screens' base: the app's screen base, its ViewModels from Hilt's factory. */
abstract class DsvaBaseFragment : HiltBaseFragment()
