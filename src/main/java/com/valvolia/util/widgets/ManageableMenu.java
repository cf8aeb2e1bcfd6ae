/*
 * Keeps a run of submenus inside a JMenu, one per user-supplied label, each holding items to run,
 * edit and delete that entry. The add item and all child items report to actionPerformed, which
 * asks AddAction for a new label or passes the owning submenu's text to the matching Action.
 * Submenus start at index firstManagedItem, and nbManagedItems counts them so that additions
 * follow the last one.
 */
package com.valvolia.util.widgets;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

/**
 * manage an association of menu and menuItem,
 *
 */

public class ManageableMenu implements ActionListener{

	public interface Action{
		boolean action(String label);
	}
	
	public interface AddAction{
		String action();
	}

	/**
	 * Remembers the submenu it belongs to, so a click can be traced back to that entry's label.
	 */
	static class JSmartMenuItem extends JMenuItem{
		private JMenu master;

		public JMenu getMaster(){
			return master;
		}

		public JSmartMenuItem(String t, JMenu m){
			super(t);
			master = m;
		}
	}

	JMenu menu;
	JMenuItem menuItemAdd;
	Action actionToPerf;
	AddAction actionAdd;
	Action actionEdit;
	Action actionDel;
	String lblAction;
	String lblEdit;
	String lblDel;
	int nbManagedItems = 0;
	int firstManagedItem;

	public ManageableMenu(JMenu pmenu, JMenuItem pmenuItemAdd, Action action, AddAction actionAdd, 
	Action actionEdit, Action actionDel,String lblAction, String lblEdit, String lblDel,int firstManagedItem){
		this.menu = pmenu;
		this.actionToPerf = action;
		this.actionAdd = actionAdd;
		this.actionEdit = actionEdit;
		this.actionDel = actionDel;
		menuItemAdd = pmenuItemAdd;
		pmenuItemAdd.addActionListener(this);
		this.lblAction=lblAction;
		this.lblDel=lblDel;
		this.lblEdit=lblEdit;
		this.firstManagedItem=firstManagedItem;
	}

	/**
	 * Rejects a label equal to the text of any existing item in the menu, managed or not; null
	 * entries such as separators are skipped.
	 */
	public void addMenuItem(String item){
		for (int i=0; i<menu.getItemCount();i++)
		  if ((menu.getItem(i)!=null) && (item.equals(menu.getItem(i).getText())))
		    throw new RuntimeException("forbidden repeat values : "+item+" exists in the menu");
		
   	JMenu lastMenu = new JMenu(item);
   	lastMenu.setFont(menu.getFont());
  	JSmartMenuItem itemAction = new JSmartMenuItem(lblAction,lastMenu);
  	itemAction.setFont(menu.getFont());
  	JSmartMenuItem itemDel = new JSmartMenuItem(lblDel,lastMenu);
  	itemDel.setFont(menu.getFont());
  	JSmartMenuItem itemEdit = new JSmartMenuItem(lblEdit,lastMenu);
  	itemEdit.setFont(menu.getFont());

 	 	lastMenu.add(itemAction);
  	lastMenu.add(itemEdit);
  	lastMenu.add(itemDel);
    // Inserts after the managed submenus already present: with firstManagedItem 2 and three
    // entries, the new one lands at index 5.
    menu.insert(lastMenu,firstManagedItem+nbManagedItems);
  	itemAction.addActionListener(this);
  	itemEdit.addActionListener(this);
  	itemDel.addActionListener(this);
  	nbManagedItems++;
	}
	
	public void actionPerformed(ActionEvent evt){
		// Sources are told apart by their text, not by instance, so lblAction, lblEdit and lblDel
		// must differ; any source other than the add item is a JSmartMenuItem.
		JMenuItem lastItem = (JMenuItem) evt.getSource();
		if (lastItem.equals(menuItemAdd))
		{
			String add =actionAdd.action();
		  if (add!=null && !("".equals(add)))
		    this.addMenuItem(add);
		}
	  else if(lastItem.getText().equals(lblDel))
	  {
	  	if(actionDel.action(((JSmartMenuItem)lastItem).getMaster().getText()))
	  	  if (JOptionPane.showConfirmDialog(null,"Do you really want to remove '"+((JSmartMenuItem)lastItem).getMaster().getText()+"' from the menu ?",
	  	   "Entry removal", JOptionPane.OK_CANCEL_OPTION ,  JOptionPane.QUESTION_MESSAGE   )   == JOptionPane.YES_OPTION  )
	  	  {
	  	     menu.remove(((JSmartMenuItem)lastItem).getMaster());
	  	     nbManagedItems--;
	  	  }
	  }
	  else if(lastItem.getText().equals(lblEdit))
	  {
	  	actionEdit.action(((JSmartMenuItem)lastItem).getMaster().getText());
	  }
	  else
		  actionToPerf.action(((JSmartMenuItem)lastItem).getMaster().getText());
	}


}
