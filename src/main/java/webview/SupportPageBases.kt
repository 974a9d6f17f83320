package webview

/** The support pages' bases (FAQ, useful information, contact us): each a web page under a toolbar. */
typealias FaqBaseFragment = app.web.BaseToolbarFragment
typealias InformationBaseFragment = app.web.BaseToolbarFragment
typealias ContactUsBaseFragment = app.web.BaseToolbarFragment
