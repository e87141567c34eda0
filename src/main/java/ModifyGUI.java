/*
 * Builds a borderless form for editing one stored trade, floating over a translucent black
 * backdrop, and writes the edits back when Confirm is pressed. setID must run before showModify,
 * which shows both dialogs, starts one RefreshT thread per text field with the value read from
 * Database for that ID, and queues ModifyLOAD on the Swing event thread to set the spinners.
 * Confirm checks the fields, joins them with '*' into one entry, and passes it to
 * Database.rewriteEntry and ManageEntrys.setEntry, with the comment stored on its own. It then
 * shifts Funds by the trade's profit and loss from before and after the change. ID, the ID label
 * and the four spinners are static, so ModifyLOAD and every instance share them.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Calendar;
import java.util.Date;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JOptionPane;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerDateModel;
import javax.swing.SpinnerListModel;
import javax.swing.SwingUtilities;

public class ModifyGUI extends JDialog{
	/**
	 * modifyDial holds the form at 800x100, and modifyDialBG is a black 807x107 backdrop at 40%
	 * opacity. Both are centred on screen, so the backdrop shows as a thin dark border around the
	 * form, and the two are always shown and hidden together.
	 */
	private JDialog modifyDial,modifyDialBG;
	private JLayeredPane layeredPane;
	/**
	 * The background picture; its width and height also size the content pane at the end of the
	 * constructor.
	 */
	private ImageIcon imgg=new ImageIcon(getClass ().getResource("/org/imgs/modifyBg2.png"));
	private static JLabel modifyTradeIDlbl;
	/**
	 * The trade being edited, shared by all instances; it is 0 until setID is called.
	 */
	private static int ID;
	private JTextField symbolField;
	private JTextField entryPriceField;
	private JTextField exitPriceField;
	private JTextField stopLossField;
	private JTextField perPipField;
	private JTextField targetField;
	private JTextField strategyField;
	private JButton btnConfirm;
	private JTextField feeField;
	private JTextField commentField;
	/**
	 * Public and static so ModifyLOAD can reach them; each new ModifyGUI replaces all four.
	 */
	public static JSpinner typeSpinner;
	public static JSpinner openTimeSpinner;
	public static JSpinner closeTimeSpinner;
	public static JSpinner timeFrameSpin;
	
	
	
	public ModifyGUI() {
		modifyDialBG=new JDialog();
		modifyDialBG.setUndecorated(true);
		modifyDialBG.setBounds(new Rectangle(0, 0, 807, 107));
		modifyDialBG.setLocationRelativeTo(null);
		modifyDialBG.getContentPane().setBackground(Color.BLACK);
		// setUndecorated(true) above must come first, because a decorated dialog refuses an
		// opacity below 1.
		modifyDialBG.setOpacity(0.4f);
		modifyDialBG.setAlwaysOnTop(true);
		modifyDialBG.setVisible(false);
		
		
		modifyDial=new JDialog();
		modifyDial.setUndecorated(true);
		modifyDial.setBounds(new Rectangle(0, 0, 800, 100));
		// JLayeredPane has no layout manager, so every child needs explicit bounds; controls go on
		// layer 2 so they paint above the background label, which stays on the default layer 0.
		layeredPane = new JLayeredPane();
		modifyDial.getContentPane().add(layeredPane, BorderLayout.CENTER);
		
		
		
		
		
		
		
		
		JLabel modifyClose = new JLabel("Close");
		modifyClose.setForeground(Color.WHITE);
		layeredPane.setLayer(modifyClose, 2);
		modifyClose.setBounds(764, 71, 26, 14);
		layeredPane.add(modifyClose);
		modifyClose.addMouseListener(new MouseListener(){
			@Override
			public void mouseClicked(MouseEvent arg0) {}
			@Override
			public void mouseEntered(MouseEvent arg0) {
				modifyClose.setForeground(Color.LIGHT_GRAY);
			}
			@Override
			public void mouseExited(MouseEvent arg0) {
				modifyClose.setForeground(Color.WHITE);
			}
			@Override
			public void mousePressed(MouseEvent arg0) {
			// The press, not the click, closes the panel, so it closes at once even if the mouse
			// moves before release.
			hideModify();
			}
			@Override
			public void mouseReleased(MouseEvent arg0) {}
		});
		
		
		
		
		
		// Added without a layer, so it sits at layer 0 beneath every layer-2 control.
		JLabel lblNewLabel = new JLabel("");
		lblNewLabel.setIcon(imgg);
		lblNewLabel.setBounds(0, 0, 800, 100);
		layeredPane.add(lblNewLabel);
		
		// At construction this shows whatever ID was set earlier, often 0; showModify replaces the
		// text each time the panel opens.
		modifyTradeIDlbl = new JLabel("T-ID:"+getID());
		modifyTradeIDlbl.setToolTipText("Trade ID");
		modifyTradeIDlbl.setFont(new Font("Arial", Font.BOLD, 15));
		modifyTradeIDlbl.setForeground(Color.WHITE);
		layeredPane.setLayer(modifyTradeIDlbl, 2);
		modifyTradeIDlbl.setBounds(10, 15, 90, 14);
		layeredPane.add(modifyTradeIDlbl);
		
		JLabel lblNewLabel_2 = new JLabel("Symbol");
		lblNewLabel_2.setFont(new Font("Tahoma", Font.PLAIN, 12));
		lblNewLabel_2.setForeground(Color.WHITE);
		layeredPane.setLayer(lblNewLabel_2, 2);
		lblNewLabel_2.setBounds(102, 10, 44, 24);
		layeredPane.add(lblNewLabel_2);
		
		JLabel lblNewLabel_1 = new JLabel("Type");
		lblNewLabel_1.setFont(new Font("Tahoma", Font.PLAIN, 12));
		lblNewLabel_1.setForeground(Color.WHITE);
		layeredPane.setLayer(lblNewLabel_1, 2);
		lblNewLabel_1.setBounds(215, 15, 35, 14);
		layeredPane.add(lblNewLabel_1);
		
		symbolField = new JTextField();
		symbolField.setForeground(Color.WHITE);
		symbolField.setBackground(Color.BLACK);
		layeredPane.setLayer(symbolField, 2);
		symbolField.setBounds(156, 13, 51, 20);
		layeredPane.add(symbolField);
		symbolField.setColumns(10);
		
		JLabel lblNewLabel_3 = new JLabel("Entry Price");
		lblNewLabel_3.setFont(new Font("Tahoma", Font.PLAIN, 12));
		lblNewLabel_3.setForeground(Color.WHITE);
		layeredPane.setLayer(lblNewLabel_3, 2);
		lblNewLabel_3.setBounds(307, 15, 62, 14);
		layeredPane.add(lblNewLabel_3);
		
		entryPriceField = new JTextField();
		layeredPane.setLayer(entryPriceField, 2);
		entryPriceField.setForeground(Color.WHITE);
		entryPriceField.setColumns(10);
		entryPriceField.setBackground(Color.BLACK);
		entryPriceField.setBounds(379, 13, 69, 20);
		layeredPane.add(entryPriceField);
		
		JLabel lblExitPrice = new JLabel("Exit Price");
		layeredPane.setLayer(lblExitPrice, 2);
		lblExitPrice.setForeground(Color.WHITE);
		lblExitPrice.setFont(new Font("Tahoma", Font.PLAIN, 12));
		lblExitPrice.setBounds(317, 46, 51, 14);
		layeredPane.add(lblExitPrice);
		
		exitPriceField = new JTextField();
		layeredPane.setLayer(exitPriceField, 2);
		exitPriceField.setForeground(Color.WHITE);
		exitPriceField.setColumns(10);
		exitPriceField.setBackground(Color.BLACK);
		exitPriceField.setBounds(379, 44, 69, 20);
		layeredPane.add(exitPriceField);
		
		JLabel lblStopLoss = new JLabel("Stop-Loss");
		layeredPane.setLayer(lblStopLoss, 2);
		lblStopLoss.setForeground(Color.WHITE);
		lblStopLoss.setFont(new Font("Tahoma", Font.PLAIN, 12));
		lblStopLoss.setBounds(665, 15, 53, 14);
		layeredPane.add(lblStopLoss);
		
		stopLossField = new JTextField();
		layeredPane.setLayer(stopLossField, 2);
		stopLossField.setForeground(Color.WHITE);
		stopLossField.setColumns(10);
		stopLossField.setBackground(Color.BLACK);
		stopLossField.setBounds(728, 13, 62, 20);
		layeredPane.add(stopLossField);
		
		JLabel lblPerPip = new JLabel("Per Pip");
		layeredPane.setLayer(lblPerPip, 2);
		lblPerPip.setForeground(Color.WHITE);
		lblPerPip.setFont(new Font("Tahoma", Font.PLAIN, 12));
		lblPerPip.setBounds(102, 46, 44, 14);
		layeredPane.add(lblPerPip);
		
		perPipField = new JTextField();
		layeredPane.setLayer(perPipField, 2);
		perPipField.setForeground(Color.WHITE);
		perPipField.setColumns(10);
		perPipField.setBackground(Color.BLACK);
		perPipField.setBounds(156, 44, 51, 20);
		layeredPane.add(perPipField);
		
		JLabel lblOpenTime = new JLabel("Open Time");
		layeredPane.setLayer(lblOpenTime, 2);
		lblOpenTime.setForeground(Color.WHITE);
		lblOpenTime.setFont(new Font("Tahoma", Font.PLAIN, 12));
		lblOpenTime.setBounds(458, 15, 62, 14);
		layeredPane.add(lblOpenTime);
		
		typeSpinner = new JSpinner();
		// Confirm saves the displayed value, "Short" or "Long", as the trade type text.
		typeSpinner.setModel(new SpinnerListModel(new String[] {"Short", "Long"}));
		layeredPane.setLayer(typeSpinner, 2);
		typeSpinner.setBounds(246, 13, 51, 20);
		layeredPane.add(typeSpinner);
		
		openTimeSpinner = new JSpinner();
		// This start date is only a placeholder, since ModifyLOAD installs a new model holding the
		// stored open time; the step unit here is the hour.
		openTimeSpinner.setModel(new SpinnerDateModel(new Date(1384815600000L), null, null, Calendar.HOUR_OF_DAY));
		layeredPane.setLayer(openTimeSpinner, 2);
		openTimeSpinner.setBounds(528, 13, 116, 20);
		layeredPane.add(openTimeSpinner);
		
		JLabel lblCloseTime = new JLabel("Close Time");
		layeredPane.setLayer(lblCloseTime, 2);
		lblCloseTime.setForeground(Color.WHITE);
		lblCloseTime.setFont(new Font("Tahoma", Font.PLAIN, 12));
		lblCloseTime.setBounds(458, 46, 62, 14);
		layeredPane.add(lblCloseTime);
		
		closeTimeSpinner = new JSpinner();
		closeTimeSpinner.setModel(new SpinnerDateModel(new Date(1384815600000L), null, null, Calendar.HOUR_OF_DAY));
		layeredPane.setLayer(closeTimeSpinner, 2);
		closeTimeSpinner.setBounds(528, 44, 116, 20);
		layeredPane.add(closeTimeSpinner);
		
		JLabel lblNewLabel_4 = new JLabel("Target");
		lblNewLabel_4.setFont(new Font("Tahoma", Font.PLAIN, 12));
		lblNewLabel_4.setForeground(Color.WHITE);
		layeredPane.setLayer(lblNewLabel_4, 2);
		lblNewLabel_4.setBounds(675, 46, 43, 14);
		layeredPane.add(lblNewLabel_4);
		
		targetField = new JTextField();
		layeredPane.setLayer(targetField, 2);
		targetField.setForeground(Color.WHITE);
		targetField.setColumns(10);
		targetField.setBackground(Color.BLACK);
		targetField.setBounds(728, 44, 62, 20);
		layeredPane.add(targetField);
		
		JLabel lblStrategyUsed = new JLabel("Strategy used");
		lblStrategyUsed.setFont(new Font("Tahoma", Font.PLAIN, 12));
		layeredPane.setLayer(lblStrategyUsed, 2);
		lblStrategyUsed.setForeground(Color.WHITE);
		lblStrategyUsed.setBounds(69, 71, 77, 14);
		layeredPane.add(lblStrategyUsed);
		
		strategyField = new JTextField();
		layeredPane.setLayer(strategyField, 2);
		strategyField.setForeground(Color.WHITE);
		strategyField.setColumns(10);
		strategyField.setBackground(Color.BLACK);
		strategyField.setBounds(156, 69, 141, 20);
		layeredPane.add(strategyField);
		
		timeFrameSpin = new JSpinner();
		// ModifyLOAD sets the stored time frame straight into this list model, and
		// SpinnerListModel throws IllegalArgumentException for a value not in the list, so saved
		// time frames must match these strings exactly.
		timeFrameSpin.setModel(new SpinnerListModel(new String[] {"1min", "5mins", "15mins", "30mins", "1hour", "2hours", "6hours","1day","2days","1week","2weeks","1month","3months","6months","1year"}));
		layeredPane.setLayer(timeFrameSpin, 2);
		timeFrameSpin.setBounds(379, 69, 69, 20);
		layeredPane.add(timeFrameSpin);
		
		JLabel lblTime = new JLabel("Time-Frame");
		layeredPane.setLayer(lblTime, 2);
		lblTime.setForeground(Color.WHITE);
		lblTime.setFont(new Font("Tahoma", Font.PLAIN, 12));
		lblTime.setBounds(307, 70, 69, 14);
		layeredPane.add(lblTime);
		
		btnConfirm = new JButton("Confirm");

		btnConfirm.setBackground(Color.BLACK);
		layeredPane.setLayer(btnConfirm, 2);
		btnConfirm.setBounds(654, 67, 77, 23);
		layeredPane.add(btnConfirm);
		
		JLabel lblFee = new JLabel("Fee");
		layeredPane.setLayer(lblFee, 2);
		lblFee.setForeground(Color.WHITE);
		lblFee.setFont(new Font("Tahoma", Font.PLAIN, 12));
		lblFee.setBounds(215, 46, 26, 14);
		layeredPane.add(lblFee);
		
		feeField = new JTextField();
		layeredPane.setLayer(feeField, 2);
		feeField.setForeground(Color.WHITE);
		feeField.setColumns(10);
		feeField.setBackground(Color.BLACK);
		feeField.setBounds(246, 44, 53, 20);
		layeredPane.add(feeField);
		
		JLabel lblComment = new JLabel("Comment");
		layeredPane.setLayer(lblComment, 2);
		lblComment.setForeground(Color.WHITE);
		lblComment.setFont(new Font("Tahoma", Font.PLAIN, 12));
		lblComment.setBounds(458, 71, 62, 14);
		layeredPane.add(lblComment);
		
		commentField = new JTextField();
		layeredPane.setLayer(commentField, 2);
		commentField.setForeground(Color.WHITE);
		commentField.setColumns(10);
		commentField.setBackground(Color.BLACK);
		commentField.setBounds(528, 69, 116, 20);
		layeredPane.add(commentField);
		
		modifyDial.getContentPane().setSize(imgg.getIconWidth(),imgg.getIconHeight());
		modifyDial.setAlwaysOnTop(true);
		modifyDial.setLocationRelativeTo(null);
		modifyDial.setVisible(false);
		// Runs last because it attaches a listener to btnConfirm, which must already exist.
		setFunctions();
		System.out.println("modify dial set.");
	}
	/**
	 * Each Database read runs here on the calling thread; only the display update for each value
	 * goes to a new thread, and those threads may finish in any order.
	 */
	public void showModify() throws FileNotFoundException{
		modifyDialBG.setVisible(true);
		modifyDial.setVisible(true);
		System.out.println("modify dial shown");
		
		
		Runnable rt=new RefreshT(modifyTradeIDlbl,"T-ID:"+getID());
		Thread rtT=new Thread(rt);
		rtT.start();
		Runnable rt1=new RefreshT(symbolField,Database.getSymbol(String.valueOf(getID())));
		Thread rtT1=new Thread(rt1);
		rtT1.start();
		Runnable rt2=new RefreshT(perPipField,Database.getPerPip(String.valueOf(getID())));
		Thread rtT2=new Thread(rt2);
		rtT2.start();
		Runnable rt3=new RefreshT(feeField,Database.getFee(String.valueOf(getID())));
		Thread rtT3=new Thread(rt3);
		rtT3.start();
		Runnable rt4=new RefreshT(entryPriceField,Database.getEntryPrice(String.valueOf(getID())));
		Thread rtT4=new Thread(rt4);
		rtT4.start();
		Runnable rt5=new RefreshT(exitPriceField,Database.getExitPrice(String.valueOf(getID())));
		Thread rtT5=new Thread(rt5);
		rtT5.start();
		Runnable rt6=new RefreshT(strategyField,Database.getTradeStrategy(String.valueOf(getID())));
		Thread rtT6=new Thread(rt6);
		rtT6.start();
		Runnable rt7=new RefreshT(stopLossField,Database.getStopLoss(String.valueOf(getID())));
		Thread rtT7=new Thread(rt7);
		rtT7.start();
		Runnable rt8=new RefreshT(targetField,Database.getTarget(String.valueOf(getID())));
		Thread rtT8=new Thread(rt8);
		rtT8.start();
		try {
		// readComment is the one read here declared to throw IOException; if it fails, the comment
		// field keeps the text it already held.
		Runnable rt9=new RefreshT(commentField,Database.readComment(String.valueOf(getID())));
		Thread rtT9=new Thread(rt9);
		rtT9.start();}
		catch(IOException e){e.printStackTrace();}
		
		// invokeLater runs ModifyLOAD on the event thread after events already queued; it reads
		// Database again for the type, time frame and both times.
		Runnable r1=new ModifyLOAD();
		SwingUtilities.invokeLater(r1);
	}
	
	/**
	 * Hiding keeps the typed text, but the next showModify reloads every field from Database.
	 */
	public void hideModify(){
		modifyDialBG.setVisible(false);
		modifyDial.setVisible(false);
	}
	
	public void setFunctions(){
		// Key events go to the focus owner, so Escape closes the panel only while the dialog
		// itself has focus, not while a text field does.
		modifyDial.addKeyListener(new KeyListener(){
			@Override
			public void keyPressed(KeyEvent ev) {
				if(ev.getKeyCode()==KeyEvent.VK_ESCAPE){
					modifyDialBG.setVisible(false);
					modifyDial.setVisible(false);
				}
			}
			@Override
			public void keyReleased(KeyEvent arg0){}
			@Override
			public void keyTyped(KeyEvent arg0){		}
		});
		
		btnConfirm.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
						// The ID is read when Confirm is pressed, so a setID call while the panel
						// is open redirects the save to that other trade.
						int tradeId=getID();
						String pair=symbolField.getText(),
								entryPrice=entryPriceField.getText(),
								exitPrice=exitPriceField.getText(),
								stopLoss=stopLossField.getText(),
								perpip=perPipField.getText(),
								openTime=openTimeSpinner.getValue().toString(),
								closeTime=closeTimeSpinner.getValue().toString(),
								target=targetField.getText(),
								strategy=strategyField.getText(),
								timeFrame=timeFrameSpin.getValue().toString(),
								type=typeSpinner.getValue().toString(),
								fee=feeField.getText(),
								comment=commentField.getText();
						// Fee and comment get defaults before the check, which makes them the only
						// optional fields: an empty fee is saved as "0" and an empty comment as
						// "No Comment".
						if(fee.equals(null)|| fee.equals(""))
							fee="0";
						
						if(comment.equals(null)|| comment.equals(""))
							comment="No Comment";
						Boolean premModify=false;
						// Required fields are symbol, entry, exit, stop-loss, per pip, target and
						// strategy; the prices and per pip must be numbers, and no text may hold the
						// '*' that separates the stored fields. Else the save is skipped and the
						// balance left untouched.
						if(numbers(entryPrice, exitPrice, stopLoss, perpip, target) && !(pair + strategy + fee + comment).contains("*")
								&& !pair.equals("")&& !pair.equals(null)
								&& !entryPrice.equals("")&& !entryPrice.equals(null)
								&& !exitPrice.equals("")&& !exitPrice.equals(null)
								&& !stopLoss.equals("")&& !stopLoss.equals(null)
								&& !perpip.equals("")&& !perpip.equals(null)
								&& !target.equals("")&& !target.equals(null)
								&& !strategy.equals("")&& !strategy.equals(null)){
								System.out.println("crucial parts in modifying doesnt equals nothing string or null");
								premModify=true;
								
								// Read before the rewrite so the old result can be backed out of
								// the balance; if the read throws, it stays 0.0 and the
								// backing-out moves nothing.
								Double tradeNETbefore =0.0;
								try {
									tradeNETbefore=Calculate.getCalculatePL(String.valueOf(tradeId));
								} catch (NumberFormatException e1) {e1.printStackTrace();} catch (IOException e1) {e1.printStackTrace();}
						
								// Thirteen fields in a fixed order, for example
								// "7*EURUSD*Long*1.10*1.12*1.09*10*<open>*<close>*1.15*Breakout*1hour*0";
								// the comment is not part of the entry and is stored by
								// rewriteComment instead.
								String dataEntry=tradeId+"*"+pair+"*"+type+"*"+entryPrice+"*"+exitPrice+"*"+stopLoss+"*"+perpip+"*"+openTime+"*"+closeTime+"*"+target+"*"+strategy+"*"+timeFrame+"*"+fee;
								if(premModify){
									try {
										// An exception in one of these three calls skips the ones
										// after it, but the panel still hides and the balance
										// steps below still run.
										Database.rewriteEntry(tradeId, dataEntry);
										ManageEntrys.setEntry(tradeId, dataEntry);
										Database.rewriteComment(tradeId,comment);
									} catch (FileNotFoundException e1){e1.printStackTrace();} catch (IOException e1) {e1.printStackTrace();} catch (NumberFormatException e1) {e1.printStackTrace();} catch (ClassNotFoundException e1) {e1.printStackTrace();}
									
									
									hideModify();
								}
								else	{
									System.out.println("Sorry i cant modify .Premmision to modify is false");
									
								}
								
								Double tradeNETafter=0.0;
								try{
									// Read after the rewrite, so it reflects the new prices; any
									// exception leaves it at 0.0.
									tradeNETafter=Calculate.getCalculatePL(String.valueOf(tradeId));
								}catch(Exception e1){e1.printStackTrace();}
								///balance NET BEFORE MODIFYING IS REMOVED FROM THE MARGIN
								if(tradeNETbefore<0 )
									try {
										// Together the four branches move the balance by after
										// minus before: for a before of -20 and an after of 35,
										// the first raises it by 20 and the last by 35, a net
										// change of +55.
										Funds.raiseAmount(Math.abs(tradeNETbefore));
									} catch (IOException e1) {e1.printStackTrace();}
								if(tradeNETbefore>=0 )
									try {
												Funds.lowerAmount(tradeNETbefore);
									} catch (IOException e1){
										e1.printStackTrace();
									}
								///balance NET AFTER MODIFYING IS ADDED TO THE MARGIN
								if(tradeNETafter<0 )
									try {
									Funds.lowerAmount(Math.abs(tradeNETafter));} catch (IOException e1){e1.printStackTrace();}
								if(tradeNETafter>=0 ) {
									try {
									Funds.raiseAmount(tradeNETafter);} catch (IOException e1){e1.printStackTrace();}
								}
								
								// The balance label text comes from Funds after both adjustments
								// and is updated on its own thread.
								Runnable rx=new RefreshT(MainApplication.balanceLabel,"Balance:"+Funds.getAmountS()+Funds.getCurrency());
						        Thread tx =new Thread(rx);
						        tx.start();
								
								// Called last, after the entry has been rewritten.
								Table.newModel();
						}
						/*	Data Error 	*/
						else {		
							// The always-on-top dialogs are hidden first so the warning is not
							// drawn behind them; nothing is saved and Funds is left unchanged.
							hideModify();
							JOptionPane.showMessageDialog(null, "Incorrect Data!Please fill all the crucial Fields or leave them default.", "Data Error", JOptionPane.WARNING_MESSAGE);
						}
			}
		});
	}
	/**
	 * True when every text reads as a number, as Calculate reads the prices and the per pip value.
	 */
	public static boolean numbers(String... texts){
		try {
			// Stops at the first text that fails. Empty text throws NumberFormatException, so an
			// empty price fails here too, while Double.parseDouble accepts surrounding spaces and
			// forms such as "1e3".
			for(String text:texts)
				Double.parseDouble(text);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}
	public static void setID(int idd){
		// Must be called before showModify and before the constructor if the ID label should show
		// the right trade at once.
		ID=idd;
	}
	public static int getID(){
		return ID;
	}
}
