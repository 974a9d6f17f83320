/*
 * Response extending BaseResponse that carries the whole toll domain list as one nullable string.
 */
package com.calrevo.ffts.model.remote.transaction.tolldomain

import com.calrevo.ffts.model.remote.BaseResponse

data class RetrieveTollDomainListResp(
    val toll_domain_list_json : String?
) : BaseResponse()
