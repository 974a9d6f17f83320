package helper

import android.view.View
import androidx.core.content.ContextCompat
import app.binding.DrawerScreenBinding
import com.calrevo.ffts.R
import com.veldevex.core.activity.BaseActivity

/** The driver dashboard when its pairingTab (the "Driver card" tab) is chosen: that tab is marked, the first is not, and its section, the driver card (pairingContainer), shows. */
class TransitionHelper {
    fun showPairing(act: BaseActivity, binding: DrawerScreenBinding) {
        val header = binding.headerSection
        header.secondTabText.setTextAppearance(R.style.RobotoMedium20pt238)
        header.secondTabText.setTextColor(ContextCompat.getColor(act, R.color.color_238))
        header.secondTabIndicator.setBackgroundResource(R.drawable.shape_line_dark)
        header.secondTabIndicator.layoutParams.height = 10

        header.firstTabText.setTextAppearance(R.style.RobotoRegular10pt155)
        header.firstTabText.setTextColor(ContextCompat.getColor(act, R.color.text_secondary))
        header.firstTabIndicator.setBackgroundResource(R.drawable.shape_line_light_50)
        header.firstTabIndicator.layoutParams.height = 2

        binding.settingsSection.pairingContainer.visibility = View.VISIBLE
    }
}
