/*
 * Stand-in for the maker's santak.snmpm library: written from its callers only
 * (monitor1.snmpm.RmiTool).
 */
package santak.snmpm.api;

/**
 * Holds the program's Config for the library.
 */
public class Product {
	private static Config config;

	private Product() {
	}

	public static void setConfig(Config c) {
		config = c;
	}

	public static Config getConfig() {
		return config;
	}
}
