/*
 * Constants for implementers: segment indexes, delay sentinels and limits, and selectors for the
 * whole system or one segment.
 */
package sclass;

public interface LoadSegmentConstants {
	
	final int LoadSegment1 = 0;
	final int LoadSegment2 = 1;
	
	final String LoadSegmentName = "Load Segment";
	
	final int IMMEDIATE_OFF_DELAY = 1;
	final int NO_SET = -2;
	final int AUTODELAY_MAX = 32767;
	final int AUTODELAY_DISABLE = 99999;
	
	final int SYSTEM = 0;
	final int LS1 = 1;
	final int LS2 = 2;
	
}
