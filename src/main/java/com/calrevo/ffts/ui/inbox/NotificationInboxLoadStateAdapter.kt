/*
 * Supplies the footer row that Paging shows for the inbox list's load state, reusing the progress
 * dialog layout. LoadStateAdapter creates and binds the holder with the current LoadState. The
 * holder shows the spinner while loading; on an error it shows the error message and the cancel
 * button, and that button runs retryAction.
 */
package com.calrevo.ffts.ui.inbox

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.binding.ProgressDialogBinding
import app.log.Logger
import com.calrevo.ffts.R
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter

class NotificationInboxLoadStateAdapter(
    private val retryAction: () -> Unit
) : LoadStateAdapter<NotificationInboxLoadStateAdapter.LoadStateViewHolder>() {

    override fun onBindViewHolder(holder: LoadStateViewHolder, loadState: LoadState) {
        holder.bindLoadState(loadState)
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): LoadStateViewHolder {
        return LoadStateViewHolder.create(parent, retryAction)
    }

    class LoadStateViewHolder(
        private val binding: ProgressDialogBinding,
        retryAction: () -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The click listener is set once per holder and calls the retryAction given to the
         * adapter's constructor.
         */
        init {
            binding.cancelButton.setOnClickListener {
                retryAction()
            }
        }

        fun bindLoadState(loadState: LoadState) {
            Logger.info("sam testing: loading")
            var isError = false
            if (loadState is LoadState.Error) {
                isError = true
                // localizedMessage can be null, which leaves the text empty.
                binding.messageText.text = loadState.error.localizedMessage
            }

            // For NotLoading, all three views are hidden.
            binding.progressBar.isVisible = loadState is LoadState.Loading
            binding.cancelButton.isVisible = isError
            binding.messageText.isVisible = isError
        }

        companion object LoadStateViewHolderFactory {

            /**
             * The layout is inflated against parent to get its layout params, but not attached,
             * since RecyclerView attaches the view itself.
             */
            fun create(parent: ViewGroup, retryAction: () -> Unit): LoadStateViewHolder {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.progress_dialog, parent, false)
                val binding = ProgressDialogBinding.bind(view)
                return LoadStateViewHolder(binding, retryAction)
            }

        }

    }

}
