package com.calrevo.ffts.ui.myvehicle.fragment;

/**
 * Injects the dependencies of an {@link AddVehicleTagResultFragment}.
 */
public interface AddVehicleTagResultFragmentInjector {
	/**
	 * Called at most once per fragment, from AddVehicleTagResultFragmentBase.injectIfNeeded.
	 */
	void injectAddVehicleTagResultFragment(AddVehicleTagResultFragment fragment);
}
