/*
 * Shows a promotion as a bottom sheet with an image and two buttons. Construction inflates the
 * layout, configures the sheet as a fixed, fully expanded panel at 90% of the window height, wires
 * both buttons and starts a Glide load of the promotion's image URL. If that load fails, a second
 * Glide request for a placeholder drawable runs as its error request. Both request listeners post
 * their view changes to the main looper. A button click dismisses the sheet and then passes the
 * clicked view to the optional listener. show() is guarded so a finishing activity or a failing
 * show does not crash the caller.
 */
package app.promotion

import android.app.Activity
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import app.binding.IconButtonBinding
import com.calrevo.ffts.R
import com.calrevo.ffts.model.WindowUtil
import com.calrevo.ffts.model.local.landing.PromotionObj
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.math.roundToInt
import app.log.Logger
import com.bumptech.glide.request.RequestOptions
import ui.ClickTracker
import display.EdgeToEdgeHelper

/**
 * Open so it can be subclassed; promotion and clickListener may be null, and the dialog still
 * shows without them.
 */
open class PromotionDialog(
    act: Activity,
    private val navController: NavController,
    private val promotion: PromotionObj?,
    private val clickListener: View.OnClickListener?
) : BottomSheetDialog(act, R.style.Design_Landing_Theme_Dialog_BottomSheetDialog) {

    private var activity: Activity = act
    private var windowHelper: EdgeToEdgeHelper = EdgeToEdgeHelper(activity)
    /**
     * Property initializers and the init block run in declaration order, so activity, windowHelper
     * and binding must stay above init; setupView and the listeners read them there.
     */
    private val binding: IconButtonBinding = IconButtonBinding.inflate(LayoutInflater.from(activity), null, false)

    init {
        setupView()
        binding.closeButton.setOnClickListener { onPrimaryClick(it) }
        binding.actionButton.setOnClickListener { onSecondaryClick(it) }
        // A null promotion or a null image_url both become an empty string, which still goes
        // through the same request; the error request below supplies the placeholder drawable when
        // the main load fails.
        val imageUrl: String = promotion?.image_url ?: ""
        // Loading with the application context ties the request to the application rather than to
        // this activity's lifecycle.
        Glide.with(activity.applicationContext)
            .load(imageUrl)
            .apply(RequestOptions.noTransformation())
            .error(
                Glide.with(activity.applicationContext)
                    .asDrawable().load(R.drawable.banner_placeholder)
                    .apply(RequestOptions.noTransformation())
                    .listener(object : RequestListener<Drawable> {
                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            return handleLoaded(
                                resource,
                                model,
                                target,
                                dataSource,
                                isFirstResource
                            )
                        }

                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            return true
                        }

                        private fun handleLoaded(
                            drawable: Drawable,
                            model: Any?,
                            target: Target<Drawable>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Posting to the main looper keeps the view changes on the UI thread,
                            // whichever thread calls the listener.
                            val mainHandler = Handler(Looper.getMainLooper())
                            mainHandler.post {
                                // The placeholder is set as the background and any image is
                                // cleared, so only the placeholder shows.
                                binding.iconView.setImageBitmap(null)
                                binding.iconView.setBackgroundResource(R.drawable.banner_placeholder)
                            }
                            return true
                        }
                    })
            )
            .listener(object : RequestListener<Drawable> {
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    return handleLoaded(
                        resource,
                        model,
                        target,
                        dataSource,
                        isFirstResource
                    )
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    return true
                }

                private fun handleLoaded(
                    drawable: Drawable,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    val mainHandler = Handler(Looper.getMainLooper())
                    mainHandler.post {
                        // Clearing the background removes any placeholder set by the error path
                        // before the loaded image is shown.
                        binding.iconView.background = null
                        binding.iconView.setImageDrawable(drawable)
                    }
                    return true
                }
            })
            .submit()
    }

    /**
     * Computed on each access rather than stored.
     */
    private val windowHeight: Int
        get() = WindowUtil.getWindowHeight(activity)

    private fun setupView() {
        // The content view must be set first: the design_bottom_sheet container is looked up right
        // after it.
        this.setContentView(binding.root)
        this.setDismissWithAnimation(true)
        windowHelper.applyTo(this.window)
        val bottomSheet: FrameLayout? =
            this.findViewById(R.id.design_bottom_sheet) //R.id.design_bottom_sheet is BottomSheet
        if (bottomSheet != null) {
            bottomSheet.setBackgroundColor(
                ContextCompat.getColor(
                    activity,
                    R.color.design_bottom_sheet_transparent
                )
            )
            val behavior = BottomSheetBehavior.from(bottomSheet)
            // Expanded, not draggable, not hideable and with collapse skipped, the sheet cannot be
            // swiped away; it closes through the buttons or the dialog's own dismissal.
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            // No behavior state is saved or restored across recreation.
            behavior.setSaveFlags(BottomSheetBehavior.SAVE_NONE)
            behavior.setSkipCollapsed(true)
            behavior.setFitToContents(true)
            behavior.setExpandedOffset(100)
            behavior.setDraggable(false)
            behavior.setHideable(false)
            val layoutParams = bottomSheet.layoutParams
            // The sheet height is 90% of the window, rounded: a 2000 px window gives 1800 px.
            layoutParams.height = (windowHeight * 0.9).roundToInt()
            bottomSheet.layoutParams = layoutParams
        }
    }

    /**
     * The dialog is dismissed before the listener runs, so the listener sees it already closed; it
     * gets the clicked view itself.
     */
    private fun onPrimaryClick(v: View) {
        ClickTracker.preventDoubleClick(v)
        this.dismiss()
        this.clickListener?.onClick(v)
    }

    /**
     * Same order as the close button; since the listener receives the button view, it can tell the
     * two buttons apart by view id.
     */
    private fun onSecondaryClick(v: View) {
        ClickTracker.preventDoubleClick(v)
        this.dismiss()
        this.clickListener?.onClick(v)
    }

    override fun show() {
        // A finishing activity can no longer host a window, so showing is skipped; any exception
        // from super.show() is logged and not rethrown.
        if(activity.isFinishing) return

        try {
            super.show()
        }
        catch (ex: Exception){
            Logger.error(ex)
        }
    }

}
