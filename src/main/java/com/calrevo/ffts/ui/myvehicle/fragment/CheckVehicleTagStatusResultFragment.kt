/*
 * Shows the outcome of a vehicle tag status check, taken from navigation arguments. onCreateView
 * inflates the layout binding. onViewCreated then wires the toolbar, action button, body and
 * header listeners, parses the arguments and fills the status label and date field. The action
 * button moves on to the next destination. Any failure there is logged and the graph is reset to
 * the home menu.
 */
package com.calrevo.ffts.ui.myvehicle.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.binding.DetailScreenBinding2
import com.calrevo.ffts.R
import app.log.Logger
import ui.ClickTracker

class CheckVehicleTagStatusResultFragment : CheckVehicleTagStatusResultFragmentBase() {

    private lateinit var binding: DetailScreenBinding2
    /**
     * Set in onViewCreated from requireArguments(); populateViews must not run before it is
     * assigned.
     */
    private lateinit var args: CheckVehicleTagStatusResultFragmentArgs

    private fun onNavigationBackClicked(view: View) {
        navController.navigateUp()
    }

    private fun onSubmitClicked(view: View) {
        ClickTracker.preventDoubleClick(view)
        try {
            // Building or performing this navigation may throw, so both steps stay inside the try
            // block.
            val vh = VehicleFragmentHolder.actionNext()
            navController.navigate(vh)
        } catch (ex: Exception) {
            Logger.root.error(ex)
            // Fallback after a failed navigation: resets the graph to the home menu id instead of
            // leaving the user stranded.
            navController.setGraph(R.id.homeMenuFragment)
        }
    }

    private fun onHideKeyboardClicked(screen: View, view: View) {
        act.hideKeyBoard(screen)
    }

    /**
     * A tap on the header text navigates up, the same as the toolbar back arrow.
     */
    private fun bindClickListeners() {
        binding.headerText.setOnClickListener { view ->
            onBackClicked(view)
        }
    }

    private fun onBackClicked(view: View) {
        navController.navigateUp()
    }


    private fun populateViews() {

        // Lowercasing makes the match case-insensitive, so "Issued" and "ISSUED" both take the
        // first branch. A null or unrecognised status shows "--" and keeps the existing text
        // color.
        when (args.tagStatus?.lowercase()) {
            "issued" -> {
                binding.statusText.text = act.getString(R.string.issued)
                binding.statusText.setTextColor(ContextCompat.getColor(act, R.color.accept_green))
            }

            "rejected" -> {
                binding.statusText.text = act.getString(R.string.rejected)
                binding.statusText.setTextColor(ContextCompat.getColor(act, R.color.red_500))
            }

            "pending" -> {
                binding.statusText.text = act.getString(R.string.pending_)
                binding.statusText.setTextColor(ContextCompat.getColor(act, R.color.gold_500))
            }

            else -> binding.statusText.text ="--"
        }


        val tagApplicationDate = args.tagApplicationDate

        // Shows the date without its last three characters; a "T" separator becomes a space
        if (!tagApplicationDate.isNullOrEmpty()) {
            if (args.tagApplicationDate?.contains("T") != true) {
                // For example, a 19-character value keeps its first 16 characters.
                val trimmedDateString = tagApplicationDate.substring(0, tagApplicationDate.length - 3)
                binding.valueText.text = trimmedDateString
            } else {
                val trimmedDateString = tagApplicationDate.substring(0, tagApplicationDate.length - 3)
                // Only the "T" separator is swapped for a space after the same three-character
                // trim.
                binding.valueText.text = trimmedDateString.replace("T", " ", ignoreCase = true)
            }
        } else {
            binding.valueText.text = "--"
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DetailScreenBinding2.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener {
            onNavigationBackClicked(it)
        }

        binding.actionButton.setOnClickListener {
            onSubmitClicked(it)
        }

        binding.bodyLayout.setOnClickListener {
            onHideKeyboardClicked(view, it)
        }

        // Parsed before populateViews, which reads the lateinit args field.
        args = CheckVehicleTagStatusResultFragmentArgs.fromBundle(requireArguments())
        populateViews()

        bindClickListeners()
    }
}
