/*
 * Shows one form that either creates a new sub-login account or edits an existing one; edit mode
 * is on when the navigation arguments carry a SubLoginAccountData. onViewCreated reads those
 * arguments, prepares the title and vehicle-group helpers, and then asks the view model for the
 * encrypted vehicle group list. When that request finishes, with or without success, the existing
 * record (if any) is copied into the inputs, so saved group ids are ticked only after the groups
 * are loaded. Submitting validates the fields, encrypts the personal ones with a fresh
 * SessionCipher, sends an add or edit request, and either leaves the screen or shows an error
 * dialog.
 */
package com.calrevo.ffts.ui.account

import androidx.navigation.fragment.findNavController
import android.os.Bundle
import android.text.TextUtils
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import app.binding.FormBinding2
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.R
import com.calrevo.ffts.model.constant.AccountTypeEnum
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.model.local.account.sublogin.SubLoginAccountData
import com.calrevo.ffts.model.remote.account.sublogin.AddSubLoginAccountReq
import com.calrevo.ffts.model.remote.account.sublogin.EditSubLoginAccountReq
import com.calrevo.ffts.model.remote.vehicle.GroupListItem
import com.calrevo.ffts.service.remote.Resource
import com.calrevo.ffts.utils.encryption.SessionCipher
import com.calrevo.ffts.viewmodel.account.SubLoginAccountEditViewModel
import com.calrevo.ffts.viewmodel.account.VehicleGroupSelector
import com.google.gson.reflect.TypeToken
import app.ui.dialog.ErrorDialogHelper
import app.log.Logger
import ui.ClickTracker
import ui.NavigationHelper
import kotlin.text.Regex
import app.ui.base.HiltBaseFragment

class AddSubLoginAccountFragment : HiltBaseFragment() {

    /**
     * Assigned in onCreateView; every other method reads views through it, so none of them may run
     * before inflation.
     */
    private lateinit var viewBinding: FormBinding2
    /**
     * Created in setupSpinnerTitle; in edit mode it is filled from the existing record, otherwise
     * through reloadUserName.
     */
    private lateinit var spinnerTitleLayoutManager: AccountTitleBinder
    /**
     * Must be assigned before retrieveVehicleGroupList runs, because its result callback and
     * loadDataIntoUi both write into this selector.
     */
    private lateinit var vehicleGroupLayoutManager: VehicleGroupSelector

    companion object;

    /** 新增流程傳入 null；編輯流程傳入 [SubLoginAccountData] */
    private var subLoginAccount: SubLoginAccountData? = null

    private val viewModel: SubLoginAccountEditViewModel by viewModels()

    /**
     * Recomputed on each read, so it is false until onViewCreated copies the navigation argument
     * into subLoginAccount.
     */
    private val isEditMode: Boolean get() = subLoginAccount != null

    // region Lifecycle ---------------------------------------------------------------------------
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = FormBinding2.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(viewBinding.toolbar)
        viewBinding.toolbar.setNavigationOnClickListener(this::onBackClick)

        // Runs before the title, button text, setupSpinnerTitle and the visibility branch, since
        // all of them depend on isEditMode.
        subLoginAccount = AddSubLoginAccountFragmentArgs.fromBundle(requireArguments()).subLoginAccountData
        viewBinding.toolbar.title = getString(if (isEditMode) R.string.profileTitle else R.string.editSubAccountTitle)
        viewBinding.submitButton.text = getString(if (isEditMode) R.string.subUpdateButton else R.string.subSubmitButton)

        viewBinding.groupA.refreshChildStyle()
        setupSpinnerTitle()

        vehicleGroupLayoutManager = VehicleGroupSelector(requireBaseActivity(), viewBinding)
        vehicleGroupLayoutManager.bindListeners()

        // In edit mode the login-name group is hidden, validateInput skips inputA and inputB, and
        // the edit request carries no login name, so these three must stay in step.
        if (isEditMode) {
            viewBinding.subtitleView.visibility = View.GONE
            viewBinding.groupA.visibility = View.GONE
        } else {
            viewBinding.subtitleView.visibility = View.VISIBLE
            viewBinding.groupA.visibility = View.VISIBLE
        }

        // Called after vehicleGroupLayoutManager is bound, because the result callback writes into
        // it.
        retrieveVehicleGroupList()

