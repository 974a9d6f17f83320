package slider

import com.google.android.material.slider.Slider
import java.math.BigDecimal

/** Told when an amount slider moves, by the user or by the code. */
interface SliderChangeListener {
    fun onSliderChanged(slider: Slider, value: BigDecimal, fromUser: Boolean)
}
