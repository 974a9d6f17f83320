/*
 * Binds the calendar layout: the month title, previous and next buttons, calendar view and a
 * button. The constructor resolves every view through find, which throws on the first absent id.
 * Instances only come from inflate, which has no separate bind step.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.kizitonwose.calendarview.CalendarView;

import app.R;

/** The date range picker's sheet: the month's title, previous and next, the calendar and the apply button. */
public final class CalendarBinding implements ViewBinding {
    private final LinearLayout rootView;
    @NonNull public final TextView monthTitle;
    @NonNull public final ImageButton previousButton;
    @NonNull public final ImageButton nextButton;
    @NonNull public final CalendarView calendarView;
    @NonNull public final MaterialButton todayButton;

    /**
     * Lookups run in field order and the first missing view throws, so no binding is ever returned
     * with a null field.
     */
    private CalendarBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        monthTitle = find(rootView, R.id.monthTitle);
        previousButton = find(rootView, R.id.previousButton);
        nextButton = find(rootView, R.id.nextButton);
        calendarView = find(rootView, R.id.calendarView);
        todayButton = find(rootView, R.id.todayButton);
    }

    /**
     * T is inferred from the assignment target. A view of the wrong class therefore fails with
     * ClassCastException at the field assignment, not inside this method.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach set to false so parent only supplies layout params. The view is
        // added below, so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.calendar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The root must be a LinearLayout or the cast throws.
        return new CalendarBinding((LinearLayout) root);
    }
}
