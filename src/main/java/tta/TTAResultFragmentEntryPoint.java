/*
 * Injection hook that HiltTTAResultFragment reaches by casting its generated component.
 */
package tta;

import com.calrevo.ffts.ui.tag.tta.fragment.TTAResultFragment;

public interface TTAResultFragmentEntryPoint {
    void injectTTAResultFragment(TTAResultFragment fragment);
}
