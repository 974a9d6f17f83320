/*
 * View binding for a LinearLayout screen with a toolbar, a primary and a secondary button, a
 * progress indicator, two LinearLayoutCompat containers and eighteen text views. inflate creates
 * the layout unattached, optionally adds it to parent and passes it to bind. bind looks up the
 * twenty-four required children in a fixed order, stops at the first absent one and reports its
 * resource name in a NullPointerException. Only a complete set of views yields a binding; the
 * fields then hold those views, and getRoot returns the bound root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class ProgressDetailBinding implements ViewBinding
{
  public final TextView amountText;
  
  public final TextView captionText;
  
  public final TextView countText;
  
  public final TextView dateText;
  
  public final TextView detailText;
  
  public final TextView errorText;
  
  public final TextView footerText;
  
  public final TextView footnoteText;
  
  public final TextView helperText;
  
  public final TextView hintText;
  
  public final LinearLayoutCompat leftContainer;
  
  public final TextView labelText;
  
  public final TextView noteText;
  
  public final MaterialButton primaryButton;
  
  public final LinearProgressIndicator progressIndicator;
  
  public final Button secondaryButton;
  
  /**
   * Private, unlike the child fields, and exposed only through getRoot.
   */
  private final LinearLayout rootView;
  
  public final LinearLayoutCompat rightContainer;
  
  public final TextView statusText;
  
  public final TextView subtitleText;
  
  public final TextView summaryText;
  
  public final TextView timeText;
  
  public final TextView titleText;
  
  public final MaterialToolbar toolbar;
  
  public final TextView valueText;
  
  /**
   * Called only from bind once every lookup has returned a view. Arguments are stored by name, so
   * their order need not match the field order.
   */
  private ProgressDetailBinding(LinearLayout rootView, MaterialButton primaryButton, Button secondaryButton, TextView titleText, TextView subtitleText, TextView detailText, TextView statusText, TextView summaryText, TextView valueText, TextView amountText, TextView dateText, TextView timeText, TextView countText, TextView noteText, TextView labelText, TextView hintText, TextView errorText, TextView helperText, TextView captionText, LinearProgressIndicator progressIndicator, LinearLayoutCompat leftContainer, LinearLayoutCompat rightContainer, TextView footerText, TextView footnoteText, MaterialToolbar toolbar)
  {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.statusText = statusText;
    this.summaryText = summaryText;
    this.valueText = valueText;
    this.amountText = amountText;
    this.dateText = dateText;
    this.timeText = timeText;
    this.countText = countText;
    this.noteText = noteText;
    this.labelText = labelText;
    this.hintText = hintText;
    this.errorText = errorText;
    this.helperText = helperText;
    this.captionText = captionText;
    this.progressIndicator = progressIndicator;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.footerText = footerText;
    this.footnoteText = footnoteText;
    this.toolbar = toolbar;
  }
  
  /**
   * Each lookup is nested in the success branch of the previous one, and i is updated to the id
   * about to be searched before each call. A null result therefore falls through all enclosing ifs
   * to the throw, with i naming the first absent view. If both errorText and the toolbar are
   * absent, the message names errorText's id, because the chain stops there first.
   */
  public static ProgressDetailBinding bind(View view)
  {
    // id of the view being looked up, reported if it is missing
    int i = 2131362398;
    // findChildViewById searches beneath view, not view itself, so the root's own id is never
    // matched. The result is cast to the variable's type at assignment, so a differently typed
    // view under this id throws ClassCastException instead of returning null.
    MaterialButton primaryButton = ViewBindings.findChildViewById(view, 2131362398);
    if (primaryButton != null)
    {
      i = 2131362413;
      Button secondaryButton = ViewBindings.findChildViewById(view, 2131362413);
      if (secondaryButton != null)
      {
        // The sixteen TextView lookups from here to captionText differ only in id and target
        // variable. Adding a view means adding a nested level, an i assignment and a constructor
        // argument together.
        i = 2131362611;
        TextView titleText = ViewBindings.findChildViewById(view, 2131362611);
        if (titleText != null)
        {
          i = 2131362612;
          TextView subtitleText = ViewBindings.findChildViewById(view, 2131362612);
          if (subtitleText != null)
          {
            i = 2131362614;
            TextView detailText = ViewBindings.findChildViewById(view, 2131362614);
            if (detailText != null)
            {
              i = 2131362617;
              TextView statusText = ViewBindings.findChildViewById(view, 2131362617);
              if (statusText != null)
              {
                i = 2131362618;
                TextView summaryText = ViewBindings.findChildViewById(view, 2131362618);
                if (summaryText != null)
                {
                  i = 2131362619;
                  TextView valueText = ViewBindings.findChildViewById(view, 2131362619);
                  if (valueText != null)
                  {
                    i = 2131362621;
                    TextView amountText = ViewBindings.findChildViewById(view, 2131362621);
                    if (amountText != null)
                    {
                      i = 2131362625;
                      TextView dateText = ViewBindings.findChildViewById(view, 2131362625);
                      if (dateText != null)
                      {
                        i = 2131363126;
                        TextView timeText = ViewBindings.findChildViewById(view, 2131363126);
                        if (timeText != null)
                        {
                          i = 2131363127;
                          TextView countText = ViewBindings.findChildViewById(view, 2131363127);
                          if (countText != null)
                          {
                            i = 2131363128;
                            TextView noteText = ViewBindings.findChildViewById(view, 2131363128);
                            if (noteText != null)
                            {
                              i = 2131363132;
                              TextView labelText = ViewBindings.findChildViewById(view, 2131363132);
                              if (labelText != null)
                              {
                                i = 2131363134;
                                TextView hintText = ViewBindings.findChildViewById(view, 2131363134);
                                if (hintText != null)
                                {
                                  i = 2131363135;
                                  TextView errorText = ViewBindings.findChildViewById(view, 2131363135);
                                  if (errorText != null)
                                  {
                                    i = 2131363136;
                                    TextView helperText = ViewBindings.findChildViewById(view, 2131363136);
                                    if (helperText != null)
                                    {
                                      i = 2131363138;
                                      TextView captionText = ViewBindings.findChildViewById(view, 2131363138);
                                      if (captionText != null)
                                      {
                                        // After the text views come the progress indicator, the
                                        // two containers, two more text views and the toolbar.
                                        // Reordering changes which view is reported when several
                                        // are absent, but not the result when all are present.
                                        i = 2131363390;
                                        LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(view, 2131363390);
                                        if (progressIndicator != null)
                                        {
                                          i = 2131363432;
                                          LinearLayoutCompat leftContainer = ViewBindings.findChildViewById(view, 2131363432);
                                          if (leftContainer != null)
                                          {
                                            i = 2131363678;
                                            LinearLayoutCompat rightContainer = ViewBindings.findChildViewById(view, 2131363678);
                                            if (rightContainer != null)
                                            {
                                              i = 2131364123;
                                              TextView footerText = ViewBindings.findChildViewById(view, 2131364123);
                                              if (footerText != null)
                                              {
                                                i = 2131364128;
                                                TextView footnoteText = ViewBindings.findChildViewById(view, 2131364128);
                                                if (footnoteText != null)
                                                {
                                                  i = 2131364202;
                                                  MaterialToolbar toolbar = ViewBindings.findChildViewById(view, 2131364202);
                                                  if (toolbar != null) {
                                                    // The LinearLayout cast runs only after all
                                                    // twenty-four lookups succeed, so a root of another
                                                    // class throws ClassCastException here rather than
                                                    // the NullPointerException below.
                                                    return new ProgressDetailBinding((LinearLayout) view, primaryButton, secondaryButton, titleText, subtitleText, detailText, statusText, summaryText, valueText, amountText, dateText, timeText, countText, noteText, labelText, hintText, errorText, helperText, captionText, progressIndicator, leftContainer, rightContainer, footerText, footnoteText, toolbar);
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
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when some lookup returned null. getResourceName renders the id as
    // package:type/entry and throws Resources.NotFoundException itself if the id is unknown.
    String resourceName = view.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
  
  /**
   * Shortcut for a standalone layout: with no parent, the root takes no layout parameters from one
   * and is not attached.
   */
  public static ProgressDetailBinding inflate(LayoutInflater inflater)
  {
    return inflate(inflater, null, false);
  }
  
  public static ProgressDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
  {
    // attachToRoot is always false here, so inflate returns the layout's own root, which bind
    // needs; attaching happens in the next step when requested.
    View view = inflater.inflate(2131558611, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; the view is appended after parent's
      // existing children.
      parent.addView(view);
    }
    return bind(view);
  }
  
  @Override
  public LinearLayout getRoot()
  {
    // The same view that bind cast and passed in, so getRoot() is the view given to bind.
    return rootView;
  }
}
