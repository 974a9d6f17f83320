package app.ui.layout

import M.a_2
import M.m_2
import com.calrevo.ffts.R

sealed class LayoutConfig {
    companion object Factory {
        /**
         * Keyed to R.id.mainFragment; renaming that id changes this spec.
         */
        fun createSpec(): m_2 {
            return a_2(R.id.mainFragment)
        }
    }
}
