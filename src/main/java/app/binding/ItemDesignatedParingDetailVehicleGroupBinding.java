/*
 * Abstract data-binding base for a vehicle-group row in a card: it holds eleven view references as
 * public final fields, set once in the constructor. Subclasses pass the views they found; the
 * static inflate methods create a binding from the layout through ViewDataBinding.inflateInternal.
 * The three-argument form delegates to the four-argument form with a null component.
 */
package app.binding;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.calrevo.ffts.R;
import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * Abstract holder for the views of R.layout.item_designated_paring_detail_vehicle_group. Instances
 * are subclasses returned by ViewDataBinding.n, as the cast in the four-argument inflate requires.
 */
public abstract class ItemDesignatedParingDetailVehicleGroupBinding extends ViewDataBinding {
    /**
     * Each of these fields is assigned only in the constructor and never replaced.
     */
    @NonNull
    public final TextView labelTitle;

    @NonNull
    public final MaterialCheckBox checkBox;

    @NonNull
    public final TextView labelSubtitle;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView labelDetail;

    @NonNull
    public final TextView labelMeta;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView labelExtra;

    @NonNull
    public final TextView labelNote;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final CardView cardContainer;

    /**
     * _localFieldCount goes straight to ViewDataBinding. The view references are stored as given,
     * with no null checks here.
     */
    protected ItemDesignatedParingDetailVehicleGroupBinding(@NonNull Object _bindingComponent, @NonNull View _root,
            int _localFieldCount, @NonNull TextView labelTitle,
            @NonNull MaterialCheckBox checkBox, @NonNull TextView labelSubtitle,
            @NonNull ConstraintLayout rootLayout, @NonNull TextView labelDetail,
            @NonNull TextView labelMeta, @NonNull View divider, @NonNull TextView labelExtra,
            @NonNull TextView labelNote, @NonNull ConstraintLayout contentLayout,
            @NonNull CardView cardContainer) {
        // Must run first, since Java requires the superclass constructor before any field
        // assignment.
        super(_bindingComponent, _root, _localFieldCount);
        this.labelTitle = labelTitle;
        this.checkBox = checkBox;
        this.labelSubtitle = labelSubtitle;
        this.rootLayout = rootLayout;
        this.labelDetail = labelDetail;
        this.labelMeta = labelMeta;
        this.divider = divider;
        this.labelExtra = labelExtra;
        this.labelNote = labelNote;
        this.contentLayout = contentLayout;
        this.cardContainer = cardContainer;
    }

    @NonNull
    public static ItemDesignatedParingDetailVehicleGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Runs before delegating, then passes a null component to the four-argument overload.
        DataBindingUtil.getDefaultComponent();
        // The component passed on is null regardless of what the call above returned.
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * attachToRoot is passed through unchanged; when false the row is inflated without being added
     * to root.
     */
    @NonNull
    public static ItemDesignatedParingDetailVehicleGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Throws ClassCastException unless the binding created for check_item is a
        // ItemDesignatedParingDetailVehicleGroupBinding.
        return ViewDataBinding.inflateInternal(inflater,
            R.layout.item_designated_paring_detail_vehicle_group, root, attachToRoot, component);
    }
}
