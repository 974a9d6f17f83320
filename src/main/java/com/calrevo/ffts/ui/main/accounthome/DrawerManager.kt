/*
 * Runs the account-home navigation drawer. It fills the drawer header from the account summary and
 * config LiveData, lists menu entries in a HomeMenuAdapter, and sends each menu tap to a sub-menu,
 * a destination or a sign-out dialog. initViews wires everything once: observers, version text, a
 * drawer listener, the adapter and a NavController destination listener. After that, toggleDrawer,
 * openDrawer and closeDrawerIfOpen act on the START drawer. The adapter field is shared by the
 * header updates and by menu navigation, and both refill it through refreshMasterMenuData.
 */
package com.calrevo.ffts.ui.main.accounthome

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import app.binding.DrawerScreenBinding
import app.log.Logger
import app.menu.HomeMenuAdapter
import app.menu.MenuItemGateway
import dialog.DialogHelper
import version.AppVersion
import ui.ClickTracker
import ui.NavigationHelper
import com.calrevo.ffts.R
import com.calrevo.ffts.model.constant.AccountTypeEnum
import com.calrevo.ffts.model.constant.account.AccountTypeDataProvider
import com.calrevo.ffts.model.local.drawer.DrawerMenuItem
import com.calrevo.ffts.model.remote.account.RetrieveAccountSummaryResp
import com.calrevo.ffts.service.LogoutManager
import com.calrevo.ffts.service.remote.Resource
import com.calrevo.ffts.ui.main.accounthome.fragment.AccountHomeFragmentDirections
import com.calrevo.ffts.viewmodel.account.AccountHomeViewModel
import com.veldevex.core.activity.BaseActivity

