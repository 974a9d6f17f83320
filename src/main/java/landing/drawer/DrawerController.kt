package landing.drawer

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.View
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import databinding.LandingFragmentBinding
import app.consent.SpinnerBottomSheet
import language.LanguageHelper
import app.log.Logger
import app.menu.MenuItemGateway
import app.ui.list.SpinnerItemClickListener
import com.calrevo.ffts.R
import com.calrevo.ffts.model.local.LanguageData
import com.calrevo.ffts.model.local.drawer.DrawerMenuItem
import com.calrevo.ffts.service.ConstantUtils.LanguageEnum
import com.calrevo.ffts.ui.login.LoginActivity
import com.calrevo.ffts.ui.main.landing.LandingNavigation
import com.veldevex.core.activity.BaseActivity
import com.veldevex.core.model.locale.BaseSpinnerModel
import ui.ClickTracker
import ui.NavigationHelper

/**
 * This class is responsible for managing the drawer layout in the main activity.
 * It handles the opening and closing of the drawer, listens for drawer state changes,
 * and handles navigation within the drawer.
 */
class DrawerController(
	private val activity: BaseActivity,
	private val binding: LandingFragmentBinding,
	private val navController: NavController
) {

	/**
	 * Set only in setupDrawerList; stays null until then.
	 */
	private var adapter: DrawerMenuAdapter? = null
	private var lastClickTime: Long = 0
	/**
	 * Minimum gap between two accepted drawer item clicks.
	 */
	private val clickIntervalMillis = 500 // 500 milliseconds

	fun initialize() {
		setupHeaderClicks()
		updateHeaderTitle()
		// Must run before refreshMenuItems, or the adapter is still null and the menu data is
		// silently dropped.
		setupDrawerList()
		refreshMenuItems()

		binding.closeButton.setOnClickListener { view ->
			onMenuButtonClick(view)
		}

		// Register the DrawerListener
		binding.drawerLayout.addDrawerListener(createDrawerListener())
		// Register the NavController destination change listener
		navController.addOnDestinationChangedListener { controller, destination, arguments ->
			onDestinationChanged(controller, destination, arguments)
		}
	}

	private fun onDestinationChanged(
		controller: NavController,
		destination: NavDestination,
		arguments: Bundle?
	) {
		updateDrawerForDestination(destination)
	}

	private fun isDrawerOpened(): Boolean {
		val result = binding.drawerLayout.isDrawerOpen(GravityCompat.START)
		Logger.root.info("isDrawerOpened(), result: $result")
		return result
	}

	private fun updateDrawerForDestination(destination: NavDestination) {
		// Only the main fragment allows the drawer. Every other destination closes it and locks it
		// closed.
		when (destination.id) {
			R.id.mainFragment -> {
				// Unlock drawer for main fragment
				binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, GravityCompat.START)
			}

			else -> {
				// Close and lock the drawer for other fragments unless it is already locked closed
				if (binding.drawerLayout.getDrawerLockMode(GravityCompat.START) != DrawerLayout.LOCK_MODE_LOCKED_CLOSED) {
					// Skipped when the drawer is already locked closed, so repeated destination
					// changes do nothing extra.
					binding.drawerLayout.closeDrawer(GravityCompat.START)
					binding.drawerLayout.setDrawerLockMode(
						DrawerLayout.LOCK_MODE_LOCKED_CLOSED,
						GravityCompat.START
					)
				}
			}
		}
	}

	/**
	 * Sets up click listeners for buttons in the header section.
	 */
	private fun setupHeaderClicks() {
		val header = binding.navHeader.llNavHeader
		header.actionButton.setOnClickListener { view -> onLoginClick(view) }
		header.closeButton.setOnClickListener { view -> onHeaderCloseClick(view) }
		header.infoLayout.setOnClickListener { view -> onLanguageClick(view) }
	}

	private fun onLoginClick(view: View) {
		ClickTracker.preventDoubleClick(view)
		closeDrawer()
		val loginIntent = Intent(activity, LoginActivity::class.java)
		activity.startActivity(loginIntent)
		// Finishing the host means back from login does not return to this screen.
		activity.finish()
	}

	private fun onHeaderCloseClick(view: View) {
		closeDrawer()
	}

	private fun onLanguageClick(view: View) {
		ClickTracker.preventDoubleClick(view)
		Logger.root.info("btnLanguage.onClick")
		showLanguageDialog()
	}

	/**
	 * Creates a DrawerListener to handle drawer state changes.
	 */
	private fun createDrawerListener(): DrawerLayout.DrawerListener {
		return object : DrawerLayout.DrawerListener {
			/**
			 * Whatever opened the drawer, it is unlocked while open so gestures can close it
			 * again.
			 */
			override fun onDrawerOpened(drawerView: View) {
				Logger.root.info("onDrawerOpened(), ")
				binding.drawerLayout.setDrawerLockMode(
					DrawerLayout.LOCK_MODE_UNLOCKED,
					GravityCompat.START
				)
			}

			override fun onDrawerClosed(drawerView: View) {}
			override fun onDrawerStateChanged(newState: Int) {}
			override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}
		}
	}

	/**
	 * Updates the header title with the current app title.
	 */
	private fun updateHeaderTitle() {
		val title = activity.getString(
			R.string.landing_drawer_welcome_text,
			AppTitle.current()
		)
		binding.navHeader.headerText.text = title
	}

	/**
	 * Sets up the drawer list and its adapter.
	 */
	private fun setupDrawerList() {
		adapter = DrawerMenuAdapter(activity, onItemClick = { view: View ->
			ClickTracker.preventDoubleClick(binding.navHeader.drawerList)
			ClickTracker.preventDoubleClick(view)
			val position = view.tag as Int
			val currentItem = adapter?.getItem(position)
			Logger.root.info("DrawerManager(), currentItem: ${currentItem?.id}")
			currentItem?.let { notNullCurrentItem ->
				val currentClickTime = SystemClock.uptimeMillis()
				// The time is recorded even for ignored clicks. Taps at 1000, 1300 and 1600 ms
				// accept only the first, because each later tap is 300 ms after the one before.
				val elapsedTime = currentClickTime - lastClickTime
				lastClickTime = currentClickTime

				// Ignore clicks that follow the previous one too closely
				if (elapsedTime <= clickIntervalMillis) return@let
				if (notNullCurrentItem.hasChildMenu) {
					openChildMenu(notNullCurrentItem)
				} else {
					navigateToItem(notNullCurrentItem)
				}
			}
		})

		binding.navHeader.drawerList.adapter = adapter
	}

	/**
	 * Shows a dialog for changing the app language.
	 */
	private fun showLanguageDialog() {
		// The default spinner entry goes last, after the three languages with ids 1 to 3.
		val list: ArrayList<BaseSpinnerModel> = arrayListOf(
			LanguageData(activity, 1, LanguageEnum.ENGLISH),
			LanguageData(activity, 2, LanguageEnum.CHINESE_HK),
			LanguageData(activity, 3, LanguageEnum.CHINESE_CN),
			SpinnerBottomSheet.createDefaultItem(activity),
		)

		val bottomSheet = SpinnerBottomSheet(
			activity,
			list,
			object : SpinnerItemClickListener {
				override fun onItemClick(view: View?, item: BaseSpinnerModel) {
					val data = (item as LanguageData)
					Logger.root.info("LanguageDialog.select: ${data.language}")
					LanguageHelper.setLocale(data.language.locale)
					LanguageHelper.applyLocale(activity)

					// Recreation happens 500 ms later on the main thread, after the new locale has
					// been stored and applied.
					Handler(Looper.getMainLooper()).postDelayed({
							activity.recreate()
					}, 500)
				}
			})

		bottomSheet.show()
	}

	/**
	 * Opens a child menu for the given parent item.
	 *
	 * @param parentItem The parent menu item.
	 */
	private fun openChildMenu(parentItem: DrawerMenuItem) {
		// A null or empty child menu only closes the drawer. A non-empty one navigates to the
		// child list and leaves the drawer as it is.
		parentItem.childMenu?.let { childMenu ->
			run {
				if (childMenu.isNotEmpty()) {
					val destination =
						LandingNavigation.actions.toHomeSubMenu(parentItem)
					navController.navigate(destination)
				} else {
					closeDrawer()
				}
			}
		} ?: closeDrawer()
	}

	/**
	 * Refreshes the list of menu items.
	 */
	private fun refreshMenuItems() {
		val menuItems = MenuItemGateway.getDefaultMenuItems(activity)
		adapter?.updateData(menuItems)
	}

	/**
	 * Closes the drawer.
	 */
	private fun closeDrawer() {
		binding.drawerLayout.closeDrawer(GravityCompat.START)
	}

	/**
	 * Navigates to the specified menu item.
	 *
	 * @param item The menu item to navigate to.
	 */
	private fun navigateToItem(item: DrawerMenuItem) {
		// The drawer closes and the menu reloads before navigating. A null direction stops after
		// these steps.
		closeDrawer()
		refreshMenuItems()

		item.navDirection?.let { navDirection ->
			try {
				NavigationHelper.navigate(navController, navDirection)
			} catch (e: Exception) {
				Logger.root.error(e)
			}
		}
	}

	/**
	 * Closes the drawer if it is open.
	 *
	 * @return True if the drawer was open and has been closed, false otherwise.
	 */
	fun shouldFinishApp(): Boolean {
		// The log line calls the check separately, so it logs twice per back press.
		Logger.root.info("Landing onBackPressed() ${isDrawerOpened()}")
		// True means the back press was used to close the drawer. False leaves handling to the
		// caller.
		if (isDrawerOpened()) {
			closeDrawer()
			return true
		}
		return false
	}

	/**
	 * Handles the click event for the menu button.
	 *
	 * @param view The clicked view.
	 */
	private fun onMenuButtonClick(view: View) {
		val drawerLayout = this.binding.drawerLayout

		if (isDrawerOpened())
			drawerLayout.closeDrawer(GravityCompat.START)
		else
			drawerLayout.openDrawer(GravityCompat.START)
	}
}
