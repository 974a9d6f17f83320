package viewmodel

import app.ui.base.BaseFragment

/** The base of a result page that shows what was just set up: the app's screen base. */
abstract class BaseDetailFragment : BaseFragment()
