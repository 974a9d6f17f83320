package injectors;

import com.calrevo.ffts.ui.approval.designated.pending.DesignatedPendingFragment;

/** DesignatedPendingFragmentBase casts its component to this type, so the component must implement it. */
public interface DesignatedPendingInjector {
  void inject(DesignatedPendingFragment fragment);
}
