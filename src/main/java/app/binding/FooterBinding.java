/*
 * Binds a view tree holding a survey card and its button. There is no inflate, so the caller
 * supplies an already inflated root of any View type. bind looks up both ids in turn and throws a
 * NullPointerException naming the first one not found.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calrevo.ffts.R;

/** Views of R.layout.payment_result_footer: the online survey card under the payment result. */
public final class FooterBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View surveyCard;

  @NonNull
  public final Button footerButton;

  private FooterBinding(@NonNull View rootView, @NonNull View surveyCard, @NonNull Button footerButton) {
    this.rootView = rootView;
    this.surveyCard = surveyCard;
    this.footerButton = footerButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump past the return with id still holding the id
    // it tried, so one throw after the block serves both lookups. For example, if survey_card is
    // found but survey_button is not, id is survey_button when the break happens.
    missingId: {
      id = R.id.survey_card;
      View surveyCard = ViewBindings.findChildViewById(rootView, id);
      if (surveyCard == null) {
        break missingId;
      }

      id = R.id.survey_button;
      // The result is taken as a Button, so a different view type under survey_button throws
      // ClassCastException.
      Button footerButton = ViewBindings.findChildViewById(rootView, id);
      if (footerButton == null) {
        break missingId;
      }

      return new FooterBinding(rootView, surveyCard, footerButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
