package beans;

import privozo.ErrorLog;
import sclass.SVersionClass;

/**
 * Log output of the SNMP device monitor: debug lines go to the monitor's debug file (only when
 * debugging is on), errors to the error file.
 */
public class LogFileManager {

    /**
     * Created eagerly when the class loads, so getInstance never returns null and needs no
     * locking.
     */
    private static LogFileManager instance = new LogFileManager();

    public static LogFileManager getInstance(){
        return instance;
    }

    public void debug(String msg){
        monitor1.log.Debug.out(msg);
    }

    public void error(String msg){
        ErrorLog.WriteErrorLog(SVersionClass.ERROR_FILE_NAME, SVersionClass.TMP_FILE_NAME, 10000, msg);
    }
}
