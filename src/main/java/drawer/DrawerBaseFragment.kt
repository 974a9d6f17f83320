package drawer

import app.ui.base.BaseFragment

/** The base of the screens the account drawer opens. */
abstract class DrawerBaseFragment : BaseFragment()
