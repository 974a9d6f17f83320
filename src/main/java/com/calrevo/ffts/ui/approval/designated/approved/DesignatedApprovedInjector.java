package com.calrevo.ffts.ui.approval.designated.approved;

public interface DesignatedApprovedInjector {

    /**
     * DesignatedApprovedFragmentBase casts its component to this type, so the component must
     * implement it.
     */
    void inject(DesignatedApprovedFragment fragment);

}
