/*
 * Picks a page by Manager2.Protocol in paintComponent and paints it top-down, every page and
 * helper taking the baseline y and returning the next one, so lines stack without fixed positions.
 * The final y becomes the preferred height, which with the Scrollable methods lets the surrounding
 * scroll pane scroll a long page vertically. A thread started by start polls the two static redraw
 * flags and queues repaints, so writers elsewhere never touch Swing directly. Subclasses change
 * only how the power-path connectors are drawn by overriding connect.
 */
package manager2;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.RenderingHints;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.Scrollable;

import sclass.SRunClass;
import sclass.SVersionClass;

/**
 * The status view of the selected UPS: a plain page of the values, status texts and a few bars
 * that maTimer computes into Variables. The page depends on the protocol: the SMR systems
 * (14, 25) get LayoutInverter's module page, the ATS (21) its own page, every other UPS the
 * standard page (protocol 11 adds Layout6's module list, an SNMP card (99) its card lines).
 * <p>
 * maTimer and Manager2 raise Layout_Low (identity, units or language changed) and Layout_High
 * (new readings); the surface's thread repaints when either is raised and lowers them again.
 * The page background follows the Preference menu's background choice (Manager2.BottomImage).
 */
public class DemoSurface extends JPanel implements Runnable, Scrollable
{
	/**
	 * Static and volatile so a write from another thread is seen by every surface's polling loop;
	 * both are read and cleared together, so one repaint answers either.
	 */
	public static volatile int Layout_Low = 0;
	public static volatile int Layout_High = 0;

	/**
	 * Used as the polling thread's name; BezierAnim overwrites it in its constructor.
	 */
	public String name = "Status";
	/**
	 * The polling loop runs only while this field still refers to it; stop ends the loop by
	 * clearing it.
	 */
	public Thread thread;

	/**
	 * Loaded on first use of the picture background and then shared by every surface.
	 */
	private static Image picture;

	/** Line height of the page being painted. */
	protected int lineHeight = 16;

	public DemoSurface()
	{
		// super.paintComponent fills with this colour before paintBackground draws over it.
		setBackground(Color.white);
	}

	public void start()
	{
		// A second start while a thread is set creates nothing, so at most one poller runs per
		// surface.
		if (thread == null)
		{
			thread = new Thread(this, name);
			thread.start();
		}
	}

	public synchronized void stop()
	{
		// Only clears the field; the thread sees it on its next check, up to 200 ms later.
		thread = null;
	}

	/** Checks the redraw flags five times a second until stop is called. */
	public void run()
	{
		Thread me = Thread.currentThread();
		// After stop, or after stop and a new start, the old thread finds the field no longer
		// equal to itself and ends.
		while (thread == me)
		{
			if (Layout_Low != 0 || Layout_High != 0)
			{
				// Cleared before repaint, which only queues a paint on the event thread, so a flag
				// raised after this point triggers the next round.
				Layout_Low = 0;
				Layout_High = 0;
				repaint();
			}
			try
			{
				Thread.sleep(200);
			}
			catch (InterruptedException e)
			{
				// An interrupt ends the loop without clearing the field, so start makes no new
				// thread until stop has been called.
				return;
			}
		}
	}

	protected void paintComponent(Graphics g)
	{
		super.paintComponent(g);
		Graphics2D g2 = (Graphics2D) g;
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		paintBackground(g2);
		g2.setFont(Manager2.cclFont != null ? Manager2.cclFont : getFont());
		lineHeight = g2.getFontMetrics().getHeight() + 2;

		// 16 px margins on both sides; y starts at the first line's baseline, not its top.
		int x = 16;
		int w = getWidth() - 32;
		int y = 10 + lineHeight;
		int protocol = Manager2.Protocol;
		if (protocol == 14 || protocol == 25)
			y = LayoutInverter.paintPage(this, g2, x, y, w);
		else if (protocol == 21)
			y = paintATSPage(g2, x, y, w);
		else
			y = paintUPSPage(g2, x, y, w, protocol);

		// The page is as high as what was drawn, so the scroll pane around it can show the rest.
		if (getPreferredSize().height != y + 10)
		{
			// Only set when the height changed, since revalidate lays out again and can paint
			// again; a page ending at y 590 asks for 600. Without the check each paint would
			// schedule another.
			setPreferredSize(new Dimension(getWidth(), y + 10));
			revalidate();
		}
	}

