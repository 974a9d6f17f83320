/*
 * Shows the signed-in driver's vehicle pairings in one list, and lets the driver add or remove a
 * favourite from a per-row options sheet. onCreateView inflates the binding that every later step
 * reads, and onViewCreated wires the adapter and starts loading. Loading is two chained requests:
 * setupPairingVehicleList clears the shared vehiclePairingList and refills it, then calls
 * setupUnpairedVehicleList, which appends unpaired vehicles and sets the count and card. Each
 * request builds its own SessionCipher, sends that cipher's key-exchange payload and decrypts the
 * reply with the same instance. A successful favourite change reruns the whole load.
 */
package com.calrevo.ffts.ui.pairing.driver.fragment

import androidx.navigation.fragment.findNavController
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.binding.RvContentListBinding
import app.consent.SpinnerBottomSheet
import app.log.Logger
import app.ui.list.SpinnerItemClickListener
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.R
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.model.local.paring.CompanyVehicleParing
import com.calrevo.ffts.model.local.paring.PairingType
import com.calrevo.ffts.model.remote.CommonRequest
import com.calrevo.ffts.model.remote.pairing.DriverAddFavouriteReq
import com.calrevo.ffts.model.remote.pairing.PendingPairingListItem
import com.calrevo.ffts.model.remote.pairing.RetrieveUnpairVehicleListReqV2
import com.calrevo.ffts.model.remote.pairing.UnpairVehicleListItem
import com.calrevo.ffts.service.remote.Resource
import com.calrevo.ffts.utils.encryption.CryptoUtils
import com.calrevo.ffts.utils.encryption.SessionCipher
import com.calrevo.ffts.viewmodel.PairingViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.veldevex.core.model.locale.BaseSpinnerModel
import ui.ClickTracker
import ui.OnItemCheckListener
import ui.NavigationHelper
import ui.OnItemClickListener

class DriverVehiclePairingFragment : BaseDriverVehiclePairingFragment() {

    private lateinit var binding: RvContentListBinding
    private val viewModel: PairingViewModel by viewModels()
    /**
     * Shared by both loaders. The pairing step clears it and the unpaired step only appends, so
     * the unpaired step must run after the clear or rows would repeat on every reload.
     */
    private val vehiclePairingList = arrayListOf<CompanyVehicleParing>()
    private lateinit var mAdapter: CompanyVehicleParingAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // binding was assigned in onCreateView, which the fragment lifecycle runs before this
        // method.
        setupActionBar(binding.toolbar)

        // Tapping a row opens its options sheet, and checkbox changes are ignored through
        // NoOpSelectListener.
        mAdapter = CompanyVehicleParingAdapter(
            clickListener = object : OnItemClickListener<CompanyVehicleParing> {
                override fun onItemClick(view: View?, item: CompanyVehicleParing) {
                    showOptionsDialog(item)

                }
            },
            checkedListener = NoOpSelectListener()
        )
        binding.recyclerView.adapter = mAdapter
        // The adapter has to be attached before this call, because both loading steps push rows
        // into mAdapter.
        setupPairingVehicleList()

