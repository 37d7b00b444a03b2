/*
 * Builds, at class load, a static table of reply formats for command indexes 1, 2, 82 and 83 from
 * the UpsProt token and position tables, then checks replies against it. validateReply accepts any
 * reply for a command with no entry.
 */
package monitor1.command;

import java.util.HashMap;
import java.util.Map;

import monitor1.UpsProt;

import sclass.SProtsantak1;

public class cmdUtil implements SProtsantak1 {
	private static Map formats = new HashMap();
	
	static {
		addReplyFormats(1);
		addReplyFormats(2);
		addReplyFormats(82);
		addReplyFormats(83);
	}

	private static void addReplyFormats(int cmdIndex) {
		formats.put(new Integer(cmdIndex), new DataFormat(UpsProt.token[cmdIndex], UpsProt.tokenPos[cmdIndex]));
	}
	
	public static boolean validateReply(int cmdIndex, String reply) {
		DataFormat format = (DataFormat)formats.get(new Integer(cmdIndex));
		if(format==null)
			return true;
		return format.isValid(reply);
	}
}