	/** The background chosen in the Preference menu (SRunClass.BOTTOMIMAGE_*); the picture is stretched. */
	private void paintBackground(Graphics2D g)
	{
		// The component's own size, which may exceed the visible viewport, so the background
		// covers the whole page.
		int w = getWidth();
		int h = getHeight();
		switch (Manager2.BottomImage)
		{
			case SRunClass.BOTTOMIMAGE_COLOR:
				g.setColor(new Color(232, 240, 248));
				g.fillRect(0, 0, w, h);
				break;
			case SRunClass.BOTTOMIMAGE_GRADIENT:
				g.setPaint(new GradientPaint(0, 0, Color.white, 0, h, new Color(200, 216, 236)));
				g.fillRect(0, 0, w, h);
				break;
			case SRunClass.BOTTOMIMAGE_TEXT:
				g.setColor(new Color(236, 236, 236));
				g.setFont(getFont().deriveFont(Font.BOLD, (float) SRunClass.DEF_TEXT_SIZE));
				String text = SVersionClass.getProductName();
				// Rows every 60 px from 40, alternating x 10 and 90: ty 40 gives 40/60 = 0, x 10;
				// ty 100 gives 1, x 90; ty 160 gives 2, x 10.
				for (int ty = 40; ty < h; ty += 60)
					g.drawString(text, ((ty / 60) % 2) * 80 + 10, ty);
				break;
			case SRunClass.BOTTOMIMAGE_GRID:
				g.setColor(new Color(228, 228, 228));
				for (int gx = 0; gx < w; gx += SRunClass.DEF_GRID_SIZE)
					g.drawLine(gx, 0, gx, h);
				for (int gy = 0; gy < h; gy += SRunClass.DEF_GRID_SIZE)
					g.drawLine(0, gy, w, gy);
				break;
			case SRunClass.BOTTOMIMAGE_PICTURE:
				if (picture == null)
					picture = new ImageIcon(Manager2.class.getResource("images/" + SRunClass.DEF_PICTURE_NAME)).getImage();
				// Passing this as observer repaints the surface once an image still loading has
				// arrived.
				g.drawImage(picture, 0, 0, w, h, this);
				break;
			// Any other choice leaves the plain white fill from paintComponent.
			default:
				break;
		}
	}

