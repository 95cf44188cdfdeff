/*
 * Turns calls into Android Handler messages. init stores one Handler, and each private static
 * sender obtains a Message from it, sets a numeric what code and sometimes an obj payload, then
 * posts it with sendToTarget so the Handler's thread acts on it. init must run before any sender,
 * because every sender dereferences the stored Handler. The native methods carry results the other
 * way; they are declared here and bound to a loaded native library.
 */
package org.cocos2dx.cpp;

import android.os.Handler;
import android.os.Message;
import android.util.Log;


@SuppressWarnings("ALL")
public class JniTestHelper {
	
    /**
     * All senders share this one Handler. A later init call replaces it, but messages already
     * queued stay with the Handler that created them.
     */
    private static Handler mHandler;
    
    public static void init(Handler handler){
    	mHandler = handler;
    }
	
	private static void sendBuyItemMsg(int item){
		
		Log.d("JniTestHelper", "sendBuyItemMsg item:" + item);
		Message msg = mHandler.obtainMessage();
        msg.what = 1;
        // The int is boxed to an Integer. The String overload also uses what 1 but carries a
        // String obj, so the receiver has to check the payload type.
        msg.obj = item;
        Log.d("JniTestHelper", "sendBuyItemMsg id:" + msg.obj);
        msg.sendToTarget();
	}
	
	private static void sendBuyItemMsg(String item){
		
		Log.d("JniTestHelper", "sendBuyItemMsg item:" + item);
		Message msg = mHandler.obtainMessage();
        msg.what = 1;
        msg.obj = item;
        msg.sendToTarget();
	}
	
	private static void sendShowFeedbackMsg(){
		Log.d("JniTestHelper", "sendShowFeedbackMsg");
		Message msg = mHandler.obtainMessage();
        msg.what = 2;
        msg.sendToTarget();
	}
	
	private static void sendViewInMarketMsg(){
		Log.d("JniTestHelper", "sendViewInMarketMsg");
		Message msg = mHandler.obtainMessage();
        msg.what = 3;
        msg.sendToTarget();
	}
	
	private static void sendViewInMarketMsg(String item){
		Log.d("JniTestHelper", "sendViewInMarketMsg item:" + item);
		Message msg = mHandler.obtainMessage();
        // Code 7 differs from the no-argument overload's code 3, so the receiver can tell the two
        // calls apart.
        msg.what = 7;
        msg.obj = item;
        msg.sendToTarget();
	}
	
	private static void sendShowBannerMsg(int show){
		Log.d("JniTestHelper", "sendShowBannerMsg");
		Message msg = mHandler.obtainMessage();
        msg.what = 4;
        // The payload is a Boolean, not the int: 0 gives false, and any other value, such as 2,
        // gives true.
        msg.obj = (show != 0);
        msg.sendToTarget();
	}

	private static void sendShowBannerWithOffsetMsg(int show){
		Log.d("JniTestHelper", "sendShowBannerWithOffsetMsg");
		Message msg = mHandler.obtainMessage();
        msg.what = 6;
        msg.obj = (show != 0);
        msg.sendToTarget();
	}
	
	private static void sendShowInterstitialMsg(){
		Log.d("JniTestHelper", "sendShowInterstitialMsg");
		Message msg = mHandler.obtainMessage();
        msg.what = 5;
        msg.sendToTarget();
	}
	
	private static void sendShareMsg(){
		Log.d("JniTestHelper", "sendShowInterstitialMsg");
		Message msg = mHandler.obtainMessage();
        msg.what = 8;
        msg.sendToTarget();
	}
	
	private static void sendPlayAdColonyMsg(){
		Log.d("JniTestHelper", "sendPlayAdColonyMsg");
		Message msg = mHandler.obtainMessage();
        msg.what = 9;
        msg.sendToTarget();
	}
	
	private static void sendPlayChartboostInterstitialMsg(){
		Log.d("JniTestHelper", "sendPlayChartboostInterstitialMsg");
		Message msg = mHandler.obtainMessage();
        msg.what = 16;
        msg.sendToTarget();
	}
	
	private static void sendShowRateDialogMsg(){
		Log.d("JniTestHelper", "sendShowRateDialogMsg");
		Message msg = mHandler.obtainMessage();
        msg.what = 17;
        msg.sendToTarget();
	}
	
	private static void sendPlayVungleMsg(){
		Log.d("JniTestHelper", "sendPlayVungleMsg");
		Message msg = mHandler.obtainMessage();
        msg.what = 18;
        msg.sendToTarget();
	}
	
	private static void moreGame(){
		Message msg = mHandler.obtainMessage();
		msg.what = 19;
		msg.sendToTarget();
	}
	
	public static native void payProductCallback(int result);
	
	public static native void addOneProductItem2MapInJava(String productid, String price, String freeStr);
	
	public static native void productPurchased(String productID);
	
	public static native void productPurchaseFailed();
	
}
