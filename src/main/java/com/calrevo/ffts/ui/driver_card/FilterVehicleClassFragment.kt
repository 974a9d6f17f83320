/*
 * Shows a checkable list of vehicle classes, lets the user select all or clear all, and saves the
 * checked items into the filter configuration before navigating on. In onStart the view model
 * reads its configuration from SharedPreferences and fetches the class list, with the activity's
 * loading indicator shown meanwhile. The observer then hands the list and the current
 * configuration to the adapter. Every check change and every press of the select-all button goes
 * through refreshSelectCount, which rewrites both button labels from the adapter's checked count.
 */
package com.calrevo.ffts.ui.driver_card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.driver.card.FilterVehicleClassFragmentBase
import app.binding.EditorScreenBinding
import checklist.VehicleTypeAdapter
import com.calrevo.ffts.R
import com.calrevo.ffts.model.remote.vehicle.VehicleClassLisItem
import com.calrevo.ffts.ui.driver_card.viewmodel.VehicleClassFilterViewModel
import app.log.Logger
import app.recycler.HorizontalDividerDecoration
import ui.ClickTracker
import ui.OnItemCheckListener
import web.LoadingEventListener

class FilterVehicleClassFragment : FilterVehicleClassFragmentBase() {

    private lateinit var binding: EditorScreenBinding
    private lateinit var adapter: VehicleTypeAdapter

    /**
     * Scoped to this fragment because ownerProducer returns this, so the loaded list and
     * configuration live only as long as this fragment and are not shared with the activity.
     */
    private val viewModel: VehicleClassFilterViewModel by viewModels<VehicleClassFilterViewModel>(
        ownerProducer = { this }
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = EditorScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // onStart runs after onViewCreated, so adapter is already assigned when refreshSelectCount
        // reads it here. The class list fetch in registerListeners is started again on every
        // start.
        viewModel.retrieveSharedPreference(act.getApplicationContext()) // 从SharedPreferences读取数据
        refreshSelectCount()
        registerListeners()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(binding.toolbar)//基类方法调用
        binding.toolbar.setTitle(getString(R.string.menu_title_vehicle_class))
        // 设置导航按钮点击监听器
        binding.toolbar.setNavigationOnClickListener { view ->
            ClickTracker.preventDoubleClick(view)
            navController.navigateUp()
        }
        binding.button.setOnClickListener { view ->
            ClickTracker.preventDoubleClick(view)
            // One checked item makes the button clear all, and none checked selects all.
            val anyChecked = adapter.checkedCount() > 0
            adapter.setAllChecked(!anyChecked)
            refreshSelectCount()
        }
        binding.materialButton.setOnClickListener { view ->
            ClickTracker.preventDoubleClick(view)
            val selectedItems = adapter.checkedItems()
            // 保存选中的车辆类型到筛选配置
            val config = viewModel.filterConfigLiveData.value
            // If the configuration has not been loaded yet, both null-safe calls do nothing and
            // nothing is saved, but navigation still happens.
            config?.vehicleType = selectedItems
            config?.saveIntoSharedPreference()
            // 导航到下一个 Fragment
            navController.navigate(ConfirmActions.primaryAction())
        }
        // Must be assigned before refreshSelectCount runs, since the adapter is lateinit.
        adapter = VehicleTypeAdapter(act, object : OnItemCheckListener<VehicleClassLisItem> {
            override fun onItemChecked(item: VehicleClassLisItem, isChecked: Boolean) {
                onItemCheckChanged(item, isChecked)
            }

            private fun onItemCheckChanged(item: VehicleClassLisItem, isChecked: Boolean) {
                Logger.root.info("onItemCheckChanged(), item: " + item.vc_veh_class + ", isChecked: " + isChecked)
                refreshSelectCount()
            }
        })
        binding.recyclerView.setAdapter(adapter)

        // 添加水平分隔线
        binding.recyclerView.addItemDecoration(HorizontalDividerDecoration(act))

        viewModel.vehicleClassLiveData.observe(viewLifecycleOwner) { list ->
            updateVehicleList(list!!)
        }
    }

    // 刷新已选数量及按钮文字
    private fun refreshSelectCount() {
        val checkedCount = adapter.checkedCount()
        // Example: with three items checked, the confirm button shows btn_txt_confirm_x formatted
        // with 3 and the other button reads cancel selection; with zero checked it reads select
        // all instead.
        binding.materialButton.text = getString(R.string.btn_txt_confirm_x, checkedCount)
        Logger.root.info("refreshSelectCount(), checkedCount:$checkedCount")
        binding.button.setText(getString(if (checkedCount > 0) R.string.btn_txt_cancel_selection else R.string.menu_title_select_all))
        binding.button.requestLayout()
    }

    private fun updateVehicleList(vehicleList: ArrayList<VehicleClassLisItem>) {
        // 将数据更新到对应的列表中
        val config = viewModel.filterConfigLiveData.value
        // The list is paired with whatever configuration is current at that moment, which may
        // still be null if the preferences have not been read yet.
        adapter.setData(config, vehicleList)
    }

    private fun registerListeners() {
        // The listener's start and finish callbacks bracket the fetch, showing and then hiding the
        // host activity's loading indicator.
        viewModel.retrieveVehicleClass(object : LoadingEventListener {
            override fun onLoadingStarted() {
                act.showLoading() // 显示加载动画
            }

            override fun onLoadingFinished() {
                act.hideLoading() // 隐藏加载动画
            }
        })
    }
}
