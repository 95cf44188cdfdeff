/*
 * Robolectric tests that drive AppActivity the way the native side would. call invokes
 * JniTestHelper's matching private static methods by reflection, lets the main looper handle the
 * posted message, and returns the next activity the app started. ShadowJniTestHelper records each
 * callback as a string, and Store.paid decides whether a purchase succeeds. Both are static, so
 * they are reset before every test's activity is created.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import com.vvvnet.game.mayatotem.R;
import java.lang.reflect.Method;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;
import standin.Store;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
	static final String MARKET = "market://details?id=com.vvvnet.game.mayatotem";
	{
		ShadowJniTestHelper.calls.clear();
		Store.paid = false;
	}
	AppActivity app = Robolectric.setupActivity(AppActivity.class);

	/** Calls JniTestHelper's private static as the native code does; returns what it started. */
	Intent call(String name, Object... args) throws Exception {
		// A method is chosen by name and argument count, and by whether its first parameter is a
		// String exactly when the first argument is. So 1 picks the int overload of sendBuyItemMsg
		// and "gems_100" picks the String one. A name with no match, such as "none", invokes
		// nothing and only idles and collects.
		for (Method m : JniTestHelper.class.getDeclaredMethods())
			if (m.getName().equals(name) && m.getParameterCount() == args.length
					&& (args.length == 0 || args[0] instanceof String == (m.getParameterTypes()[0] == String.class))) {
				m.setAccessible(true);
				m.invoke(null, args);
			}
		// Idling makes messages queued on the main looper run through AppActivity.handle before
		// the started activity is read.
		shadowOf(Looper.getMainLooper()).idle();
		// This consumes the recorded intent, and it gives null when nothing was started since the
		// last read.
		return shadowOf(app).getNextStartedActivity();
	}

	@Test
	public void start() {
		assertEquals(MessageService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		assertEquals(List.of("addOneProductItem2MapInJava gems_100 $0.99 100 gems", "addOneProductItem2MapInJava gems_500 $3.99 500 gems",
				"addOneProductItem2MapInJava remove_ads $1.99 No more ads"), ShadowJniTestHelper.calls);
	}

	@Test
	public void purchase() throws Exception {
		// Cleared again to drop the three product calls that onCreate recorded.
		ShadowJniTestHelper.calls.clear();
		// With paid false, both forms fail: index 1 gives payProductCallback 0 and the id gives
		// productPurchaseFailed. With paid true, they give 1 and productPurchased, while gems_999
		// fails because the catalogue lacks it.
		call("sendBuyItemMsg", 1);
		call("sendBuyItemMsg", "gems_100");
		Store.paid = true;
		call("sendBuyItemMsg", 1);
		call("sendBuyItemMsg", "gems_100");
		call("sendBuyItemMsg", "gems_999");
		assertEquals(List.of("payProductCallback 0", "productPurchaseFailed", "payProductCallback 1", "productPurchased gems_100",
				"productPurchaseFailed"), ShadowJniTestHelper.calls);
	}

	@Test
	public void feedback() throws Exception {
		Intent mail = call("sendShowFeedbackMsg");
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("mailto:feedback@example.com", mail.getDataString());
		assertEquals("Jungle Tiles", mail.getStringExtra(Intent.EXTRA_SUBJECT));
	}

	@Test
	public void market() throws Exception {
		assertEquals(Intent.ACTION_VIEW, call("sendViewInMarketMsg").getAction());
		assertEquals("market://details?id=com.example.item", call("sendViewInMarketMsg", "com.example.item").getDataString());
		assertEquals("market://search?q=pub:Example Games", call("moreGame").getDataString());
	}

	@Test
	public void share() throws Exception {
		// The share goes through createChooser, so the started intent is the chooser and the
		// ACTION_SEND intent sits in its EXTRA_INTENT.
		Intent send = call("sendShareMsg").getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(" " + MARKET));
	}

	@Test
	public void rateDialog() throws Exception {
		call("sendShowRateDialogMsg");
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		// After a negative click, showing the dialog again starts no activity. A later positive
		// click starts the market page, which call("none") picks up without invoking anything.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		assertNull(call("sendShowRateDialogMsg"));
		assertFalse(dialog.isShowing());
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertEquals(MARKET, call("none").getDataString());
	}

	@Test
	public void reminder() throws Exception {
		app.getSharedPreferences("MICUBE_PREF", 0).edit().putLong("notification_interval", 1).commit();
		Robolectric.buildService(MessageService.class).create();
		NotificationManager manager = app.getSystemService(NotificationManager.class);
		// Polls up to 50 times at 100 ms, about five seconds, and stops as soon as one
		// notification is posted.
		for (int i = 0; i < 50 && shadowOf(manager).size() == 0; i++)
			Thread.sleep(100);
		Notification notice = shadowOf(manager).getNotification(0);
		assertEquals("Jungle Tiles", shadowOf(notice).getContentTitle());
		assertEquals("Your tiles are waiting. Come back and play!", shadowOf(notice).getContentText());
		assertEquals(AppActivity.class.getName(), shadowOf(notice.contentIntent).getSavedIntent().getComponent().getClassName());
	}

	@Test
	public void banner() throws Exception {
		// The test expects -1 with offset to show and lift the banner, 0 to hide it, and 1 to show
		// it again with the translation back at 0.
		call("sendShowBannerWithOffsetMsg", -1);
		assertEquals(View.VISIBLE, app.banner.getVisibility());
		assertEquals(-app.getResources().getDimension(R.dimen.banner_offset), app.banner.getTranslationY(), 0);
		call("sendShowBannerMsg", 0);
		assertEquals(View.GONE, app.banner.getVisibility());
		call("sendShowBannerMsg", 1);
		assertEquals(View.VISIBLE, app.banner.getVisibility());
		assertEquals(0, app.banner.getTranslationY(), 0);
	}

	@Test
	public void ads() throws Exception {
		String[][] ads = {{"sendShowInterstitialMsg", "AdMob"}, {"sendPlayAdColonyMsg", "AdColony"},
				{"sendPlayChartboostInterstitialMsg", "Chartboost"}, {"sendPlayVungleMsg", "Vungle"}};
		// Each ad shows as a dialog titled with its network's name, so the title tells which case
		// of handle ran.
		for (String[] ad : ads) {
			call(ad[0]);
			assertEquals(ad[1], shadowOf(ShadowDialog.getLatestDialog()).getTitle());
		}
	}
}
