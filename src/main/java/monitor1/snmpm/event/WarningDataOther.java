package monitor1.snmpm.event;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import sclass.ResConstants;

/**
 * <p>Title: store warning data(message, action) for each warning
 *   according to eventid</p>
 * <p>Description: just like a little database</p>
 */
public class WarningDataOther implements WarningData{
	 /** mapping eventid to the warning */
	 private Map map=new HashMap();
	 /**singleton*/
	 private static WarningData instance =new WarningDataOther();
	 
	 /**@return single object */
	 public static WarningData instance(){
	 	return instance;
	 }
	 
	 private WarningDataOther(){
	 	// Every event id known to ResConstants gets exactly one Warning. Ids 1 and 16 trigger
	 	// shutdown and paging, 17 triggers shutdown only, and 3 and 4 trigger paging only.
	 	Iterator it=ResConstants.getEpIds().iterator();
	 	while(it.hasNext()){
	 		int epId=((Integer)it.next()).intValue();
	 		if (epId==1){//battery low
	 			add(epId,ResConstants.getEPEventResID(epId),new ShutdownDell(),
	 					1);
	 		}
	 		else if (epId==3){//UPS failed
	 			add(epId,ResConstants.getEPEventResID(epId),null,
	 					2);
	 		}
	 		else if (epId==4){//output overload
	 			add(epId,ResConstants.getEPEventResID(epId),null,
	 					4);
	 		}
	 		else if (epId==16){//input failure 
	 			add(epId,ResConstants.getEPEventResID(epId),new ShutdownDell(),
	 					3);
	 		}
	 		else if (epId==17){//power restored
	 			add(epId,ResConstants.getEPEventResID(epId),new ShutdownDell());
	 		}
	 		else{
	 			add(epId,ResConstants.getEPEventResID(epId));
	 		}
	 	}
	 }
	 
	 private void add(int epId,String capid){
	 	add(epId,capid,null,Warning.PAGER_ACTION_NO);
	 }
	 
	 private void add(int epId,String capid,Shutdown shutdown){
	 	add(epId,capid,shutdown,Warning.PAGER_ACTION_NO);
	 }
	 
	 private void add(int epId,String capid,Shutdown shutdown,int pagerAct){
	 	Warning warning=new Warning(epId,capid,shutdown,pagerAct);
	 	map.put(new Integer(epId),warning);
	 }
	 
	 /**
	  * Returns null for an event id that is not registered; callers must check.
	  */
	 public Warning getWarning(int epId){
	 	return (Warning)map.get(new Integer(epId));
	 }
}
