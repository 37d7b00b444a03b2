package gui.common;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

/**
 * Scroll pane of a GuiTable: beside the table it shows the row numbers and, in the upper left
 * corner, the row count, while the table's flags ask for them (they may be switched after
 * setView).
 */
public class GuiScrollPane extends JScrollPane
{
	public void setView(GuiTable table)
	{
		setViewportView(table);
		RowHeader header = new RowHeader(table);
		setRowHeaderView(header);
		// The corner shows the header's own label, so tableChanged updates the count text there.
		setCorner(UPPER_LEFT_CORNER, header.count);
	}

	/** Paints the row numbers 1..n level with the table rows and keeps the count label current. */
	private static class RowHeader extends JComponent implements TableModelListener, PropertyChangeListener
	{
		private final GuiTable table;
		final JLabel count = new JLabel("", JLabel.CENTER);

		RowHeader(GuiTable table)
		{
			this.table = table;
			// The "model" property listener moves this header to a model set later by setModel.
			table.getModel().addTableModelListener(this);
			table.addPropertyChangeListener("model", this);
		}

		public Dimension getPreferredSize()
		{
			// Width 0 hides the numbers but keeps the header; the height spans all rows, so the
			// header scrolls with the table.
			return new Dimension(table.isRowNumberVisible() ? 36 : 0, table.getRowCount() * table.getRowHeight());
		}

		protected void paintComponent(Graphics g)
		{
			Rectangle clip = g.getClipBounds();
			int h = table.getRowHeight();
			FontMetrics fm = g.getFontMetrics();
			g.setColor(getForeground());
			// Only rows crossing the clip are drawn; the +1 takes in a row cut by the clip's lower
			// edge, capped at the row count.
			int first = clip.y / h;
			int last = Math.min(table.getRowCount(), (clip.y + clip.height) / h + 1);
			for (int row = first; row < last; row++)
			{
				String s = String.valueOf(row + 1);
				// Right-aligned 4 pixels from the edge and centered vertically in the row.
				g.drawString(s, getWidth() - fm.stringWidth(s) - 4, row * h + (h + fm.getAscent()) / 2 - 1);
			}
		}

		public void tableChanged(TableModelEvent e)
		{
			count.setText(table.isRowCountVisible() ? String.valueOf(table.getModel().getRowCount()) : "");
			revalidate();
			repaint();
		}

		public void propertyChange(PropertyChangeEvent e)
		{
			((TableModel) e.getOldValue()).removeTableModelListener(this);
			((TableModel) e.getNewValue()).addTableModelListener(this);
			// A new model brings new rows, so count and size are refreshed as after a data change.
			tableChanged(null);
		}
	}
}
