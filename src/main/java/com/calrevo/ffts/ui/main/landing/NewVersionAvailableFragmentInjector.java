package com.calrevo.ffts.ui.main.landing;

/**
 * Injects the dependencies of a {@link NewVersionAvailableFragment}.
 */
public interface NewVersionAvailableFragmentInjector {
	/**
	 * Called at most once per fragment, from NewVersionAvailableFragmentBase.injectIfNeeded.
	 */
	void injectNewVersionAvailableFragment(NewVersionAvailableFragment fragment);
}
