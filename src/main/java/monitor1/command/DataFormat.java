/*
 * Checks a reply string for one token character at each listed index; an index past the end, or
 * any other exception, fails the check.
 */
package monitor1.command;

public class DataFormat {
	private char token;
	private int[] pos;
	
	public DataFormat(char token, int[] pos) {
		this.token = token;
		this.pos = pos;
	}
	
	public boolean isValid(String content) {
		try {
			for(int i=0; i<pos.length; i++) {
				if(content.charAt(pos[i]) != token)
					return false;
			}
			return true;
		}
		catch(Exception e) {
			return false;
		}
	}
}
