package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevo.ffts.R;

/**
 * Binds R.layout.form_fields2, the OTP entry that OtpManager drives: the email section (first layout:
 * address, status, six digits, error row, resend) and the mobile section (second layout, the same),
 * inside the fourth layout, which is the root.
 */
public final class FormFieldsBinding2 implements ViewBinding {
	private final LinearLayout rootView;

	public final LinearLayout fourthLayout;
	public final LinearLayout firstLayout;
	public final LinearLayout secondLayout;
	public final LinearLayout thirdLayout;
	public final LinearLayoutCompat firstCompat;
	public final LinearLayoutCompat secondCompat;
	public final LinearLayoutCompat thirdCompat;
	public final ImageView firstIcon;
	public final ImageView secondIcon;
	public final ImageView thirdIcon;
	public final ImageView fourthIcon;
	public final TextView titleView;
	public final TextView valueView1;
	public final TextView valueView3;
	public final TextView valueView4;
	public final TextView valueView5;
	public final TextView valueView6;
	public final TextView valueView7;
	public final TextView valueView8;
	public final TextView valueView9;
	public final TextView valueView10;
	public final EditText etEmailVerifyNum1;
	public final EditText etEmailVerifyNum2;
	public final EditText etEmailVerifyNum3;
	public final EditText etEmailVerifyNum4;
	public final EditText etEmailVerifyNum5;
	public final EditText etEmailVerifyNum6;
	public final EditText etMobileVerifyNum1;
	public final EditText etMobileVerifyNum2;
	public final EditText etMobileVerifyNum3;
	public final EditText etMobileVerifyNum4;
	public final EditText etMobileVerifyNum5;
	public final EditText etMobileVerifyNum6;

	private FormFieldsBinding2(LinearLayout rootView, LinearLayout firstLayout, LinearLayout secondLayout, LinearLayout thirdLayout, LinearLayoutCompat firstCompat, LinearLayoutCompat secondCompat, LinearLayoutCompat thirdCompat, ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon, ImageView fourthIcon, TextView titleView, TextView valueView1, TextView valueView3, TextView valueView4, TextView valueView5, TextView valueView6, TextView valueView7, TextView valueView8, TextView valueView9, TextView valueView10, EditText etEmailVerifyNum1, EditText etEmailVerifyNum2, EditText etEmailVerifyNum3, EditText etEmailVerifyNum4, EditText etEmailVerifyNum5, EditText etEmailVerifyNum6, EditText etMobileVerifyNum1, EditText etMobileVerifyNum2, EditText etMobileVerifyNum3, EditText etMobileVerifyNum4, EditText etMobileVerifyNum5, EditText etMobileVerifyNum6) {
		this.rootView = rootView;
		this.fourthLayout = rootView;
		this.firstLayout = firstLayout;
		this.secondLayout = secondLayout;
		this.thirdLayout = thirdLayout;
		this.firstCompat = firstCompat;
		this.secondCompat = secondCompat;
		this.thirdCompat = thirdCompat;
		this.firstIcon = firstIcon;
		this.secondIcon = secondIcon;
		this.thirdIcon = thirdIcon;
		this.fourthIcon = fourthIcon;
		this.titleView = titleView;
		this.valueView1 = valueView1;
		this.valueView3 = valueView3;
		this.valueView4 = valueView4;
		this.valueView5 = valueView5;
		this.valueView6 = valueView6;
		this.valueView7 = valueView7;
		this.valueView8 = valueView8;
		this.valueView9 = valueView9;
		this.valueView10 = valueView10;
		this.etEmailVerifyNum1 = etEmailVerifyNum1;
		this.etEmailVerifyNum2 = etEmailVerifyNum2;
		this.etEmailVerifyNum3 = etEmailVerifyNum3;
		this.etEmailVerifyNum4 = etEmailVerifyNum4;
		this.etEmailVerifyNum5 = etEmailVerifyNum5;
		this.etEmailVerifyNum6 = etEmailVerifyNum6;
		this.etMobileVerifyNum1 = etMobileVerifyNum1;
		this.etMobileVerifyNum2 = etMobileVerifyNum2;
		this.etMobileVerifyNum3 = etMobileVerifyNum3;
		this.etMobileVerifyNum4 = etMobileVerifyNum4;
		this.etMobileVerifyNum5 = etMobileVerifyNum5;
		this.etMobileVerifyNum6 = etMobileVerifyNum6;
	}

	@Override
	public LinearLayout getRoot() {
		return rootView;
	}

