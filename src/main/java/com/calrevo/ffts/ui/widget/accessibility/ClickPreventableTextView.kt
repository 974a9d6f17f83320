package com.calrevo.ffts.ui.widget.accessibility

import android.content.Context
import android.text.Spannable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.View.OnClickListener
import android.widget.TextView

/**
 * A `TextView` that routes clicks through itself, so that one [onClick] is skipped
 * while [suppressNextClick] is set.
 */
class ClickPreventableTextView : TextView, OnClickListener {
    private var inTouchEvent = false
    private var suppressNextClick = false

    /** The click listener the user installed or `null`  */
    private var clickListener: OnClickListener? = null

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Set the [OnClickListener] attached to the <tt>TextView</tt>
     *
     * @param l the OnClickListener to attach to the <tt>TextView</tt>
     */
    override fun setOnClickListener(l: OnClickListener?) {
        clickListener = l
        // The caller's listener is kept separately and this view registers itself, so every click
        // goes through onClick. This holds even for a null listener, which leaves the view
        // clickable.
        super.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        if (suppressNextClick) {
            // The flag resets when it swallows a click, so only one click is skipped.
            suppressNextClick = false
        } else if (clickListener != null) {
            clickListener!!.onClick(v)
        }
    }

    /**
     * Lets the movement method see the touch first, then runs the default handling
     * while [inTouchEvent] is set.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The text must be Spannable whenever a movement method is set. A release the movement
        // method handles skips the click that follows, and default handling always runs.
        val handled = movementMethod != null && movementMethod!!.onTouchEvent(this, text as Spannable, event)
        if (event.action == MotionEvent.ACTION_UP) suppressNextClick = handled
        inTouchEvent = true
        var result = super.onTouchEvent(event)
        inTouchEvent = false
        return result
    }

}
