/*
 * Integer codes for test results, test types and test actions, kept in separate groups whose
 * values overlap, so a code has meaning only within its own group.
 */
package sclass;

public class STestClass
{

    /**
     * Result codes run from 1 to 7 with no zero, while type and action codes start at 0.
     */
    public static final int TEST_RESULT_DONE_PASS = 1;
    
    public static final int TEST_RESULT_DONE_WARNING = 2;
    
    public static final int TEST_RESULT_DONE_ERROR = 3;
    
    public static final int TEST_RESULT_ABORTED = 4;
    
    public static final int TEST_RESULT_IN_PROGRESS = 5;
    
    public static final int TEST_RESULT_NO_TESTS_INITIATED = 6;
    
    public static final int TEST_RESULT_SCHEDULED = 7;
    
    public static final int TEST_TYPE_NO_TEST = 0;
    
    public static final int TEST_TYPE_NOW_TEST = 1;
    
    public static final int TEST_TYPE_DATELY_TEST = 2;
    
    public static final int TEST_TYPE_MONTHLY_TEST = 3;
    
        
    public static final int TEST_ACTION_NONE = 0;
    
    public static final int TEST_ACTION_CANCEL_TEST = 1;
    
      

}
