package com.calrevo.ffts.ui.main.landing;

/**
 * Injects the dependencies of a {@link LandingFragment}.
 */
public interface LandingFragmentInjector {
	/**
	 * Called at most once per fragment, from LandingFragmentBase.injectIfNeeded.
	 */
	void injectLandingFragment(LandingFragment fragment);
}
