/*
 * Injection hook that HiltTollTagActiveVerificationFragment reaches by casting its generated
 * component once.
 */
package tta;

import com.calrevo.ffts.ui.tag.tta.fragment.TollTagActiveVerificationFragment;

public interface TollTagActiveVerificationFragmentEntryPoint {
    void injectTollTagActiveVerificationFragment(TollTagActiveVerificationFragment fragment);
}
