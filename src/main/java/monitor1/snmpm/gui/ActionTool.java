/*
 * Builds and caches the search menu items for the GUI. Every item shares one search action, stored
 * in actMap under a single key. Items are kept in menuMap by name, so asking again for a name
 * returns the same JMenuItem. updateAdminAction, updateLanguage and updateMenu walk these maps to
 * change enablement, text colour, language and font on everything created so far.
 */
package monitor1.snmpm.gui;

import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.Action;
import javax.swing.JMenuItem;

import manager2.Manager2;

/**
 * ActionTool
 * This class include some actions.
 */

public class ActionTool{



	/**
	 * Act constants
	 */

	private static final String ACT_SNMPSEARCH = "snmpsearch";






	/**
	 * Menu constants
	 */

	/**
	 * Menu item name
	 */
	public static final String MENU_SEARCH = "search";

	/**
	 * Pop-up menu item name
	 */
	public static final String POPMENU_SEARCHSNMP = "popsnmp";
	public static final String POPMENU_SEARCHAREA = "poparea";





	/**
	 * Private constructor
	 */
	private ActionTool(){}


	/**
	 * Actions map
	 */
	private static Map actMap = new HashMap();



	/**
	 * Menu map
	 */
	private static Map menuMap = new HashMap();



	/**
	 * This method create all search menu,include menu item,and pop-up menu
	 */
	public static void createSearchMenuBeforeLookAndFeel(){

		Color menuBackground = Manager2.style.getMenubarBackground();

		//MenuSearch item
    	createSearchMenuItem(MENU_SEARCH,Manager2.f,menuBackground);


    	//PopSearch item
    	createSearchMenuItem(POPMENU_SEARCHSNMP,Manager2.f,menuBackground);
    	createSearchMenuItem(POPMENU_SEARCHAREA,Manager2.f,menuBackground);

	}


	public static JMenuItem getSearchMenuItem(String menuName){

		// A cached item is returned as is; otherwise one is created and cached, so each name maps
		// to at most one item.
		JMenuItem item = (JMenuItem)menuMap.get(menuName);
		if (item == null){
			item = createSearchMenuItem(menuName,Manager2.f,new Color(236,233,216));
		}
		return item;
	}



	private static JMenuItem createSearchMenuItem(String menuName,Frame parent,Color backColor){


		// Returning the existing item makes repeated creation for a name harmless and keeps a
		// single entry per name.
		JMenuItem menuItem = (JMenuItem)menuMap.get(menuName);
		if(menuItem != null){
			return menuItem;
		}

		//create action
		LanAction action = (LanAction)actMap.get(ACT_SNMPSEARCH);
		// The action is built once and then reused for every menu name, so enabling it or updating
		// its language changes all search items together.
		if(action == null){

			action = new ActionSearch(parent);
			actMap.put(ACT_SNMPSEARCH,action);
		}


		//create menu item
		menuItem = new JMenuItem(action);
		menuItem.setMnemonic('S');

		// Caching here is what lets the update methods below reach this item later.
		menuMap.put(menuName,menuItem);


		return menuItem;

	}



	public static void updateAdminAction(boolean enable){

		//actions
		Collection acts = actMap.values();
		Iterator it = acts.iterator();
		while(it.hasNext()){

			Action action = (Action)it.next();
			// Only AdminAction instances are enabled or disabled, while the loop below recolours
			// every menu item whatever its action.
			if(action instanceof AdminAction){
				action.setEnabled(enable);
			}
		}


		//menus
		it = menuMap.values().iterator();
		while(it.hasNext()){

			JMenuItem menuItem = (JMenuItem)it.next();
			if(enable){
				menuItem.setForeground(Color.black);
			}else{
				menuItem.setForeground(new Color(192,192,192));
			}
		}

	}



	public static void updateLanguage(){
		//actions
		Collection acts = actMap.values();
		Iterator it = acts.iterator();
		while(it.hasNext()){

			// Each value in actMap is cast to LanAction, so any other kind of value stored in the
			// map would throw ClassCastException here.
			LanAction action = (LanAction)it.next();
			action.updateLanguage();
		}

	}

	public static void updateMenu(Font font){
		//menus
		Collection acts = menuMap.values();
		Iterator it = acts.iterator();
		while(it.hasNext()){

			JMenuItem menuItem = (JMenuItem)it.next();
			menuItem.setFont(font);
		}

	}



}
