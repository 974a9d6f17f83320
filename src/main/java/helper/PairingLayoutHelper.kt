package helper

import android.view.View
import app.binding.SettingsSectionBinding
import com.calrevo.ffts.R
import com.veldevex.core.activity.BaseActivity

/** The driver dashboard's pairing form: the warnings that take its place when there is nothing to pair with. */
class PairingLayoutHelper(private val binding: SettingsSectionBinding, private val act: BaseActivity) {

    /** Clears any warning and shows the form again. */
    fun reset() {
        binding.errorText.text = ""
        binding.errorContainer.visibility = View.GONE
        binding.inputGroup.visibility = View.VISIBLE
        binding.actionButton.visibility = View.VISIBLE
    }

    /** The driver has no approved company account, so there is nothing to pair with. */
    fun showNoCompanyWarning() = showWarning(R.string.driver_pairing_no_company)

    /** The driver's companies have no vehicle to pair with. */
    fun showNoVehicleWarning() = showWarning(R.string.driver_pairing_no_vehicle)

    private fun showWarning(messageId: Int) {
        binding.cardFirst.visibility = View.VISIBLE
        binding.inputGroup.visibility = View.GONE
        binding.actionButton.visibility = View.GONE
        binding.errorText.text = act.getString(messageId)
        binding.errorContainer.visibility = View.VISIBLE
    }
}
