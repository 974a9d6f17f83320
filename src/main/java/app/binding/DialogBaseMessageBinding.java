/*
 * Declares the data-binding base for a message dialog with three AppCompatButtons, an icon
 * ImageView and two TextViews, each exposed as a final field. Because the class is abstract,
 * callers get instances through inflate. inflate delegates to ViewDataBinding.inflateInternal with
 * no parent and returns the binding the data-binding library builds for that layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class DialogBaseMessageBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton cancelButton;

    @NonNull
    public final AppCompatButton secondButton;

    @NonNull
    public final AppCompatButton thirdButton;

    @NonNull
    public final ImageView dialogIcon;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    /**
     * The view references arrive from the concrete subclass the library constructs.
     * _bindingComponent and _localFieldCount are passed straight through to ViewDataBinding.
     */
    protected DialogBaseMessageBinding(@Nullable Object _bindingComponent, @NonNull View _root,
            int _localFieldCount, @NonNull AppCompatButton cancelButton,
            @NonNull AppCompatButton secondButton, @NonNull AppCompatButton thirdButton,
            @NonNull ImageView dialogIcon, @NonNull TextView firstText,
            @NonNull TextView secondText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.dialogIcon = dialogIcon;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @NonNull
    public static DialogBaseMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes the default component, so the one-argument form binds with the app's default.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogBaseMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with attach set to false inflates the root detached, with no layout params
        // from a parent, so the caller must place the returned root itself.
        return ViewDataBinding.inflateInternal(inflater, 2131558507, null, false, component);
    }
}
