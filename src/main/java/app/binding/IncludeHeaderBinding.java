/*
 * Binds a header layout whose root is a LinearLayout. There is no inflate method here, so it is
 * reached only through bind on an existing view, as PageBinding does for its include_form child.
 * bind looks up 34 children in one chain of null checks, casts the root partway through, and
 * passes everything to a private constructor that copies each view into a final field. Field names
 * differ from the ids they come from, so the constructor's assignments are the only map between
 * resource ids and fields.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

public final class IncludeHeaderBinding implements ViewBinding {
    /**
     * etEmailVerifyNum1 to etEmailVerifyNum6 hold the views bound from name_edit, email_edit,
     * phone_edit, address_edit, city_edit and zip_edit, in that order. The fields are declared out
     * of number order, so check the constructor rather than relying on declaration position.
     */
    public final EditText etEmailVerifyNum4;
    public final EditText etEmailVerifyNum5;
    /**
     * ivEmailDelete holds the ImageView with id fifth and ivMoibleDelete the one with id fourth.
     * firstIcon and secondIcon hold the ImageViews with ids first and second.
     */
    public final ImageView ivEmailDelete;
    public final ImageView firstIcon;
    public final ImageView ivMoibleDelete;
    /**
     * etMobileVerifyNum1 to etMobileVerifyNum6 come from state_edit, country_edit, fax_edit,
     * website_edit, mobile_edit and note_edit, in that order.
     */
    public final EditText etMobileVerifyNum2;
    public final EditText etEmailVerifyNum2;
    public final EditText etMobileVerifyNum3;
    /**
     * firstCompat is the LinearLayoutCompat with id first_2, while firstLayout is the LinearLayout
     * with id first_2_ll.
     */
    public final LinearLayoutCompat firstCompat;
    public final LinearLayout firstLayout;
    public final ImageView secondIcon;
    /**
     * secondCompat comes from id third and thirdCompat from id three, both LinearLayoutCompat. The
     * matching LinearLayouts are secondLayout from id two and thirdLayout from id three1.
     */
    public final LinearLayoutCompat secondCompat;
    public final LinearLayout thirdLayout;
    public final LinearLayoutCompat thirdCompat;
    /**
     * Not found by id but set to the bound root itself, cast to LinearLayout. Every other view in
     * this binding lies inside it, since each one was found under this root.
     */
    public final LinearLayout fourthLayout;
    /**
     * Bound from title_view, the first id bind checks, so a view lacking it fails before any other
     * lookup is tried.
     */
    public final TextView titleView;
    public final EditText etMobileVerifyNum5;
    public final EditText etEmailVerifyNum1;
    public final EditText etEmailVerifyNum3;
    /**
     * Bound from the id text, which is looked up after the four ImageViews and before the layout
     * containers.
     */
    public final TextView text;
    /**
     * valueView1 comes from id value_view, which has no number, while valueView2 to valueView10
     * come from value_view_2 to value_view_10.
     */
    public final TextView valueView1;
    public final TextView valueView2;
    public final TextView valueView3;
    public final TextView valueView4;
    public final TextView valueView5;
    public final TextView valueView6;
    public final TextView valueView7;
    public final TextView valueView8;
    public final TextView valueView9;
    public final TextView valueView10;
    public final EditText etMobileVerifyNum1;
    public final LinearLayout secondLayout;
    public final EditText etMobileVerifyNum6;
    public final EditText etMobileVerifyNum4;
    /**
     * Holds the same object as fourthLayout and is returned by getRoot().
     */
    private final LinearLayout rootLayout;
    public final EditText etEmailVerifyNum6;

    /**
     * Parameter order matches the order of lookups in bind, not the field declaration order.
     * headerLayout, the 26th parameter, receives the same root as rootLayout. A new view needs a
     * parameter added at the same place as its lookup so the call in bind stays aligned.
     */
    private IncludeHeaderBinding(LinearLayout rootLayout,
                                 TextView titleView,
                                 EditText nameEdit,
                                 EditText emailEdit,
                                 EditText phoneEdit,
                                 EditText addressEdit,
                                 EditText cityEdit,
                                 EditText zipEdit,
                                 EditText stateEdit,
                                 EditText countryEdit,
                                 EditText faxEdit,
                                 EditText websiteEdit,
                                 EditText mobileEdit,
                                 EditText noteEdit,
                                 ImageView first,
                                 ImageView second,
                                 ImageView fifth,
                                 ImageView fourth,
                                 TextView text,
                                 LinearLayout first2Ll,
                                 LinearLayoutCompat first2,
                                 LinearLayoutCompat third,
                                 LinearLayout two,
                                 LinearLayoutCompat three,
                                 LinearLayout third1,
                                 LinearLayout headerLayout,
                                 TextView value,
                                 TextView valueView2,
                                 TextView valueView3,
                                 TextView valueView4,
                                 TextView valueView5,
                                 TextView valueView6,
                                 TextView valueView7,
                                 TextView valueView8,
                                 TextView valueView9,
                                 TextView valueView10
                                 ) {

        // Each assignment runs once, and every field is final, so a binding can't later point at
        // other views; binding another view means calling bind again.
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        // Parameter names describe form fields but feed the etEmailVerifyNum fields. For example,
        // the view bound from phone_edit ends up in etEmailVerifyNum3.
        this.etEmailVerifyNum1 = nameEdit;
        this.etEmailVerifyNum2 = emailEdit;
        this.etEmailVerifyNum3 = phoneEdit;
        this.etEmailVerifyNum4 = addressEdit;
        this.etEmailVerifyNum5 = cityEdit;
        this.etEmailVerifyNum6 = zipEdit;
        // The remaining six edits fill etMobileVerifyNum1 to 6, so zip_edit is the last view of
        // the email group and state_edit the first of the mobile group.
        this.etMobileVerifyNum1 = stateEdit;
        this.etMobileVerifyNum2 = countryEdit;
        this.etMobileVerifyNum3 = faxEdit;
        this.etMobileVerifyNum4 = websiteEdit;
        this.etMobileVerifyNum5 = mobileEdit;
        this.etMobileVerifyNum6 = noteEdit;
        this.firstIcon = first;
        this.secondIcon = second;
        // fifth is assigned before fourth, mirroring bind, where R.id.fifth is checked ahead of
        // R.id.fourth.
        this.ivEmailDelete = fifth;
        this.ivMoibleDelete = fourth;
        this.text = text;
        this.firstLayout = first2Ll;
        this.firstCompat = first2;
        this.secondCompat = third;
        this.secondLayout = two;
        this.thirdCompat = three;
        this.thirdLayout = third1;
        // Assigned from the headerLayout argument, which bind fills with the same root as
        // rootLayout. Any tag or listener set through fourthLayout is therefore set on the root.
        this.fourthLayout = headerLayout;
        this.valueView1 = value;
        this.valueView2 = valueView2;
        this.valueView3 = valueView3;
        this.valueView4 = valueView4;
        this.valueView5 = valueView5;
        this.valueView6 = valueView6;
        this.valueView7 = valueView7;
        this.valueView8 = valueView8;
        this.valueView9 = valueView9;
        this.valueView10 = valueView10;
    }

    // Looks up every required child view; the first missing one is reported by its resource name.
    public static IncludeHeaderBinding bind(View view) {
        // findChildViewById searches the subtrees of the root's direct children, not the root
        // itself. It returns the first match in child order, so if two views share an id, the one
        // under the earlier child is bound.
        int id = R.id.title_view;
        TextView titleView = ViewBindings.findChildViewById(view, id);
        if(titleView != null) {
            // Each step stores the id it is about to look up. When a lookup returns null, control
            // falls out of every nested if to the throw, with id still naming that view.
            id = R.id.name_edit;
            EditText nameEdit = ViewBindings.findChildViewById(view, id);
            if(nameEdit != null) {
                // All twelve EditText lookups, from name_edit to note_edit, must succeed before
                // any ImageView is checked, so a missing edit means no later view is examined.
                id = R.id.email_edit;
                EditText emailEdit = ViewBindings.findChildViewById(view, id);
                if(emailEdit != null) {
                    id = R.id.phone_edit;
                    EditText phoneEdit = ViewBindings.findChildViewById(view, id);
                    if(phoneEdit != null) {
                        id = R.id.address_edit;
                        EditText addressEdit = ViewBindings.findChildViewById(view, id);
                        if(addressEdit != null) {
                            id = R.id.city_edit;
                            EditText cityEdit = ViewBindings.findChildViewById(view, id);
                            if(cityEdit != null) {
                                id = R.id.zip_edit;
                                EditText zipEdit = ViewBindings.findChildViewById(view, id);
                                if(zipEdit != null) {
                                    id = R.id.state_edit;
                                    EditText stateEdit = ViewBindings.findChildViewById(view, id);
                                    if(stateEdit != null) {
                                        id = R.id.country_edit;
                                        EditText countryEdit = ViewBindings.findChildViewById(view, id);
                                        if(countryEdit != null) {
                                            id = R.id.fax_edit;
                                            EditText faxEdit = ViewBindings.findChildViewById(view, id);
                                            if(faxEdit != null) {
                                                id = R.id.website_edit;
                                                EditText websiteEdit = ViewBindings.findChildViewById(view, id);
                                                if(websiteEdit != null) {
                                                    id = R.id.mobile_edit;
                                                    EditText mobileEdit = ViewBindings.findChildViewById(view, id);
                                                    if(mobileEdit != null) {
                                                        id = R.id.note_edit;
                                                        EditText noteEdit = ViewBindings.findChildViewById(view, id);
                                                        if(noteEdit != null) {
                                                            // The four ImageViews are checked in the order
                                                            // first, second, fifth, fourth. With both fifth and
                                                            // fourth absent, the error names fifth.
                                                            id = R.id.first;
                                                            ImageView first = ViewBindings.findChildViewById(view, id);
                                                            if(first != null) {
                                                                id = R.id.second;
                                                                ImageView second = ViewBindings.findChildViewById(view, id);
                                                                if(second != null) {
                                                                    id = R.id.fifth;
                                                                    ImageView fifth = ViewBindings.findChildViewById(view, id);
                                                                    if(fifth != null) {
                                                                        id = R.id.fourth;
                                                                        ImageView fourth = ViewBindings.findChildViewById(view, id);
                                                                        if(fourth != null) {
                                                                            id = R.id.text;
                                                                            TextView text = ViewBindings.findChildViewById(view, id);
                                                                            if(text != null) {
                                                                                // Throughout this chain the target type comes from
                                                                                // the variable. A first_2_ll view of another class
                                                                                // therefore throws ClassCastException here instead
                                                                                // of returning null and reaching the missing-view
                                                                                // message.
                                                                                id = R.id.first_2_ll;
                                                                                LinearLayout first2Ll = ViewBindings.findChildViewById(view, id);
                                                                                if(first2Ll != null) {
                                                                                    id = R.id.first_2;
                                                                                    LinearLayoutCompat first2 = ViewBindings.findChildViewById(view, id);
                                                                                    if(first2 != null) {
                                                                                        id = R.id.third;
                                                                                        LinearLayoutCompat third = ViewBindings.findChildViewById(view, id);
                                                                                        if(third != null) {
                                                                                            id = R.id.two;
                                                                                            LinearLayout two = ViewBindings.findChildViewById(view, id);
                                                                                            if(two != null) {
                                                                                                id = R.id.three;
                                                                                                LinearLayoutCompat three = ViewBindings.findChildViewById(view, id);
                                                                                                if(three != null) {
                                                                                                    // three1 is the last child looked up before the root
                                                                                                    // cast, and its view goes to thirdLayout.
                                                                                                    id = R.id.three1;
                                                                                                    LinearLayout third1 = ViewBindings.findChildViewById(view, id);
                                                                                                    if(third1 != null) {
                                                                                                        // The root is cast only after the first 24 lookups
                                                                                                        // succeed and before the ten value views. A root
                                                                                                        // that is not a LinearLayout throws
                                                                                                        // ClassCastException here rather than the
                                                                                                        // missing-view error.
                                                                                                        LinearLayout headerLayout = (LinearLayout) view;
                                                                                                        // The value views are checked from value_view to
                                                                                                        // value_view_10. If only value_view_4 is missing,
                                                                                                        // the throw below reports a name ending in
                                                                                                        // id/value_view_4.
                                                                                                        id = R.id.value_view;
                                                                                                        TextView value_view = ViewBindings.findChildViewById(view, id);
                                                                                                        if(value_view != null) {
                                                                                                            id = R.id.value_view_2;
                                                                                                            TextView value_view_2 = ViewBindings.findChildViewById(view, id);
                                                                                                            if(value_view_2 != null) {
                                                                                                                id = R.id.value_view_3;
                                                                                                                TextView value_view_3 = ViewBindings.findChildViewById(view, id);
                                                                                                                if(value_view_3 != null) {
                                                                                                                    id = R.id.value_view_4;
                                                                                                                    TextView value_view_4 = ViewBindings.findChildViewById(view, id);
                                                                                                                    if(value_view_4 != null) {
                                                                                                                        id = R.id.value_view_5;
                                                                                                                        TextView value_view_5 = ViewBindings.findChildViewById(view, id);
                                                                                                                        if(value_view_5 != null) {
                                                                                                                            id = R.id.value_view_6;
                                                                                                                            TextView value_view_6 = ViewBindings.findChildViewById(view, id);
                                                                                                                            if(value_view_6 != null) {
                                                                                                                                id = R.id.value_view_7;
                                                                                                                                TextView value_view_7 = ViewBindings.findChildViewById(view, id);
                                                                                                                                if(value_view_7 != null) {
                                                                                                                                    id = R.id.value_view_8;
                                                                                                                                    TextView value_view_8 = ViewBindings.findChildViewById(view, id);
                                                                                                                                    if(value_view_8 != null) {
                                                                                                                                        id = R.id.value_view_9;
                                                                                                                                        TextView value_view_9 = ViewBindings.findChildViewById(view, id);
                                                                                                                                        if(value_view_9 != null) {
                                                                                                                                            // value_view_10 is the final lookup, so the binding
                                                                                                                                            // is built only when all 34 children have been
                                                                                                                                            // found.
                                                                                                                                            id = R.id.value_view_10;
                                                                                                                                            TextView value_view_10 = ViewBindings.findChildViewById(view, id);
                                                                                                                                            if(value_view_10 != null) {
                                                                                                                                                // headerLayout appears twice: once as the private
                                                                                                                                                // root and once as the public fourthLayout field.
                                                                                                                                                return new IncludeHeaderBinding(headerLayout, titleView, nameEdit, emailEdit, phoneEdit, addressEdit, cityEdit, zipEdit, stateEdit, countryEdit, faxEdit, websiteEdit, mobileEdit, noteEdit, first, second, fifth, fourth, text, first2Ll, first2, third, two, three, third1, headerLayout, value_view, value_view_2, value_view_3, value_view_4, value_view_5, value_view_6, value_view_7, value_view_8, value_view_9, value_view_10);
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
        // Reached only when some lookup returned null. id then holds the failing view's id and
        // never a later one, because the chain stops at the first null.
        String msg = "Missing required view with ID: ";
        // getResourceName returns a package:type/entry string. It throws
        // Resources.NotFoundException itself if the view's resources don't know the id.
        throw new NullPointerException(msg + view.getResources().getResourceName(id));
    }

    /**
     * Returns the root the binding was built on. With no inflate here, adding this view to any
     * parent is up to the caller.
     */
    @Override
    public LinearLayout getRoot() {
        return this.rootLayout;
    }
}
