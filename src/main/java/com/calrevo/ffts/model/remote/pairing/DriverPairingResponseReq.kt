/*
 * Request data for answering pairing requests; all four string fields, including the request id
 * list, default to empty.
 */
package com.calrevo.ffts.model.remote.pairing

data class DriverPairingResponseReq(
           var account_id :String="",
           var ak: String = "",
          var vehicle_pairing_request_id_list :String="",
            var acceptance :String="")
