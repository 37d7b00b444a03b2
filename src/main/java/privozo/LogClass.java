/*
 * Reads and trims line-based log files. getLogLines2 counts lines, getLogRecord fetches one line
 * by position, and the two cut methods copy the tail of a file to a temporary file and then
 * replace the original with it. cutLogFile measures the tail in characters and keeps a leading
 * title line, while cutLogFile2 measures it in lines. purgeAll deletes a file outright. IO errors
 * are caught inside each method and never thrown to the caller.
 */
package privozo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.PrintWriter;

public class LogClass 
{
	/**
	 * Returns 0 when the file cannot be opened; a read error stops the count early and returns the
	 * lines counted so far.
	 */
	public static int getLogLines2(int platform, String filename)
	{
		boolean bEOF = false; 	 
	  	String sLine = new String();
	  	int nLines = 0;
	  	
	  	
	  	try 
		{
			FileInputStream is = new FileInputStream(filename);         
			InputStreamReader reader = new InputStreamReader(is); 	
			LineNumberReader  ler = new LineNumberReader(reader);
		
			while(!bEOF)
			{
				try
				{
			   		sLine = ler.readLine();
					if (sLine == null) 
					{                          
						bEOF = true;                                           
					} 	
					else
					{
						nLines++;
					}
				}
				catch(IOException e) 
				{    		
					bEOF = true;                                               
				} 	
			}
					
			ler.close();
			reader.close();
			is.close();		
		}
		catch(FileNotFoundException fnfe)
		{
		}
		catch(IOException e)  
		{ 	
			
		}
	  			
		return nLines;	
	}

	/**
	 * Returns line nIndex counting from 1, so nIndex 3 reads three lines and returns the third. An
	 * nIndex of 0 or less returns null, as does an index past the end of the file.
	 */
	public String getLogRecord(int platform, String filename, int nIndex)
	{
		String  sLine = null;
		
		boolean bEOF = false; 
		int     i = 0;	
		
		try 
		{
			FileInputStream is = new FileInputStream(filename);         
		
			InputStreamReader reader = new InputStreamReader(is); 	
		
			LineNumberReader  ler = new LineNumberReader(reader);
		
			for(i = 0; i < nIndex; i++)
			{
				try
				{
					sLine = ler.readLine();
				
					if (sLine == null) 
					{                          
						bEOF = true;
						break;                                           
					} 
				}
				catch(IOException e) 
				{ 
					bEOF = true;                                             
				}			
			}
				
			ler.close();
			reader.close();
			is.close();
		}
		catch(FileNotFoundException fnfe)
		{
		}
		catch(IOException e)  
		{ 	
			
		}
	  			
		return sLine;
	}

   	/**
   	 * Although named as line counts, totallines and maxLines are compared with a running total of
   	 * characters, the summed line lengths without line breaks.
   	 */
   	public static void cutLogFile(int platform, 
   						String filename, 
   						String tmpfilename, 
   						int totallines, 
   						int maxLines)
   	{
   	    String sLine = null; 	
	    File orgfile = new File(filename);  
	    File tmpfile = new File(tmpfilename);	

	    boolean bEOF = false;
	    int     i = 0;
		boolean bTitleRow = true; //first row may be a title (a line without '/')
		boolean bIsTitle = false;
		int     nTitleLines = 0;
	
		try 
	 	{
	    	FileOutputStream fos = new FileOutputStream(tmpfilename, false );	
	    	PrintWriter pw = new PrintWriter(fos);
	    
	    	FileInputStream is = new FileInputStream(filename);         
	    	InputStreamReader reader = new InputStreamReader(is); 			
	    	LineNumberReader  ler = new LineNumberReader(reader);
		
	    	while(!bEOF)
	    	{
		    	try
		    	{
		    		sLine = ler.readLine();
					bIsTitle = false;
					
					if(sLine == null)
					{
						bEOF = true;
						continue; 	
					}
					
					if(bTitleRow)
					{
						bTitleRow = false;
						bIsTitle = isTitle(sLine);
						if(bIsTitle)
						{
							// The title length is added to the cut point so the title, which is
							// always copied, does not use up the kept share.
							nTitleLines = sLine.length();	
						}
					}
					                                           
					i += sLine.length();
					//keep the title and the lines past the cut point
					if(bIsTitle || (i > totallines - maxLines + nTitleLines))
					{
						pw.println(sLine);
					}
				}
				catch(IOException e) 
				{  
					bEOF = true;                                              
				}			
			}
			
			pw.flush();
			pw.close();
			fos.close();	
			ler.close();
			reader.close();
			is.close();		
		}
		catch(FileNotFoundException fnfe)
		{
			// On a failed open or close, returns before the delete and rename, so the original
			// file stays in place.
			return;
		}
		catch(IOException e)  
		{ 	
			return;
		}    

	    // The original is deleted before the rename, because renameTo can fail when the target
	    // still exists. This step runs only when the copy above completed.
	    orgfile.delete();
	    tmpfile.renameTo(orgfile);	
   	}
   	
   	/**
   	 * True only for a non-empty line with no slash; null and empty lines are never titles.
   	 */
   	private static boolean isTitle(String sLine)
   	{
   		boolean result = false;
   		if(sLine == null || sLine.length() == 0)
   		{
   			return result;
   		}
   		int index = sLine.indexOf("/");
   		if(index == -1)
   		{
   			result = true;
   		}
   		
   		return result;
   	}
   	
	/**
	 * Does nothing when the file is missing.
	 */
	public void purgeAll(int platform, String filename)
	{
		File orgfile = new File(filename);
		if(orgfile.exists())
        {
			orgfile.delete(); 
        }
   	}
	
   	public static void cutLogFile2(int platform, 
   								String filename, 
   								String tmpfilename, 
   								int totallines, 
   								int maxLines)
   	{
   	    String sLine = null; 	
	    File orgfile = new File(filename);  
	    File tmpfile = new File(tmpfilename);	

	    boolean bEOF = false;	    
	    int     i = 0;
	
		try 
	 	{
	    	FileOutputStream fos = new FileOutputStream(tmpfilename, false );	
	    	PrintWriter pw = new PrintWriter(fos);
	    
	    	FileInputStream is = new FileInputStream(filename);         
	    	InputStreamReader reader = new InputStreamReader(is); 			
	    	LineNumberReader  ler = new LineNumberReader(reader);
		
	    	while(!bEOF)
	    	{
		    	try
		    	{
		    		sLine = ler.readLine();
					
					if(sLine == null)
					{
						bEOF = true;
						continue; 	
					}
					                                           
					i++;
					
					if(i > totallines - maxLines)
					{
				    	pw.println(sLine);
					}
				}
				catch(IOException e) 
				{  
					bEOF = true;                                              
				}			
			}
			
			pw.flush();
			pw.close();
			fos.close();	
			ler.close();
			reader.close();
			is.close();		
		}
		catch(FileNotFoundException fnfe)
		{
			// Leaves the original untouched when either file cannot be opened.
			return;
		}
		catch(IOException e)  
		{ 	
			return;
		}    

	    // Deleting first lets renameTo replace the original; this runs only if the copy above
	    // did not throw.
	    orgfile.delete();
	    tmpfile.renameTo(orgfile);	
   	}
}
