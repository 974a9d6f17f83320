/*
 * Lists four notification kinds: a language setting and three channels, namely app push, SMS and
 * email.
 */
package com.calrevo.ffts.model.remote.inbox.data

enum class NotificationEnum {
    NotificationLanguage,AppPushNotification,SMSNotification,EmailNotification
}
