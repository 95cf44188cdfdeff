// Stand-in for the app store's in-app billing; it reaches no server. It has its own small catalogue
// of the game's products, and a purchase is paid only when test code sets paid.
package standin;

import java.util.Map;

public class Store {
	public static boolean paid;
	private static final Map<String, String[]> CATALOGUE = Map.of(
			"gems_100", new String[] {"$0.99", "100 gems"},
			"gems_500", new String[] {"$3.99", "500 gems"},
			"remove_ads", new String[] {"$1.99", "No more ads"});

	/** The price and description of a product, or null for an id that the store lacks. */
	public static String[] product(String id) {
		return CATALOGUE.get(id);
	}

	public static boolean buy(String id) {
		return paid && product(id) != null;
	}
}
