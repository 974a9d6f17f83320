package landing.drawer

import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.R

/** The app's name as the guest drawer's welcome line shows it, in the current language. */
object AppTitle {
    fun current(): String = MainApplication.application?.getString(R.string.app_name).orEmpty()
}