	/** The standard page: identity, power path, input/battery and output columns, events. */
	private int paintUPSPage(Graphics2D g, int x, int y, int w, int protocol)
	{
		// The card page differs in the serial text, no COM port, W and VA units, vendor and
		// firmware lines and the environment lines.
		boolean card = (protocol == 99);
		y = heading(g, x, y, w, label(Variables.IdentModel, Variables.IdentModelData));
		y = line(g, x, y, w, Variables.SerialNumberString,
				card ? Variables.SerialNumberDataString : Variables.SerialNumberData, null);
		if (!card)
			y = line(g, x, y, w, Variables.ComPortString, Variables.ComPortDataString, null);
		y = line(g, x, y, w, Variables.UpsStatusString, Variables.UpsStatusData, colorOf(Variables.UPSStatusColor));
		// The warning line appears only when the text is not blank.
		if (s(Variables.WarningString).trim().length() > 0)
			y = line(g, x, y, w, "", Variables.WarningString, Manager2.color_warn);

		y = paintPowerPath(g, x, y + 6, w) + 6;

		// Two columns each half the width less 10, both starting at the same y and advancing
		// separately in left and right.
		int colW = w / 2 - 10;
		int left = y;
		boolean threeIn = (Variables.InputPhase == 3);
		left = line(g, x, left, colW, Variables.InputVolt,
				phases(threeIn, Variables.InputVoltStringR, Variables.InputVoltStringS, Variables.InputVoltStringT) + " V", null);
		left = line(g, x, left, colW, Variables.InputFreq, Variables.InputFreqString + " " + s(Variables.HzString), null);
		// Maximum and minimum voltage appear together, only when a positive maximum is known.
		if (Variables.MaxVoltData > 0)
		{
			left = line(g, x, left, colW, Variables.MaxVolt, Variables.MaxVoltDataString, null);
			left = line(g, x, left, colW, Variables.MinVolt, Variables.MinVoltDataString, null);
		}
		left = line(g, x, left, colW, Variables.BpsVoltageString,
				phases(threeIn, Variables.InputBpsVoltStringR, Variables.InputBpsVoltStringS, Variables.InputBpsVoltStringT) + " V",
				Variables.bypassStatusData != 0 ? Manager2.color_warn : null);
		left = line(g, x, left, colW, Variables.BpsFrequencyString, Variables.InputBpsFreqString + " " + s(Variables.HzString), null);
		String battery = Variables.BatteryVString + " V";
		// A positive negative-rail value is appended, e.g. "240 V / -240 V".
		if (Variables.BatteryNegVoltData > 0)
			battery += " / -" + Variables.BatteryNegVoltDataString + " V";
		left = line(g, x, left, colW, Variables.BatteryV, battery, null);
		left = bar(g, x, left, colW, Variables.BatteryCapacity, Variables.BatteryCapacityPString2 + "%",
				Variables.BatteryCapacityPData, Variables.batteryStatusData != 0 ? Manager2.color_warn : null);
		left = line(g, x, left, colW, Variables.BatteryTemp, Variables.BatteryTempString + " " + Variables.BatteryCF, null);
		left = line(g, x, left, colW, Variables.batteryRemainTime, Variables.batteryRemainTimeDataString, null);
		left = line(g, x, left, colW, Variables.OnBattery, Variables.OnBatteryString, null);
		if (Variables.BatteryStandardVoltData > 0)
			left = line(g, x, left, colW, Variables.StandardVolt, Variables.BatteryStandardVoltDataString + " V", null);
		// The battery count line is hidden when empty, "0" or "-1".
		if (s(Variables.batterynumberData).length() > 0 && !"0".equals(Variables.batterynumberData) && !"-1".equals(Variables.batterynumberData))
			left = line(g, x, left, colW, Variables.batterynumberDataString, Variables.batterynumberData, null);
		if (s(Variables.abmStateString).length() > 0)
			left = line(g, x, left, colW, Variables.abmStateLabel, Variables.abmStateString, null);

		// With w 600 the left column is at x 16 and 290 wide, the right starts at 326.
		int rx = x + w / 2 + 10;
		int right = y;
		boolean threeOut = (Variables.OutputPhase == 3);
		right = line(g, rx, right, colW, Variables.VoltageString,
				phases(threeOut, Variables.OutputVoltStringR, Variables.OutputVoltStringS, Variables.OutputVoltStringT) + " V", null);
		right = line(g, rx, right, colW, Variables.FrequencyString, Variables.OutputFreqString + " " + s(Variables.HzString), null);
		right = bar(g, rx, right, colW, Variables.LoadString, Variables.OutputLoadData + "%",
				Variables.OutputLoadData, Variables.loadStatusData != 0 ? Manager2.color_warn : null);
		right = line(g, rx, right, colW, Variables.CurrentString,
				phases(threeOut, Variables.CurrentDataStringR, Variables.CurrentDataStringS, Variables.CurrentDataStringT) + " " + s(Variables.AString), null);
		// A card reports W and VA, other UPSes kW and kVA.
		String powerUnit = card ? s(Variables.WString) : s(Variables.KWString);
		String apparentUnit = card ? s(Variables.VAString) : s(Variables.KVAString);
		right = line(g, rx, right, colW, Variables.LoadWString, Variables.LoadWDataString + " " + powerUnit, null);
		right = line(g, rx, right, colW, Variables.LoadVAString, Variables.LoadVADataString + " " + apparentUnit, null);
		right = line(g, rx, right, colW, Variables.CapacityString, Variables.cfgPowerKVADataString + " " + s(Variables.KVAString), null);
		right = line(g, rx, right, colW, Variables.TemperatureString, Variables.SysTempString + " " + Variables.BatteryCF, null);
		right = line(g, rx, right, colW, Variables.PositiveBUSVolt, Variables.PositiveBUSVoltDataString + " V", null);
		right = line(g, rx, right, colW, Variables.NegativeBUSVolt, Variables.NegativeBUSVoltDataString + " V", null);
		if (!card)
			right = line(g, rx, right, colW, Variables.SecsBattery, Variables.CountdownTimerString, null);
		if (card)
		{
			right = line(g, rx, right, colW, Variables.manufacturer, Variables.VendorDataString, null);
			right = line(g, rx, right, colW, Variables.firmwareVersion, Variables.VersionDataString, null);
		}

		// The next section starts below the longer column.
		y = Math.max(left, right) + 6;
		// Environment lines appear only for a card with a sensor type above zero.
		if (card && Variables.iEMDType > 0)
		{
			y = line(g, x, y, w, Variables.sEMDTempString, Variables.sEMDTempDataString + " " + Variables.BatteryCF,
					Variables.iEMDTempColor != 0 ? Manager2.color_warn : null);
			y = line(g, x, y, w, Variables.sEMDHumString, Variables.sEMDHumDataString + " %",
					Variables.iEMDHumColor != 0 ? Manager2.color_warn : null);
			y = line(g, x, y, w, Variables.sEMDAlarm1String, Variables.sEMDAlarm1DataString,
					Variables.iEMDAlarm1Color != 0 ? Manager2.color_warn : null);
			y = line(g, x, y, w, Variables.sEMDAlarm2String, Variables.sEMDAlarm2DataString,
					Variables.iEMDAlarm2Color != 0 ? Manager2.color_warn : null);
		}
		if (protocol == 11)
			y = Layout6.paintModules(this, g, x, y, w);
		// Event lines have no label, so they take the full width.
		y = line(g, x, y, w, "", Variables.LastEvent1_1String, null);
		y = line(g, x, y, w, "", Variables.LastEvent2_1String, null);
		return y;
	}

