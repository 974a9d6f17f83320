/*
 * Holds thirteen views of a data-binding layout as public final fields, each handed in by a
 * subclass's constructor and stored unchanged. The class looks nothing up itself. Which view lands
 * in which field depends only on the argument order the subclass passes. Everything else goes
 * straight up to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * The views of item_vehicle_paring that SettingsItemBinding, the data-binding class the app's
 * mapper builds for it, hands up.
 */
public abstract class SettingsDataBinding extends ViewDataBinding {
    @NonNull
    public final MaterialCheckBox checkBox;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final View dividerView;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final TextView fourthText;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ConstraintLayout topLayout;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final TextView badgeText;

    protected SettingsDataBinding(Object bindingComponent, View root, int localFieldCount,
            MaterialCheckBox checkBox,
            TextView titleText,
            TextView subtitleText,
            TextView detailText,
            View dividerView,
            TextView firstText,
            TextView secondText,
            TextView thirdText,
            TextView fourthText,
            LinearLayout contentLayout,
            ConstraintLayout topLayout,
            MaterialButton actionButton,
            TextView badgeText) {
        // localFieldCount sizes ViewDataBinding's table of observed local fields, so it has to
        // cover every local field id the subclass registers.
        super(bindingComponent, root, localFieldCount);
        // Views are stored exactly as passed, so a null argument leaves a null field despite its
        // @NonNull mark.
        this.checkBox = checkBox;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.dividerView = dividerView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.contentLayout = contentLayout;
        this.topLayout = topLayout;
        this.actionButton = actionButton;
        this.badgeText = badgeText;
    }
}
