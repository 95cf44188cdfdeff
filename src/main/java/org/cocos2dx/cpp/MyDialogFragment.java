package org.cocos2dx.cpp;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import com.vvvnet.game.mayatotem.R;

/**
 * Only the two buttons have listeners, so closing the dialog any other way calls neither rateOK
 * nor rateCancel.
 */
public class MyDialogFragment extends DialogFragment {
	public static MyDialogFragment newInstance() {
		MyDialogFragment f = new MyDialogFragment();

		return f;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		

		AlertDialog.Builder timeDialog = new AlertDialog.Builder(getActivity());

		timeDialog.setTitle(R.string.dialog_title);

		timeDialog.setMessage(R.string.dialog_msg);

		timeDialog.setPositiveButton(R.string.dialog_ok,
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int whichButton) {
						AppActivity.rateOK();
					}

				});

		timeDialog.setNegativeButton(R.string.dialog_cancel,
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int whichButton) {
						AppActivity.rateCancel();
					}

				});

		return timeDialog.create();
	}

}
