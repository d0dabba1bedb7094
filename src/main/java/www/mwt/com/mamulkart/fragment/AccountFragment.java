/*
 * Builds the account screen shown inside the home activity. It inflates a layout of text buttons
 * and icons and wires each one to an action: opening the profile or about screen, rating or
 * sharing the app through its store page, moving to the wallet fragment with a shared-element
 * transition, or contacting support by WhatsApp or mail. Support messages carry the user's name,
 * mobile number and user id from preferences. onAttach stores the host as HomeActivity, onCreate
 * stores the activity as context, and onCreateView binds views before attaching listeners, so the
 * listeners rely on those fields being set first.
 */
package www.mwt.com.mamulkart.fragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.newbiriyanicentre.app.R;

import www.mwt.com.mamulkart.AboutUsActivity;
import www.mwt.com.mamulkart.HomeActivity;
import www.mwt.com.mamulkart.ProfileActivity;

public class AccountFragment extends Fragment {
	TextView profileButton;
	RelativeLayout walletLayout;
	TextView aboutUsButton;
	TextView rateUsButton;
	TextView shareButton;
	TextView walletButton;
	/**
	 * Set in onAttach by casting the host. Attaching this fragment to any other activity throws
	 * ClassCastException.
	 */
	HomeActivity homeActivity;
	/**
	 * The same activity as homeActivity, taken in onCreate. It is used for the wallet check and
	 * for error toasts.
	 */
	Context context;

	/**
	 * Kept so setClickListeners can look up the WhatsApp and mail icons, which bindViews does not
	 * bind.
	 */
	View rootView;


	private void bindViews(View root) {
		this.profileButton = (TextView) root.findViewById(R.id.tv_btn_profile);
		    this.aboutUsButton = (TextView) root.findViewById(R.id.tv_btn_aboutus);
		    // Looked up here but given no listener.
		    TextView contactUsButton = (TextView) root.findViewById(R.id.tv_btn_contact_us);
		    this.rateUsButton = (TextView) root.findViewById(R.id.tv_btn_rate_us);
		    this.shareButton = (TextView) root.findViewById(R.id.tv_btn_share);
		this.walletButton = (TextView) root.findViewById(R.id.tv_btn_wallet);
		// This layout is the shared element handed to the wallet transition.
		this.walletLayout = root.findViewById(R.id.relative_wallet);
	}

	/**
	 * Must run after bindViews and after rootView is set; otherwise the fields it dereferences are
	 * null.
	 */
	private void setClickListeners() {
		this.profileButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				AccountFragment.this.startActivity(new Intent(AccountFragment.this.homeActivity, ProfileActivity.class));
			}
		});
		this.rateUsButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				AccountFragment.this.rateApp();
			}
		});
		this.shareButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				AccountFragment.this.shareApp();
			}
		});
		this.walletButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// For a null context, or one that is not a HomeActivity, the instanceof check is
				// false and no navigation happens.
				if (context instanceof HomeActivity) {
					Fragment walletFragment = new WalletFragment();
					Bundle bundle = new Bundle();
					// This transition name matches the last argument passed to
					// navigateWithTransition below.
					bundle.putString("transitionName", "transitionwallet");
					walletFragment.setArguments(bundle);
					((HomeActivity) context).navigateWithTransition(AccountFragment.this, walletFragment, "wallet", walletLayout, "transitionwallet");
				}
			}
		});
		this.aboutUsButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				AccountFragment.this.startActivity(new Intent(AccountFragment.this.homeActivity, AboutUsActivity.class));
			}
		});
		ImageView btnWhatsapp  = (ImageView) rootView.findViewById(R.id.btnWhatsapp);

		btnWhatsapp.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				AccountFragment.this.openWhatsapp();
			}
		});

		((ImageView) this.rootView.findViewById(R.id.btnMail)).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				AccountFragment.this.sendEmail();
			}
		});

	}

	private void shareApp() {
		Intent sendIntent = new Intent();
		sendIntent.setAction(Intent.ACTION_SEND);
		sendIntent.putExtra(Intent.EXTRA_TEXT, "Hi, I am using Spice Garden app. You can order tasty food and get door delivery. Download the app from play store and save your time and money. https://play.google.com/store/apps/details?id=com.example.foodapp ");
		sendIntent.setType("text/plain");
		// A chooser with a null title lets the user pick any app that accepts plain text.
		startActivity(Intent.createChooser(sendIntent, null));
	}

	public void rateApp() {
		// Any exception from starting the view, such as no app handling the link, is shown as a
		// toast instead of propagating.
		try {
			startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/apps/details?id=com.example.foodapp")));

		}catch (Exception e){
			Toast.makeText(context, "Error " + e.toString(), Toast.LENGTH_SHORT).show();
		}

	}

	public void openWhatsapp(){
		try {
			// With nothing saved, name and mobile number are empty and the user id is "0".
			String text = "Hi SG,  This is " + homeActivity.appServices.getPrefs().getName() + ". My registered mobile no. is " + homeActivity.appServices.getPrefs().getMobileNo() +" and the user id is "+homeActivity.appServices.getPrefs().getUserId();

			String toNumber = "5550100123";

			// Uri.encode escapes the spaces and punctuation in the text so it stays one intact
			// query parameter.
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://api.whatsapp.com/send?phone=" + toNumber + "&text=" + Uri.encode(text)));
			startActivity(intent);
		}catch (Exception e){
			Toast.makeText(context, "Error " + e.toString(), Toast.LENGTH_SHORT).show();
		}
	}
	protected void sendEmail() {
		String[] TO = {"support@spicegarden.example"};
		Intent emailIntent = new Intent(Intent.ACTION_SEND);

		emailIntent.setData(Uri.parse("mailto:"));
		// setType clears the data set just above, so the intent is matched by MIME type rather
		// than by the mailto scheme.
		emailIntent.setType("text/html");
		emailIntent.putExtra(Intent.EXTRA_EMAIL, TO);
		emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Regarding : ");
		emailIntent.putExtra(Intent.EXTRA_TEXT, "Hi SG, \n\n This is "+homeActivity.appServices.getPrefs().getName() + ". My registered mobile no. is " + homeActivity.appServices.getPrefs().getMobileNo() +" and the user id is "+homeActivity.appServices.getPrefs().getUserId()+".\n\n\n");
		// Restricts the send intent to the one package named here.
		emailIntent.setPackage("com.google.android.gm");
		try {
			startActivity(Intent.createChooser(emailIntent, "Send mail..."));

		} catch (ActivityNotFoundException ex) {
			Toast.makeText(this.homeActivity, "There is no email client installed.", Toast.LENGTH_SHORT).show();
		}
	}



	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		this.homeActivity = (HomeActivity) context;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// getActivity is non-null here because onCreate follows onAttach.
		context = getActivity();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		this.rootView = inflater.inflate(R.layout.account_fragment, container, false);
		// Views are bound before listeners are set because setClickListeners dereferences every
		// bound field.
		bindViews(this.rootView);
		setClickListeners();
		return this.rootView;
	}
	@Override
	public void onResume() {
		super.onResume();

	}
}