	/** The ATS page: identity, both sources, output, status and events. */
	private int paintATSPage(Graphics2D g, int x, int y, int w)
	{
		y = heading(g, x, y, w, label(Variables.modelName, Variables.modelNameData));
		y = line(g, x, y, w, Variables.serialNumberATS, Variables.serialNumberATSData, null);
		y = line(g, x, y, w, Variables.firmwareVersion, Variables.firmwareVersionData, null);
		y = line(g, x, y, w, Variables.manufacturer, Variables.manufacturerData, null);
		y = line(g, x, y, w, Variables.UpsStatusString, Variables.UpsStatusData,
				Variables.statusATS != 0 ? Manager2.color_warn : null);
		y += 6;
		y = line(g, x, y, w, Variables.Main1String,
				Variables.inputVoltS1Data + " V   " + Variables.inputFreqS1Data + " " + s(Variables.HzString), null);
		y = line(g, x, y, w, Variables.Main2String,
				Variables.inputVoltS2Data + " V   " + Variables.inputFreqS2Data + " " + s(Variables.HzString), null);
		y = line(g, x, y, w, Variables.masterSourceString, String.valueOf(Variables.masterSource), null);
		y += 6;
		y = line(g, x, y, w, Variables.VoltageString, Variables.outputVoltData + " V", null);
		y = line(g, x, y, w, Variables.FrequencyString, Variables.outputFreqData + " " + s(Variables.HzString), null);
		y = line(g, x, y, w, Variables.CurrentString, Variables.outputCurrentData + " " + s(Variables.AString), null);
		// The load text is shown as it is, but a non-number fills the bar to 0.
		int load = 0;
		try
		{
			load = Integer.parseInt(Variables.outputLoadData);
		}
		catch (NumberFormatException e)
		{
		}
		// The bar gets half the page width, like one column of the standard page.
		y = bar(g, x, y, w / 2, Variables.LoadString, Variables.outputLoadData + "%", load, null);
		y += 6;
		y = line(g, x, y, w, "", Variables.LastEvent1_1String, null);
		y = line(g, x, y, w, "", Variables.LastEvent2_1String, null);
		return y;
	}

	/**
	 * The power path: input, UPS and output boxes with the battery below the UPS, each framed in
	 * the colour of its state. Returns the y below it.
	 */
	protected int paintPowerPath(Graphics2D g, int x, int y, int w)
	{
		// Boxes are at most 150 wide with the rest spread in two gaps: w 600 gives 150 and gaps of
		// 75; w 300 gives (240)/3 = 80 and gaps of 30.
		int bw = Math.min(150, (w - 60) / 3);
		// Room for the caption and value lines plus 6 px.
		int bh = 2 * lineHeight + 6;
		int gap = (w - 3 * bw) / 2;
		Rectangle in = new Rectangle(x, y, bw, bh);
		Rectangle ups = new Rectangle(x + bw + gap, y, bw, bh);
		Rectangle out = new Rectangle(x + 2 * (bw + gap), y, bw, bh);
		// The battery sits 24 px below the UPS box, aligned with it.
		Rectangle bat = new Rectangle(ups.x, y + bh + 24, bw, bh);

		// Only the first phase's input voltage fits in the box.
		box(g, in, Variables.InputVolt, Variables.InputVoltStringR + " V", inputColor());
		box(g, ups, Variables.UpsStatusString, Variables.UpsStatusData, upsColor());
		box(g, out, Variables.OutputLoad, Variables.OutputLoadData + "%", outputColor());
		box(g, bat, Variables.BatteryCapacity, Variables.BatteryCapacityPString2 + "%", batteryColor());

		g.setColor(Color.gray);
		// Connectors join the middle of one box's right edge to the next box's left edge.
		connect(g, in.x + in.width, in.y + bh / 2, ups.x, ups.y + bh / 2);
		connect(g, ups.x + ups.width, ups.y + bh / 2, out.x, out.y + bh / 2);
		// The battery is drawn feeding the UPS while it discharges, fed by it while it charges.
		if (Variables.isCharging)
			connect(g, ups.x + bw / 2, ups.y + bh, bat.x + bw / 2, bat.y);
		else
			connect(g, bat.x + bw / 2, bat.y, ups.x + bw / 2, ups.y + bh);
		return bat.y + bh;
	}