        binding.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        binding.subtitleText.setOnClickListener {
            ClickTracker.preventDoubleClick(it)
            NavigationHelper.navigate(findNavController(), CompanyVehicleParingDefaults.getOptions())
        }
    }

    private fun showOptionsDialog(pairing: CompanyVehicleParing) {
        // The numeric ids tie each sheet entry to a branch of the when below: 11 is delete, 22
        // adds a favourite and 33 removes one.
        val itemList = arrayListOf<BaseSpinnerModel>()

        // Delete is offered only for UNPAIRED rows, so paired and pending rows get just a
        // favourite entry plus the default item.
        if (pairing.viewType == PairingType.UNPAIRED) {
            itemList.add(BaseSpinnerModel(11, getString(vmsV2.utils.R.string.delete)))
        }


        // A row is a favourite when the server marks it so (is_favourite).
        if (!pairing.isFavouritePairing) {
            itemList.add(BaseSpinnerModel(22, "Add to favourite"))
        } else {
            itemList.add(BaseSpinnerModel(33, "Remove favourite"))
        }

        itemList.add(SpinnerBottomSheet.createDefaultItem(requireBaseActivity()))

        val onItemClickListener = object : SpinnerItemClickListener {
            override fun onItemClick(view: View?, item: BaseSpinnerModel) {
                Logger.debug("showDeleteCompanyDialog(), item.id: ${item.id}")

                // Any id other than 11, 22 or 33 falls through without action.
                when (item.id) {
                    11 -> {
                        onDeleteVehicle(pairing)
                    }
                    22 -> {
                        addToFavouriteRequest(pairing)
                    }
                    33 -> {
                        removeFromFavouriteRequest(pairing)
                    }

                }
            }
        }
        SpinnerBottomSheet(
            requireBaseActivity(), itemList,
            onItemClickListener
        ).show()
    }

    private fun onDeleteVehicle(pairing: CompanyVehicleParing) {
    }
    private fun addToFavouriteRequest(pairing: CompanyVehicleParing) {

            // A fresh cipher is built for each request, and both the ak payload and the encrypted
            // vrm come from this one instance.
            val cipher = SessionCipher()

            // Falls back to an empty account id when no account config can be loaded.
            val acctId = AccountConfig.load(MainApplication.application)?.account_id ?: ""

            val keyPayload = cipher.buildKeyExchangePayload()

            val encVpId = cipher.encryptSafe(pairing.vrm.toString())

            val req = DriverAddFavouriteReq(
                account_id = acctId,
                ak = keyPayload,
                vrm = encVpId
            )

            // On success the whole list is fetched again instead of patching the row, so the
            // favourite flag shown is the one the server returns.
            viewModel.addFavouriteDriver(req)
                .observe(viewLifecycleOwner) {
                    when (it.status) {
                        Resource.Status.LOADING -> {
                            requireBaseActivity().showLoading()
                        }

                        Resource.Status.SUCCESS -> {
                            requireBaseActivity().hideLoading()
                            setupPairingVehicleList()
                        }

                        Resource.Status.ERROR -> {
                            requireBaseActivity().hideLoading()
                        }

                        else -> {}
                    }
                }
        }
        /**
         * Builds the same DriverAddFavouriteReq as addToFavouriteRequest; only the view model call
         * differs.
         */
        private fun removeFromFavouriteRequest(pairing: CompanyVehicleParing) {

            val cipher = SessionCipher()

            val acctId = AccountConfig.load(MainApplication.application)?.account_id ?: ""

            val keyPayload = cipher.buildKeyExchangePayload()

            val encVpId = cipher.encryptSafe(pairing.vrm.toString())

            val req = DriverAddFavouriteReq(
                account_id = acctId,
                ak = keyPayload,
                vrm = encVpId
            )


            viewModel.removeFavouriteDriver(req)
                .observe(viewLifecycleOwner) {
                    when (it.status) {
                        Resource.Status.LOADING -> {
                            requireBaseActivity().showLoading()
                        }

                        Resource.Status.SUCCESS -> {
                            requireBaseActivity().hideLoading()
                            setupPairingVehicleList()
                        }

                        Resource.Status.ERROR -> {
                            requireBaseActivity().hideLoading()
                        }

                        else -> {}
                    }
                }
        }
        /**
         * Fetches the driver's pairing list, rebuilds vehiclePairingList and the summary card from
         * it, then chains the unpaired fetch.
         */
        private fun setupPairingVehicleList() {

            Log.d("alex/vehicleapproval", "setupPairingVehicleList()")

            // The reply is decrypted with this instance's key and iv, so the observer below must
            // keep using this same cipher object.
            val cipher = SessionCipher()

            val acctId = AccountConfig.load(MainApplication.application)?.account_id ?: ""

            val keyPayload = cipher.buildKeyExchangePayload()


            val req = CommonRequest(
                account_id = acctId,
                ak = keyPayload
            )

            viewModel.retrieveDriverPairingList(req)
                .observe(viewLifecycleOwner) {
                    when (it.status) {
                        Resource.Status.LOADING -> {
                            requireBaseActivity().showLoading()
                        }

                        Resource.Status.SUCCESS -> {


                            val encryptedResponse = it.data?.vehicle_pairing_list
                            val approvedListStr = CryptoUtils.decryptAes(encryptedResponse, cipher.key, cipher.iv)
                            val sType = object : TypeToken<ArrayList<PendingPairingListItem>>() {}.type
                            val approvedList: ArrayList<PendingPairingListItem> = Gson().fromJson(approvedListStr, sType)

                            // Cleared only here; setupUnpairedVehicleList later appends to this
                            // same list.
                            vehiclePairingList.clear()
                            Logger.debug("approvedList: $approvedList")
                            approvedList.forEach {

                                Logger.debug("it.veh_pairing_status: ${it.veh_pairing_status}")

                                // Status is matched case-insensitively: "Requesting" gives PENDING
                                // and "PAIRED" gives PAIRED. Anything else, including "rejected"
                                // or a null status, gives UNPAIRED.
                                val viewType = when (it.veh_pairing_status?.lowercase()) {
                                    "requesting" -> PairingType.PENDING
                                    "paired" -> PairingType.PAIRED
                                    else -> PairingType.UNPAIRED
                                }

                                // Sets the single summary card from this row. When several rows
                                // match, the last one in the list decides what the card shows, and
                                // other statuses leave the card untouched.
                                when (it.veh_pairing_status?.lowercase()) {
                                    "paired" -> {
                                        binding.cardView.visibility = View.VISIBLE
                                        binding.contentLayout.visibility = View.VISIBLE
                                        binding.emptyStateLayout.visibility = View.GONE
                                        binding.footerText.setText(it.vrm)
                                    }
                                    "requesting" -> {
                                        binding.cardView.visibility = View.VISIBLE

                                        binding.contentLayout.visibility = View.VISIBLE
                                        binding.emptyStateLayout.visibility = View.GONE
                                        binding.footerText.setText(it.vrm)
                                        binding.labelText.text = requireBaseActivity().getString(R.string.pending)
                                    }
                                    "rejected" -> {

                                        binding.cardView.visibility = View.VISIBLE
                                        binding.contentLayout.visibility = View.GONE
                                        binding.emptyStateLayout.visibility = View.VISIBLE

                                        // The hint resource is formatted with the vrm as its only
                                        // argument.
                                        binding.hintText.text = requireBaseActivity().getString(R.string.empty_state_driver_rejection_hint).format(it.vrm.toString())
                                    }
                                }
                                // Each "T" in the timestamps becomes a space. Both pairingDate and
                                // requestDate come from req_datetime.
                                vehiclePairingList.add(
                                    CompanyVehicleParing(
                                        viewType = viewType,
                                        vrm = it.vrm,
                                        vehicleClass = it.veh_class,
                                        pairingDate = it.req_datetime?.replace("T", " "),
                                        designatedOptions = "",
                                        requestDate = it.req_datetime?.replace("T", " "),
                                        unpairDate = it.req_end_datetime?.replace("T", " "),
                                        driverApprovalDetailId = it.driver_approval_detail_id,
                                        vehicleId = it.veh_id,
                                        vehiclePairingId = it.veh_pairing_id,
                                        designatedVehAcctName = it.designated_veh_acct_name,
                                        isFavouritePairing = it.is_favourite
                                    )
                                )
                            }
                            // Paired rows are shown first, then the unpaired request is chained;
                            // it appends to the same list and refreshes the adapter again.
                            mAdapter.setList(vehiclePairingList)
                            setupUnpairedVehicleList()

                            // The indicator is hidden here even though the unpaired request has
                            // just started, since that request never shows one of its own.
                            requireBaseActivity().hideLoading()
                        }

                        Resource.Status.ERROR -> {
                            requireBaseActivity().hideLoading()
                        }

                        else -> {}
                    }
                }
        }
        /**
         * Fetches unpaired vehicles and appends them after the rows stored by
         * setupPairingVehicleList, then sets the vehicle count and the card visibility.
         */
        private fun setupUnpairedVehicleList() {

            Log.d("alex/vehicleapproval", "setupUnpairedVehicleList()")

            val cipher = SessionCipher()

            val acctId = AccountConfig.load(MainApplication.application)?.account_id ?: ""

            val keyPayload = cipher.buildKeyExchangePayload()


            val req = RetrieveUnpairVehicleListReqV2(
                account_id = acctId,
                ak = keyPayload,
                designated_veh_ac_id = ""
            )

            // Has no LOADING branch, so only SUCCESS and ERROR change the screen.
            viewModel.retrieveUnpairVehicleList(req)
                .observe(viewLifecycleOwner) {
                    when (it.status) {
                        Resource.Status.SUCCESS -> {

                            val encryptedResponse = it.data?.vehicle_pairing_list
                            val approvedListStr = CryptoUtils.decryptAes(encryptedResponse, cipher.key, cipher.iv)
                            val sType = object : TypeToken<ArrayList<UnpairVehicleListItem>?>() {}.type
                            // Gson returns null for empty input, and the !! turns that into an
                            // exception. The catch therefore maps both a null result and any parse
                            // error to an empty list.
                            val unpairedList  = try{
                                Gson().fromJson<ArrayList<UnpairVehicleListItem>?>(approvedListStr, sType)!!
                            }
                            catch(e: Exception){
                                Logger.error(e)
                                arrayListOf<UnpairVehicleListItem>()
                            }



                            Logger.debug("dev042 list return: ${unpairedList}")
                            // Rows are appended after the paired ones, and is_favourite == true
                            // treats a missing flag as not favourite.
                            unpairedList.forEach {
                                vehiclePairingList.add(
                                    CompanyVehicleParing(
                                        viewType = PairingType.UNPAIRED,
                                        vrm = it.vrm,
                                        vehicleClass = it.veh_class,
                                        designatedOptions = it.pairing_approval_option,
                                        driverApprovalDetailId = it.driver_approval_detail_id,
                                        vehicleId = it.veh_id,
                                        isFavouritePairing = it.is_favourite == true
                                    )
                                )
                            }
                            Logger.debug("dev042 datalist result: ${vehiclePairingList}")
                            mAdapter.setList(vehiclePairingList)
                            mAdapter.notifyDataSetChanged()
                            // The count covers paired and unpaired rows together. For example, 2
                            // paired and 1 unpaired gives "3 " followed by the vehicles string.
                            binding.titleText.text = vehiclePairingList.size.toString() + " " + getString(vmsV2.utils.R.string.vehicles)

                            // Hides the card only when neither request produced any rows,
                            // overriding the visibility the pairing step set.
                            if (vehiclePairingList.isNotEmpty()) {
                                binding.cardView.visibility = View.VISIBLE
                            } else {
                                binding.cardView.visibility = View.GONE
                            }
                            requireBaseActivity().hideLoading()
                        }

                        Resource.Status.ERROR -> {
                            requireBaseActivity().hideLoading()
                        }

                        else -> {}
                    }
                }
        }


    /**
     * Satisfies the adapter's required check listener while ignoring every check change.
     */
    class NoOpSelectListener : OnItemCheckListener<CompanyVehicleParing> {
        override fun onItemChecked(item: CompanyVehicleParing, isChecked: Boolean) {
        }
    }

    /**
     * Inflated here, before onViewCreated reads binding; the lateinit would throw if that order
     * changed.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = RvContentListBinding.inflate(layoutInflater)
        return binding.getRoot()
    }
}
