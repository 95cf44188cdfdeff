// Stand-in for the ad networks' SDKs; it reaches no server. A banner is a plain bar with the word
// "Ad", and an ad is a plain dialog titled with its network's name.
package standin;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class Ads {
	public static View banner(Activity activity) {
		TextView bar = new TextView(activity);
		bar.setText("Ad");
		bar.setGravity(Gravity.CENTER);
		bar.setTextColor(0xFF000000);
		bar.setBackgroundColor(0xFFFFD600);
		return bar;
	}

	public static void show(Activity activity, String network) {
		new AlertDialog.Builder(activity).setTitle(network).setMessage("Ad").show();
	}
}
