/*
 * Shows a bottom-sheet dialog that collects a captcha answer, passes it to RecaptchaManager for
 * validation and reports a passing result to the caller's DataCallback. Callers open it with
 * showCaptcha, which sets the inflated panel as content, then configures the sheet and wires the
 * confirm button; recaptchaManager is built at construction from the same binding's included
 * panel. Confirm stops the manager's player and runs verifyCaptcha: empty input gets a local retry
 * dialog, otherwise validateCaptcha's callback either forwards the data and dismisses, or shows
 * the server message with a retry button.
 */
package captcha

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import app.binding.ActionPanelBinding
import dialog.DialogHelper
import callback.DataCallback
import com.calrevo.ffts.R
import com.calrevo.ffts.model.local.authentication.CaptchaData
import com.calrevo.ffts.ui.recaptcha.RecaptchaManager
import com.calrevo.ffts.viewmodel.vtt.CaptchaViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.veldevex.core.activity.BaseActivity
import display.EdgeToEdgeHelper
import ui.ClickTracker

class CaptchaDialog(
    private val act: BaseActivity,
    viewLifeCycleOwner: LifecycleOwner,
    viewModel: CaptchaViewModel,
    private val recaptchaPassListener: DataCallback<CaptchaData>,
) : BottomSheetDialog(act, R.style.app_BottomSheetDialogTheme) {

    /**
     * Created from the activity at construction; setupDialog applies it to this dialog's window.
     */
    private var loadingDialog: EdgeToEdgeHelper = EdgeToEdgeHelper(act)

    /**
     * Must stay declared before recaptchaManager, whose initializer reads binding.includedPanel.
     */
    private val binding = ActionPanelBinding.inflate(layoutInflater)

    /**
     * Built eagerly, so viewModel and the lifecycle owner are only passed through here and are not
     * kept as fields of the dialog.
     */
    private val recaptchaManager: RecaptchaManager = RecaptchaManager(
        act = act,
        viewLifeCycleOwner = viewLifeCycleOwner,
        viewModel = viewModel,
        binding = binding.includedPanel
    )

    private fun initLayout() {

    }

    /**
     * Runs after setContentView in showCaptcha, because findViewById and the button listener need
     * the content view in place.
     */
    private fun setupDialog() {
        setDismissWithAnimation(true)
        loadingDialog.applyTo(getWindow())

        val bottomSheet = findViewById<FrameLayout>(R.id.design_bottom_sheet)

        // Without a design_bottom_sheet container the sheet behavior is left alone, but the click
        // listener and initialize still run.
        if (bottomSheet != null) {
            bottomSheet.setBackgroundColor(Color.TRANSPARENT)

            // The sheet opens fully expanded, skips the collapsed state and cannot be dragged.
            BottomSheetBehavior.from(bottomSheet).apply {
                setSaveFlags(10)
                setSkipCollapsed(true)
                setState(BottomSheetBehavior.STATE_EXPANDED)
                setDraggable(false)
            }
        }

        // Passes this dialog to the companion handler, which reaches the private recaptchaManager
        // and verifyCaptcha through it.
        binding.actionButton.setOnClickListener { view -> onConfirmClicked(this, view) }
        recaptchaManager.initialize()
    }

    private fun verifyCaptcha() {
        // Null text stays null, and isNullOrEmpty treats null and "" alike.
        val userInput = binding.includedPanel.searchInput.text?.toString()

        // Empty input is rejected locally, without calling validateCaptcha.
        if (userInput.isNullOrEmpty()) {
            binding.includedPanel.filterGroup.error = ""
            // Retry only runs onRetryClicked's double-click guard, so the captcha dialog stays
            // open for another attempt.
            DialogHelper.showDialog(
                context = act,
                message = act.getString(R.string.invaild_captcha),
                title = null,
                okListener = ::onRetryClicked,
                okButtonRes = R.string.Retry,
                cancelListener = null,
                cancelButtonRes = null,
                cancelable = true
            )
            return
        }

        recaptchaManager.validateCaptcha(
            object : DataCallback<CaptchaData> {
                override fun onData(data: CaptchaData) {
                    // Only status 1 passes; a missing response, a missing status or any other
                    // code, such as 0, shows the message dialog instead.
                    if (data.recaptchaValidateResp?.statusCode?.toInt() == 1) {
                        // The caller is notified before dismiss, so its callback runs while the
                        // dialog is still showing.
                        recaptchaPassListener.onData(data)
                        dismiss()
                    } else {
                        DialogHelper.showDialog(
                            context = act,
                            message = data.recaptchaValidateResp?.message,
                            title = null,
                            okListener = ::onRetryClicked,
                            okButtonRes = R.string.Retry,
                            cancelListener = null,
                            cancelButtonRes = null,
                            cancelable = true
                        )
                    }
                }
            }
        );
    }

    /**
     * Only stops the player; the typed input is left as it is.
     */
    fun resetCaptcha() {
        recaptchaManager.stopPlayer()
    }

    /**
     * The title feature has to be requested before setContentView, and setupDialog then needs that
     * content to be set.
     */
    fun showCaptcha() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        setupDialog()
        initLayout()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // fullscreen dialog window
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onStart() {
        super.onStart()
        // focus the captcha input when the dialog is shown
        val searchInput = binding.includedPanel.searchInput
        searchInput.requestFocus()
    }

    companion object {
        /**
         * Guards against a double tap, stops the player, then validates the typed answer.
         */
        private fun onConfirmClicked(captchaDialog: CaptchaDialog, view: View) {
            ClickTracker.preventDoubleClick(view)
            captchaDialog.recaptchaManager.stopPlayer()
            captchaDialog.verifyCaptcha()
        }

        private fun onRetryClicked(view: View) {
            ClickTracker.preventDoubleClick(view)
        }
    }
}