        viewBinding.root.setOnClickListener(this::onRootClick)
        viewBinding.submitButton.setOnClickListener(this::onSubmitClick)
    }
    // endregion

    // region UI 初始化 ---------------------------------------------------------------------------
    private fun setupSpinnerTitle() {
        spinnerTitleLayoutManager = AccountTitleBinder(requireBaseActivity(), viewBinding)
        if (isEditMode) {
            subLoginAccount?.let { spinnerTitleLayoutManager.showSubLoginTitle(it) }
        } else {
            spinnerTitleLayoutManager.reloadUserName()
        }
    }
    // endregion

    // region 車隊列表 ---------------------------------------------------------------------------
    private fun retrieveVehicleGroupList() {
        // The same cipher object is passed to the request and then used to decrypt
        // vehicle_group_list in the callback, so both steps must use this one instance.
        val sessionCipher = SessionCipher()
        viewModel.getRsaVehicleData(sessionCipher).observe(viewLifecycleOwner) { res ->
            when (res.status) {
                Resource.Status.LOADING -> requireBaseActivity().showLoading()

                Resource.Status.SUCCESS -> {
                    requireBaseActivity().hideLoading()
                    val respVehicleGroupList = res.data?.vehicle_group_list
                    val vehicleGroupListString = sessionCipher.decrypt(respVehicleGroupList)
                    val groupList: List<GroupListItem>? = try {
                        NavigationHelper.getGson()
                            .fromJson(vehicleGroupListString, object : TypeToken<List<GroupListItem>>() {}.type)
                    } catch (e: Exception) {
                        Logger.root.error(e)
                        mutableListOf<GroupListItem>()
                    }
                    Logger.root.info("setupGroupList: $groupList")
                    vehicleGroupLayoutManager.updateDataByServerData(groupList ?: mutableListOf())
                    // Runs after updateDataByServerData so that the saved group ids in the record
                    // can be matched against the groups just loaded.
                    loadDataIntoUi(subLoginAccount)
                }

                else -> {
                    requireBaseActivity().hideLoading()
                    loadDataIntoUi(subLoginAccount)
                }
            }
        }
    }
    // endregion

    // region 資料處理 ---------------------------------------------------------------------------
    private fun loadDataIntoUi(data: SubLoginAccountData?) {
        Logger.root.info("loadDataIntoIU(), \ndata: $data")
        // In create mode there is nothing to prefill, so the inputs keep their defaults.
        if (data == null) {
            return
        }
        // A stored name splits on "-" into prefix and login name only when there are exactly two
        // parts: "abc-driver1" gives inputB "abc" and inputA "driver1", while "a-b-c" gives three
        // parts, so inputB is cleared and inputA gets the whole string.
        val tempArray = data.sub_login_account_name.split("-")
        if (tempArray.isNotEmpty() && tempArray.size == 2) {
            viewBinding.inputB.setText(tempArray[0])
            viewBinding.inputA.setText(tempArray[1])
        } else {
            viewBinding.inputB.setText("")
            viewBinding.inputA.setText(data.sub_login_account_name)
        }

        viewBinding.inputC.setText(data.bureau_department_name)
        viewBinding.inputD.setText(data.division)
        viewBinding.inputF.setText(data.first_name)
        viewBinding.inputG.setText(data.phone_number)
        viewBinding.inputE.setText(data.email)

        // vehicle_group_id holds a JSON array of strings such as ["1","2"]; if it is null or
        // malformed, the !! or the parse throws, the error is logged, and no groups are selected.
        val vehicleGroupArray: Array<String> = try {
            NavigationHelper.getGson()
                .fromJson<Array<String>?>(data.vehicle_group_id, object : TypeToken<Array<String>?>() {}.type)!!
        } catch (e: Exception) {
            Logger.root.error(e)
            arrayOf<String>()
        }
        vehicleGroupLayoutManager.updateSelectionByRecord(vehicleGroupArray)
        viewBinding.nameInput.setText(data.title)
    }
    // endregion

    // region 按鈕事件 ---------------------------------------------------------------------------
    private fun onBackClick(view: View) {
        findNavController().navigateUp()
    }

    private fun onRootClick(view: View) {
        requireBaseActivity().hideKeyBoard(view)
    }

    private fun onSubmitClick(view: View) {
        // Called before branching, so the double-click guard covers both the create and the edit
        // path.
        ClickTracker.preventDoubleClick(view)
        if (isEditMode) {
            submitEditRequest()
        } else {
            submitCreateRequest()
        }
    }
    // endregion

    // region 驗證輸入 ---------------------------------------------------------------------------
    private fun validateInput(): Boolean {
        // Every check runs even after one fails, so all error messages show at once; each failing
        // required field scrolls to itself, and the last one that fails sets the final scroll
        // position.
        var isInputValid = true
        if (!isEditMode) {
            if (viewBinding.inputB.text.isNullOrEmpty()) {
                viewBinding.groupA.error = getString(R.string.errorRequiredField)
                viewBinding.scrollView.scrollTo(0, viewBinding.inputB.top)
                isInputValid = false
            } else {
                viewBinding.groupA.error = ""
            }

            // Both the prefix and the login name report to groupA. The error is cleared here only
            // if inputB is also filled, so a missing prefix with a filled login name still keeps
            // the required-field error from above.
            if (viewBinding.inputA.text.isNullOrEmpty()) {
                viewBinding.groupA.error = getString(R.string.errorRequiredField)
                viewBinding.scrollView.scrollTo(0, viewBinding.inputA.top)
                isInputValid = false
            } else if (!viewBinding.inputB.text.isNullOrEmpty()) {
                viewBinding.groupA.error = ""
            }
        }

        if (viewBinding.inputC.text.isNullOrEmpty()) {
            viewBinding.groupB.error = getString(R.string.errorRequiredField)
            viewBinding.scrollView.scrollTo(0, viewBinding.inputC.top)
            isInputValid = false
        } else {
            viewBinding.groupB.error = ""
        }


        if (viewBinding.inputD.text.isNullOrEmpty()) {
            viewBinding.groupC.error = getString(R.string.errorRequiredField)
            viewBinding.scrollView.scrollTo(0, viewBinding.inputD.top)
            isInputValid = false
        } else {
            viewBinding.groupC.error = ""
        }


        if (viewBinding.nameInput.text.isNullOrEmpty()) {
            viewBinding.groupG.error = getString(R.string.errorRequiredField)
            viewBinding.scrollView.scrollTo(0, viewBinding.nameInput.top)
            isInputValid = false
        } else {
            viewBinding.groupG.error = ""
        }

        if (viewBinding.inputF.text.isNullOrEmpty()) {
            viewBinding.groupE.error = getString(R.string.errorRequiredField)
            viewBinding.scrollView.scrollTo(0, viewBinding.inputF.top)
            isInputValid = false
        } else {
            viewBinding.groupE.error = ""
        }

        val phoneNum = viewBinding.inputG.text?.toString()
        if (phoneNum.isNullOrEmpty()) {
            viewBinding.groupF.error = getString(R.string.errorRequiredPhone)
            viewBinding.scrollView.scrollTo(0, viewBinding.inputG.top)
            isInputValid = false
        } else {
            // A phone number equal to the stored one passes without a format check. Any other
            // number needs exactly 8 digits, so "9123456" (7 digits) or "9123-456" fails. Unlike
            // empty fields, this failure does not scroll.
            if (phoneNum == subLoginAccount?.phone_number) {
                viewBinding.groupF.error = ""
            } else {
                if (TextUtils.isDigitsOnly(phoneNum) && phoneNum.length == 8) {
                    viewBinding.groupF.error = ""
                } else {
                    viewBinding.groupF.error = getString(R.string.errorInvalidPhone)
                    isInputValid = false
                }
            }
        }

        val email = viewBinding.inputE.text?.toString()
        if (email.isNullOrEmpty()) {
            viewBinding.groupD.error = getString(R.string.errorRequiredEmail)
            viewBinding.scrollView.scrollTo(0, viewBinding.inputE.top)
            isInputValid = false
        } else {
            Logger.root.info("isInputValid(), oldEmail: ${subLoginAccount?.email}, newEmail: $email, isSame: ${email == subLoginAccount?.email}")
            // In create mode subLoginAccount is null, so this comparison is always false and every
            // non-empty email goes through validateEmail. In edit mode an unchanged email is
            // accepted as it is.
            if (email == subLoginAccount?.email) {
                viewBinding.groupD.error = ""
            } else {
                // validateEmail sets or clears groupD's error itself, so this branch only needs to
                // record the result.
                if (!validateEmail(email)) {
                    isInputValid = false
                }
            }
        }
        return isInputValid
    }

    private fun validateEmail(strEmail: String): Boolean {
        if (!Patterns.EMAIL_ADDRESS.matcher(strEmail).matches()) {
            viewBinding.groupD.error = getString(R.string.errorInvalidEmailFormat)
            return false
        }

        // The account type is read from AccountConfig on each call. If nothing is stored,
        // accountObj is null and the government rule is not applied.
        val accountObj = AccountConfig.load(requireBaseActivity())
        val accountTypeEnum: AccountTypeEnum? = AccountTypeEnum.getEnumByTypeID(accountObj?.account_type_id)
        if (accountTypeEnum == AccountTypeEnum.Government) {
            // matches requires the whole text to fit, so trailing characters after gov.hk fail.
            // The text is read again from inputE, which holds the same value as strEmail.
            val govEmailRegex = Regex("[A-Z0-9a-z._%+-]+@([\\w-]+\\.)*gov\\.hk")
            if (!govEmailRegex.matches(viewBinding.inputE.text.toString())) {
                viewBinding.groupD.error = requireBaseActivity().getString(R.string.errorInvalidGovEmailFormat)
                return false
            }
        }
        viewBinding.groupD.error = ""

        return true
    } // validateEmail()
    // endregion

    private fun submitCreateRequest() {
        // Nothing is built or sent unless every field passes; errors are already on screen by
        // then.
        if (!validateInput()) return

        // A new cipher is created on each submit, and its buildKeyExchangePayload result goes in
        // ak alongside the fields encrypted with that same instance.
        val sessionCipher = SessionCipher()
        // The selected group ids are sent as a JSON string. If serialisation throws, the error is
        // logged and an empty string is sent.
        val selectedVehicleGroupString = try {
            NavigationHelper.getGson().toJson(vehicleGroupLayoutManager.selectedVehicleGroupIds)
        } catch (e: Exception) {
            Logger.root.error(e); ""
        }

        // If no account config is stored, an empty account id is sent instead of stopping the
        // request.
        val accountId = AccountConfig.load(MainApplication.application)?.account_id ?: ""
        // Only email, first name, login name and phone go through encryptSafe; the prefix,
        // department, division, title and group list are sent as plain text, and last_name is
        // always empty.
        val addSubReq = AddSubLoginAccountReq(
            account_id = accountId,
            ak = sessionCipher.buildKeyExchangePayload(),
            bureau_department_name = viewBinding.inputC.text.toString(),
            division = viewBinding.inputD.text.toString(),
            email = sessionCipher.encryptSafe(viewBinding.inputE.text.toString()),
            first_name = sessionCipher.encryptSafe(viewBinding.inputF.text.toString()),
            last_name = "",
            login_name = sessionCipher.encryptSafe(viewBinding.inputA.text.toString()),
            phone_number = sessionCipher.encryptSafe(viewBinding.inputG.text.toString()),
            prefix_login_name = viewBinding.inputB.text.toString(),
            title = viewBinding.nameInput.text.toString(),
            vehicle_group_list = selectedVehicleGroupString,
        )

        // Each submit adds a new observer tied to the view lifecycle. Success shows a toast and
        // follows actionAfterSave; an error hides the loader and shows res.message in a dialog.
        viewModel.addSubLoginAccount(addSubReq).observe(viewLifecycleOwner) { res ->
            when (res.status) {
                Resource.Status.LOADING -> requireBaseActivity().showLoading()
                Resource.Status.SUCCESS -> {
                    requireBaseActivity().hideLoading()
                    Toast.makeText(requireBaseActivity(), R.string.createSuccess, Toast.LENGTH_SHORT).show()
                    findNavController().navigate(AddSubLoginAccountFragmentDirections.actionAfterSave())
                }
                Resource.Status.ERROR -> {
                    requireBaseActivity().hideLoading()
                    ErrorDialogHelper.showError(requireBaseActivity(), res.message)
                }
                else -> {}
            }
        }
    } // submitCreateRequest()

    private fun submitEditRequest() {
        // Runs the same validation as create, but in edit mode the login-name fields are skipped,
        // and the phone and email checks accept unchanged values.
        if (!validateInput()) return
        val sessionCipher = SessionCipher()
        val selectedVehicleGroupString = try {
            NavigationHelper.getGson().toJson(vehicleGroupLayoutManager.selectedVehicleGroupIds)
        } catch (e: Exception) {
            Logger.root.error(e); ""
        }
        val accountId = AccountConfig.load(MainApplication.application)?.account_id ?: ""
        // Unlike the create request, this one has no login_name or prefix_login_name, and it names
        // the record by sub_login_account_id taken from the navigation argument.
        val editSubReq = EditSubLoginAccountReq(
            account_id = accountId,
            ak = sessionCipher.buildKeyExchangePayload(),
            sub_login_account_id = subLoginAccount?.sub_login_account_id ?: "",
            bureau_department_name = viewBinding.inputC.text.toString(),
            division = viewBinding.inputD.text.toString(),
            title = viewBinding.nameInput.text.toString(),
            last_name = "",
            first_name = sessionCipher.encryptSafe(viewBinding.inputF.text.toString()),
            phone_number = sessionCipher.encryptSafe(viewBinding.inputG.text.toString()),
            email = sessionCipher.encryptSafe(viewBinding.inputE.text.toString()),
            vehicle_group_list = selectedVehicleGroupString,
        )

        // The result is handled the same way as in create, including the createSuccess toast and
        // the actionAfterSave navigation.
        viewModel.editSubLoginAccount(editSubReq).observe(viewLifecycleOwner) { res ->
            when (res.status) {
                Resource.Status.LOADING -> requireBaseActivity().showLoading()
                Resource.Status.SUCCESS -> {
                    requireBaseActivity().hideLoading()
                    Toast.makeText(requireBaseActivity(), R.string.createSuccess, Toast.LENGTH_SHORT).show()
                    findNavController().navigate(AddSubLoginAccountFragmentDirections.actionAfterSave())
                }
                Resource.Status.ERROR -> {
                    requireBaseActivity().hideLoading()
                    ErrorDialogHelper.showError(requireBaseActivity(), res.message)
                }
                else -> {}
            }
        }
    } // submitEditRequest()
}
