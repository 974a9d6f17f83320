/*
 * Requests the tag list with a key-exchange payload built by a fresh SessionCipher, then watches
 * the repository's LiveData for the given view lifecycle. On success it decrypts the returned tag
 * JSON with that same cipher's key and iv, parses it into TagListItem objects and posts them to
 * tagList. On error it posts an empty list and shows the message in a dialog. The cipher that
 * built the request is captured by the observer, so the response can only be decrypted by the
 * instance created in the same call.
 */
package com.calrevo.ffts.viewmodel.driver_card

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.log.Logger
import app.ui.dialog.ErrorDialogHelper
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.model.remote.CommonRequest
import com.calrevo.ffts.model.remote.twopiecetag.TagListItem
import com.calrevo.ffts.repository.TollTagRepository
import com.calrevo.ffts.service.remote.Resource
import com.calrevo.ffts.utils.encryption.CryptoUtils
import com.calrevo.ffts.utils.encryption.SessionCipher
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.veldevex.core.activity.BaseActivity

class DriverCardViewModel(private val tollTagRepository: TollTagRepository) : ViewModel() {
    val tagList = MutableLiveData<ArrayList<TagListItem>>()

    fun retrieveDriverCardList(act: BaseActivity, viewLifecycleOwner: LifecycleOwner) {
        val sessionCipher = SessionCipher()
        val accountConfig = AccountConfig.load(MainApplication.application)
        // With no saved account config, the request goes out with an empty account id rather than
        // failing here.
        val accountID = accountConfig?.account_id?:""

        val requestObj = CommonRequest(accountID, sessionCipher.buildKeyExchangePayload())
        val data = tollTagRepository.retrieveTagList(requestObj)

        // The observer is bound to viewLifecycleOwner, so it stops receiving updates once that
        // view is destroyed. Each call observes a new LiveData from the repository.
        data.observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    val response = it.data
                    val tagListEncData = response?.tag_list_json
                    // the tag list arrives encrypted with this session's key and iv
                    val tagListJsonStr = CryptoUtils.decryptAes(tagListEncData, sessionCipher.key, sessionCipher.iv)
                    Logger.debug("tollTagRepository.retrieveTagList(), \n$tagListJsonStr")
                    // A null decrypted string becomes "[]", which parses to an empty list. A
                    // malformed string or a null Gson result, forced into an exception by !!, is
                    // logged and also falls back to an empty list, so tagList never receives null.
                    val tollTagInfoDataList = try {
                        Gson().fromJson<ArrayList<TagListItem>>(
                            tagListJsonStr ?: "[]",
                            object : TypeToken<ArrayList<TagListItem>>() {}.type
                        )!!
                    } catch (e:Exception){
                        Logger.error(e)
                        ArrayList<TagListItem>()
                    }
                    this.tagList.postValue(tollTagInfoDataList)
                }

                Resource.Status.ERROR -> {
                    // Posting an empty list first lets observers clear stale tags before the
                    // dialog appears.
                    this.tagList.postValue(ArrayList<TagListItem>())
                    ErrorDialogHelper.showError(act, it.message)
                }

                // Loading states are ignored, so no progress is shown from here.
                Resource.Status.LOADING -> {}
            }
        })
    }

}
