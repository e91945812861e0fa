/*
 * Builds the about dialog that the activities return for dialog id 0; its close button has a null
 * listener, so a press only dismisses the dialog.
 */
package com.mivorio.dev302701.app288073;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

final class DialogFactory {

	/**
	 * The about dialog; its button closes it.
	 */
	static Dialog createDialog(Activity activity) {
		return new AlertDialog.Builder(activity)
				.setTitle(R.string.about)
				.setMessage(R.string.about_text)
				.setPositiveButton(R.string.close, null)
				.create();
	}
}
