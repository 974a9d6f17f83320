package com.calrevo.ffts.ui.approval.driver.version2;

public interface DriverAccountApprovalDealerInjector {
    /**
     * Members-injection entry point that takes a DriverAccountApprovalDealerDetailFragment.
     */
    void inject(DriverAccountApprovalDealerDetailFragment fragment);
}
