/*
 * Injection hook used by HiltTollTagActiveConfirmInformationFragment, which casts its generated
 * component to this type.
 */
package tta;

import com.calrevo.ffts.ui.tag.tta.fragment.TollTagActiveConfirmInformationFragment;

public interface TollTagActiveConfirmInformationFragmentEntryPoint {
    void injectTollTagActiveConfirmInformationFragment(TollTagActiveConfirmInformationFragment fragment);
}
