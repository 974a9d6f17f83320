package com.calrevo.ffts.ui.rvo

import M.a_2
import M.m_2
import com.calrevo.ffts.R

abstract class SendOutFragmentDirections {

    companion object {
        /**
         * Action back to the transfer-ownership form, used by the send-out screen.
         */
        fun directions(): m_2 {
            return a_2(R.id.dest_transfer_ownership)
        }
    }
}
