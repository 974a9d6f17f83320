/*
 * Static helpers that turn theme attributes into colors and combine colors. Lookups go through
 * ThemeAttributes and then resolveColorValue, which reads a referenced color resource or else the
 * raw value; the Or variants return the fallback when the attribute does not resolve.
 */
package app.theme;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import attributes.ThemeAttributes;

public abstract class ThemeColors {

    public static int getThemeColorOr(Context context, int themeAttr, int fallbackColor) {
        TypedValue typedValue = ThemeAttributes.resolve(context, themeAttr);
        return typedValue != null ? resolveColorValue(context, typedValue) : fallbackColor;
    }

    public static int getViewColorOr(View view, int themeAttr, int fallbackColor) {
        return getThemeColorOr(view.getContext(), themeAttr, fallbackColor);
    }

    public static int resolveThemeColor(Context context, int themeAttr, String libraryComponentName) {
        return resolveColorValue(context, ThemeAttributes.resolveRequired(context, themeAttr, libraryComponentName));
    }

    public static int resolveViewColor(View view, int themeAttr) {
        return resolveColorValue(view.getContext(), ThemeAttributes.resolveRequiredFromView(view, themeAttr));
    }

    public static int compositeOver(int overlay, int underlay) {
        // ColorUtils.compositeColors takes foreground then background, so the second argument is
        // drawn over the first.
        return ColorUtils.compositeColors(underlay, overlay);
    }

    public static int blendWithAlpha(int color, int alpha, float blendRatio) {
        // The second argument is taken as a color whose alpha is scaled by blendRatio and rounded
        // before compositing over color; e.g. alpha 200 with ratio 0.5 gives 100.
        return compositeOver(color, ColorUtils.setAlphaComponent(alpha, Math.round(Color.alpha(alpha) * blendRatio)));
    }

    public static int blendViewColors(View view, int colorAttr, int blendColorAttr, float blendRatio) {
        int color = resolveViewColor(view, colorAttr);
        int blendColor = resolveViewColor(view, blendColorAttr);
        return blendWithAlpha(color, blendColor, blendRatio);
    }

    public static boolean isLightColor(int color) {
        // Fully transparent black (0) is never light; any other color counts as light above
        // luminance 0.5.
        return color != Color.TRANSPARENT && ColorUtils.calculateLuminance(color) > 0.5d;
    }

    public static int modulateAlpha(int color, int alpha) {
        int currentAlpha = Color.alpha(color);
        // Integer division truncates: alpha 128 modulated by 128 gives 16384 / 255 = 64.
        int alphaFactor = (currentAlpha * alpha) / 255;
        return ColorUtils.setAlphaComponent(color, alphaFactor);
    }

    public static ColorStateList getThemeColorStateList(Context context, int themeAttr) {
        TypedValue value = ThemeAttributes.resolve(context, themeAttr);
        if (value == null) {
            return null;
        } else if (value.resourceId != 0) {
            return ContextCompat.getColorStateList(context, value.resourceId);
        } else {
            return value.data != 0 ? ColorStateList.valueOf(value.data) : null;
        }
    }

    private static int resolveColorValue(Context context, TypedValue value) {
        return value.resourceId != 0 ? ContextCompat.getColor(context, value.resourceId) : value.data;
    }
}
