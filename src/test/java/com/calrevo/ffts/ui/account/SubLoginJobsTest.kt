/*
 * Drives a government account's sub-login screens. Each test logs in as gov01, picks the drawer
 * entry whose id is 8000, and then works the list, the add form and its vehicle group sheet, or
 * the delete dialog, through views it finds by id, tag or text. The helpers share the home field,
 * which only openList sets, so every test calls openList first. RecyclerViews are measured and
 * laid out by hand so their rows are bound before texts reads them. The list title with its row
 * count is the signal each step waits on; gov01 starts with one sub-login.
 */
package com.calrevo.ffts.ui.account

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.SearchView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.calrevo.ffts.DeviceKeyStore
import com.calrevo.ffts.R
import com.calrevo.ffts.model.local.drawer.DrawerMenuItem
import com.calrevo.ffts.ui.main.accounthome.AccountHomeActivity
import com.calrevo.ffts.ui.main.accounthome.HomeSession
import com.calrevo.ffts.viewmodel.account.VehicleGroupSelector
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** A government account's sub-logins from the drawer's entry 8000: the list, adding one with a vehicle group, deleting one. */
@RunWith(RobolectricTestRunner::class)
class SubLoginJobsTest {
    /**
     * Created per test instance, started in start and stopped in stop, so each test has its own
     * server.
     */
    private val server = BackendServer()

    companion object {
        @JvmStatic @BeforeClass
        fun keyStore() = DeviceKeyStore.install()
    }

    @Before
    fun start() {
        System.setProperty("ffts.api.domain", "http://127.0.0.1:${server.start(0)}/")
    }

    @After
    fun stop() = server.stop()

    /**
     * Set only by openList; any helper that reads it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var home: AccountHomeActivity

    /**
     * The screen shown is the NavHostFragment's primary navigation fragment; the cast throws if
     * nav_host_fragment holds anything else.
     */
    private fun shown(): Fragment? = (home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment

    /**
     * Reified so that the `is F` check works at run time. It also waits for the fragment's view,
     * so helpers that call requireView do not run before the view exists.
     */
    private inline fun <reified F : Fragment> waitFor(): F {
        HomeSession.idleUntil(15) { shown() is F && shown()!!.view != null }
        return shown() as F
    }

    /**
     * Depth-first search that tests the view itself before its children and returns the first view
     * whose tag matches; a leaf that does not match gives null.
     */
    private fun tagged(v: View, match: (Any?) -> Boolean): View? = if (match(v.tag)) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { tagged(g.getChildAt(it), match) } }

