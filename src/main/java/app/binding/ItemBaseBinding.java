/*
 * Declares the typed view fields shared by a list item layout. One protected constructor fills
 * them, and subclasses call it with views they have already located. It adds no binding logic of
 * its own, so the abstract binding methods of ViewDataBinding are left to concrete subclasses.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

public abstract class ItemBaseBinding extends ViewDataBinding {

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final TextView noteText;

    /**
     * Arguments are matched by position, and their order (checkBox first, iconView last) differs
     * from the order in which the fields are declared. Subclasses must follow this parameter list,
     * not the field list.
     */
    protected ItemBaseBinding(
            @NonNull Object bindingComponent,
            @NonNull View root,
            int localFieldCount,

            @NonNull MaterialCheckBox checkBox,

            @NonNull TextView titleText,
            @NonNull TextView subtitleText,

            @NonNull TextView dateText,
            @NonNull TextView amountText,

            @NonNull CardView cardView,

            @NonNull TextView statusText,
            @NonNull TextView noteText,

            @NonNull TextView detailText,

            @NonNull TextView valueText,

            @NonNull ConstraintLayout topContainer,
            @NonNull ConstraintLayout bottomContainer,

            @NonNull ImageView iconView
    ) {
        // The component, root and field count go straight to ViewDataBinding. The views are stored
        // only after that constructor returns.
        super(bindingComponent, root, localFieldCount);

        this.checkBox = checkBox;

        this.titleText = titleText;
        this.subtitleText = subtitleText;

        this.dateText = dateText;
        this.amountText = amountText;

        this.cardView = cardView;

        this.statusText = statusText;
        this.noteText = noteText;

        this.detailText = detailText;

        this.valueText = valueText;

        this.topContainer = topContainer;
        this.bottomContainer = bottomContainer;

        this.iconView = iconView;
    }

    /**
     * These fields are declared after the constructor but are still assigned in it. Each is final
     * and set exactly once, whatever its position in the class.
     */
    @NonNull
    public final MaterialCheckBox checkBox;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final ConstraintLayout topContainer;

    @NonNull
    public final ConstraintLayout bottomContainer;

    @NonNull
    public final ImageView iconView;
}
