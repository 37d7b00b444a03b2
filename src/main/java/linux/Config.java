/*
 * Ensures /etc/fstab has a usbfs mount line for /proc/bus/usb with the defaults option, run from
 * main only when checkOS allows. writeFstabFile reads the whole file into memory and rewrites
 * matching lines. writeFile then overwrites the file with the result.
 */
package linux;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.StringTokenizer;

import privozo.sutil;

public class Config {
	private static Config config = new Config();
	private final String filePath = "/etc/fstab";
	
	private Config(){
	}
	/**
	 * the method use for represent single model design;
	 * 
	 * @return the single Config instance
	 */
	public static Config instance(){
		return config;
	}
	/**
	 * modify "/etc/fstab"
	 */
	boolean writeFstabFile(){
		ArrayList lines = new ArrayList();
		boolean isExist = false;
		try{
			FileReader inFile =
					new FileReader(new File(filePath));
			BufferedReader r = new BufferedReader(inFile);
			String str = r.readLine();
			while(str != null){
				//find the line containing /proc/bus/usb
				if(str.indexOf("/proc/bus/usb", 0) != -1){
					// On a matching line the fourth whitespace field, the mount options, becomes
					// defaults and every token is padded with spaces, so "usbfs /proc/bus/usb
					// usbfs noauto 0 0" turns into " usbfs  /proc/bus/usb  usbfs  defaults  0  0
					// ".
					StringTokenizer st = new StringTokenizer(str);
					StringBuffer sb = new StringBuffer();
					int index = 0;
					while(st.hasMoreTokens()){
						String t = st.nextToken();
						if(index == 3){
							sb.append(" defaults ");
						}else{
							sb.append(new StringBuffer().append(" ").append(t).append(" ").toString());
						}
						index ++;
					}
					str = sb.toString();
					isExist = true;
				}
				lines.add(str);
				str = r.readLine();
			}
			// No matching line was found, so a full usbfs entry is appended at the end.
			if(!isExist){
				lines.add("usbfs    /proc/bus/usb    usbfs    defaults  0  0");
			}
			r.close();
			inFile.close();
		}catch(Exception ex){
			// If reading fails nothing is written and false is returned.
			return false;
		}
		return writeFile(lines);
	}
	
	private boolean writeFile(ArrayList content){
		File file = new File(filePath);		
		FileOutputStream out = null;
		PrintWriter pln = null;
		try{
			// Truncates and rewrites the whole file; a failure partway returns false.
			out = new FileOutputStream(file);
			pln = new PrintWriter(out);
			for (int i = 0; i < content.size(); i++) {
				pln.println((String)content.get(i));
			}
			if(pln != null)
				pln.close();
			if(out != null)
				out.close();
			return true;
		}catch(Exception ex){
			return false;
		}
	}
	private static boolean checkOS(){
		if(System.getProperty("os.name").equalsIgnoreCase("Linux")){
			String[] cmdArray={"lsb_release","-d"};
			String ret = sutil.runCommand(cmdArray);
			if(ret.contains("Ubuntu")){
				String str[] = sutil.splitString(ret, " ");
				try{
					// Takes the last space-split piece and its part before the first "." as the
					// major version: "9.10" gives 9 and returns true, "12.04" gives 12 and returns
					// false.
					String ss[] = sutil.splitString(str[str.length-1], ".");
					int version = Integer.parseInt(ss[0]);
					if(version<10){
						return true;
					}else{
						return false;
					}
				}catch(Exception ex){
					// An unparsable version is treated as allowed.
					return true;
				}
			}
			return true;
		}else{
			return false;
		}
	}
	/**
	 * start point
	 */
	public static void main(String args[]){
		//only on Linux, skipping Ubuntu 10 and later
		if(checkOS()){
			instance().writeFstabFile();
		}
	}
}
