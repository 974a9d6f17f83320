package com.calrevo.ffts.ui.myvehicle.fragment;

/**
 * Injects the dependencies of a {@link ClassTagDetailFragment}.
 */
public interface ClassTagDetailFragmentInjector {
	/**
	 * Called at most once per fragment, from ClassTagDetailFragmentBase.injectIfNeeded.
	 */
	void injectClassTagDetailFragment(ClassTagDetailFragment fragment);
}
