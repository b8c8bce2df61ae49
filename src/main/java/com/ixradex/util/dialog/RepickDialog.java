/*
 * Shows a two-button confirmation dialog with a message from the caller and tints the title by
 * which app build is running. Confirm dismisses the dialog and then calls the optional listener;
 * cancel only dismisses, so the listener hears only about confirmation.
 */
package com.ixradex.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ixradex.Const;
import com.ixradex.R;
import com.ixradex.model.enums.TerminalSource;

public class RepickDialog {

	private Context context;

	public RepickDialog(Context context) {
		this.context = context;
	}

	public void show(String tipString, final RepickDialogListener listener) {
		// A new Dialog is built on each call, so every show is separate and each set of buttons
		// closes only its own dialog.
		final Dialog dialog = new Dialog(context, R.style.TRANSDIALOG);
		View main = View.inflate(context, R.layout.dialog_cancel_confirm, null);
		dialog.setContentView(main);
		TextView dialogTitle = (TextView) main.findViewById(R.id.dialog_title);
		dialogTitle.setBackgroundResource(getBackgroundResources());
		TextView dialogDesc = (TextView) main.findViewById(R.id.dialog_desc);
		dialogDesc.setText(tipString);
		Button close = (Button) main.findViewById(R.id.cancel);
		Button confirm = (Button) main.findViewById(R.id.confirm);
		confirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (null != dialog && dialog.isShowing()) {
					dialog.dismiss();
				}
				// listener may be null, in which case confirm only closes the dialog.
				if (null!=listener) {
					listener.confirm();
				}
			}
		});
		close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (null != dialog && dialog.isShowing()) {
					dialog.dismiss();
				}
			}
		});
		dialog.show();
	}
	private int getBackgroundResources() {
		// Orange is the default, so any TerminalSource not listed below, as well as
		// Android_CarOwner, gets the orange title background.
		int resources = R.drawable.shape_bg_orange;
		if (Const.APP == TerminalSource.Android_Store) {
			resources = R.drawable.shape_bg_green;
		}else if (Const.APP == TerminalSource.Android_DataCollect) {
			resources = R.drawable.shape_bg_blue;
		}else if (Const.APP == TerminalSource.Android_Expert) {
			resources = R.drawable.shape_bg_blue_zhuan;
		}else if (Const.APP == TerminalSource.Android_AcrStore) {
			resources = R.drawable.shape_bg_peijian;
		}else if (Const.APP == TerminalSource.Android_CarOwner) {
			resources = R.drawable.shape_bg_orange;
		}
		return resources;
	}

	/**
	 * Callback run on confirm, after the dialog has been dismissed.
	 */
	public interface RepickDialogListener {
		void confirm();
	}
}
