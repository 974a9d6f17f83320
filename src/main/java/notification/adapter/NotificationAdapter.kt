/*
 * Shows notification settings as a RecyclerView list in which each row's enum ordinal picks its
 * layout: the language entry gets a three-way radio group and every other entry gets a tappable
 * method row. setData must be called to supply the rows and the current language id, and both are
 * read again on every bind. Language taps are reported to the DataCallback as ids 1 to 3.
 * Method-row taps go to one shared edit listener, which can read the row's data from the clicked
 * view's tag.
 */
package notification.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import databinding.MethodRowBinding
import app.binding.RadioOptionsBinding
import callback.DataCallback
import app.log.Logger
import com.calrevo.ffts.model.remote.inbox.data.NotificationEnum
import com.calrevo.ffts.model.remote.inbox.data.NotificationsDisplayData
import com.calrevo.ffts.ui.setting.notification.NotificationViewModel
import com.veldevex.core.activity.BaseActivity

class NotificationAdapter(private val act: BaseActivity,
                          private val viewModel: NotificationViewModel,
                          private var onClickListener: DataCallback<Int>,
                          private var onEditClick: View.OnClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the list passed to setData itself, so later changes the caller makes to that list show
     * up here only after a notify call.
     */
    private var dataList: ArrayList<NotificationsDisplayData> = arrayListOf()
    /**
     * Language id whose radio button bind checks; only 1, 2 and 3 select a button.
     */
    private var languageId: Int? = 1

    /**
     * Replaces the rows and the language together and rebinds all rows, so a new language id
     * reaches the radio group on the next bind.
     */
    fun setData(data: ArrayList<NotificationsDisplayData>, langId: Int) {
        Logger.root.info("setData(), data.size: ${data.size}, langID: $langId")
        this.dataList = data
        languageId = langId
        notifyDataSetChanged()
    }

    /**
     * True only when account config exists and reports a null email; with no config loaded it
     * answers false.
     */
    fun isEmailMissing() : Boolean {
        val configData = viewModel.accountDataConfig
        if (configData != null) {
            if (configData.isEmailNull()) return true
        }
        return false
    }

    /**
     * Same rule as isEmailMissing, applied to the phone number.
     */
    fun isPhoneMissing() : Boolean {
        val configData = viewModel.accountDataConfig
        if (configData != null) {
            if (configData.isPhoneNull()) return true
        }
        return false
    }

    override fun getItemCount(): Int = dataList.size

    /**
     * The enum ordinal is the view type, so only NotificationLanguage gets the radio layout in
     * onCreateViewHolder and onBindViewHolder; every other value falls to the method row.
     */
    override fun getItemViewType(position: Int): Int {
        val item = dataList[position]
        return item.enum.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = dataList[position]
        if (getItemViewType(position) == NotificationEnum.NotificationLanguage.ordinal) {
            (holder as LanguageViewHolder).bind(data, position)
        } else {
            (holder as NotificationItemViewHolder).bind(data, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == NotificationEnum.NotificationLanguage.ordinal) {
            val binding = RadioOptionsBinding.inflate(inflater, parent, false)
            LanguageViewHolder(binding)
        } else {
            val binding = MethodRowBinding.inflate(inflater, parent, false)
            NotificationItemViewHolder(binding)
        }
    }

    inner class NotificationItemViewHolder(private val binding: MethodRowBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            // One listener serves all rows; bind tags the container with the row data so the
            // listener can tell which row was tapped.
            binding.container.setOnClickListener(onEditClick)
        }

        fun bind(data: NotificationsDisplayData, position: Int) {
            binding.container.setTag(data)
            binding.labelText.setText(data.methodDisplay)
        }
    }

    inner class LanguageViewHolder(private val binding: RadioOptionsBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // These fallback listeners only move the check and report nothing; bind replaces them
            // with reporting ones for each language present in langData. The mapping runs against
            // the names: radioThree is id 1 and radioOne is id 3.
            binding.radioThree.setOnClickListener { this.checkOption1() }
            binding.radioTwo.setOnClickListener { this.checkOption2() }
            binding.radioOne.setOnClickListener { this.checkOption3() }
        }

        fun bind(data: NotificationsDisplayData, position: Int) {
            // The language row must carry langData, since a null throws here; entries with ids
            // outside 1 to 3 are skipped.
            val lang = data.langData!!
            lang.forEach { item ->
                when (item.lang_id) {
                    1 -> {
                        binding.radioThree.setText(item.lang)
                        // Reports the id before checking, e.g. tapping radioTwo sends 2 to the
                        // callback and then leaves only radioTwo checked.
                        binding.radioThree.setOnClickListener {
                            onClickListener.onData(1)
                            checkOption1()
                        }
                    }
                    2 -> {
                        binding.radioTwo.setText(item.lang)
                        binding.radioTwo.setOnClickListener {
                            onClickListener.onData(2)
                            checkOption2()
                        }
                    }
                    3 -> {
                        binding.radioOne.setText(item.lang)
                        binding.radioOne.setOnClickListener {
                            onClickListener.onData(3)
                            checkOption3()
                        }
                    }
                }
            }
            // Restore the check state of the currently selected language
            when (languageId) {
                // Any other languageId, including null, leaves the check state untouched.
                1 -> checkOption1()
                2 -> checkOption2()
                3 -> checkOption3()
            }
        }

        /**
         * Checks radioThree (id 1) and clears the other two by hand. The checked button is made
         * unclickable, so tapping it again cannot report the same id twice.
         */
        private fun checkOption1() {
            binding.radioThree.isChecked = true
            binding.radioTwo.isChecked = false
            binding.radioOne.isChecked = false
            binding.radioThree.isClickable = false
            binding.radioTwo.isClickable = true
            binding.radioOne.isClickable = true
        }

        private fun checkOption2() {

            binding.radioThree.isChecked = false
            binding.radioTwo.isChecked = true
            binding.radioOne.isChecked = false
            binding.radioThree.isClickable = true
            binding.radioTwo.isClickable = false
            binding.radioOne.isClickable = true
        }

        private fun checkOption3() {

            binding.radioThree.isChecked = false
            binding.radioTwo.isChecked = false
            binding.radioOne.isChecked = true
            binding.radioThree.isClickable = true
            binding.radioTwo.isClickable = true
            binding.radioOne.isClickable = false
        }

    }

}
