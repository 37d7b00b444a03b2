/*
 * Stand-in for the maker's santak.snmpm library (implemented by monitor1.snmpm.CaptionImp).
 */
package santak.snmpm.gui;

/**
 * Gives the program's text for a caption id.
 */
public interface Caption {
	String getCaption(String capid);
}
