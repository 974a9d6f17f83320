/*
 * Shows a bottom-sheet form for linking a vehicle: the user enters a required text value and a
 * verification code split across single-character fields, picks one of two code groups by radio
 * button, and submits. show() builds the sheet on its first call and reuses it afterwards, so
 * bindings, field arrays and listeners are set up once. On submit, the code group matching the
 * checked radio button is concatenated and length-checked. It is then packed with the entered text
 * into a one-element VehicleData list, serialized with Gson and encrypted through SessionCipher.
 * The result goes to the VehicleAddListener together with the entered text.
 */
package app.vehicle.dialog

import android.graphics.Color
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import app.binding.FormScrollBinding
import app.log.Logger
import app.ui.input.IndexedTextWatcher
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.R
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.model.remote.vehicle.VehicleAssociationRequestReq
import com.calrevo.ffts.model.remote.vehicle.VehicleData
import com.calrevo.ffts.utils.encryption.SessionCipher
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.veldevex.core.activity.BaseActivity
import ui.ClickTracker
import display.EdgeToEdgeHelper

/**
 * resetAgreement needs show to have run first, because binding is lateinit and assigned only in
 * createDialog; dismiss works before that since dialog is nullable.
 */
class AddVehicleDialog(
    private val act: BaseActivity,
    private val onAddEvent: VehicleAddListener
) {

    /**
     * Called only after every check in submit passes; submit does not dismiss the sheet itself.
     */
    interface VehicleAddListener {
        fun onVehicleAdded(req: VehicleAssociationRequestReq, vehicleClass: String)
    }

    private lateinit var windowPreferencesManager: EdgeToEdgeHelper

    /**
     * Null until the first show, then kept and reused, which is what lets show skip all setup on
     * later calls.
     */
    private var dialog: BottomSheetDialog? = null

    private lateinit var binding: FormScrollBinding
    /**
     * Read when radioTwo is checked; the concatenated text must be exactly 4 characters.
     */
    private lateinit var  mobileEditTextGroup: Array<EditText>
    /**
     * Read when radioTwo is not checked; the concatenated text must be exactly 5 characters.
     */
    private lateinit var emailEditTextGroup: Array<EditText>

    fun dismiss() {
        dialog?.dismiss()
    }

    /**
     * The checkbox reset here is the one sent as the request's last field, so the next submit
     * sends "false" unless the user ticks it again.
     */
    fun resetAgreement() {
        binding.divider.visibility = View.GONE
        binding.contentLayout.visibility = View.GONE
        binding.enabledCheckBox.isChecked = false
    }

    /**
     * On reuse, field contents and radio state stay as the user left them, because
     * setupDefaultMode and the listener wiring run only on the first call.
     */
    fun show() {
        if (dialog != null) {
            dialog?.show()
            return
        }

        createDialog()
        setupDefaultMode()
        // Runs after createDialog, so dialog is non-null and has a window to style.
        windowPreferencesManager.applyTo(dialog?.window)

        // Each handler only unchecks the other button and swaps the visible row, relying on the
        // clicked button checking itself.
        binding.radioTwo.setOnClickListener { selectEmailOption(it) }
        binding.radioOne.setOnClickListener { selectMobileOption(it) }

        binding.iconImage.setOnClickListener { dismissDialog(it) }
        binding.scrollView.setOnClickListener { hideKeyboardOnClick(it) }

        mobileEditTextGroup = arrayOf(
            binding.nameInput,
            binding.phoneInput,
            binding.emailInput,
            binding.addressInput
        )
        emailEditTextGroup = arrayOf(
            binding.cityInput,
            binding.zipInput,
            binding.noteInput,
            binding.amountInput,
            binding.codeInput
        )
        // Each group gets its own watchers and key listeners, so focus moves and clearing never
        // cross from one group into the other.
        setupCodeInputs(mobileEditTextGroup)
        setupCodeInputs(emailEditTextGroup)

        binding.saveButton.setOnClickListener { onSubmitClick(it) }

        dialog?.show()
    }

    /**
     * Stops at the first failing check and leaves an error on the matching input group; nothing
     * reaches the listener in that case.
     */
    private fun submit() {
        // 1. 校验输入框
        val extraText = binding.extraInput.text?.trim()
        // trim() drops surrounding whitespace, so input made only of spaces counts as empty.
        if (extraText.isNullOrEmpty()) {
            binding.groupFourth.error = act.getString(2132017456)
            return
        }
        binding.groupFourth.error = ""

        // 2. 根据选中的单选按钮收集 codeStr
        val isPhoneMode = binding.radioTwo.isChecked // radioTwo 选中时使用 mobileEditTextGroup
        val codeStr = if (isPhoneMode) {
            // ------- 手机号验证码（4 位） -------
            var code = ""
            mobileEditTextGroup.forEach { edittext ->
                code += edittext.text
            }

            // For example, fields "1", "2", "", "4" concatenate to "124", length 3, so the error
            // is shown.
            if (code.isEmpty() || code.length != 4) {
                binding.groupSecond.error = act.getString(2132017838)
                binding.groupFirst.error = ""
                return
            }

            // 手机流程下清除另一组错误
            binding.groupSecond.error = ""
            binding.groupFirst.error = ""
            code
        } else {
            // ------- 邮箱验证码（5 位） -------
            var code = ""
            emailEditTextGroup.forEach { edittext ->
                code += edittext.text
            }

            // For example, five filled fields "1","2","3","4","5" give "12345", length 5, which
            // passes.
            if (code.isEmpty() || code.length != 5) {
                binding.groupFirst.error = act.getString(2132017838)
                binding.groupSecond.error = ""
                return
            }

            // 邮箱流程下清除另一组错误
            binding.groupFirst.error = ""
            binding.groupSecond.error = ""
            code
        }

        // The trimmed text goes into VehicleData, while the listener below receives the untrimmed
        // extraInput text.
        val vinNumber = extraText.toString()
        val vehicleList = ArrayList<VehicleData>()

        // 只填当前模式的那一组验证码，另一组为空串
        val emailCode = if (isPhoneMode) "" else codeStr
        val mobileCode = if (isPhoneMode) codeStr else ""

        // Only the code field for the active mode is filled; the other code and the remaining
        // arguments are fixed values.
        val newData = VehicleData(vinNumber, 0, emailCode, mobileCode, "")
        vehicleList.add(newData)

        Logger.debug("AddVehicle(), vehicleList: \n$vehicleList")

        // The one-element list is serialized as a JSON array before encryption.
        val vehicleJson = Gson().toJson(vehicleList)

        val sessionCipher = SessionCipher()
        val req: VehicleAssociationRequestReq

        // account_id falls back to an empty string when no AccountConfig is loaded; Kotlin
        // evaluates the arguments left to right, so buildKeyExchangePayload runs on this cipher
        // before encryptSafe; the checkbox state is sent as "true" or "false".
        req = VehicleAssociationRequestReq(
            AccountConfig.load(MainApplication.application)?.account_id ?: "",
            sessionCipher.buildKeyExchangePayload(),
            sessionCipher.encryptSafe(vehicleJson),
            binding.enabledCheckBox.isChecked.toString()
        )

        onAddEvent.onVehicleAdded(req,binding.extraInput.text.toString())

    }

    /**
     * Each watcher gets its own index and the whole group; when it reports the last field filled,
     * the keyboard is hidden using the group's final field.
     */
    private fun setupCodeInputs(textArray: Array<EditText>) {
        textArray.forEachIndexed { index, editText ->
            // 输完最后一位时自动收起键盘
            editText.addTextChangedListener(
                IndexedTextWatcher(
                    index,
                    textArray,
                    object : IndexedTextWatcher.FieldListener {
                        override fun onFieldChanged(textArray: Array<EditText>) {
                        }

                        override fun onLastFieldFilled(textArray: Array<EditText>) {
                            act.hideKeyBoard(textArray[textArray.size - 1])
                        }

                    }
                )
            )

            // 退格：清空当前格和上一格，并把焦点移回上一格
            editText.setOnKeyListener { view, keyCode, keyEvent ->
                if (keyCode == KeyEvent.KEYCODE_DEL && keyEvent.action == KeyEvent.ACTION_DOWN) {
                    // On a delete key-down the current field is emptied, and unless it is the
                    // first field (index 0) the previous field is emptied too and receives focus;
                    // for example, deleting in field 2 clears fields 2 and 1 and focuses field 1.
                    val currentVerificationCode = editText
                    currentVerificationCode.setText("")
                    if (index > 0) {
                        val previousVerificationCode: EditText = textArray[index - 1]
                        previousVerificationCode.setText("")
                        currentVerificationCode.clearFocus()
                        previousVerificationCode.requestFocus()
                    }
                }

                // Returning false leaves the key event unconsumed, so the field's own delete
                // handling still runs.
                false
            }
        }

    }

    /**
     * Sets the initial state before the click listeners are attached in show, so no handler runs
     * for it.
     */
    private fun setupDefaultMode() {
        // 默认选中 radioOne
        binding.radioOne.isChecked = true
        binding.radioTwo.isChecked = false

        // 默认：只显示 title 那一组 label 和输入框
        binding.subtitleLabel.visibility = View.GONE
        binding.subtitleRow.visibility = View.GONE

        binding.titleLabel.visibility = View.VISIBLE
        binding.titleRow.visibility = View.VISIBLE

        // Only the subtitle label gets its text here; the title label keeps its text from the
        // layout.
        binding.subtitleLabel.text = act.getString(2132018009)
    }

    private fun selectEmailOption(view: View) {
        with(binding) {
            // 切换单选按钮选中状态
            radioOne.isChecked = false
            // 切换输入框显示
            titleLabel.visibility = View.GONE
            titleRow.visibility = View.GONE

            // subtitle 那组显示
            subtitleLabel.visibility = View.VISIBLE
            subtitleRow.visibility = View.VISIBLE
        }
    }
    private fun selectMobileOption(view: View) {
        with(binding) {
            // 切换单选按钮选中状态
            radioTwo.isChecked = false

            // 切换输入框显示：显示 title，隐藏 subtitle
            subtitleLabel.visibility = View.GONE
            subtitleRow.visibility = View.GONE

            titleLabel.visibility = View.VISIBLE
            titleRow.visibility = View.VISIBLE
        }
    }
    private fun dismissDialog(view: View) {
        dialog?.dismiss()
    }

    private fun hideKeyboardOnClick(view: View) {
        // 点击页面空白处收起键盘
        act.hideKeyBoard(view)
    }

    /**
     * The click tracker call runs on every click, before validation, including clicks that then
     * fail validation.
     */
    private fun onSubmitClick(view: View) {
        ClickTracker.preventDoubleClick(view)

        submit()
    }

    private fun createDialog() {
        dialog = BottomSheetDialog(act, 2132082978)
        windowPreferencesManager = EdgeToEdgeHelper(act)
        binding = FormScrollBinding.inflate(LayoutInflater.from(act))
        dialog?.setContentView(binding.root)
        dialog?.setDismissWithAnimation(true)

        // If the internal sheet frame is not found, the method returns after the content is set,
        // and none of the behavior settings below are applied.
        val bottomSheetInternal = dialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            ?: return
        bottomSheetInternal.setBackgroundColor(Color.TRANSPARENT)

        val behavior = BottomSheetBehavior.from(bottomSheetInternal)
        behavior.setSaveFlags(BottomSheetBehavior.SAVE_NONE)
        // The sheet opens fully expanded, cannot be collapsed or dragged, and saves no state.
        behavior.setSkipCollapsed(true)
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        behavior.setDraggable(false)

    }
}
