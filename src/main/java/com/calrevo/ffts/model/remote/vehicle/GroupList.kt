/*
 * A named ArrayList subclass of GroupListItem entries that adds no behavior of its own.
 */
package com.calrevo.ffts.model.remote.vehicle

class GroupList : ArrayList<GroupListItem>()
