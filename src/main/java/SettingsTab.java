/*
 * A single popup menu with Modify, Show Comment and Delete items acts on the entry id last passed
 * to showSettings, and a borderless, always-on-top dialog shows that entry's comment read-only.
 * All state is static and shared: createPop builds the comment dialog and wires the listeners,
 * showSettings shows the menu over MainApplication.frame and records the id, and each menu action
 * reads the id back through getID. createPop must run before the menu is used, because the text
 * area, the Close button and the menu listeners are created there.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.io.IOException;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.UIManager;

public class SettingsTab extends JDialog{

           	private static JPopupMenu pop = new JPopupMenu();
		private static JMenuItem modify = new JMenuItem("Modify");
		private static JMenuItem showComment = new JMenuItem("Show Comment");
		private static JMenuItem Delete = new JMenuItem("Delete");
		
		/**
		 * The entry every menu action works on; each showSettings call overwrites it, so an action
		 * uses the id of the most recent showSettings call.
		 */
		private static int id;
		/**
		 * Counts createPop calls starting from 1; createPop checks it to decide whether
		 * addFunctions runs.
		 */
		private static int counterAction = 1;
		
		private static JDialog commDial = new JDialog();
		private static JButton confirm  ;
		private static JTextArea commentContent; 
		public static void createPop(){
			pop.add(modify); pop.add(showComment); pop.add(Delete);
			commDial = new JDialog();
			commDial.setUndecorated(true);
			commDial.setAlwaysOnTop(true);
			
			commDial.getContentPane().setLayout(new BorderLayout());
			commDial.setDefaultCloseOperation(javax.swing.JDialog.DISPOSE_ON_CLOSE);
			commDial.setSize(200, 200);
			commDial.setLocationRelativeTo(null);
			confirm = new JButton("Close");
			
			commDial.getContentPane().add(confirm,BorderLayout.SOUTH);
			
			
			commentContent= new JTextArea();
			commentContent.setEditable(false);
			commentContent.setBounds(0, 0, 200, 200);
			commentContent.setBackground(UIManager.getColor("InternalFrame.inactiveTitleForeground"));
			commentContent.setForeground(Color.WHITE);
			commentContent.setFont(new Font("Arial", Font.PLAIN, 13));
			commentContent.setLineWrap(true);
			commentContent.setWrapStyleWord(true);
			// The text area is added first and then wrapped in a scroll pane that takes the CENTER
			// slot, so the scroll pane is what shows and long comments can scroll.
			commDial.add(commentContent,BorderLayout.CENTER);
			commDial.add(new JScrollPane(commentContent), BorderLayout.CENTER);
			
			// menu item listeners are registered only on the first call
			if(counterAction == 1){
				addFunctions();
			}
			counterAction++;
			confirm.addActionListener(new ActionListener(){

				@Override
				public void actionPerformed(ActionEvent arg0) {
					commDial.setVisible(false);
					
				}
				
			});
		}
		
		public static void showSettings(int id,Point loc){
			// The x and y are taken relative to MainApplication.frame, so loc must be in that
			// frame's coordinates.
			pop.show(MainApplication.frame, (int) loc.getX(),  (int) loc.getY());
			setID(id);
			
		}
		
	
		private static void addFunctions(){
			
			showComment.addActionListener(new ActionListener(){

				@Override
				public void actionPerformed(ActionEvent arg0) {
					
					try {
						// The comment is looked up by the id as a string; on an IOException the
						// text area keeps its previous text, and the dialog is still shown below.
						commentContent.setText(Database.readComment(String.valueOf(getID())));
						// Moving the caret to the start scrolls a long comment back to its top.
						commentContent.setCaretPosition(0);
					} catch (IOException e) {
						e.printStackTrace();
					}
					
					commDial.setVisible(true);
					
				}
				
			});
			
			confirm.addActionListener(new ActionListener(){

				@Override
				public void actionPerformed(ActionEvent arg0) {
					commDial.setVisible(false);
					
				}
				
			});
			modify.addActionListener(new ActionListener(){

				
				@Override
				public void actionPerformed(ActionEvent o) {
					
					System.out.println("clicked modify");
					ModifyGUI mgui = new ModifyGUI();
					mgui.setID(getID());
					try {
						mgui.showModify();
					} catch (FileNotFoundException e) {
						e.printStackTrace();
					}
				}
				
				
			});
			Delete.addActionListener(new ActionListener(){

				@Override
				public void actionPerformed(ActionEvent jj) {
					System.out.println("DELETE ID: "+ getID());
					int answer = JOptionPane.showConfirmDialog(null, "Are you sure you want to delete this entry?",
					        "Confirm",JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE);
					   // If the confirm dialog is closed without a choice, neither branch runs, so
					   // nothing is deleted or printed.
					   if (answer == JOptionPane.NO_OPTION) 
					{System.out.println("Selected no-Not deleted");}
					   if (answer == JOptionPane.YES_OPTION) 
						   {
						   try {
							// Runs only on YES; any exception is printed, and the deleted message
							// below is printed either way.
							Database.deleteEntry(getID());
						} catch (IOException e) {
							e.printStackTrace();
						} catch (ClassNotFoundException e) {
							e.printStackTrace();
						}
						   System.out.println("Selected yes-Entry deleted");}
					
				}
				
			});
			
		}
		
		//getters and setters
		private static void setID(int idset){
			id=idset;
		}
		private static int getID(){
			return id;
		}
}
