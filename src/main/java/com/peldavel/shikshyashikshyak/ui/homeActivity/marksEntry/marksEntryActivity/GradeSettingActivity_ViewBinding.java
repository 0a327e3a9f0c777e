/*
 * Links GradeSettingActivity's checkbox fields and its Done button to the views of an inflated
 * layout, and undoes that link on request. ButterKnife.bind in the activity creates it with the
 * activity's view tree as source; the constructor fills every field and hooks the button, and
 * unbind clears them and may run only once.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.marksEntry.marksEntryActivity;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldavel.shikshyashikshyak.R;

public class GradeSettingActivity_ViewBinding implements Unbinder {
	/**
	 * Set in the constructor and nulled by unbind, which uses it to detect a second call.
	 */
	private GradeSettingActivity target;

	/**
	 * Kept so unbind can detach the click listener set below.
	 */
	private View btDoneView;

	public GradeSettingActivity_ViewBinding(final GradeSettingActivity target, View source) {
		this.target = target;

		View view;
		// Each lookup throws IllegalStateException naming the quoted field when the id is absent
		// from the layout or is not a CheckBox, so a layout mismatch fails at bind time.
		target.cbAp = Utils.findRequiredViewAsType(source, R.id.cbAp, "field 'cbAp'", CheckBox.class);
		target.cbBp = Utils.findRequiredViewAsType(source, R.id.cbBp, "field 'cbBp'", CheckBox.class);
		target.cbCp = Utils.findRequiredViewAsType(source, R.id.cbCp, "field 'cbCp'", CheckBox.class);
		target.cbDp = Utils.findRequiredViewAsType(source, R.id.cbDp, "field 'cbDp'", CheckBox.class);
		target.cbEp = Utils.findRequiredViewAsType(source, R.id.cbEp, "field 'cbEp'", CheckBox.class);
		target.cbFp = Utils.findRequiredViewAsType(source, R.id.cbFp, "field 'cbFp'", CheckBox.class);
		target.cbA = Utils.findRequiredViewAsType(source, R.id.cbA, "field 'cbA'", CheckBox.class);
		target.cbB = Utils.findRequiredViewAsType(source, R.id.cbB, "field 'cbB'", CheckBox.class);
		target.cbC = Utils.findRequiredViewAsType(source, R.id.cbC, "field 'cbC'", CheckBox.class);
		target.cbD = Utils.findRequiredViewAsType(source, R.id.cbD, "field 'cbD'", CheckBox.class);
		target.cbE = Utils.findRequiredViewAsType(source, R.id.cbE, "field 'cbE'", CheckBox.class);
		target.cbF = Utils.findRequiredViewAsType(source, R.id.cbF, "field 'cbF'", CheckBox.class);
		target.cbAm = Utils.findRequiredViewAsType(source, R.id.cbAm, "field 'cbAm'", CheckBox.class);
		target.cbBm = Utils.findRequiredViewAsType(source, R.id.cbBm, "field 'cbBm'", CheckBox.class);
		target.cbCm = Utils.findRequiredViewAsType(source, R.id.cbCm, "field 'cbCm'", CheckBox.class);
		target.cbDm = Utils.findRequiredViewAsType(source, R.id.cbDm, "field 'cbDm'", CheckBox.class);
		target.cbEm = Utils.findRequiredViewAsType(source, R.id.cbEm, "field 'cbEm'", CheckBox.class);
		target.cbFm = Utils.findRequiredViewAsType(source, R.id.cbFm, "field 'cbFm'", CheckBox.class);
		view = Utils.findRequiredView(source, R.id.btDone, "method 'btDoneClicked'");
		btDoneView = view;
		// DebouncingOnClickListener ignores clicks that arrive before its re-enable task runs on
		// the main thread, so a rapid double tap normally calls btDoneClicked once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.btDoneClicked();
			}
		});
	}

	@Override
	public void unbind() {
		GradeSettingActivity target = this.target;
		// A second unbind fails here, before anything is cleared.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.cbAp = null;
		target.cbBp = null;
		target.cbCp = null;
		target.cbDp = null;
		target.cbEp = null;
		target.cbFp = null;
		target.cbA = null;
		target.cbB = null;
		target.cbC = null;
		target.cbD = null;
		target.cbE = null;
		target.cbF = null;
		target.cbAm = null;
		target.cbBm = null;
		target.cbCm = null;
		target.cbDm = null;
		target.cbEm = null;
		target.cbFm = null;

		// Removing the listener drops its reference to the activity, which the anonymous class
		// holds through target.
		btDoneView.setOnClickListener(null);
		btDoneView = null;
	}
}
