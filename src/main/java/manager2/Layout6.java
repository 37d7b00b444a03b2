package manager2;

import java.awt.Color;
import java.awt.Graphics2D;

/**
 * The module part of the status page of a modular UPS (protocol 11): one line per module with
 * a light in its LED colour, its kind and its status lines, then the module counts and the
 * redundancy. cclarrow2 is the animation step (0-9) maTimer advances once a second; BezierAnim
 * moves the power-path dots by it.
 */
public class Layout6
{
	public static int cclarrow2 = 0;

	/** Draws the module lines from y on; returns the y below them. */
	static int paintModules(DemoSurface surface, Graphics2D g, int x, int y, int w)
	{
		for (int i = 0; i < Variables.ModuleStatusCount.length; i++)
		{
			int count = Variables.ModuleStatusCount[i];
			// A module with no status lines is skipped entirely, its light included.
			if (count <= 0)
				continue;
			StringBuffer text = new StringBuffer();
			// Bounded by both the count and the array, so a count larger than the array cannot
			// overrun it.
			for (int j = 0; j < count && j < Variables.ModuleStatusArray[i].length; j++)
			{
				if (j > 0)
					text.append(", ");
				text.append(DemoSurface.s(Variables.ModuleStatusArray[i][j]));
			}
			// Type 2 is labelled CHG; every other value is labelled UPS.
			String kind = (Variables.moduleType[i] == 2) ? "CHG" : "UPS";
			g.setColor(DemoSurface.colorOf(Variables.ModuleLedColor[i]));
			g.fillOval(x, y - surface.lineHeight + 6, 10, 10);
			g.setColor(Color.gray);
			g.drawOval(x, y - surface.lineHeight + 6, 10, 10);
			// Labels count from 1, so module index 0 shows as "UPS 1".
			y = surface.line(g, x + 16, y, w - 16, kind + " " + (i + 1), text.toString(),
					DemoSurface.colorOf(Variables.ModuleLedColor[i]));
		}
		y = surface.line(g, x, y, w, "UPS / CHG", Variables.UPSModuleNO + " / " + Variables.CHGModuleNO, null);
		y = surface.line(g, x, y, w, Variables.RedundantNumString, String.valueOf(Variables.RedundantNumData), null);
		return y + 6;
	}
}