	public static FormFieldsBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.form_fields2, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	public static FormFieldsBinding2 bind(View rootView) {
		int id;
		missingId: {
			id = R.id.firstLayout;
			LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
			if (firstLayout == null) break missingId;
			id = R.id.secondLayout;
			LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
			if (secondLayout == null) break missingId;
			id = R.id.thirdLayout;
			LinearLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
			if (thirdLayout == null) break missingId;
			id = R.id.firstCompat;
			LinearLayoutCompat firstCompat = ViewBindings.findChildViewById(rootView, id);
			if (firstCompat == null) break missingId;
			id = R.id.secondCompat;
			LinearLayoutCompat secondCompat = ViewBindings.findChildViewById(rootView, id);
			if (secondCompat == null) break missingId;
			id = R.id.thirdCompat;
			LinearLayoutCompat thirdCompat = ViewBindings.findChildViewById(rootView, id);
			if (thirdCompat == null) break missingId;
			id = R.id.firstIcon;
			ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
			if (firstIcon == null) break missingId;
			id = R.id.secondIcon;
			ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
			if (secondIcon == null) break missingId;
			id = R.id.thirdIcon;
			ImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
			if (thirdIcon == null) break missingId;
			id = R.id.fourthIcon;
			ImageView fourthIcon = ViewBindings.findChildViewById(rootView, id);
			if (fourthIcon == null) break missingId;
			id = R.id.titleView;
			TextView titleView = ViewBindings.findChildViewById(rootView, id);
			if (titleView == null) break missingId;
			id = R.id.valueView1;
			TextView valueView1 = ViewBindings.findChildViewById(rootView, id);
			if (valueView1 == null) break missingId;
			id = R.id.valueView3;
			TextView valueView3 = ViewBindings.findChildViewById(rootView, id);
			if (valueView3 == null) break missingId;
			id = R.id.valueView4;
			TextView valueView4 = ViewBindings.findChildViewById(rootView, id);
			if (valueView4 == null) break missingId;
			id = R.id.valueView5;
			TextView valueView5 = ViewBindings.findChildViewById(rootView, id);
			if (valueView5 == null) break missingId;
			id = R.id.valueView6;
			TextView valueView6 = ViewBindings.findChildViewById(rootView, id);
			if (valueView6 == null) break missingId;
			id = R.id.valueView7;
			TextView valueView7 = ViewBindings.findChildViewById(rootView, id);
			if (valueView7 == null) break missingId;
			id = R.id.valueView8;
			TextView valueView8 = ViewBindings.findChildViewById(rootView, id);
			if (valueView8 == null) break missingId;
			id = R.id.valueView9;
			TextView valueView9 = ViewBindings.findChildViewById(rootView, id);
			if (valueView9 == null) break missingId;
			id = R.id.valueView10;
			TextView valueView10 = ViewBindings.findChildViewById(rootView, id);
			if (valueView10 == null) break missingId;
			id = R.id.etEmailVerifyNum1;
			EditText etEmailVerifyNum1 = ViewBindings.findChildViewById(rootView, id);
			if (etEmailVerifyNum1 == null) break missingId;
			id = R.id.etEmailVerifyNum2;
			EditText etEmailVerifyNum2 = ViewBindings.findChildViewById(rootView, id);
			if (etEmailVerifyNum2 == null) break missingId;
			id = R.id.etEmailVerifyNum3;
			EditText etEmailVerifyNum3 = ViewBindings.findChildViewById(rootView, id);
			if (etEmailVerifyNum3 == null) break missingId;
			id = R.id.etEmailVerifyNum4;
			EditText etEmailVerifyNum4 = ViewBindings.findChildViewById(rootView, id);
			if (etEmailVerifyNum4 == null) break missingId;
			id = R.id.etEmailVerifyNum5;
			EditText etEmailVerifyNum5 = ViewBindings.findChildViewById(rootView, id);
			if (etEmailVerifyNum5 == null) break missingId;
			id = R.id.etEmailVerifyNum6;
			EditText etEmailVerifyNum6 = ViewBindings.findChildViewById(rootView, id);
			if (etEmailVerifyNum6 == null) break missingId;
			id = R.id.etMobileVerifyNum1;
			EditText etMobileVerifyNum1 = ViewBindings.findChildViewById(rootView, id);
			if (etMobileVerifyNum1 == null) break missingId;
			id = R.id.etMobileVerifyNum2;
			EditText etMobileVerifyNum2 = ViewBindings.findChildViewById(rootView, id);
			if (etMobileVerifyNum2 == null) break missingId;
			id = R.id.etMobileVerifyNum3;
			EditText etMobileVerifyNum3 = ViewBindings.findChildViewById(rootView, id);
			if (etMobileVerifyNum3 == null) break missingId;
			id = R.id.etMobileVerifyNum4;
			EditText etMobileVerifyNum4 = ViewBindings.findChildViewById(rootView, id);
			if (etMobileVerifyNum4 == null) break missingId;
			id = R.id.etMobileVerifyNum5;
			EditText etMobileVerifyNum5 = ViewBindings.findChildViewById(rootView, id);
			if (etMobileVerifyNum5 == null) break missingId;
			id = R.id.etMobileVerifyNum6;
			EditText etMobileVerifyNum6 = ViewBindings.findChildViewById(rootView, id);
			if (etMobileVerifyNum6 == null) break missingId;
			return new FormFieldsBinding2((LinearLayout) rootView, firstLayout, secondLayout, thirdLayout, firstCompat, secondCompat, thirdCompat, firstIcon, secondIcon, thirdIcon, fourthIcon, titleView, valueView1, valueView3, valueView4, valueView5, valueView6, valueView7, valueView8, valueView9, valueView10, etEmailVerifyNum1, etEmailVerifyNum2, etEmailVerifyNum3, etEmailVerifyNum4, etEmailVerifyNum5, etEmailVerifyNum6, etMobileVerifyNum1, etMobileVerifyNum2, etMobileVerifyNum3, etMobileVerifyNum4, etMobileVerifyNum5, etMobileVerifyNum6);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
