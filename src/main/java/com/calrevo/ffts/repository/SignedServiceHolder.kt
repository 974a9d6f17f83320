/*
 * Bundles an ApiService with a RequestSigner as two private constructor properties; the class
 * declares no other members.
 */
package com.calrevo.ffts.repository

import com.calrevo.ffts.service.remote.api.ApiService
import com.calrevo.ffts.utils.encryption.RequestSigner

class SignedServiceHolder(
    private val service: ApiService,
    private val parameterSignature: RequestSigner
)
