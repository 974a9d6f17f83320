/*
 * Declares an abstract data-binding holder for a spinner row that exposes a single TextView,
 * label, which is set once through the protected constructor by a concrete subclass.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SpinnerItemContactTitleBinding extends ViewDataBinding {
    public final TextView label;

    protected SpinnerItemContactTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
    }
}
