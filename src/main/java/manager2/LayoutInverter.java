package manager2;

import java.awt.Graphics2D;

/**
 * Status page of the SMR systems (protocols 14 and 25): the system name, port and events, the
 * STS values of slot 25, then one line per present inverter (slots 1-24) and rectifier (slots
 * 28-51) with its status text and output readings. cclarrowInverter is the page's animation
 * step (0-24 in steps of 3) that maTimer advances once a second; it moves the running marker
 * beside the heading.
 */
public class LayoutInverter
{
	public static int cclarrowInverter = 0;

	/** Draws the page from y on; returns the y below it. */
	static int paintPage(DemoSurface surface, Graphics2D g, int x, int y, int w)
	{
		y = surface.heading(g, x, y, w, Variables.systemName);
		// The marker moves 4 px per step. Steps 0-24 put it up to 96 px right of the centre.
		g.fillOval(x + w / 2 + cclarrowInverter * 4, y - surface.lineHeight - 10, 6, 6);
		y = surface.line(g, x, y, w, Variables.ComPortString, Variables.ComPortDataString, null);
		y = surface.line(g, x, y, w, "", Variables.LastEvent1_1String, null);
		y = surface.line(g, x, y, w, "", Variables.LastEvent2_1String, null);
		y += 6;
		// Slot 25 is the STS; its values come before the module lines.
		if (Variables.isModuleExist[25] == 1)
		{
			y = surface.line(g, x, y, w, "STS", DemoSurface.s(Variables.upsStatusArray[25])
					+ "  " + DemoSurface.s(Variables.MBSStstus), null);
			y = surface.line(g, x, y, w, Variables.InputVolt, tenths(Variables.INVInputVolt) + " V   ("
					+ tenths(Variables.mainsLowLossVolt) + " - " + tenths(Variables.mainsHighLossVolt) + " V)", null);
			y = surface.line(g, x, y, w, Variables.FrequencyString, tenths(Variables.INVOutputFreq) + " "
					+ DemoSurface.s(Variables.HzString), null);
			y += 6;
		}
		for (int i = 1; i < 52; i++)
		{
			// Slot 25 is drawn above; slots 26 and 27 lie between the inverter and rectifier
			// ranges and have no line.
			if (Variables.isModuleExist[i] != 1 || i == 25 || i == 26 || i == 27)
				continue;
			// The names count from 0: slot 1 shows "Inverter 0" and slot 28 shows "Rectifier 0".
			String name = (i < 25) ? "Inverter " + (i - 1) : "Rectifier " + (i - 28);
			String status = DemoSurface.s(Variables.upsStatusArray[i]);
			String values = tenths(Variables.outputVolt[i]) + " V  " + tenths(Variables.outputFreq[i]) + " "
					+ DemoSurface.s(Variables.HzString) + "  " + tenths(Variables.outputCurrent[i]) + " "
					+ DemoSurface.s(Variables.AString) + "  " + tenths(Variables.temperature[i]) + "\u00B0";
			// An empty status or the normal text is drawn in the default colour. Any other status
			// text marks the line in the warning colour.
			boolean normal = status.length() == 0 || status.equals(mautil.magetResourceMsg("Dialog_Status_Normal"));
			y = surface.line(g, x, y, w, name, (status.length() > 0 ? status + "  " : "") + values,
					normal ? null : Manager2.color_warn);
		}
		return y;
	}

	/** A reading in tenths as text, "-" when there is none (negative). */
	private static String tenths(int value)
	{
		// For example, 2305 gives "230.5" and 500 gives "50.0". Zero is a reading and gives "0.0".
		return value < 0 ? "-" : String.valueOf(value / 10.0);
	}
}
