// Stand-in for the game's native side: a Robolectric shadow of JniTestHelper's native methods that
// keeps each call as the method's name and its arguments joined by spaces.
package org.cocos2dx.cpp;

import java.util.ArrayList;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(JniTestHelper.class)
public class ShadowJniTestHelper {
	public static List<String> calls = new ArrayList<>();

	@Implementation
	protected static void payProductCallback(int result) {
		calls.add("payProductCallback " + result);
	}

	@Implementation
	protected static void addOneProductItem2MapInJava(String productid, String price, String freeStr) {
		calls.add(String.join(" ", "addOneProductItem2MapInJava", productid, price, freeStr));
	}

	@Implementation
	protected static void productPurchased(String productID) {
		calls.add("productPurchased " + productID);
	}

	@Implementation
	protected static void productPurchaseFailed() {
		calls.add("productPurchaseFailed");
	}
}
