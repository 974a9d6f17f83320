/*
 * Injection hook that HiltTollTagActiveFragment reaches by casting its generated component.
 */
package tta;

import com.calrevo.ffts.ui.tag.tta.fragment.TollTagActiveFragment;

public interface TollTagActiveFragmentEntryPoint {
    void injectTollTagActiveFragment(TollTagActiveFragment fragment);
}
