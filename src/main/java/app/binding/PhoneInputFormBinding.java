/*
 * View binding for a form whose root is a LinearLayout. It holds a toolbar, two buttons, a
 * progress indicator, a radio group with two radio buttons, an EditText, a PhoneNumberEditText,
 * two text views and four containers as public final fields. inflate creates the layout
 * unattached, optionally adds it to parent, then calls bind, which looks up each required child by
 * id in a fixed order. The first absent view stops the search and is reported by resource name in
 * a NullPointerException, so only a complete set yields a binding; getRoot returns the view bind
 * was given.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevo.ffts.ui.customview.GroupStyleLinearLayout;
import com.calrevo.ffts.ui.widget.accessibility.PhoneNumberEditText;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.radiobutton.MaterialRadioButton;

public final class PhoneInputFormBinding implements ViewBinding
{
  public final AppCompatButton confirmButton;
  
  public final LinearLayoutCompat contentContainer;
  
  public final Button cancelButton;
  
  public final LinearLayoutCompat footerContainer;
  
  public final EditText inputField;
  
  public final TextView labelText;
  
  public final LinearProgressIndicator loadingIndicator;
  
  public final TextView hintText;
  
  public final PhoneNumberEditText phoneInput;
  
  public final MaterialToolbar toolbar;
  
  public final MaterialRadioButton radioOne;
  
  public final RadioGroup radioGroup;
  
  public final MaterialRadioButton radioTwo;
  
  public final GroupStyleLinearLayout leftGroup;
  
  public final GroupStyleLinearLayout rightGroup;
  
  /**
   * The view passed to bind, cast to LinearLayout; getRoot returns it.
   */
  private final LinearLayout rootView;
  
  /**
   * Only bind calls this, and only after every lookup has returned a view, so none of these
   * arguments is null.
   */
  private PhoneInputFormBinding(LinearLayout rootView, AppCompatButton confirmButton, Button cancelButton, LinearProgressIndicator loadingIndicator, LinearLayoutCompat contentContainer, GroupStyleLinearLayout leftGroup, GroupStyleLinearLayout rightGroup, LinearLayoutCompat footerContainer, MaterialRadioButton radioOne, RadioGroup radioGroup, MaterialRadioButton radioTwo, TextView labelText, TextView hintText, MaterialToolbar toolbar, EditText inputField, PhoneNumberEditText phoneInput)
  {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.loadingIndicator = loadingIndicator;
    this.contentContainer = contentContainer;
    this.leftGroup = leftGroup;
    this.rightGroup = rightGroup;
    this.footerContainer = footerContainer;
    this.radioOne = radioOne;
    this.radioGroup = radioGroup;
    this.radioTwo = radioTwo;
    this.labelText = labelText;
    this.hintText = hintText;
    this.toolbar = toolbar;
    this.inputField = inputField;
    this.phoneInput = phoneInput;
  }
  
  /**
   * Each lookup runs only if the one before it found a view. i is set to the id about to be
   * searched before each call, so when a search returns null, control drops out of the nested ifs
   * with i still naming that view. For example, if both buttons are found but the progress
   * indicator is not, i holds the indicator's id at the throw.
   */
  public static PhoneInputFormBinding bind(View view)
  {
    // id of the view being looked up, reported if it is missing
    int i = 2131362398;
    // findChildViewById searches beneath view, not view itself. Its result is cast to the declared
    // variable type at assignment, so a view of another class under this id throws
    // ClassCastException.
    AppCompatButton confirmButton = ViewBindings.findChildViewById(view, 2131362398);
    if (confirmButton != null)
    {
      i = 2131362413;
      Button cancelButton = ViewBindings.findChildViewById(view, 2131362413);
      if (cancelButton != null)
      {
        i = 2131363390;
        LinearProgressIndicator loadingIndicator = ViewBindings.findChildViewById(view, 2131363390);
        if (loadingIndicator != null)
        {
          i = 2131363432;
          LinearLayoutCompat contentContainer = ViewBindings.findChildViewById(view, 2131363432);
          if (contentContainer != null)
          {
            i = 2131363488;
            GroupStyleLinearLayout leftGroup = ViewBindings.findChildViewById(view, 2131363488);
            if (leftGroup != null)
            {
              i = 2131363542;
              GroupStyleLinearLayout rightGroup = ViewBindings.findChildViewById(view, 2131363542);
              if (rightGroup != null)
              {
                i = 2131363678;
                LinearLayoutCompat footerContainer = ViewBindings.findChildViewById(view, 2131363678);
                if (footerContainer != null)
                {
                  i = 2131363898;
                  MaterialRadioButton radioOne = ViewBindings.findChildViewById(view, 2131363898);
                  if (radioOne != null)
                  {
                    i = 2131363899;
                    RadioGroup radioGroup = ViewBindings.findChildViewById(view, 2131363899);
                    if (radioGroup != null)
                    {
                      i = 2131363904;
                      MaterialRadioButton radioTwo = ViewBindings.findChildViewById(view, 2131363904);
                      if (radioTwo != null)
                      {
                        i = 2131364123;
                        TextView labelText = ViewBindings.findChildViewById(view, 2131364123);
                        if (labelText != null)
                        {
                          i = 2131364127;
                          TextView hintText = ViewBindings.findChildViewById(view, 2131364127);
                          if (hintText != null)
                          {
                            i = 2131364202;
                            MaterialToolbar toolbar = ViewBindings.findChildViewById(view, 2131364202);
                            if (toolbar != null)
                            {
                              i = 2131364528;
                              EditText inputField = ViewBindings.findChildViewById(view, 2131364528);
                              if (inputField != null)
                              {
                                i = 2131364549;
                                PhoneNumberEditText phoneInput = ViewBindings.findChildViewById(view, 2131364549);
                                if (phoneInput != null)
                                {
                                  // The cast needs the bound view to be a LinearLayout; any other
                                  // root throws ClassCastException here, after all lookups have
                                  // passed.
                                  return new PhoneInputFormBinding((LinearLayout) view, confirmButton, cancelButton, loadingIndicator, contentContainer, leftGroup, rightGroup, footerContainer, radioOne, radioGroup, radioTwo, labelText, hintText, toolbar, inputField, phoneInput);
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // getResourceName turns the id into its package:type/entry name for the message, and throws
    // Resources.NotFoundException instead if the id is not known to these resources.
    String resourceName = view.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
  
  public static PhoneInputFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
  {
    // Inflated with attachToRoot false so that parent only supplies layout parameters; inflating
    // with true would return parent rather than the form's root, which bind needs. Attaching is
    // done separately below.
    View view = inflater.inflate(2131558665, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(view);
    }
    return bind(view);
  }
  
  @Override
  public LinearLayout getRoot()
  {
    return rootView;
  }
}
