/*
 * Gives the inbox screen its data from NotificationInboxRepository: filter categories,
 * pass-through mark-read and delete calls, and a paged notification flow. Each call to
 * retrieveNotificationPagingFlow builds a new Pager, whose factory creates a fresh paging source
 * on every refresh. cachedIn keeps the loaded pages in viewModelScope so collectors share them.
 */
package com.calrevo.ffts.ui.inbox

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingData
import androidx.paging.cachedIn
import callback.OneTimeTopUpCallback
import com.calrevo.ffts.model.remote.inbox.NotificationInbox
import com.calrevo.ffts.repository.NotificationInboxRepository
import kotlinx.coroutines.flow.Flow
import androidx.paging.PagingConfig

class NotificationInboxViewModel(private val repository: NotificationInboxRepository) : ViewModel() {

    /**
     * Because this is a getter, each access calls the repository again.
     */
    val inboxLiveData get() = repository.getNotificationFilterCategory()

    fun markRead(data: NotificationInbox) = repository.markNotificationAsRead(data)
    fun deleteNotifications(data: List<NotificationInbox>) = repository.removeNotificationInbox(data)

    fun retrieveNotificationPagingFlow(category: String?, onFinish: OneTimeTopUpCallback): Flow<PagingData<NotificationInbox>> {
        // The source requests its fixed size of 10 on every load and ignores the load size Paging
        // passes in, so both 10s must stay equal.
        return Pager(config = PagingConfig(pageSize = 10), pagingSourceFactory = {
            NotificationInboxPagingSource(repository, category, 10, onFinish)
        }).flow.cachedIn(viewModelScope)
    }

}
