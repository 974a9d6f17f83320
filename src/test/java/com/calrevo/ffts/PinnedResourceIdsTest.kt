package com.calrevo.ffts

import android.content.res.Resources
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

/** The numeric resource ids in the code keep their values: each pinned id is a built resource of its type. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // runs before MainApplication is in the build
class PinnedResourceIdsTest {

    private val res: Resources = RuntimeEnvironment.getApplication().resources

    @Test
    fun everyPinnedIdResolvesToItsNameAndType() {
        val pins = Regex("""<public type="(\w+)" name="(\w+)" id="0x(\w+)"""")
            .findAll(File("src/main/res/values/public.xml").readText()).toList()
        assertEquals(1093, pins.size)
        for (pin in pins) {
            val (type, name, hex) = pin.destructured
            val id = hex.toLong(16).toInt()
            // res/navigation is staged as the aapt v1 type "transition"
            assertEquals(hex, if (type == "navigation") "transition" else type, res.getResourceTypeName(id))
            assertEquals(hex, name, res.getResourceEntryName(id))
        }
    }

    @Test
    fun numericAndNamedUsesReachTheSameValues() {
        assertEquals(res.getString(R.string.ffts_2132019004), res.getString(2132019004))
        assertEquals(12, res.getStringArray(2130903041).size)
        assertEquals("https://x/en/AntiFraud", res.getString(2132017373, "https://x", "en"))
        // library R classes follow the app's pinned type ids
        assertEquals("materialCardViewStyle", res.getResourceEntryName(com.google.android.material.R.attr.materialCardViewStyle))
        assertEquals("design_bottom_sheet", res.getResourceEntryName(com.google.android.material.R.id.design_bottom_sheet))
    }
}
