package com.calrevo.ffts.ui.myvehicle.fragment;

/**
 * Injects the dependencies of an {@link EditVehicleGroupFragment}.
 */
public interface EditVehicleGroupFragmentInjector {
	/**
	 * Implementations receive the fragment instance itself, not a copy or a context.
	 */
	void injectEditVehicleGroupFragment(EditVehicleGroupFragment fragment);
}
