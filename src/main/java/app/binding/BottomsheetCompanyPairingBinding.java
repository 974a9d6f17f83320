/*
 * Holds four views of a data-binding layout in final fields. A subclass's constructor finds these
 * views and passes them to the protected constructor, which sets them once. The binding component,
 * root view and localFieldCount go to ViewDataBinding unchanged.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

/**
 * The views of bottomsheet_company_pairing that CaptionBindingImpl, the data-binding class the
 * app's mapper builds for it, hands up.
 */
public abstract class BottomsheetCompanyPairingBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayoutCompat rootLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView captionText;

    protected BottomsheetCompanyPairingBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayoutCompat rootLayout,
            TextView titleText,
            TextView subtitleText,
            TextView captionText) {
        // ViewDataBinding uses localFieldCount to size its tracking of observable fields, so a
        // subclass must pass the count it will use.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
    }
}
