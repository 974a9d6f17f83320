package slider

import com.google.android.material.slider.Slider
import java.math.BigDecimal

/** Told of each new amount of a top-up slider, [fromUser] when the user moved it or typed it. */
interface SliderChangeListener {
    fun onSliderChanged(slider: Slider, value: BigDecimal, fromUser: Boolean)
}
