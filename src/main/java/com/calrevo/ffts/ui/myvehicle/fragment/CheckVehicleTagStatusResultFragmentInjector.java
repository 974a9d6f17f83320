package com.calrevo.ffts.ui.myvehicle.fragment;

/**
 * Injects the dependencies of a {@link CheckVehicleTagStatusResultFragment}.
 */
public interface CheckVehicleTagStatusResultFragmentInjector {
	/**
	 * Called at most once per fragment, from
	 * CheckVehicleTagStatusResultFragmentBase.injectIfNeeded.
	 */
	void injectCheckVehicleTagStatusResultFragment(CheckVehicleTagStatusResultFragment fragment);
}
