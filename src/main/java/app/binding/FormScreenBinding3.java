/*
 * Binds the fields_fields layout to typed fields: a screen with a toolbar, buttons, three row
 * containers, a list and an included footer. inflate creates the tree and defers to bind, which
 * looks up ten children by id in a fixed order and stops at the first one absent. The included
 * footer is also passed through ProfileItemBinding, so its own children are reachable as a nested
 * binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public final class FormScreenBinding3 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final LinearLayout firstRow;

  @NonNull
  public final LinearLayout secondRow;

  @NonNull
  public final LinearLayout thirdRow;

  /**
   * A nested binding built from the included layout's root view, not a plain view reference.
   */
  @NonNull
  public final ProfileItemBinding includedFooter;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView footerText;

  private FormScreenBinding3(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton primaryButton, @NonNull Button secondaryButton,
      @NonNull LinearLayout firstRow, @NonNull LinearLayout secondRow,
      @NonNull LinearLayout thirdRow, @NonNull ProfileItemBinding includedFooter,
      @NonNull TextView headerText, @NonNull RecyclerView itemsList,
      @NonNull MaterialToolbar toolbar, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;
    this.includedFooter = includedFooter;
    this.headerText = headerText;
    this.itemsList = itemsList;
    this.toolbar = toolbar;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormScreenBinding3 inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormScreenBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attachment happens below so that bind always
    // receives the layout root, and passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fields_fields, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormScreenBinding3 bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the exception.
    int id;
    missingId: {
      // Several fields come from ids with other names: primaryButton from confirmButton, firstRow
      // from bodyLayout, itemsList from recyclerView and footerText from bottomText.
      id = R.id.confirmButton;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.bodyLayout;
      LinearLayout firstRow = ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }

      id = R.id.secondRow;
      LinearLayout secondRow = ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }

      id = R.id.thirdRow;
      LinearLayout thirdRow = ViewBindings.findChildViewById(rootView, id);
      if (thirdRow == null) {
        break missingId;
      }

      id = R.id.includedFooter;
      View includedFooter = ViewBindings.findChildViewById(rootView, id);
      if (includedFooter == null) {
        break missingId;
      }
      // Any exception from ProfileItemBinding.bind propagates from here, before headerText and the
      // later views are looked up.
      ProfileItemBinding binding_includedFooter = ProfileItemBinding.bind(includedFooter);

      id = R.id.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView itemsList = ViewBindings.findChildViewById(rootView, id);
      if (itemsList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.bottomText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The root is cast to ConstraintLayout, so a
      // layout with a different root type throws ClassCastException here.
      return new FormScreenBinding3((ConstraintLayout) rootView, primaryButton, secondaryButton,
          firstRow, secondRow, thirdRow, binding_includedFooter, headerText, itemsList, toolbar,
          footerText);
    }
    // If the first row is absent, id holds R.id.bodyLayout, so the message names that layout id
    // rather than the field name firstRow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
