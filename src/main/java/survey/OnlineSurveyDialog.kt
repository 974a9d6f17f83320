package survey

/** The online survey's page: the web page dialog, opened on the survey's URL. */
typealias OnlineSurveyDialog = webview.WebViewFragment
