/*
 * Holds typed references to seventeen views of fragment_preference_virtual on top of
 * ViewDataBinding, which receives the component, root and local field count. No variables are
 * bound: setVariable rejects every id and onFieldChange reports no change. The class is abstract
 * and leaves executeBindings and hasPendingBindings to a subclass. inflate goes through
 * DataBindingUtil, whose mapper chooses the concrete binding for the layout id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.calrevo.ffts.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;

/**
 * The virtual account's profile (fragment_preference_virtual, PreferenceVirtualFragment), as
 * FragmentPreferenceVirtualBindingImpl binds it: the vehicle (label, hint), its associated account (value,
 * subtitle) and the disassociate and settings buttons.
 */
public abstract class ScreenBinding extends ViewDataBinding {
    public final MaterialButton primaryButton, secondaryButton, tertiaryButton;
    public final MaterialDivider divider;
    public final TextView titleView, detailView, labelView, hintView;
    public final LinearLayoutCompat firstCompat, secondCompat;
    public final MaterialCardView cardView;
    public final CoordinatorLayout snackbarContainer;
    public final TextView valueView, subtitleView;
    public final MaterialToolbar toolbar;
    public final TextView captionView, footerView;

    protected ScreenBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton primaryButton,
            MaterialButton secondaryButton, MaterialButton tertiaryButton, MaterialDivider divider, TextView titleView,
            TextView detailView, TextView labelView, TextView hintView, LinearLayoutCompat firstCompat,
            LinearLayoutCompat secondCompat, MaterialCardView cardView, CoordinatorLayout snackbarContainer,
            TextView valueView, TextView subtitleView, MaterialToolbar toolbar, TextView captionView, TextView footerView) {
        // localFieldCount sizes the base class's table of observed fields. With onFieldChange
        // returning false here, a change to one of them triggers no rebind.
        super(bindingComponent, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.divider = divider;
        this.titleView = titleView;
        this.detailView = detailView;
        this.labelView = labelView;
        this.hintView = hintView;
        this.firstCompat = firstCompat;
        this.secondCompat = secondCompat;
        this.cardView = cardView;
        this.snackbarContainer = snackbarContainer;
        this.valueView = valueView;
        this.subtitleView = subtitleView;
        this.toolbar = toolbar;
        this.captionView = captionView;
        this.footerView = footerView;
    }

    /** The layout binds no variables: nothing to invalidate, set or watch beyond a rebind. */
    @Override
    public void invalidateAll() {
        // requestRebind posts the rebind instead of running executeBindings at once.
        // executePendingBindings applies it immediately.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returning false for every variableId tells the caller this layout has no such variable,
        // so the value is dropped.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static ScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The generic result is cast to ScreenBinding on assignment, so a mapper that builds
        // another class for this layout fails with ClassCastException. Here attachToParent is
        // passed straight through.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_preference_virtual, parent, attachToParent);
    }
}
