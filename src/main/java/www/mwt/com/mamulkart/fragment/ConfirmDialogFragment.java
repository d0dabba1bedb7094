/*
 * Shows a bottom-sheet yes/no dialog with a given title and message and reports the choice to a
 * ConfirmListener. No calls onConfirm with request code 0 and Yes with request code 1; both always
 * pass result code 0 and a null id. Neither button dismisses the sheet here.
 */
package www.mwt.com.mamulkart.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.newbiriyanicentre.app.R;

import www.mwt.com.mamulkart.listener.ConfirmListener;

public class ConfirmDialogFragment extends BottomSheetDialogFragment {

	/**
	 * Null only after the framework re-creates the dialog, a case onCreate handles by dismissing.
	 */
	ConfirmListener listener;
	String title;
	String message;

	public ConfirmDialogFragment(String title, String message, String opId, ConfirmListener listener) {
		this.title = title;
		this.message = message;
		this.listener = listener;
	}

	// The framework re-creates a shown dialog (after rotation or a restart) through this one.
	public ConfirmDialogFragment() {
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Re-created without its title, message and listener: closed, the user asks again.
		if (listener == null)
			dismiss();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.layout_alert, container, false);

		Button btnNo = (Button) view.findViewById(R.id.btnNo);
		Button btnYes = (Button) view.findViewById(R.id.btnYes);

		btnNo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Request code 0 stands for No here; Yes below sends 1.
				listener.onConfirm(0, 0, null);
			}
		});

		btnYes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onConfirm(1, 0, null);
			}
		});

		TextView tvTitle = (TextView)view.findViewById(R.id.tvTitle);
		// Title and message are the constructor values, so a re-created instance would show nulls.
		tvTitle.setText(title);
		TextView tvMessage = (TextView)view.findViewById(R.id.tvMsg);
		tvMessage.setText(message);

		return view;
	}
}
