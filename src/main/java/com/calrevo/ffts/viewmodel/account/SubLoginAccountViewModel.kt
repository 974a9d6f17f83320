/*
 * Keeps the sub-login account list in LiveData for a screen. retrieveSubLoginAccountList observes
 * the repository, reports loading through the listener, parses the JSON list from a success and
 * publishes it. removeSubLoginAccount drops one entry from that published list in place and
 * republishes it. deleteSubLoginAccount only forwards to the repository and never touches the
 * list.
 */
package com.calrevo.ffts.viewmodel.account

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calrevo.ffts.model.local.account.sublogin.SubLoginAccountData
import com.calrevo.ffts.repository.account.SubLoginAccountRepository
import com.calrevo.ffts.service.remote.Resource
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import web.LoadingEventListener

class SubLoginAccountViewModel(
    private val repository: SubLoginAccountRepository
) : ViewModel() {
    /* SUB LOGIN ACCOUNT */
    var subLoginAccountList = MutableLiveData<MutableList<SubLoginAccountData>>()
        /**
         * Only this class can assign the LiveData, and screens observe it.
         */
        private set

    /* RETRIEVE SUB LOGIN ACCOUNT LIST */
    fun retrieveSubLoginAccountList(viewLifecycleOwner: LifecycleOwner, loadingEventListener: LoadingEventListener)
            = repository.retrieveSubLoginAccountList().observe(viewLifecycleOwner) { resource ->
        when (resource.status) {
            Resource.Status.LOADING -> loadingEventListener.onLoadingStart()
            Resource.Status.SUCCESS -> {
                loadingEventListener.onLoadingFinish()
                // Any parse failure becomes an empty list. So does missing data, because Gson
                // returns null for null input and the !! then throws inside the try.
                val dataList: MutableList<SubLoginAccountData> = try {
                    Gson().fromJson<MutableList<SubLoginAccountData>>(
                        resource.data?.sub_login_account_list,
                        object : TypeToken<MutableList<SubLoginAccountData>>(){}.type
                    )!!
                } catch (e: Exception) {
                    ArrayList()
                }
                subLoginAccountList.value = dataList
            }
            // On error the indicator stops and the previously published list is kept.
            Resource.Status.ERROR -> loadingEventListener.onLoadingFinish()
            else -> Unit
        }
    }

    fun deleteSubLoginAccount(subLoginAccountId: String?) = repository.deleteSubLoginAccount(subLoginAccountId)

    /* REMOVE SUB LOGIN ACCOUNT */
    fun removeSubLoginAccount(subLoginAccountId: String) {
        // If nothing has been published yet, value is null and the call does nothing.
        subLoginAccountList.value?.apply {
            if (isNotEmpty()) {
                val size = size
                for(index in 0 until size)
                    // Only the first entry with a matching id is removed.
                    if (get(index).sub_login_account_id == subLoginAccountId) {
                        removeAt(index)
                        // Assigning the same list instance back notifies observers of the in-place
                        // change.
                        subLoginAccountList.value = this
                        // the list has shrunk, so stop before indexing past its end
                        break
                    }
            }
        }
    }
}
