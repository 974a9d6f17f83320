/*
 * Links a vehicle tag in one of three ways: with the existing logged-in token, with user
 * credentials, or with a confirmation link. Each way forwards its own request type to the
 * association repository and returns that repository's result. Payment methods are read through a
 * separate repository.
 */
package com.calrevo.ffts.ui.associatedtagwithfft

import androidx.lifecycle.ViewModel

import repository.DashboardRepository

import com.calrevo.ffts.model.remote.associatetag.AssociateVttWithConfirmationLinkReq
import com.calrevo.ffts.model.remote.associatetag.AssociateVttWithLoginedTokenReq
import com.calrevo.ffts.model.remote.associatetag.AssociateVttWithUserCredentialReq

import associatetag.AssociateVttRepository

class AssociateVTTViewModel(
    private val repository: AssociateVttRepository,
    private val paymentManagementRepository: DashboardRepository
) : ViewModel() {

    fun associateVttWithLoginedToken(request: AssociateVttWithLoginedTokenReq) =
        repository.associateVttWithLoginedToken(request)

    fun associateVttWithUserCredential(request: AssociateVttWithUserCredentialReq) =
        repository.associateVttWithUserCredential(request)

    fun associateVttWithConfirmationLink(request: AssociateVttWithConfirmationLinkReq) =
        repository.associateVttWithConfirmationLink(request)


    /**
     * Despite the field's name, this reads from the dashboard repository.
     */
    fun getPaymentMethods() = paymentManagementRepository.retrievePaymentMethod()
}
