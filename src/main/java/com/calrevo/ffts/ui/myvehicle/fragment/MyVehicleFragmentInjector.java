package com.calrevo.ffts.ui.myvehicle.fragment;

/**
 * Injects the dependencies of a {@link MyVehicleFragment}.
 */
public interface MyVehicleFragmentInjector {
	/**
	 * Implementations receive the fragment instance itself, not a copy or a context.
	 */
	void injectMyVehicleFragment(MyVehicleFragment fragment);
}