	/** A connector between two boxes; BezierAnim draws it as an animated curve. */
	protected void connect(Graphics2D g, int x1, int y1, int x2, int y2)
	{
		// The stroke is put back to 1 because the same Graphics draws the text and boxes
		// afterwards.
		g.setStroke(new BasicStroke(2f));
		g.drawLine(x1, y1, x2, y2);
		g.setStroke(new BasicStroke(1f));
	}

	protected void box(Graphics2D g, Rectangle r, String caption, String value, Color frame)
	{
		g.setColor(Color.white);
		g.fill(r);
		g.setColor(frame);
		g.setStroke(new BasicStroke(3f));
		g.draw(r);
		g.setStroke(new BasicStroke(1f));
		g.setColor(Manager2.color_general);
		// Caption baseline one line below the top, value two lines; both are cut to the box width
		// less 8.
		g.drawString(fit(g, s(caption), r.width - 8), r.x + 4, r.y + lineHeight);
		g.setColor(Manager2.color_data);
		g.drawString(fit(g, s(value), r.width - 8), r.x + 4, r.y + 2 * lineHeight);
	}

	/** A bold heading with the clock at the right; returns the next line's y. */
	protected int heading(Graphics2D g, int x, int y, int w, String text)
	{
		Font font = g.getFont();
		// Bold and 2 points larger; the original font is restored before the clock is drawn.
		g.setFont(font.deriveFont(Font.BOLD, font.getSize2D() + 2f));
		g.setColor(Manager2.color_general);
		g.drawString(s(text), x, y);
		g.setFont(font);
		String time = s(Variables.timeString);
		// The clock is right-aligned to the page width.
		g.drawString(time, x + w - g.getFontMetrics().stringWidth(time), y);
		return y + lineHeight + 4;
	}

	/** "label: value" with the value in the data colour (or the given one); returns the next y. */
	protected int line(Graphics2D g, int x, int y, int w, String label, String value, Color color)
	{
		int valueX = x;
		// With no label the value starts at x and gets the whole width.
		if (s(label).length() > 0)
		{
			g.setColor(Manager2.color_general);
			// The label gets half the width less 4; the value starts at the middle and gets the
			// other half.
			g.drawString(fit(g, s(label) + ":", w / 2 - 4), x, y);
			valueX = x + w / 2;
		}
		g.setColor(color != null ? color : Manager2.color_data);
		g.drawString(fit(g, s(value), x + w - valueX), valueX, y);
		return y + lineHeight;
	}

	/** A labelled bar filled to percent (0-100) with the text beside it; returns the next y. */
	protected int bar(Graphics2D g, int x, int y, int w, String label, String text, int percent, Color color)
	{
		g.setColor(Manager2.color_general);
		g.drawString(fit(g, s(label) + ":", w / 2 - 4), x, y);
		int bx = x + w / 2;
		// 50 px beside the bar are left for the text; a 290 wide column puts the bar at x + 145,
		// 95 wide.
		int bw = w / 2 - 50;
		// Out-of-range percents are clamped: 130 draws full, -5 empty.
		int p = Math.max(0, Math.min(100, percent));
		int bh = lineHeight - 6;
		g.setColor(new Color(230, 230, 230));
		// The bar runs from y - bh + 1 to y + 1, so it rests on the text baseline.
		g.fillRect(bx, y - bh + 1, bw, bh);
		g.setColor(color != null ? color : new Color(60, 160, 60));
		// Filled proportionally: 95 wide at 40 percent fills 38 px.
		g.fillRect(bx, y - bh + 1, bw * p / 100, bh);
		g.setColor(Color.gray);
		g.drawRect(bx, y - bh + 1, bw, bh);
		g.setColor(color != null ? color : Manager2.color_data);
		g.drawString(s(text), bx + bw + 6, y);
		return y + lineHeight;
	}

