/*
 * Adds a left swipe to list rows that exposes a strip of buttons painted behind the row, with the
 * drag capped at the strip's width. Subclasses supply the buttons for each position; they are
 * cached on the first left drag and painted from right to left. Only one row stays open:
 * swipedPosition tracks it, and recoverQueue collects positions that are rebound so they slide
 * back. The next touch on the list is offered to the open row's buttons as a click, after which
 * that row is rebound and the touch is consumed.
 */
package com.calrevo.ffts.ui.inbox.swipe

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.calrevo.ffts.R
import app.util.DpConverter
import app.log.Logger
import kotlin.math.roundToInt
import java.util.LinkedList
import kotlin.math.abs
import kotlin.math.max

abstract class SwipeHelper(private val recyclerView: RecyclerView) :
    ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
    /**
     * -1 means no row is open.
     */
    private var swipedPosition = -1
    /**
     * Entries are added in onChildDraw and not removed in this class, so a position keeps reusing
     * the buttons first made for it.
     */
    private val buttonsCache: MutableMap<Int, List<UnderlayButton>>

    // Positions whose swiped state must be reset by rebinding the item.
    private val recoverQueue: LinkedList<Int>
    /**
     * Only the first event after a swipe, usually the down, is handled here: it is tested against
     * each button's last drawn bounds and consumed, and swipedPosition is reset so later events
     * reach the list normally.
     */
    private val touchListener =
        View.OnTouchListener { view: View, event: MotionEvent ->
            if (swipedPosition < 0) return@OnTouchListener false
            buttonsCache[swipedPosition]?.forEach { button ->
                button.checkClick(view, event)
            }
            recoverQueue.add(swipedPosition)
            swipedPosition = -1
            recoverItems()
            true
        }

    init {
        buttonsCache = LinkedHashMap()
        // Duplicates are ignored so each position is rebound once per recovery; adding 3 twice
        // leaves a single 3.
        recoverQueue = object : LinkedList<Int>() {
            override fun add(element: Int): Boolean {
                return when {
                    contains(element) -> false
                    else -> super.add(element)
                }
            }
        }
        // This replaces any touch listener already set on the list.
        recyclerView.setOnTouchListener(touchListener)
    }

    abstract fun getButtons(
        position: Int
    ): List<UnderlayButton>

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // Dragging to reorder is never accepted; only swipes are handled.
        return false
    }

    override fun onChildDraw(
        c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
        dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean
    ) {
        val position = viewHolder.adapterPosition
        val itemView = viewHolder.itemView
        var translatedX = dX
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            if (dX < 0) {
                // getButtons runs once per position, and later frames reuse the cached list.
                if (!buttonsCache.containsKey(position)) {
                    val buttons = getButtons(
                        position
                    )
                    buttonsCache[position] = buttons
                }
                val buttons = buttonsCache[position] ?: return
                if (buttons.isEmpty()) return
                // Caps the drag at SwipeMath.totalSwipeDistance(buttons): if that is 300, a dX of
                // -500 becomes -300 and -120 stays as it is.
                translatedX = max(-SwipeMath.totalSwipeDistance(buttons), dX)
                drawUnderlays(c, buttons, itemView, translatedX)
            }
        }
        // The capped value is passed on, so the row itself stops at the edge of the strip; right
        // swipes and other states pass dX unchanged.
        super.onChildDraw(
            c,
            recyclerView,
            viewHolder,
            translatedX,
            dY,
            actionState,
            isCurrentlyActive
        )
    }

    private fun drawUnderlays(
        canvas: Canvas,
        buttons: List<UnderlayButton>,
        itemView: View,
        dX: Float
    ) {
        var right = itemView.right
        for (button in buttons) {
            // Each button gets a share of the exposed width in proportion to its own width; with
            // widths 200 and 100, a total of 300 and dX -150, they get 100 and 50, laid out
            // leftwards from the row's right edge.
            val width = button.buttonWidth / SwipeMath.totalSwipeDistance(buttons) * abs(dX)
            val left = right - width
            val rect = RectF(
                left, itemView.top.toFloat(),
                right.toFloat(), itemView.bottom.toFloat()
            )
            button.draw(
                canvas,
                rect
            )
            right = left.toInt()
        }
    }

    /**
     * Rebinding each queued position redraws that row in its resting place, which undoes the
     * swipe.
     */
    private fun recoverItems() {
        while (!recoverQueue.isEmpty()) {
            val position = recoverQueue.poll() ?: return
            recyclerView.adapter?.notifyItemChanged(position)
        }
    }

    /**
     * Called once a swipe completes; a different row that was open is queued for rebinding before
     * the new one is recorded as open.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val pos = viewHolder.adapterPosition
        if (swipedPosition != pos) {
            recoverQueue.add(swipedPosition)
        }
        swipedPosition = pos
        recoverItems()
    }

    fun interface UnderlayClickListener {
        fun onClick(itemView: View)
    }

    class UnderlayButton(
        private val context: Context,
        private val title: String,
        fontSize: Float,
        private val colorRes: Int,
        private val clickListener: UnderlayClickListener
    ) {
        private var bounds: RectF? = null
        val buttonWidth: Float
        /**
         * Scales fontSize by the screen density, so 14 at density 3 gives 42px.
         */
        private val textSize = fontSize * context.resources.displayMetrics.density
        private val textPadding = 50f

        init {
            val paint = Paint()
            paint.setTextSize(this.textSize)
            paint.setTypeface(Typeface.DEFAULT_BOLD)
            paint.setTextAlign(Paint.Align.LEFT)
            val r = Rect()
            paint.getTextBounds(title, 0, title.length, r)
            val size = r.width().toFloat()

            // The width is the measured bold text plus 50px padding on each side, so text 120px
            // wide gives 220.
            buttonWidth = size + 2 *
                    textPadding
        }

        fun draw(
            canvas: Canvas,
            rect: RectF
        ) {
            val paint = Paint().apply {
                this.color = ContextCompat.getColor(context, this@UnderlayButton.colorRes)
            }
            canvas.drawRect(rect, paint)

            // draw icon
            val icon = ResourcesCompat.getDrawable(
                    context.resources,
                    R.drawable.ic_discard,
                    context.theme
            )

            val iconS = icon
            // The icon spans 20dp on each side of the rect's horizontal midpoint and starts a
            // quarter of the way down, with a height of 40dp.
            val topToIcon = (rect.top + rect.height() * 0.25f).roundToInt()

            val iconWidth = 20
            val iconHeight = 40

            val left = (rect.left + rect.width() * 0.5f - DpConverter.dpToPx(iconWidth.toFloat(), context)).roundToInt()
            val right = (rect.left + rect.width() * 0.5f + DpConverter.dpToPx(iconWidth.toFloat(), context)).roundToInt()
            Logger.root.debug("draw(), icon: ${iconS == null}, \nleft: ${left}, top: ${topToIcon}, " +
                        "right: ${right}, " +
                        "bottom: ${DpConverter.dpToPx(iconWidth.toFloat(), context)}")
            val bottom = topToIcon + DpConverter.dpToPx(iconHeight.toFloat(), context)
            iconS?.setBounds(left, topToIcon, right, bottom)
            iconS?.draw(canvas)

            paint.color = ContextCompat.getColor(context, android.R.color.white)
            paint.textSize = textSize
            paint.typeface = ResourcesCompat.getFont(context, R.font.noto_sans_bold)
            paint.textAlign = Paint.Align.LEFT
            val r = Rect()
            paint.getTextBounds(title, 0, title.length, r)
            val y: Float

            // This baseline offset centres the text bounds vertically in the rect, and the text
            // starts textPadding in from the left edge.
            y = rect.height() / 2 + r.height() / 2 - r.bottom

            canvas.drawText(title, rect.left + textPadding, rect.top + y, paint)
            // Bounds from the last draw are kept so checkClick tests taps against where the button
            // was painted; before any draw, checkClick does nothing.
            bounds = rect
        }

        fun checkClick(view: View, event: MotionEvent) {
            bounds?.apply {
                if (contains(event.x, event.y)) {
                    clickListener.onClick(view)
                }
            }
        }
    }
}
