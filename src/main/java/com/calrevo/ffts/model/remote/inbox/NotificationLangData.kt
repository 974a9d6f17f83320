package com.calrevo.ffts.model.remote.inbox

import java.io.Serializable

class NotificationLangData
    (var languagesList: List<NotificationLang>) :
    NotifySettingData(1), Serializable {
    var selectionLangID: Int = 1

    // Falls back to the first language when no entry matches the selected id
    val selected: NotificationLang
        get() {
            for (lang in languagesList) {
                if (lang.lang_id == selectionLangID) {
                    return lang
                }
            }

            // An empty languagesList throws IndexOutOfBoundsException here.
            return languagesList[0]
        }

}
