/*
 * Shows a rate prompt as an AlertDialog inside a DialogFragment. The positive button forwards to
 * AppActivity.rateOK and the negative button to rateCancel.
 */
package org.cocos2dx.cpp;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import com.vvvnet.game.mayatotem.R;

public class MyDialogFragment extends DialogFragment {
	public static MyDialogFragment newInstance() {
		// No arguments are stored, so a fragment the framework recreates builds the same dialog.
		return new MyDialogFragment();
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		

		// getActivity supplies the context, so this code works only while the fragment is
		// attached.
		AlertDialog.Builder rateDialog = new AlertDialog.Builder(getActivity());

		rateDialog.setTitle(R.string.dialog_title);

		rateDialog.setMessage(R.string.dialog_msg);

		rateDialog.setPositiveButton(R.string.dialog_ok,
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int whichButton) {
						AppActivity.rateOK();
					}

				});

		rateDialog.setNegativeButton(R.string.dialog_cancel,
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int whichButton) {
						AppActivity.rateCancel();
					}

				});

		return rateDialog.create();
	}

}
