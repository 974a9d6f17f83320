/*
 * Injection hook used by HiltTollTagActiveContactInformationFragment, which casts its generated
 * component to this type.
 */
package tta;

import com.calrevo.ffts.ui.tag.tta.fragment.TollTagActiveContactInformationFragment;

public interface TollTagActiveContactInformationFragmentEntryPoint {
    void injectTollTagActiveContactInformationFragment(TollTagActiveContactInformationFragment fragment);
}
