/*
 * Loads one billing number's toll transactions page by page and exposes them to the UI as a
 * StateFlow. fetchSpecialBillingToll first sets a loading flag, then asks the repository for a
 * page. It decrypts and parses the returned list through convertToSpecialBillingTollData, and then
 * either replaces or appends the rows and recomputes the paging flags. One SessionCipher lives as
 * long as the ViewModel, so every request carries its key-exchange payload and every reply is
 * decrypted with its key and iv. The currentPage stored after a success is what the next load-more
 * call builds on.
 */
package com.calrevo.ffts.viewmodel.specialbilling

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.log.Logger
import com.calrevo.ffts.model.remote.payment.specialbilling.SpecialBillingTollData
import com.calrevo.ffts.model.remote.payment.specialbilling.SpecialBillingTollResponse
import com.calrevo.ffts.model.remote.payment.transaction.TransactionData
import com.calrevo.ffts.model.remote.payment.transaction.TransactionPagination
import com.calrevo.ffts.repository.specialbilling.SpecialBillingRepository
import com.calrevo.ffts.utils.encryption.CryptoUtils
import com.calrevo.ffts.utils.encryption.SessionCipher
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import ui.NavigationHelper
import java.util.Calendar

class SpecialBillingTollViewModel(private val repository: SpecialBillingRepository) : ViewModel()
{
    /**
     * Created once per ViewModel and shared by all fetches; the payload sent with each request and
     * the key and iv used to decrypt each reply both come from this instance.
     */
    private val cryptoKeys = SessionCipher()

    /**
     * isLoading marks a full first-page load, isPaginationLoading marks an append, and currentPage
     * is zero-based, as the paging arithmetic in fetchSpecialBillingToll assumes.
     */
    data class SpecialBillingTollUIState (
        val errorMessage: String?,
        val tollCount: Int?,
        val tollAmount: String?,
        val specialBillingTollList: List<TransactionData> = emptyList(),
        val currentPage: Int,
        val totalPage: Int,
        val isLoading: Boolean = false,
        val isPaginationLoading: Boolean = false,
        val isLastPage: Boolean = false
    )

    /**
     * Starts in the loading state with page 0 of 0 and no count, amount or rows.
     */
    private val mutableUiState = MutableStateFlow(SpecialBillingTollUIState(null,null, null,emptyList(),0,0,true,false, false))
    val uiState: StateFlow<SpecialBillingTollUIState> = mutableUiState

    // Helper function to convert response to SpecialBillingTollData
    private fun convertToSpecialBillingTollData(response: SpecialBillingTollResponse): SpecialBillingTollData {
        // Only the toll list arrives encrypted; decrypting it yields JSON text for an array of
        // TransactionData.
        val decrypted = CryptoUtils.decryptAes(response.encryptedTollList, cryptoKeys.key, cryptoKeys.iv)
        Logger.info("convertToSpecialBillingTollData : $decrypted")
        // Dates inside each entry are parsed with this pattern; a date in another format makes
        // fromJson throw, and the caller's catch turns that into an error message.
        val gson = GsonBuilder()
            .setDateFormat("yyyy-MM-dd HH:mm:ss")
            .create()
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // TransactionData objects rather than generic maps.
        val tollListType = object : TypeToken<ArrayList<TransactionData>>() {}.type
        val specialBillingTollList:List<TransactionData> = gson.fromJson(decrypted, tollListType)

        // Copy the parsed entries into a new ArrayList for SpecialBillingTollData
        val tollListArray = ArrayList<TransactionData>()
        tollListArray.addAll(specialBillingTollList)
        
        // Count, amount and pagination are taken straight from the response; only the list went
        // through decryption.
        return SpecialBillingTollData(
            tollCount = response.tollCount,
            tollAmount = response.tollAmount,
            tollList = tollListArray,
            pagination = response.pagination
        )
    }
    
    //Fetch Special Billing Toll
    fun fetchSpecialBillingToll(
        billingNo: String,
        loadMore: Boolean = false
    ) {
        // The timestamp is taken on the calling thread when the function is called, before the
        // coroutine starts, and is sent with the request.
        val currentTimestamp: Long = Calendar.getInstance().timeInMillis
        val dateTimeFormatted = NavigationHelper.formatTimestamp(currentTimestamp)

        viewModelScope.launch(Dispatchers.IO) {
            // The two flags let the UI tell a first load from a footer spinner while more rows
            // arrive; any earlier error is cleared either way.
            if (loadMore) {
                mutableUiState.update {
                    it.copy(
                        errorMessage = null,
                        isPaginationLoading = true
                    )
                }
            } else {
                mutableUiState.update {
                    it.copy(
                        errorMessage = null,
                        isLoading = true
                    )
                }
            }

            // Builds on the page stored by the last successful fetch: after page 2, a load-more
            // asks for page 3, while a plain fetch restarts at page 0.
            val nextPage = if (loadMore) mutableUiState.value.currentPage + 1 else 0

            try {
                // Call repository function that returns single response
                val response =
                    repository.getSpecialBillingToll(cryptoKeys.buildKeyExchangePayload(), billingNo, nextPage, dateTimeFormatted)
                
                // Convert the response to SpecialBillingTollData for processing
                val parsedData = response?.let { convertToSpecialBillingTollData(it) }

                // Only result true together with result_code 0 counts as success; a null response
                // goes to the else branch with a null error message.
                if (response != null && response.result == true && response.result_code == 0) {
                    parsedData?.let { data ->
                        val tollCount: Int = data.tollCount.toInt()
                        val tollAmount:String = data.tollAmount
                        val tollList:List<TransactionData> = data.tollList
                        val pagination: TransactionPagination = data.pagination

                        // If loading more, append to existing list; otherwise replace
                        val appendedList = if (loadMore) {
                            mutableUiState.value.specialBillingTollList + (tollList)
                        } else {
                            tollList
                        }
                        
                        // Missing paging fields count as 0.
                        val totalPage = pagination.total_pages ?: 0
                        val currentPage = pagination.page_number ?: 0
                        // With total_pages 5, page_number 4 is last (4 >= 4) and page 3 is not;
                        // with 0 or 1 pages the list is always treated as complete.
                        val isLastPage = if (totalPage > 1) {
                            currentPage >= totalPage - 1
                        } else {
                            true
                        }

                        // Builds a whole new state instead of copying, so both loading flags and
                        // the error are reset together.
                        mutableUiState.update {
                            SpecialBillingTollUIState(
                                errorMessage = null,
                                tollCount = tollCount,
                                tollAmount = tollAmount,
                                specialBillingTollList = appendedList,
                                currentPage = currentPage,
                                totalPage = totalPage,
                                isLoading = false,
                                isPaginationLoading = false,
                                isLastPage = isLastPage
                            )
                        }
                    }
                } else {
                    // Keeps the existing rows and paging, so a failed load-more leaves what is
                    // already shown.
                    mutableUiState.update {
                        it.copy(
                            errorMessage = response?.message,
                            isLoading = false,
                            isPaginationLoading = false
                        )
                    }
                }
            } catch (e: Exception) {
                // Handles repository, decryption and parsing failures alike; e.message may be
                // null, which leaves no error text.
                mutableUiState.update {
                    it.copy(
                        errorMessage = e.message,
                        isLoading = false,
                        isPaginationLoading = false
                    )
                }
            }
        }
    }
}