    /**
     * Collects the text of every TextView under v, depth first; a TextView's own text ends the
     * branch, and any other leaf adds nothing.
     */
    private fun texts(v: View): List<String> = if (v is TextView) listOf(v.text.toString())
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } }.orEmpty()

    private fun view(id: Int): View = shown()!!.requireView().findViewById(id)

    /** Logs in as gov01, opens the drawer's sub-login entry and waits for the list's count. */
    private fun openList(count: Int): RecyclerView {
        HomeSession.logIn(server, "gov01", "Gov@12345")
        home = Robolectric.buildActivity(AccountHomeActivity::class.java).setup().get()
        val menu = home.findViewById<ListView>(R.id.menuList)
        // The drawer can be filled after setup, so the code polls until entry 8000 is in the
        // adapter before looking for it.
        HomeSession.idleUntil(15) { (0 until menu.adapter.count).any { (menu.adapter.getItem(it) as DrawerMenuItem).id == 8000 } }
        val entry = (0 until menu.adapter.count).first { (menu.adapter.getItem(it) as DrawerMenuItem).id == 8000 }
        // The row is built fresh with getView and no recycled view, and the child tagged with the
        // row's position is clicked; !! fails if no child carries that tag.
        tagged(menu.adapter.getView(entry, null, menu)) { it == entry }!!.performClick()
        waitFor<SubLoginAccountFragment>()
        HomeSession.idleUntil { (view(R.id.title_7f0a0aa7) as TextView).text.toString() == "Sub-login accounts ($count)" }
        // Without a measure and layout pass the RecyclerView has no child views; a 1080 by 4000
        // layout gives room for every row.
        return (view(R.id.recyclerView_7f0a076e) as RecyclerView).also { it.measure(0, 0); it.layout(0, 0, 1080, 4000) }
    }

    /** Fills the add form with the login name [prefix]-[name] and the first vehicle group ticked, then submits it. */
    private fun add(prefix: String, name: String) {
        view(R.id.actionButton_7f0a020c).performClick()
        val form = waitFor<AddSubLoginAccountFragment>()
        // Reads the private vehicleGroupLayoutManager field by reflection and waits until its
        // selector holds both vehicle groups, so the sheet opened below has rows to pick.
        val selector = AddSubLoginAccountFragment::class.java.getDeclaredField("vehicleGroupLayoutManager").apply { isAccessible = true }
        HomeSession.idleUntil { (selector.get(form) as VehicleGroupSelector).vehicleGroupDataList.size == 2 }
        // input_b takes the prefix and input_a the name; the other fields are the department, the
        // post and the contact's name, phone and e-mail.
        for ((id, value) in listOf(R.id.input_b to prefix, R.id.input_a to name, R.id.input_c to "Transport Works Unit",
            R.id.input_d to "Pool", R.id.input_f to "Chan Siu Ming", R.id.input_g to "96667777", R.id.input_e to "sm.chan@transport.gov.hk"))
            (view(id) as EditText).setText(value)
        // Tapping the footer opens the vehicle group sheet; its recycler_view being found is the
        // sign the dialog is up.
        view(R.id.footer_view).performClick()
        HomeSession.idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.recycler_view) != null }
        val sheet = ShadowDialog.getLatestDialog()
        val groups = sheet.findViewById<RecyclerView>(R.id.recycler_view)!!.also { it.measure(0, 0); it.layout(0, 0, 1080, 2000) }
        // The view tagged 1 in the sheet is the group the footer then names "Pool cars", as the
        // assertion after it checks.
        tagged(groups) { it == 1 }!!.performClick()
        sheet.findViewById<View>(R.id.button).performClick()
        assertEquals("Pool cars", (view(R.id.footer_view) as TextView).text.toString())
        view(R.id.submit_button).performClick()
    }

    @Test
    fun subLoginIsAddedWithItsVehicleGroupFoundByNameAndDeleted() {
        // gov01 starts with one sub-login, TWU-wong, as the later search and delete steps show.
        openList(1)
        add("TWU", "chan")
        waitFor<SubLoginAccountFragment>()
        HomeSession.idleUntil { (view(R.id.title_7f0a0aa7) as TextView).text.toString() == "Sub-login accounts (2)" }
        val list = (view(R.id.recyclerView_7f0a076e) as RecyclerView).also { it.measure(0, 0); it.layout(0, 0, 1080, 4000) }
        // The new row shows the login name, the contact's name and the vehicle group's name.
        assertTrue(texts(list).containsAll(listOf("TWU-chan", "Chan Siu Ming", "Pool cars")))
        // Searching a first name leaves that row alone; an empty search shows both again.
        val search = view(R.id.searchView) as SearchView
        search.setQuery("chan", false)
        // The list is laid out again on each poll, because filtered rows only become child views
        // after a layout pass.
        HomeSession.idleUntil { list.measure(0, 0); list.layout(0, 0, 1080, 4000); "TWU-wong" !in texts(list) }
        assertTrue("TWU-chan" in texts(list))
        search.setQuery("", false)
        HomeSession.idleUntil { list.measure(0, 0); list.layout(0, 0, 1080, 4000); "TWU-wong" in texts(list) }

        // After the empty search both rows are back, and the row at position 0 is the one whose
        // deletion leaves only TWU-chan.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.secondButton_7f0a0240).performClick()
        // Waits until the confirm dialog's action button exists before pressing it, since the
        // dialog appears after the click.
        HomeSession.idleUntil { ShadowDialog.getLatestDialog()?.window?.decorView?.findViewById<View>(R.id.actionButton_7f0a022c) != null }
        ShadowDialog.getLatestDialog().window!!.decorView.findViewById<View>(R.id.actionButton_7f0a022c).performClick()
        HomeSession.idleUntil { (view(R.id.title_7f0a0aa7) as TextView).text.toString() == "Sub-login accounts (1)" }
        // A fresh layout pass is needed so texts reads the rows left after the deletion.
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        assertTrue(texts(list).contains("TWU-chan") && !texts(list).contains("TWU-wong"))
    }

    /** A login name without its prefix is refused on the form, and the prefix and name group says so. */
    @Test
    fun missingPrefixIsAskedFor() {
        openList(1)
        // The empty prefix is kept as typed, so the form refuses it before anything is sent.
        add("", "chan")
        val required = home.getString(R.string.errorRequiredField)
        // Searches every view in the prefix and name group for a shown TextView whose trimmed text
        // is the required-field message.
        assertTrue(HomeSession.views(view(R.id.group_a)).any { it is TextView && it.isShown && it.text.toString().trim() == required })
    }

    /** A login name already used is refused: the message shows and the form stays. */
    @Test
    fun loginNameAlreadyUsedIsRefused() {
        openList(1)
        // TWU-wong already exists on this account, so the server refuses the name.
        add("TWU", "wong")
        HomeSession.idleUntil { ShadowDialog.getLatestDialog()?.window?.decorView?.let { texts(it) }.orEmpty().contains("This login name is already used.") }
        // The add form is still the screen shown after the refusal.
        assertTrue(shown() is AddSubLoginAccountFragment)
    }
}
