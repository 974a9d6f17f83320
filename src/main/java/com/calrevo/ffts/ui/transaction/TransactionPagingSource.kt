/*
 * Loads transaction pages by zero-based page number from the repository for the Paging library,
 * going forward only. Each load writes the page size and number into the shared request object and
 * fetches on the IO dispatcher. On every load it also reports the waived-transaction flag and the
 * total record count through the two callbacks. Failures come back as LoadResult.Error instead of
 * being thrown.
 */
package com.calrevo.ffts.ui.transaction

import callback.DataCallback
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.log.Logger
import com.calrevo.ffts.model.remote.payment.transaction.RetrieveTxnPagingListReq
import com.calrevo.ffts.model.remote.payment.transaction.TransactionData
import com.calrevo.ffts.repository.transaction.TransactionRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TransactionPagingSource(
    val repository: TransactionRepository,
    val pageSize: Int,
    private val request: RetrieveTxnPagingListReq,
    private val onWaivedTransaction: DataCallback<Boolean>,
    private val onTotalTransaction: DataCallback<Int?>,
) : PagingSource<Int, TransactionData>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, TransactionData> {
        return try {
            // The repository call and both callbacks run on an IO thread, not the main thread.
            withContext(Dispatchers.IO) {
                Logger.root.info("sam withContext()")
                // The first load has no key and starts at page 0.
                val nextPageNumber = params.key ?: 0
                // The same request object is changed on every load, so it keeps the last page
                // requested.
                request.page_size = pageSize
                request.current_page = nextPageNumber
                val result = repository.retrieveTransactionPagingList(request)

                // A null result or missing pagination counts as 0 pages and gives an empty page.
                val totalPages = result?.pagination?.total_pages ?: 0

                val waivedTransaction = result?.have_waived_transaction ?: false
                val totalTransaction = result?.pagination?.total_records

                onWaivedTransaction.onData(waivedTransaction)
                // null is passed when pagination is missing.
                onTotalTransaction.onData(totalTransaction)

                Logger.root.info("nextPageNumber $nextPageNumber totalPages $totalPages")
                LoadResult.Page(
                    data = result?.transactionData?.toList() ?: arrayListOf(),
                    prevKey = null,
                    nextKey = if (params.key != null) {
                        if ((nextPageNumber + 1) >= totalPages) null else nextPageNumber + 1
                    } else {
                        1
                    }
                )
            }


        } catch (e: Exception) {
            // Paging shows this as a load error instead of crashing.
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, TransactionData>): Int? {
        // prevKey is always null here, so this returns nextKey - 1: an anchor page with next key 3
        // refreshes page 2, and a last page (next key null) refreshes from the start.
        return state.anchorPosition?.let {
            val anchorPage = state.closestPageToPosition(it)
            val prevKey = anchorPage?.prevKey
            if (anchorPage?.prevKey != null) prevKey?.plus(1) else anchorPage?.nextKey?.minus(1)
        }

    }
}
