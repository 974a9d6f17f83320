package com.calrevo.ffts.ui.myvehicle.fragment;

/**
 * Injects the dependencies of a {@link CheckVehicleTagWebviewFragment}.
 */
public interface CheckVehicleTagWebviewFragmentInjector {
	/**
	 * Called at most once per fragment, from CheckVehicleTagWebviewFragmentBase.injectIfNeeded.
	 */
	void injectCheckVehicleTagWebviewFragment(CheckVehicleTagWebviewFragment fragment);
}
