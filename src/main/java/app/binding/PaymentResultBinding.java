/*
 * Binds a result screen laid out in a ConstraintLayout, with thirteen typed references. Two of
 * them are nested bindings for included layouts, built by HeaderRowBinding and FooterBinding.
 * inflate creates the view tree from its layout resource and hands the root to bind. bind looks up
 * each id in turn, builds a nested binding right after its included view is found, and throws
 * naming the first id it cannot find. Every field is final and set once through the private
 * constructor.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

public final class PaymentResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final CardView cardView;

  /**
   * Holds the nested HeaderRowBinding built from the included view, not the view itself.
   */
  @NonNull
  public final HeaderRowBinding includedItem;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  /**
   * Typed as plain View, so bind accepts any view class under this id.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final FooterBinding includedFooter;

  private PaymentResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull ImageView iconImage,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView captionText,
      @NonNull TextView labelText, @NonNull LinearLayout contentLayout, @NonNull CardView cardView,
      @NonNull HeaderRowBinding includedItem, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull View dividerView, @NonNull FooterBinding includedFooter) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
    this.labelText = labelText;
    this.contentLayout = contentLayout;
    this.cardView = cardView;
    this.includedItem = includedItem;
    this.firstText = firstText;
    this.secondText = secondText;
    this.dividerView = dividerView;
    this.includedFooter = includedFooter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentResultBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the detached form: a null parent and false, so the attach branch below is skipped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps LayoutInflater returning the inflated root, which bind requires.
    // When attaching is requested, the addView that follows does it, and that call needs a
    // non-null parent.
    View root = inflater.inflate(2131558640, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentResultBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup so that a break leaves the failing id in place. If no
    // view sits under 2131363578, for instance, the block exits and the message names that id.
    missingId: {
      id = 2131362348;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131363092;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131363324;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363325;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131363326;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = 2131363328;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = 2131363569;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131363573;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = 2131363578;
      View includedItem = ViewBindings.findChildViewById(rootView, id);
      if (includedItem == null) {
        break missingId;
      }
      // Runs right after the included view is found and before the lookups that follow, so
      // anything HeaderRowBinding.bind throws stops bind here.
      HeaderRowBinding binding_includedItem = HeaderRowBinding.bind(includedItem);

      id = 2131364562;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131364563;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = 2131364607;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = 2131364609;
      View includedFooter = ViewBindings.findChildViewById(rootView, id);
      if (includedFooter == null) {
        break missingId;
      }
      // Follows the same pattern as the header: FooterBinding.bind wraps the found view, and only
      // the wrapper is stored.
      FooterBinding binding_includedFooter = FooterBinding.bind(includedFooter);

      // Reached only when all thirteen lookups succeed; rootView must be a ConstraintLayout or the
      // cast throws.
      return new PaymentResultBinding((ConstraintLayout) rootView, actionButton, iconImage,
          titleText, subtitleText, captionText, labelText, contentLayout, cardView,
          binding_includedItem, firstText, secondText, dividerView, binding_includedFooter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
