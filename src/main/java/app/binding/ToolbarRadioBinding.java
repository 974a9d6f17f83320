/*
 * View binding for a LinearLayout holding a toolbar, a primary and a secondary button, an options
 * LinearLayout, a RadioGroup and four radio buttons. inflate creates the layout unattached,
 * optionally adds it to parent and calls bind. bind finds the nine required children in a fixed
 * order and throws a NullPointerException naming the first absent one; getRoot returns the view
 * bind was given.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;

public final class ToolbarRadioBinding implements ViewBinding
{
  public final MaterialButton primaryButton;
  
  public final Button secondaryButton;
  
  public final RadioGroup optionGroup;
  
  public final MaterialRadioButton optionFourRadio;
  
  public final MaterialRadioButton optionOneRadio;
  
  public final LinearLayout optionsLayout;
  
  public final MaterialRadioButton optionThreeRadio;
  
  public final MaterialRadioButton optionTwoRadio;
  
  private final LinearLayout rootView;
  
  public final MaterialToolbar toolbar;
  
  /**
   * Used only by bind after all nine lookups have succeeded, so no argument is null.
   */
  private ToolbarRadioBinding(LinearLayout rootView, MaterialButton primaryButton, Button secondaryButton, LinearLayout optionsLayout, MaterialRadioButton optionOneRadio, MaterialRadioButton optionTwoRadio, MaterialRadioButton optionThreeRadio, MaterialRadioButton optionFourRadio, RadioGroup optionGroup, MaterialToolbar toolbar)
  {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.optionsLayout = optionsLayout;
    this.optionOneRadio = optionOneRadio;
    this.optionTwoRadio = optionTwoRadio;
    this.optionThreeRadio = optionThreeRadio;
    this.optionFourRadio = optionFourRadio;
    this.optionGroup = optionGroup;
    this.toolbar = toolbar;
  }
  
  /**
   * i is set to each id just before its lookup, so a null result exits the nested ifs with i
   * naming that view. For example, if optionThreeRadio is absent, the lookups for optionFourRadio,
   * the group and the toolbar never run, and the message names optionThreeRadio's id.
   */
  public static ToolbarRadioBinding bind(View view)
  {
    // id of the view being looked up, reported if it is missing
    int i = 2131362398;
    MaterialButton primaryButton = ViewBindings.findChildViewById(view, 2131362398);
    if (primaryButton != null)
    {
      i = 2131362413;
      Button secondaryButton = ViewBindings.findChildViewById(view, 2131362413);
      if (secondaryButton != null)
      {
        i = 2131363453;
        LinearLayout optionsLayout = ViewBindings.findChildViewById(view, 2131363453);
        if (optionsLayout != null)
        {
          i = 2131363881;
          MaterialRadioButton optionOneRadio = ViewBindings.findChildViewById(view, 2131363881);
          if (optionOneRadio != null)
          {
            i = 2131363882;
            MaterialRadioButton optionTwoRadio = ViewBindings.findChildViewById(view, 2131363882);
            if (optionTwoRadio != null)
            {
              i = 2131363884;
              MaterialRadioButton optionThreeRadio = ViewBindings.findChildViewById(view, 2131363884);
              if (optionThreeRadio != null)
              {
                i = 2131363885;
                MaterialRadioButton optionFourRadio = ViewBindings.findChildViewById(view, 2131363885);
                if (optionFourRadio != null)
                {
                  i = 2131363890;
                  RadioGroup optionGroup = ViewBindings.findChildViewById(view, 2131363890);
                  if (optionGroup != null)
                  {
                    i = 2131364202;
                    MaterialToolbar toolbar = ViewBindings.findChildViewById(view, 2131364202);
                    if (toolbar != null) {
                      // The LinearLayout cast is checked only after every lookup passes; a root of
                      // another class throws ClassCastException here.
                      return new ToolbarRadioBinding((LinearLayout) view, primaryButton, secondaryButton, optionsLayout, optionOneRadio, optionTwoRadio, optionThreeRadio, optionFourRadio, optionGroup, toolbar);
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // getResourceName gives the package:type/entry form of i and throws
    // Resources.NotFoundException if the id is unknown.
    String resourceName = view.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
  
  public static ToolbarRadioBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
  {
    // Inflated unattached so inflate returns this layout's root rather than parent. When
    // attachToParent is true, the view is then added to parent, which must be non-null in that
    // case.
    View view = inflater.inflate(2131558554, parent, false);
    if (attachToParent) {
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
