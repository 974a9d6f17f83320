/*
 * Holds a statement's title, period and creation date; the title defaults to empty and the other
 * two default to null.
 */
package com.calrevo.ffts.model.remote.statement

data class StatementData(var title: String? = "", var period: String? = null, var create_date: String? = null)
