package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevo.ffts.R;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binds layout slider_settings, the auto top-up's two amounts: the balance that starts a top-up (max*,
 * sliderBelowAmount*, lblBelowAmount*) and the amount it tops up by (min*, sliderElmeLinAmount*,
 * lblElmeLinAmount*), each a field with its slider and limits; the root (sliderContainer) takes the
 * focus off the fields.
 */
public final class SliderSettingsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout sliderContainer;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextInputLayout maxGroup;

    @NonNull
    public final EditText maxInput;

    @NonNull
    public final ImageView sliderBelowAmountBG;

    @NonNull
    public final Slider sliderBelowAmount;

    @NonNull
    public final TextView lblBelowAmountMin;

    @NonNull
    public final TextView lblBelowAmountMax;

    @NonNull
    public final TextInputLayout minGroup;

    @NonNull
    public final EditText minInput;

    @NonNull
    public final ImageView sliderElmeLinAmountBG;

    @NonNull
    public final Slider sliderElmeLinAmount;

    @NonNull
    public final TextView lblElmeLinAmountMin;

    @NonNull
    public final TextView lblElmeLinAmountMax;

    private SliderSettingsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout sliderContainer, @NonNull TextView descriptionText, @NonNull TextInputLayout maxGroup, @NonNull EditText maxInput, @NonNull ImageView sliderBelowAmountBG, @NonNull Slider sliderBelowAmount, @NonNull TextView lblBelowAmountMin, @NonNull TextView lblBelowAmountMax, @NonNull TextInputLayout minGroup, @NonNull EditText minInput, @NonNull ImageView sliderElmeLinAmountBG, @NonNull Slider sliderElmeLinAmount, @NonNull TextView lblElmeLinAmountMin, @NonNull TextView lblElmeLinAmountMax) {
        this.rootView = rootView;
        this.sliderContainer = sliderContainer;
        this.descriptionText = descriptionText;
        this.maxGroup = maxGroup;
        this.maxInput = maxInput;
        this.sliderBelowAmountBG = sliderBelowAmountBG;
        this.sliderBelowAmount = sliderBelowAmount;
        this.lblBelowAmountMin = lblBelowAmountMin;
        this.lblBelowAmountMax = lblBelowAmountMax;
        this.minGroup = minGroup;
        this.minInput = minInput;
        this.sliderElmeLinAmountBG = sliderElmeLinAmountBG;
        this.sliderElmeLinAmount = sliderElmeLinAmount;
        this.lblElmeLinAmountMin = lblElmeLinAmountMin;
        this.lblElmeLinAmountMax = lblElmeLinAmountMax;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SliderSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.slider_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SliderSettingsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root itself, whatever id the including layout gives it.
            LinearLayout sliderContainer = (LinearLayout) rootView;
            id = R.id.descriptionText;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }
            id = R.id.maxGroup;
            TextInputLayout maxGroup = ViewBindings.findChildViewById(rootView, id);
            if (maxGroup == null) {
                break missingId;
            }
            id = R.id.maxInput;
            EditText maxInput = ViewBindings.findChildViewById(rootView, id);
            if (maxInput == null) {
                break missingId;
            }
            id = R.id.sliderBelowAmountBG;
            ImageView sliderBelowAmountBG = ViewBindings.findChildViewById(rootView, id);
            if (sliderBelowAmountBG == null) {
                break missingId;
            }
            id = R.id.sliderBelowAmount;
            Slider sliderBelowAmount = ViewBindings.findChildViewById(rootView, id);
            if (sliderBelowAmount == null) {
                break missingId;
            }
            id = R.id.lblBelowAmountMin;
            TextView lblBelowAmountMin = ViewBindings.findChildViewById(rootView, id);
            if (lblBelowAmountMin == null) {
                break missingId;
            }
            id = R.id.lblBelowAmountMax;
            TextView lblBelowAmountMax = ViewBindings.findChildViewById(rootView, id);
            if (lblBelowAmountMax == null) {
                break missingId;
            }
            id = R.id.minGroup;
            TextInputLayout minGroup = ViewBindings.findChildViewById(rootView, id);
            if (minGroup == null) {
                break missingId;
            }
            id = R.id.minInput;
            EditText minInput = ViewBindings.findChildViewById(rootView, id);
            if (minInput == null) {
                break missingId;
            }
            id = R.id.sliderElmeLinAmountBG;
            ImageView sliderElmeLinAmountBG = ViewBindings.findChildViewById(rootView, id);
            if (sliderElmeLinAmountBG == null) {
                break missingId;
            }
            id = R.id.sliderElmeLinAmount;
            Slider sliderElmeLinAmount = ViewBindings.findChildViewById(rootView, id);
            if (sliderElmeLinAmount == null) {
                break missingId;
            }
            id = R.id.lblElmeLinAmountMin;
            TextView lblElmeLinAmountMin = ViewBindings.findChildViewById(rootView, id);
            if (lblElmeLinAmountMin == null) {
                break missingId;
            }
            id = R.id.lblElmeLinAmountMax;
            TextView lblElmeLinAmountMax = ViewBindings.findChildViewById(rootView, id);
            if (lblElmeLinAmountMax == null) {
                break missingId;
            }
            return new SliderSettingsBinding((LinearLayout) rootView, sliderContainer, descriptionText, maxGroup, maxInput, sliderBelowAmountBG, sliderBelowAmount, lblBelowAmountMin, lblBelowAmountMax, minGroup, minInput, sliderElmeLinAmountBG, sliderElmeLinAmount, lblElmeLinAmountMin, lblElmeLinAmountMax);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