	/** Colour of a status colour index: 0 normal, 1 alarm, 2 warning, 3 lost. */
	protected static Color colorOf(int index)
	{
		switch (index)
		{
			case 1:
				return Manager2.color_warn;
			case 2:
				return Color.orange;
			case 3:
				return Color.gray;
			default:
				// Any other index, 0 and negatives included, gives the data colour.
				return Manager2.color_data;
		}
	}

	/**
	 * The same green as the bar's default fill.
	 */
	private static final Color OK = new Color(60, 160, 60);

	/** 3 normal, 4 failed, 2 communication lost. */
	private static Color inputColor()
	{
		switch (Variables.InputStatusData)
		{
			case 3:
				return OK;
			case 4:
				return Manager2.color_warn;
			// Everything else, 2 included, is grey.
			default:
				return Color.gray;
		}
	}

	/** 15 UPS fault; 17 bypass abnormal. */
	private static Color upsColor()
	{
		// A fault is checked first, so it wins over an abnormal bypass.
		if (Variables.UPSStatusData == 15)
			return Manager2.color_warn;
		if (Variables.bypassStatusData == 17)
			return Color.orange;
		// Index 0 gives green here, while colorOf(0) would give the data colour.
		return Variables.UPSStatusColor == 0 ? OK : colorOf(Variables.UPSStatusColor);
	}

	/** 0 on inverter, 8 on battery, 13 on bypass, 14 off, 16 no output, 2 lost; load 9 / 12. */
	private static Color outputColor()
	{
		// Load status 9 wins over any output status.
		if (Variables.loadStatusData == 9)
			return Manager2.color_warn;
		switch (Variables.OutputStatusData)
		{
			case 0:
				// On inverter with load status 12 the box turns orange.
				return Variables.loadStatusData == 12 ? Color.orange : OK;
			case 8:
			case 13:
				return Color.orange;
			case 16:
				return Manager2.color_warn;
			default:
				return Color.gray;
		}
	}

	/** 0 normal, 6 low, 7 not connected. */
	private static Color batteryColor()
	{
		switch (Variables.batteryStatusData)
		{
			case 6:
				return Manager2.color_warn;
			case 7:
				return Color.orange;
			// Any other battery status, unknown values included, is drawn as normal.
			default:
				return OK;
		}
	}

	/** One value, or the three phase values "r / s / t". */
	protected static String phases(boolean three, String r, String sValue, String t)
	{
		// With one phase only r is used; s and t are ignored.
		return three ? s(r) + " / " + s(sValue) + " / " + s(t) : s(r);
	}

	protected static String label(String label, String value)
	{
		// No label gives just the value, without a colon.
		return s(label).length() > 0 ? s(label) + ": " + s(value) : s(value);
	}

	/** Null (a missing text) reads as empty. */
	protected static String s(String text)
	{
		return text == null ? "" : text;
	}

	/** Cuts a text to the given width. */
	protected static String fit(Graphics2D g, String text, int width)
	{
		FontMetrics fm = g.getFontMetrics();
		// A text that fits is returned untouched, without "..".
		if (fm.stringWidth(text) <= width)
			return text;
		// One character is dropped at a time until text plus ".." fits, keeping at least one
		// character, so a very narrow width can still overflow.
		while (text.length() > 1 && fm.stringWidth(text + "..") > width)
			text = text.substring(0, text.length() - 1);
		return text + "..";
	}

	public Dimension getPreferredScrollableViewportSize()
	{
		// The viewport asks for the whole page.
		return getPreferredSize();
	}

	public int getScrollableUnitIncrement(Rectangle visible, int orientation, int direction)
	{
		// Arrow scrolling moves one line.
		return lineHeight;
	}

	public int getScrollableBlockIncrement(Rectangle visible, int orientation, int direction)
	{
		// Page scrolling keeps one line of the previous view in sight.
		return visible.height - lineHeight;
	}

	/** The page always takes the view's width and scrolls only vertically. */
	public boolean getScrollableTracksViewportWidth()
	{
		return true;
	}

	public boolean getScrollableTracksViewportHeight()
	{
		// The page stretches to the viewport only when the viewport is taller, so a short page
		// fills it and a long one scrolls.
		return getParent() != null && getParent().getHeight() > getPreferredSize().height;
	}
}
