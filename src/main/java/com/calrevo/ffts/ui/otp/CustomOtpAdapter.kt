/*
 * Builds a row of OTP boxes in a RecyclerView from a list of OtpConfig items. EDITTEXT items are
 * drawn as single input boxes and other items as plain text. Each bound input box is added to
 * editTexts in the order it is bound. Once that count equals the number of EDITTEXT items, every
 * box gets a TextWatcher and a key listener that move focus forward on typing and back on delete.
 * getEnteredText joins the boxes in that same order, and clearInputs empties them, while the two
 * callbacks are told of text and focus changes.
 */
package com.calrevo.ffts.ui.otp

import callback.DataCallback
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.binding.EditTextBinding
import app.binding.SimpleTextItemBinding
import app.log.Logger
import com.calrevo.ffts.R
import com.calrevo.ffts.model.local.otp.OtpConfig
import com.calrevo.ffts.model.local.otp.OtpType
import com.veldevex.core.activity.BaseActivity

/**
 * activity supplies strings and hides the keyboard. inputType picks the keyboard and the spoken
 * description for every input box. textListener receives the changed EditText after each text
 * change, and focusListener receives the row's OtpConfig on each focus change.
 */
class CustomOtpAdapter(
    private val activity: BaseActivity,
    private val inputType: OtpInputType,
    private val textListener: DataCallback<Any?>? = null,
    private val focusListener: DataCallback<Any?>? = null,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    enum class OtpInputType { Email, MobilePhone }

    /**
     * Holds the caller's list itself, since setDataList swaps the reference rather than copying
     * items.
     */
    private var dataList = ArrayList<OtpConfig>()
    /**
     * Input boxes in the order bind() was called; getEnteredText, clearInputs and the focus-moving
     * listeners all index into it, so index i is the i-th bound box.
     */
    private var editTexts = ArrayList<EditText>()

    /**
     * Counts only EDITTEXT items; bind compares editTexts.size against this to know when every box
     * is present and the listeners can be wired.
     */
    fun countEditTextItems(): Int {
        // Filter items by OtpType.EDITTEXT and return the count
        val count = dataList.count { it.otpType == OtpType.EDITTEXT }
        Logger.root.info("robin, $count")
        return count
    }

    // Function to get entered text from EditTextViews
    fun getEnteredText(): String {
        // With boxes holding "4", "7" and "" the result is "47"; empty boxes add nothing, so a
        // partly filled code gives a shorter string.
        val text = StringBuilder()
        for (editText in editTexts) {
            val enteredText = editText.text.toString()
            text.append(enteredText)
        }
        return text.toString()
    }

    fun clearInputs() {
        editTexts.forEach { editText ->
            editText.setText("")
        }
        // Needs at least one bound box; focus returns to editTexts[0] so typing starts again at
        // the first box.
        editTexts[0].requestFocus()
    }

    /**
     * Replaces the whole list and redraws every row, as no per-item difference is computed.
     */
    fun setDataList(dataList: ArrayList<OtpConfig>) {
        this.dataList = dataList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Codes 1 and 2 pick the holder in onCreateViewHolder; any other OtpType gets 3, which is also
     * drawn as text.
     */
    override fun getItemViewType(position: Int): Int {
        val item: OtpConfig = dataList[position]
        when (item.otpType) {
            OtpType.EDITTEXT -> return 1
            OtpType.TEXTVIEW -> return 2
            else -> return 3
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item: OtpConfig = dataList[position]
        Logger.root.tag("/robin").verbose("item %s", item)
        Logger.root.tag("/robin").verbose("position.toString()")

        // Dispatch checks both the item type and the holder class, so a row whose holder does not
        // match is left unbound.
        if (item.otpType == OtpType.EDITTEXT) {
            if (holder is EditTextViewHolder) {
                holder.bind(item, position)
            }
        } else {
            if (holder is TextViewHolder) {
                holder.bind(item, position)
            }
        }
    }

    /**
     * Inflates with attachToParent false, since RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> EditTextViewHolder(
                EditTextBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            2 -> TextViewHolder(
                SimpleTextItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            else -> TextViewHolder(
                SimpleTextItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    /**
     * Shows only the configured text; position is not used.
     */
    inner class TextViewHolder(private val binding: SimpleTextItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: OtpConfig, position: Int) {
            binding.text.text = item.otpTextViewConfig.text
        }
    }

    inner class EditTextViewHolder(private val binding: EditTextBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Runs once per created holder, so the keyboard is fixed by the adapter's inputType: email
         * text for Email, a phone pad for MobilePhone.
         */
        init {
            when (inputType) {
                OtpInputType.Email -> binding.editText.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS

                OtpInputType.MobilePhone -> binding.editText.inputType = InputType.TYPE_CLASS_PHONE
            }
        }

        /**
         * Positions are zero-based while the spoken ordinal is one-based. Positions 1 and 2 use
         * their own second and third digit strings. Every other position, including 0, formats the
         * nth-digit string with position + 1, so position 4 is read as digit 5.
         */
        private fun setEmailContentDescription(position: Int) {
            val strVerifyNumContentDescription: String
            strVerifyNumContentDescription = when (position) {
                1 -> activity.getString(R.string.accessibility_otp_email_second_digit)
                2 -> activity.getString(R.string.accessibility_otp_email_third_digit)
                3, 4, 5, 6 -> activity.getString(
                    R.string.accessibility_otp_email_nth_digit,
                    position + 1
                )

                else -> activity.getString(R.string.accessibility_otp_email_nth_digit, position + 1)
            }

            Logger.root.info("EditTextViewHolder.setupContentDescriptionAsEmailInput(), position: $position, strVerifyNumContentDescription: $strVerifyNumContentDescription")

            binding.editText.contentDescription = strVerifyNumContentDescription
        }

        /**
         * Positions 0 to 3 each map to a fixed string resource; any higher position gets an empty
         * description.
         */
        private fun setMobileContentDescription(position: Int) {
            // String resource ids of the per-position content descriptions
            val strVerifyNumContentDescription: String
            strVerifyNumContentDescription = when (position) {
                0 -> activity.getString(2132017200)
                1 -> activity.getString(2132017202)
                2 -> activity.getString(2132017201)
                3 -> activity.getString(2132017199)
                else -> ""
            }

            Logger.root.info("EditTextViewHolder.setupContentDescriptionAsMobileInput(), position: $position, strVerifyNumContentDescription: $strVerifyNumContentDescription")

            binding.editText.contentDescription = strVerifyNumContentDescription
        }

        /**
         * Tags the container with its position, sets the spoken description and registers the box;
         * the last box to bind triggers wiring of every box's listeners.
         */
        fun bind(item: OtpConfig, position: Int) {
            binding.container.tag = position
            if (inputType == OtpInputType.Email) {
                setEmailContentDescription(position)
            } else {
                setMobileContentDescription(position)
            }

            // Appends on every bind call, so editTexts order follows bind order, not adapter
            // position.
            editTexts.add(binding.editText)

            Logger.root.info("robin, editTextViewArray ${editTexts} ,editTextViewArray.size ${editTexts.size} ")
            Logger.root.info("robin, position ${position} ,item ${item} ")
            // Wiring waits until the registered boxes match the EDITTEXT count; with 4 input
            // items, the fourth bind wires listeners for indices 0 to 3.
            if (editTexts.size == countEditTextItems()) {
                val textWatcherList = arrayListOf<TextWatcher>()

                for (i in 0 until editTexts.size) {
                    // One watcher per index; each captures its own i, so it reads its own box and
                    // moves focus relative to it.
                    textWatcherList.add(i, object : TextWatcher {
                        override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int,
                        ) {
                            Logger.root.info("beforeTextChanged")
                        }

                        override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int,
                        ) {
                            Logger.root.info("onTextChanged, editTextViewArray[i] size: ${editTexts[i].text.toString().length}")
                            Logger.root.info("onTextChanged, i: $i")

                            // Advance only when the box holds exactly one character. With 4 boxes,
                            // filling index 1 focuses index 2, while filling index 3 hides the
                            // keyboard instead.
                            if (editTexts[i].text.toString().length == 1) {

                                // move to next edit text view
                                if (i + 1 < editTexts.size) {
                                    Logger.root.info("request focus")
                                    editTexts[i + 1].requestFocus()
                                } else {
                                    Logger.root.info("hideKeyBoard")
                                    // hide soft keyboard after the last edit text is filled
                                    activity.hideKeyBoard(editTexts[i])
                                }
                            }

                            // Reported after every change, including deletions and lengths other
                            // than one.
                            textListener?.onData(editTexts[i])
                        }

                        override fun afterTextChanged(s: Editable?) {
                            Logger.root.info("After Text Changed")
                        }
                    })
                }

                // Attaches watcher i to box i, the same index that watcher reads from.
                for (i in 0 until editTexts.size) {
                    // Set a TextWatcher to move focus to the next EditText after input
                    editTexts[i].addTextChangedListener(textWatcherList[i])

                    // Set an OnKey listener to move focus to the previous EditText when delete key is pressed
                    editTexts[i].setOnKeyListener { v, keyCode, event ->
                        if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
                            // On delete in an empty box, focus steps back one; at the first box,
                            // delete hides the keyboard instead of moving.
                            if (i > 0) {
                                // Check if the current EditText is empty
                                if (editTexts[i].text.toString().isEmpty()) {
                                    // Move focus to the previous EditText
                                    editTexts[i - 1].requestFocus()

                                }
                            } else {
                                // hide soft keyboard using the focused edit text from onKey
                                activity.hideKeyBoard(editTexts[i])
                            }
                        }
                        // Returning false leaves the key event unconsumed, so the delete still
                        // reaches the EditText and removes its character.
                        false

                    }
                }

            }

            // Fires on both gaining and losing focus, passing the row's OtpConfig rather than the
            // EditText.
            binding.editText.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
                focusListener?.onData(item)
            }
        }
    }
}
