/*
 * Binds an already inflated ConstraintLayout root with two LinearLayouts, three TextViews and a
 * MaterialButton. Only bind creates an instance. It checks the six children in declaration order
 * and passes them to the private constructor, or throws naming the first absent id. Callers read
 * the children through public final fields and the root through getRoot.
 */
package app.binding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.LinearLayout;
import com.google.android.material.button.MaterialButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevo.ffts.R;

/** The account home's outstanding tolls card: the count, the amount owed or the all-paid line, and its button. */
public final class TransactionBalanceBinding implements ViewBinding {

    /**
     * Set from the cast root passed to bind.
     */
    private final ConstraintLayout rootView;

    /**
     * llExpanded and llCollapse are both LinearLayouts, so swapping them in the constructor call
     * would still compile; argument order alone keeps them apart.
     */
    @NonNull
    public final LinearLayout llExpanded;

    @NonNull
    public final LinearLayout llCollapse;

    /**
     * valueText, firstLabel and secondLabel are all TextViews, so their order in the constructor
     * call decides which text each field refers to.
     */
    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView firstLabel;

    @NonNull
    public final TextView secondLabel;

    @NonNull
    public final MaterialButton primaryButton;

    /**
     * Private, and reached only after every lookup in bind has succeeded.
     */
    private TransactionBalanceBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llExpanded, @NonNull LinearLayout llCollapse, @NonNull TextView valueText, @NonNull TextView firstLabel, @NonNull TextView secondLabel, @NonNull MaterialButton primaryButton) {
        this.rootView = rootView;
        this.llExpanded = llExpanded;
        this.llCollapse = llCollapse;
        this.valueText = valueText;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.primaryButton = primaryButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** Looks up each view by id in turn; the first one missing ends the lookup with its id named. */
    @NonNull
    public static TransactionBalanceBinding bind(@NonNull View rootView) {
        // id always holds the most recent id tried, so after a break it names the missing view.
        int id;
        missingId: {
            id = R.id.llExpanded;
            // Searches beneath rootView only. A child of the wrong class throws ClassCastException
            // at this assignment rather than breaking out.
            LinearLayout llExpanded = ViewBindings.findChildViewById(rootView, id);
            if (llExpanded == null) {
                break missingId;
            }

            id = R.id.llCollapse;
            LinearLayout llCollapse = ViewBindings.findChildViewById(rootView, id);
            if (llCollapse == null) {
                break missingId;
            }

            id = R.id.valueText;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = R.id.firstLabel;
            TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
            if (firstLabel == null) {
                break missingId;
            }

            id = R.id.secondLabel;
            TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
            if (secondLabel == null) {
                break missingId;
            }

            id = R.id.primaryButton;
            MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout.
            return new TransactionBalanceBinding((ConstraintLayout) rootView, llExpanded, llCollapse, valueText, firstLabel, secondLabel, primaryButton);
        }
        // For example, if firstLabel is absent, llExpanded, llCollapse and valueText were found
        // first and the message names the R.id.firstLabel entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
