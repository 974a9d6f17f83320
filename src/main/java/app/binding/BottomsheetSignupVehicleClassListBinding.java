/*
 * Holds the single RecyclerView of a bottom sheet layout as a public final field and passes the
 * binding component, root and local field count up to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BottomsheetSignupVehicleClassListBinding extends ViewDataBinding {

    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    protected BottomsheetSignupVehicleClassListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.recyclerView = recyclerView;
    }

}
