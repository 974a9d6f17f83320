/*
 * Keeps the full generic type ArrayList<TollDomain> for Gson list deserialization.
 */
package com.calrevo.ffts.repository.transaction

import com.calrevo.ffts.model.remote.account.TollDomain
import com.google.gson.reflect.TypeToken

class TollDomainListTypeToken: TypeToken<ArrayList<TollDomain>>()
