/*
 * Turns a new and a previous test result into an event id and an alarm id, once, in the
 * constructor. The getters only return those ids, and either id stays -1 when no rule matches.
 */
package monitor1.snmpm.event;

public class OtherTestResultConverter implements TestResultConverter {
    private boolean isTestingWrited = false;
    int epId = -1;
    int alarmId = -1;

    public OtherTestResultConverter(int newTestresult, int oldTestresult) {
        if (newTestresult == 4) {
            epId = 25;
            isTestingWrited = true;
        } else if (newTestresult == 3 ||
                newTestresult == 2) {
            epId = 45;
            alarmId = 45;
            isTestingWrited = true;
        }
        else if (newTestresult == 1) {
            if (oldTestresult == 5) {
                alarmId = 26;
                epId = 26;
            }
        } else if (newTestresult == 5) {
            epId = 24;
            // Alarm 406 is raised only on entering result 5. Staying at 5 keeps alarmId at -1
            // while epId is still 24.
            if (oldTestresult != 5) {
                alarmId = 406;
            }
        }
    }

    public int getAlarmId() {
        return alarmId;
    }

    public int getEpId() {
        return epId;
    }

}
