package com.calrevo.ffts.ui.rvo

import M.a_2
import M.m_2
import com.calrevo.ffts.R

abstract class SuccessFragmentDirections {

    companion object {
        /**
         * Action to the transfer-ownership success destination, used after a successful submit.
         */
        fun directions(): m_2 {
            return a_2(R.id.dest_transfer_ownership_success)
        }
    }
}
