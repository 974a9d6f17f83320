/*
 * Passes statement requests to StatementRepository and returns its result unchanged, with one call
 * for the statement list and one for statement detail.
 */
package com.calrevo.ffts.viewmodel

import androidx.lifecycle.ViewModel
import com.calrevo.ffts.model.remote.statement.RetrieveStatementDetailReq
import com.calrevo.ffts.model.remote.statement.RetrieveStatementReq
import com.calrevo.ffts.repository.StatementRepository

class StatementViewModel(
    private var repository: StatementRepository
) : ViewModel() {

    fun retrieveStatementDetail(request : RetrieveStatementDetailReq) =
        repository.retrieveStatementDetail(request)

    fun retrieveStatement(request : RetrieveStatementReq) =
        repository.retrieveStatementList(request)
}
