package webview

/** The online booking page's base: a plain screen of the app, which sets up its own web view. */
typealias OnlineBookingBaseFragment = app.ui.base.BaseFragment
