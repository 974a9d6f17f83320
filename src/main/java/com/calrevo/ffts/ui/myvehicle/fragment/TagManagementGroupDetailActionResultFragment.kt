package com.calrevo.ffts.ui.myvehicle.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.ToolbarImageBinding
import app.ui.base.BackPressHandler
import ui.NavigationHelper

class TagManagementGroupDetailActionResultFragment: HiltTagManagementGroupDetailActionResultFragment(),
    BackPressHandler{

    private lateinit var binding: ToolbarImageBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = ToolbarImageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(binding.toolbar)
        // Toolbar navigation and the action button both go through onBackPressed, so all three
        // exits lead to the same place.
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        binding.actionButton.setOnClickListener{ onBackPressed() }
    }

    override fun onBackPressed(): Boolean {
        // Back is always consumed: instead of popping this result screen, it navigates to the
        // configured action.
        NavigationHelper.navigate(requireView(), ResourceConfig.createConfig())
        return true
    }
}
