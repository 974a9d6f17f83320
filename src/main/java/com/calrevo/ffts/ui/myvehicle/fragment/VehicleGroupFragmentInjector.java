package com.calrevo.ffts.ui.myvehicle.fragment;

/**
 * Injects the dependencies of a {@link VehicleGroupFragment}.
 */
public interface VehicleGroupFragmentInjector {
	/**
	 * Implementations receive the fragment instance itself, not a copy or a context.
	 */
	void injectVehicleGroupFragment(VehicleGroupFragment fragment);
}
