/*
 * Lets a component inject members into an RVOSelectAccountFragment.
 */
package com.calrevo.ffts.ui.rvo.login;

public interface RVOSelectAccountFragmentInjector {
  void injectRVOSelectAccountFragment(RVOSelectAccountFragment fragment);
}
