/*
 * Connects the game's native side to Android services. On create, the activity registers a
 * main-looper Handler with JniTestHelper, starts MessageService, adds a hidden banner at the
 * bottom, and reports each product in R.array.products that Store knows back through
 * JniTestHelper. Messages reaching that handler are routed by their what code to purchases,
 * feedback mail, market pages, sharing, banner placement, ad networks or the rate dialog. The
 * static app field holds the latest created instance so that static rateOK can reach it, and it is
 * null until onCreate runs.
 */
package org.cocos2dx.cpp;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.vvvnet.game.mayatotem.R;

import org.cocos2dx.lib.Cocos2dxActivity;

import standin.Ads;
import standin.Store;

public class AppActivity extends Cocos2dxActivity {
	private static AppActivity app;
	View banner;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app = this;
		// The Handler is bound to the main looper, so handle always runs on the main thread, where
		// it touches views and starts activities.
		JniTestHelper.init(new Handler(getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				handle(msg);
			}
		});
		startService(new Intent(this, MessageService.class));
		banner = Ads.banner(this);
		// The banner stays hidden until a what 4 or 6 message with a true obj shows it.
		banner.setVisibility(View.GONE);
		addContentView(banner, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT,
				Gravity.BOTTOM));
		for (String id : getResources().getStringArray(R.array.products)) {
			String[] product = Store.product(id);
			// An id the store returns null for is skipped, so it never reaches the native product
			// map.
			if (product != null)
				JniTestHelper.addOneProductItem2MapInJava(id, product[0], product[1]);
		}
	}

	private void handle(Message msg) {
		switch (msg.what) {
		case 1:
			// An Integer obj is an index into R.array.products, and its result goes back as
			// payProductCallback 1 or 0. A String obj is a product id, and its result goes to
			// productPurchased or productPurchaseFailed.
			if (msg.obj instanceof Integer) {
				String id = getResources().getStringArray(R.array.products)[(Integer) msg.obj];
				JniTestHelper.payProductCallback(Store.buy(id) ? 1 : 0);
			} else if (Store.buy((String) msg.obj)) {
				JniTestHelper.productPurchased((String) msg.obj);
			} else {
				JniTestHelper.productPurchaseFailed();
			}
			break;
		case 2:
			Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.feedback_address)));
			mail.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
			startActivity(mail);
			break;
		case 3:
			market(link());
			break;
		case 4:
		case 6:
			// Both codes take a Boolean obj for visibility. Code 6 lifts the banner by
			// banner_offset (a negative Y translation moves it up), while code 4 resets the
			// translation to 0, undoing an earlier lift.
			banner.setTranslationY(msg.what == 6 ? -getResources().getDimension(R.dimen.banner_offset) : 0);
			banner.setVisibility((Boolean) msg.obj ? View.VISIBLE : View.GONE);
			break;
		case 5:
			Ads.show(this, "AdMob");
			break;
		case 7:
			market("details?id=" + msg.obj);
			break;
		case 8:
			Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain");
			share.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_text) + " market://" + link());
			startActivity(Intent.createChooser(share, null));
			break;
		case 9:
			Ads.show(this, "AdColony");
			break;
		case 16:
			Ads.show(this, "Chartboost");
			break;
		case 17:
			MyDialogFragment.newInstance().show(getFragmentManager(), "rate");
			break;
		case 18:
			Ads.show(this, "Vungle");
			break;
		case 19:
			market("search?q=pub:" + getString(R.string.publisher));
			break;
		}
	}

	/** This app's page in the market. */
	private String link() {
		return "details?id=" + getPackageName();
	}

	private void market(String query) {
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://" + query)));
	}

	/**
	 * This reads the static app field, so it works only after an AppActivity has run onCreate.
	 */
	public static void rateOK() {
		app.market(app.link());
	}

	public static void rateCancel() {
		Log.d("AppActivity", "rateCancel");
	}
}
