package manager2;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.geom.CubicCurve2D;
import java.awt.geom.Point2D;

/**
 * The status surface Manager2 shows: DemoSurface's page with the power path drawn as curves
 * along which a dot moves in the direction of the power flow. The dot advances one tenth of the
 * way each time maTimer steps Layout6.cclarrow2 (once a second).
 */
public class BezierAnim extends DemoSurface
{
	public BezierAnim()
	{
		name = "BezierAnim";
	}

	protected void connect(Graphics2D g, int x1, int y1, int x2, int y2)
	{
		CubicCurve2D curve;
		// Horizontal links bow 12 px up and then down into an S; vertical ones bow 12 px sideways.
		if (y1 == y2)
			curve = new CubicCurve2D.Float(x1, y1, (x1 + x2) / 2f, y1 - 12, (x1 + x2) / 2f, y2 + 12, x2, y2);
		else
			curve = new CubicCurve2D.Float(x1, y1, x1 + 12, (y1 + y2) / 2f, x2 - 12, (y1 + y2) / 2f, x2, y2);
		g.setStroke(new BasicStroke(2f));
		g.draw(curve);
		g.setStroke(new BasicStroke(1f));
		// t steps from 0.0 to 0.9 in tenths, so the dot never sits on the end point; cclarrow2 =
		// 23 gives t = 0.3.
		Point2D p = pointAt(curve, (Layout6.cclarrow2 % 10) / 10.0);
		g.fillOval((int) p.getX() - 4, (int) p.getY() - 4, 8, 8);
	}

	/** Point of the curve at parameter t (0 start, 1 end). */
	static Point2D pointAt(CubicCurve2D c, double t)
	{
		double u = 1 - t;
		// Cubic Bernstein form, with x and y computed separately.
		double x = u * u * u * c.getX1() + 3 * u * u * t * c.getCtrlX1() + 3 * u * t * t * c.getCtrlX2() + t * t * t * c.getX2();
		double y = u * u * u * c.getY1() + 3 * u * u * t * c.getCtrlY1() + 3 * u * t * t * c.getCtrlY2() + t * t * t * c.getY2();
		return new Point2D.Double(x, y);
	}
}
