/*
 * Stand-in for the maker's santak.tool library: written from its callers only.
 */
package santak.tool;

import java.util.ArrayList;

public class Strtool
{
	/**
	 * Splits s at every occurrence of separator and keeps empty fields, as a CSV row needs:
	 * "a,,b" gives "a", "", "b".
	 */
	public static String[] split(String s, String separator)
	{
		ArrayList fields = new ArrayList();
		int first = 0;
		int index = s.indexOf(separator, first);
		while(index != -1)
		{
			fields.add(s.substring(first, index));
			first = index + separator.length();
			index = s.indexOf(separator, first);
		}
		fields.add(s.substring(first));
		return (String[])fields.toArray(new String[fields.size()]);
	}

	/** True for null or a text of blanks only. */
	public static boolean isEmpty(String s)
	{
		return s == null || s.trim().length() == 0;
	}
}
