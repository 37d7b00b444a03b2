/*
 * Answers feature and runtime questions for the program: the switch checks select on the fixed
 * value 14, the JVM checks parse the java.version property, and two overload thresholds live in
 * static fields that init lowers.
 */
package sclass;

public class Products {
    

    public static boolean supportSnmpDevice() {
        // With selector 14 no case here matches, so control reaches the JVM check and the result
        // is whatever isOverJvm15 returns.
        switch (14) {
        case 1:
        case 2:
        case 3:
        case 4:
        case 5:
        case 6:
        case 7:
        case 8:
        case 10:
        case 11:
        case 12:
        case 18:
        case 19:
            return false;
        }
        return isOverJvm15();
    }

    /**
     * Reads the Java version from java.version: the digit after "1." for old versions ("1.6.0"
     * gives 6), else the leading number ("17.0.1" gives 17).
     */
    public static boolean isOverJvm15() {
        boolean result = false;
        String jvmVersion = System.getProperty("java.version");
        int versionTag = 0;

        try {
            // A bare "1." throws StringIndexOutOfBoundsException, which this catch does not
            // handle.
            versionTag = Integer.parseInt(jvmVersion.startsWith("1.") ? jvmVersion.substring(2, 3) : jvmVersion.split("\\D")[0]);
        } catch (NumberFormatException e1) {
            // An unparsable version counts as 0, which fails every threshold of 1 or more.
            versionTag = 0;
        }
        
        // Example: "1.4.2" gives 4 and returns false; "1.5.0" gives 5 and returns true.
        if (versionTag >= 5) 
            result = true;

        return result;
    }

    /**
     * Same version parse as isOverJvm15, compared against the given version instead of 5.
     */
    public static boolean isOverJvmVersion(int version) {
        boolean result = false;
        String jvmVersion = System.getProperty("java.version");
        int versionTag = 0;

        try {
            versionTag = Integer.parseInt(jvmVersion.startsWith("1.") ? jvmVersion.substring(2, 3) : jvmVersion.split("\\D")[0]);
        } catch (NumberFormatException e1) {
            versionTag = 0;
        }
        
        // Example: "1.8.0_292" gives 8, so isOverJvmVersion(8) is true and isOverJvmVersion(9) is
        // false.
        if (versionTag >= version) 
            result = true;

        return result;
    }
    
    /**
     * Start at 110 and 100; init replaces them with 105 and 95, so the getters return the lower
     * pair only after init has run.
     */
    private static int OVEROAD_ALARM_POINT = 110;
    private static int OVERLOAD_RELEASE_POINT = 100;

    public static void init() {
        OVEROAD_ALARM_POINT = 105;
        OVERLOAD_RELEASE_POINT = 95;
    }

    public static int getOverloadAlarmPoint() {
        return OVEROAD_ALARM_POINT;
    }

    public static int getOverloadReleasePoint() {
        return OVERLOAD_RELEASE_POINT;
    }
    
    public static boolean supportSMR() {
        // Selector 14 matches neither case, so the default returns false.
        switch (14) {
        case 0:
        case 5:
            return true;
        default:
            return false;
        }
    }
    
    public static boolean showTreeLogo() {
        return true;
    }

    public static boolean supportChinese() {
        switch (14) {
        case 5:
        case 0:
            return true;
        default:
            return false;
        }
    }
}
