package com.calrevo.ffts.ui.myvehicle.fragment;

/**
 * Injects the dependencies of a {@link TagManagementGroupDetailActionResultFragment}.
 */
public interface TagManagementGroupDetailActionResultFragmentInjector {
	/**
	 * Implementations receive the fragment instance itself, not a copy or a context.
	 */
	void injectTagManagementGroupDetailActionResultFragment(TagManagementGroupDetailActionResultFragment fragment);
}