class DrawerManager(
    private val act: BaseActivity,
    private val viewLifeCycleOwner: LifecycleOwner,
    private val binding: DrawerScreenBinding,
    private val navController: NavController,
    private val viewModel: AccountHomeViewModel
) {
    /**
     * Created in setupMenuAdapter. The click listener and refreshMasterMenuData reach it through
     * safe calls, so a refresh before creation changes nothing.
     */
    private var adapter: HomeMenuAdapter? = null

    private fun setupMenuAdapter() {
        // One listener serves every row. Both the whole list and the tapped row go through
        // preventDoubleClick before the tap is handled.
        adapter = HomeMenuAdapter(act, object : View.OnClickListener {
            override fun onClick(v: View) {
                ClickTracker.preventDoubleClick(binding.rowFour.menuList)
                ClickTracker.preventDoubleClick(v)
                // The row view must carry its adapter position as an Int tag. Any other tag, or
                // none, makes this cast throw.
                val clickedPosition = v.tag as Int
                val currentItem = adapter?.getItem(clickedPosition)

                Logger.root.info("DrawerManager(), currentItem: ${currentItem?.id}")

                // A null item, from a missing adapter or a null getItem result, ends the click
                // here after logging.
                currentItem ?: return

                if (currentItem.hasChildMenu) {
                    openChildMenu(currentItem)
                } else {
                    navigateToMenuItem(currentItem)
                }
            }
        })

        binding.rowFour.menuList.adapter = adapter
    }

    private fun setupVersionText() {
        binding.rowFour.versionText.text = act.getString(
            R.string.label_version_number,
            AppVersion.getVersionText()
        )
    }

    /**
     * A parent entry whose childMenu is null or empty only closes the drawer. Otherwise the item
     * itself is passed as the argument of the sub-menu destination.
     */
    private fun openChildMenu(item: DrawerMenuItem) {
        if (item.childMenu.isNullOrEmpty()) {
            closeDrawer()
        } else {
            NavigationHelper.navigateSafely(
                navController,
                AccountHomeFragmentDirections.toHomeSubMenu(item)
            )
        }
    }

    private fun setupHeaderLayout(accountSummary: RetrieveAccountSummaryResp?) {
        Logger.root.info("setupHeaderLayout(), accountSummary: ${accountSummary?.account_type_code}")

        val header = binding.rowFour.header

        // A null summary, a null timestamp or an empty string all fall back to
        // label_not_available.
        val lastLoginTimeText = accountSummary?.last_login_datetime
            ?.takeIf { it.isNotEmpty() }
            ?: act.getString(R.string.label_not_available)

        header.lastLoginText.text = act.getString(
            R.string.label_last_login_sign_date_with_date,
            lastLoginTimeText
        )

        val accountTypeEnum = AccountTypeEnum.getEnumByTypeID(accountSummary?.account_type_code)
        Logger.root.info("alex, accountTypeEnum: ${accountTypeEnum}")
        Logger.root.info("alex, accountTypeEnum.displayName: ${accountTypeEnum}.displayName")
        // The display name is set first so that the TollTag branch below can overwrite it.
        // Swapping the two steps would lose the override.
        header.lblAccountType.text = act.getString(accountTypeEnum.displayName)

        val profileImageResId = AccountTypeDataProvider.getBigProfilePic(accountTypeEnum)
        header.profileButton.visibility = View.VISIBLE

        when (accountTypeEnum) {
            AccountTypeEnum.TollTag -> header.lblAccountType.text = act.getString(R.string.label_pay_per_use_account_user)
            else -> Unit
        }

        header.avatarImage.setImageResource(profileImageResId)

        // The provider returns a color resource id, which ContextCompat resolves against the
        // activity.
        val textColor = AccountTypeDataProvider.getDashBoardDrawerTextColor(accountTypeEnum)
        header.lblAccountType.setTextColor(ContextCompat.getColor(act, textColor))

        // Every summary emission rebuilds the menu, because the menu entries depend on account
        // type and the permanent-account flag.
        refreshMasterMenuData(act, accountSummary)
    }

    private fun closeDrawer() {
        binding.drawerContainer.closeDrawer(GravityCompat.START)
    }

    /**
     * DrawerLayout still allows a programmatic open when the drawer is locked closed. Unlocking on
     * every open lets the user then swipe or tap it shut.
     */
    private fun createDrawerListener(): DrawerLayout.DrawerListener {
        return object : DrawerLayout.DrawerListener {
            override fun onDrawerOpened(drawerView: View) {
                Logger.root.info("onDrawerOpened(), ")
                binding.drawerContainer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, GravityCompat.START)
            }

            override fun onDrawerClosed(drawerView: View) = Unit

            override fun onDrawerStateChanged(newState: Int) = Unit

            override fun onDrawerSlide(drawerView: View, slideOffset: Float) = Unit
        }
    }

    /**
     * The drawer closes and the menu is refilled from the current summary value before any
     * navigation starts.
     */
    private fun navigateToMenuItem(item: DrawerMenuItem) {
        closeDrawer()
        val navDirection = item.navDirection

        refreshMasterMenuData(act, viewModel.accountSummaryData.value)

        // A non-null navDirection always wins. Id 11000 is only checked for items without one, and
        // any other item just closes the drawer.
        when {
            navDirection != null -> NavigationHelper.navigateSafely(navController, navDirection)
            // sign-out menu item
            item.id == 11000 -> {
                // The confirm callback receives a View, which onLogoutClicked debounces before
                // starting logout.
                DialogHelper.showDialog(
                    act,
                    R.string.sign_out_confirm_title,
                    R.string.sign_out,
                    { onLogoutClicked(it) },
                    true
                )
            }
        }
    }

    private fun onLogoutClicked(v: View){
        ClickTracker.preventDoubleClick(v)
        requestLogout()
    }

    /**
     * Queries the START drawer twice, once for the log line and once for the result. No state
     * changes between the two calls.
     */
    private fun isDrawerOpened(): Boolean {
        Logger.root.info("isDrawerOpened(), result: ${binding.drawerContainer.isDrawerOpen(GravityCompat.START)}")
        return binding.drawerContainer.isDrawerOpen(GravityCompat.START)
    }

    /**
     * Only drawerHomeFragment leaves the drawer usable. Every other destination closes it and
     * locks it closed so it cannot be swiped open there.
     */
    private fun onDestinationChanged(destination: NavDestination) {
        when (destination.id) {
            R.id.drawerHomeFragment -> binding.drawerContainer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, GravityCompat.START)
            else -> if (binding.drawerContainer.getDrawerLockMode(GravityCompat.START) != DrawerLayout.LOCK_MODE_LOCKED_CLOSED) {
                binding.drawerContainer.closeDrawer(GravityCompat.START)
                binding.drawerContainer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, GravityCompat.START)
            }
        }
    }

    /**
     * Maps the summary's account type code and permanent flag to a menu list. The list is handed
     * to the adapter only once the adapter exists.
     */
    private fun refreshMasterMenuData(context: Context, accountSummary: RetrieveAccountSummaryResp?) {
        Logger.root.info("refreshMasterMenuData()")

        val accountTypeEnum = AccountTypeEnum.getEnumByTypeID(accountSummary?.account_type_code)
        val menuItems = MenuItemGateway.getAccountMenuItems(
            context,
            accountTypeEnum,
            accountSummary?.is_permanent_account
        )
        adapter?.setItems(menuItems)
    }

    /**
     * Shows loading while the status is LOADING. Any other status hides loading and starts the
     * logout process. The observer is bound to the activity lifecycle and stays registered, so
     * each later non-LOADING emission repeats that step.
     */
    private fun requestLogout() {
        viewModel.accountSummaryLiveData.observe(
            act,
            Observer {
                when ((it as Resource<*>).status) {
                    Resource.Status.LOADING -> act.showLoading()
                    else -> {
                        act.hideLoading()
                        LogoutManager.logoutProcessStart()
                    }
                }
            }
        )
    }

    /**
     * Matches the NavController listener signature. Only the destination is used; the controller
     * and arguments are ignored.
     */
    private fun handleDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        onDestinationChanged(destination)
    }

    /**
     * Header observers use the view lifecycle owner, so updates stop with the hosting view rather
     * than the activity.
     */
    private fun setupObservers() {
        act.setStatusBarHeight(binding.rowFour.statusBarView)
        Logger.root.info("alex, Drawer Manager Start run accountSummaryViewModel")
        viewModel.accountSummaryData.observe(viewLifeCycleOwner, Observer {
            setupHeaderLayout(it)
        })
        Logger.root.info("alex, Drawer Manager Finish run accountSummaryViewModel")

        viewModel.accountConfigData.observe(viewLifeCycleOwner, Observer {
            // A null config or a null account_id shows "-".
            binding.rowFour.header.accountIdText.text = it?.account_id ?: "-"
        })

        // event
        binding.rowFour.header.profileButton.setOnClickListener { view -> onProfileClicked(view) }
        binding.rowFour.header.closeButton.setOnClickListener { view -> onCloseClicked(view) }
    }

    private fun onProfileClicked(v: View) {
        ClickTracker.preventDoubleClick(v)
        val config = viewModel.accountConfigData.value
        // The type comes from the config's account_type_id, not the summary's code. Only
        // VirtualAccount gets the virtual profile screen; every other result gets the standard
        // one.
        val accountTypeEnum = AccountTypeEnum.getEnumByTypeID(config?.account_type_id)
        val navDirection = when (accountTypeEnum) {
            AccountTypeEnum.VirtualAccount -> AccountHomeFragmentDirections.actionToVirtualAccountProfile()
            else -> AccountHomeFragmentDirections.actionToAccountProfile()
        }
        NavigationHelper.navigateSafely(navController, navDirection)
    }

    private fun onCloseClicked(v: View) {
        closeDrawer()
    }

    /**
     * Hides the keyboard before toggling, so it does not stay over the opened drawer.
     */
    fun toggleDrawer(view: View) {

        act.hideKeyBoard(view)
        if (isDrawerOpened()) {
            binding.drawerContainer.closeDrawer(GravityCompat.START)
        } else {
            binding.drawerContainer.openDrawer(GravityCompat.START)
        }
    }

    /**
     * Returns true only when it started closing an open drawer, and false when nothing was done.
     */
    fun closeDrawerIfOpen(): Boolean {
        if (isDrawerOpened()) {
            closeDrawer()
            return true
        }
        return false
    }

    fun openDrawer() {
        binding.drawerContainer.openDrawer(GravityCompat.START)
    }

    /**
     * setupObservers runs before the adapter exists. A summary delivered during that call refills
     * no menu until the next refresh.
     */
    fun initViews() {
        setupObservers()
        setupVersionText()
        binding.drawerContainer.addDrawerListener(createDrawerListener())
        setupMenuAdapter()

        // Lets every later navigation change reapply the lock rules in onDestinationChanged.
        navController.addOnDestinationChangedListener { controller, destination, arguments ->
            handleDestinationChanged(controller, destination, arguments)
        }
    }
}
