/*
 * Stand-in for the maker's santak.snmpm library: written from its callers only
 * (monitor1.snmpm.RmiTool).
 */
package santak.snmpm.gui;

/**
 * Holds the program's Caption for the library's dialogs.
 */
public class GuiTool {
	private static Caption caption;

	private GuiTool() {
	}

	public static void setCaption(Caption c) {
		caption = c;
	}

	/** The text for a caption id; the id itself when there is no Caption or no text. */
	public static String getCaption(String capid) {
		String text = caption != null ? caption.getCaption(capid) : null;
		if (text == null || text.length() == 0)
			return capid;
		return text;
	}
}
