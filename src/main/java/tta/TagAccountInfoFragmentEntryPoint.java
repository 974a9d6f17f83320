/*
 * Injection hook that HiltTagAccountInfoFragment reaches by casting its generated component.
 */
package tta;

import com.calrevo.ffts.ui.tag.tta.fragment.TagAccountInfoFragment;

public interface TagAccountInfoFragmentEntryPoint {
    void injectTagAccountInfoFragment(TagAccountInfoFragment fragment);
}
