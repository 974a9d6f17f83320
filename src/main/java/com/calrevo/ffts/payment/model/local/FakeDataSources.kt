/*
 * Fills a form binding with fixed sample values, then calls the title binder to refresh the user
 * name and the vehicle group selector to select its first group.
 */
package com.calrevo.ffts.payment.model.local

import app.binding.FormBinding2
import com.calrevo.ffts.ui.account.AccountTitleBinder
import com.calrevo.ffts.viewmodel.account.VehicleGroupSelector

/**
 * Holds no state, and each call replaces any text already in the seven inputs it sets.
 */
object FakeDataSources {

    fun fillFakeDataForMe(binding: FormBinding2, spinnerTitleLayoutManager: AccountTitleBinder, vehicleGroupLayoutManager: VehicleGroupSelector) {
        binding.organisationInput.setText("ITDEV");
        binding.departmentInput.setText("IT");
        binding.surnameInput.setText("Public");
        binding.givenNameInput.setText("publictester");
        binding.numberInput.setText("2019");
        binding.phoneInput.setText("91234567");
        binding.emailInput.setText("t********r@mail.example");

        spinnerTitleLayoutManager.refreshUserName()
        vehicleGroupLayoutManager.selectFirstGroup()
    }
}
