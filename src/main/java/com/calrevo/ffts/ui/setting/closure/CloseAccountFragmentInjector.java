/*
 * Lets a component inject members into a CloseAccountFragment.
 */
package com.calrevo.ffts.ui.setting.closure;

public interface CloseAccountFragmentInjector {
  void injectCloseAccountFragment(CloseAccountFragment fragment);
}
