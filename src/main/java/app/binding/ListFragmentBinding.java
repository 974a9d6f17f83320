/*
 * Abstract data binding for a layout with a divider View, a TextView and a RecyclerView. Both
 * inflate overloads go through ViewDataBinding.inflateInternal, which inflates the layout and
 * returns the binding class registered for it, cast to this type; the three-argument form uses
 * DataBindingUtil's default component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView itemList;

  protected ListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, TextView emptyText, RecyclerView itemList) {
    // localFieldCount tells the base class how many observable fields the concrete subclass
    // tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.emptyText = emptyText;
    this.itemList = itemList;
  }

  @NonNull
  public static ListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, 2131558448, root,
        attachToRoot, component);
  }
}
