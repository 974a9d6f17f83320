/*
 * Loads inbox notifications page by page for Paging, keyed by a page number that starts at 0 and
 * only moves forward. Each load calls retrieveNotificationV3 on the IO dispatcher with the
 * category and a fixed page size, then wraps the result in a Page. Any exception becomes
 * LoadResult.Error, which the load state footer turns into a retry button. getRefreshKey picks the
 * page nearest the last viewed position when the list refreshes.
 */
package com.calrevo.ffts.ui.inbox

import androidx.paging.PagingSource
import app.log.Logger
import callback.OneTimeTopUpCallback
import com.calrevo.ffts.model.remote.inbox.NotificationInbox
import com.calrevo.ffts.repository.NotificationInboxRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.paging.PagingState

class NotificationInboxPagingSource(
    private val repository: NotificationInboxRepository,
    private val category: String?,
    private val pageSize: Int,
    private val onFinish: OneTimeTopUpCallback
) : PagingSource<Int, NotificationInbox>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, NotificationInbox> {
        return try {
            Logger.info("sam testing: load ${params.key ?: 315}")
            withContext(Dispatchers.IO) {
                // A null key marks the initial load, which requests page 0.
                val pageIndex = params.key ?: 0
                val response = repository.retrieveNotificationV3(category, pageIndex, page_size = pageSize)

                if (pageIndex == 0 && response.isNullOrEmpty()) {
                    Logger.info("sam testing: onFinish.onFailed()")
                } else {
                    Logger.info("sam testing: onFinish.onSuccess()")
                }
                Logger.info("sam testing: response size ${response?.toList().toString()}")
                Logger.info("sam testing: params.key ${params.key}")
                if (response.isNullOrEmpty()) {
                    Logger.info("sam testing: isNullOrEmpty() true")
                } else {
                    Logger.info("sam testing: isNullOrEmpty() false")
                }

                // A null response becomes an empty page. On the initial load nextKey is always 1,
                // even if page 0 was empty. After that, an empty or null page ends paging. For
                // example, key 2 with 10 items gives nextKey 3, and key 3 with no items gives
                // null.
                LoadResult.Page(
                    data = response?.toList() ?: arrayListOf(),
                    prevKey = null, // Only paging forward.
                    nextKey = if (params.key == null)
                        pageIndex + 1
                    else if (response.isNullOrEmpty())
                        null
                    else
                        pageIndex + 1
                )
            }
        } catch (e: Exception) {
            LoadResult.Error<Int, NotificationInbox>(e)
        }
    }

    /**
     * The anchor's page is derived from its neighbours, as prevKey + 1 or else nextKey - 1.
     * prevKey is always null here, so nextKey 3 gives 2. With no anchor it returns null, and
     * refresh starts at page 0.
     */
    override fun getRefreshKey(state: PagingState<Int, NotificationInbox>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.let { anchorPage -> anchorPage.prevKey?.let { it + 1 }
            }
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.let { it - 1
            }
        }
    }

}
