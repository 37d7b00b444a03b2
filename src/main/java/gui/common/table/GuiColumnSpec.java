package gui.common.table;

/**
 * One column of a table: its field id, its header caption and its starting width in pixels
 * (0 leaves the table's default width).
 */
public class GuiColumnSpec
{
	/**
	 * The id is fixed; the caption may change, and GuiTable reads the width only when it builds
	 * the columns.
	 */
	private final Object id;
	private String caption;
	private int width;

	public GuiColumnSpec(Object id, String caption, int width)
	{
		this.id = id;
		this.caption = caption;
		this.width = width;
	}

	public Object getId()
	{
		return id;
	}

	public String getCaption()
	{
		return caption;
	}

	public void setCaption(String caption)
	{
		this.caption = caption;
	}

	public int getWidth()
	{
		return width;
	}
}
