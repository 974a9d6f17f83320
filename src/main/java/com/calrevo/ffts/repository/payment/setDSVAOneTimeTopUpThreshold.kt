/*
 * Sends a one-time top-up threshold for the locally stored account to the DSVA management service.
 * A request holding the account id, a fresh key-exchange payload and the threshold is turned into
 * a sorted map, signed under a key named after the endpoint, and then sent with that signature and
 * timestamp.
 */
package com.calrevo.ffts.repository.payment

import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.model.DataUtil
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.model.remote.payment.dsva.elmelin.onetime.SetDsvaOneTimeTopUpThresholdReq
import com.calrevo.ffts.utils.encryption.SecureHeaderFactory
import com.calrevo.ffts.utils.encryption.SessionCipher

suspend fun setDSVAOneTimeTopUpThreshold(dsvaManagementRepository: DSVAManagementRepository, threshold: Int): AppResult<SetDsvaOneTimeTopUpThresholdResp> {

    return safeApiCall {
        val secureSessionManager = SessionCipher()

        // step 1 : reading accountID from apps local data.
        val accountConfig = AccountConfig.load(context = MainApplication.application)
        // With no saved config or no account id, the request still goes out with an empty string;
        // nothing here stops it.
        val accountID = accountConfig?.account_id ?: ""

        // step 2 : create payload
        val payload = SetDsvaOneTimeTopUpThresholdReq(

            account_id = accountID,
            key_exchange = secureSessionManager.buildKeyExchangePayload(),

            threshold = threshold,

            )

        val map = DataUtil.objectToSortedMap(payload)


        // step 3 : create header
        val dynamicKey = "awax313_set_dsva_one_time_topup_threshold"
        val header = SecureHeaderFactory().createHeaderFromSortedMap(map, dynamicKey)

        // This call is the block's last expression, so its response is what safeApiCall receives.
        dsvaManagementRepository.service.awax313_set_dsva_one_time_topup_threshold(

            signature = header.signature,
            timestamp = header.timestamp,
            body = payload
        )


    }
}
