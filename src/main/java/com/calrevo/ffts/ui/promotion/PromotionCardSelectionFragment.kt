/*
 * Lists the promotion's credit cards, lets the user pick one, and on confirm sends the chosen card
 * and the landing data on to phone confirmation. The navigation arguments drive the screen. The
 * landing data supplies the card list, and the back-disabled flag controls both the toolbar arrow
 * and the system back key. The adapter's selection callback turns the confirm button on or off by
 * card status, and the confirm handler reads the adapter's current selection.
 */
package com.calrevo.ffts.ui.promotion

import android.view.LayoutInflater
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.BackPressHandler
import binding.FragmentPromotionCardSelectionBinding
import com.calrevo.ffts.R
import com.calrevo.ffts.model.local.promotion.CreditCardStatus
import com.calrevo.ffts.model.local.promotion.PromotionCreditCardData
import app.promotion2.CreditCardAdapter
import app.ui.base.BaseFragment
import androidx.navigation.ActionOnlyNavDirections
import app.promotion2.PromotionCardSelectionArgs
import ui.ClickTracker
import ui.NavigationHelper

class PromotionCardSelectionFragment : BaseFragment(), BackPressHandler {

    private lateinit var binding: FragmentPromotionCardSelectionBinding
    /**
     * Carries the landing data and the isBackDisabled flag that both back paths check.
     */
    private val navArgs: PromotionCardSelectionArgs by navArgs()

    private lateinit var rvAdapter: CreditCardAdapter

    override fun onCreateView(inflater: LayoutInflater, container: android.view.ViewGroup?, savedInstanceState: android.os.Bundle?): android.view.View {
        binding = FragmentPromotionCardSelectionBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Always returns true, so the back press is consumed even when back is disabled. In that case
     * nothing happens and the user stays on this screen.
     */
    override fun onBackPressed(): Boolean {
        if (!navArgs.isBackDisabled) {
            navController.navigateUp()
        }
        return true
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(binding.toolbar)
        // A null card list becomes an empty list, so the adapter shows no rows and confirm never
        // finds a selection.
        val cardList = navArgs.promotionLandingData.creditCardList ?: emptyList()
        if (navArgs.isBackDisabled) {
            // With back disabled the arrow is removed rather than given a listener.
            binding.toolbar.navigationIcon = null
        } else {
            binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        }
        binding.btnInfo.setOnClickListener {
            NavigationHelper.navigate(navController, ActionOnlyNavDirections(R.id.action_specialPromotionFragment_to_INFOFragment))
        }
        initRecyclerView(cardList)
        ClickTracker.preventDoubleClick(binding.btnConfirm)
        binding.btnConfirm.setOnClickListener {
            // Returns null while no card is picked, and the tap then does nothing.
            val selectedCard = rvAdapter.getSelectedCreditCard()
            if (selectedCard != null) {
                navController.navigate(
                    CardSelectionDirections.toPhoneConfirmation(
                        selectedCard = selectedCard,
                        promotionLandingData = navArgs.promotionLandingData
                    )
                )
            }
        }
    }

    private fun initRecyclerView(list: List<PromotionCreditCardData>) {
        // Assigns the lateinit adapter that the confirm listener reads.
        rvAdapter = CreditCardAdapter(list)
        // Only active or suspended cards can be confirmed
        rvAdapter.setOnCardSelectedListener {
            // For example, picking a SUSPENDED card enables confirm, and then picking a card with
            // any other status disables it again.
            binding.btnConfirm.isEnabled = it.cardStatus == CreditCardStatus.ACTIVE || it.cardStatus == CreditCardStatus.SUSPENDED
        }
        binding.rvCards.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = rvAdapter
        }
    }
}
