/*
 * Result handler that shows an error dialog with the resource message on fragment.act only when
 * the status is ERROR. Every other status is ignored.
 */
package com.calrevo.ffts.viewmodel.account

import app.ui.base.BaseFragment
import app.ui.dialog.ErrorDialogHelper
import com.calrevo.ffts.service.remote.Resource

internal class SetToastMessageAsRead(private val fragment: BaseFragment) : (Resource<*>) -> Unit {
    override fun invoke(resource: Resource<*>) {
        when (resource.status) {
            Resource.Status.ERROR -> ErrorDialogHelper.showError(fragment.act, resource.message)
            else -> Unit
        }
    }
}
