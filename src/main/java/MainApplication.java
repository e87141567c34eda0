/*
 * Builds the main window on a null layout. A status row holds the balance, the two check labels
 * and the clock. A tabbed pane holds Trades (the trade table, the detail labels and the add trade
 * form), Statistics and Graphs, and a menu bar sits on top. After the widgets exist, the
 * constructor builds the table and the charts, runs Refresh, starts the Clock thread and shows the
 * frame. The add trade button checks the form, writes a '*'-separated record and a comment, and
 * moves the balance by the trade's net result. Because the fields are static, a second
 * construction replaces every widget the other classes reach.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URL;
import java.util.Calendar;
import java.util.Date;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SpinnerDateModel;
import javax.swing.SpinnerListModel;

/**
 * Main window, built by ThreadMainLoad after login. Every member is static, so the other classes
 * reach the table, the labels and the chart panels through this class.
 */
public class MainApplication {
	
	/**
	 * Parent of this class's input and message dialogs.
	 */
	public static JFrame frame;
	public static JTable table_1;
	public static JPanel panelTabTrades, tabTrades;
	public static JPanel graphPanel1, graphPanel2, southChartPanel;
	/**
	 * labelCheckDown and labelCheckUP have the same bounds and are stacked on each other; both
	 * start hidden.
	 */
	public static JLabel balanceLabel, timelbl, labelCheckDown, labelCheckUP;
	
	public static JLabel totalTradeslbl, totalProfitlbl, totalLosslbl, totalFeelbl, slReachedlbl, mostTradedSymbollbl,
			mostProflbl, worstTradelbl, pipsGainedlbl, pipsLostlbl, mostUsedTF, profitableTradeslbl,
			unprofitableTradeslbl, ratiolbl, oftenClosedDuelbl, shortLonglbl, arrRatiolbl;
	
	public static JLabel detailTradeIdLabel, labelTradeLength, closedDueLabel, strategyLabelDetail, labelSymbolDetail,
			labelShortLongDetail, labelEntrypDetail, labelExitpDetail, labelStopLossDetail, labelPerPipDetail,
			labelTargetDetail, labelFeeDetail, labelPLDetail, tradeRiskRevardRatiolbl;
	
	/**
	 * Fields of the last added trade, in the record order, for Table.showEntry.
	 */
	public static String[] currentEntryShow;
	
	//add trade form, with ModifyGUI's fields
	public static JComboBox<String> symbolBox;
	/**
	 * getValue().toString() of these spinners is written into the trade record as it is, so open
	 * and close times are stored in Date.toString form.
	 */
	public static JSpinner typeSpinner, openTimeSpinner, closeTimeSpinner, timeFrameSpin;
	public static JTextField entryPriceField, exitPriceField, stopLossField, perPipField, targetField, strategyField,
			feeField, commentField;
	public static JButton btnAddTrade;
	
	/**
	 * Order matters: every panel and label is created before Table, Chart and Refresh run, and the
	 * frame is shown only after the charts exist.
	 */
	public MainApplication() {
		frame = new JFrame("Trading Journal");
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setSize(1200, 780);
		frame.setLocationRelativeTo(null);
		JPanel mainPanel = new JPanel();
		// With no layout manager, each component placed directly on this panel needs setBounds to
		// appear; the tabbed pane starts at y 30, below the 20-pixel status row.
		mainPanel.setLayout(null);
		frame.setContentPane(mainPanel);
		
		// Amount and currency are joined with no space, so an empty account reads "Balance:0$".
		balanceLabel = new JLabel("Balance:" + Funds.getAmountS() + Funds.getCurrency());
		balanceLabel.setFont(new Font("Tahoma", Font.BOLD, 14));
		balanceLabel.setBounds(10, 5, 300, 20);
		mainPanel.add(balanceLabel);
		
		labelCheckDown = new JLabel("Please fill all the crucial fields!");
		labelCheckDown.setForeground(Color.RED);
		labelCheckDown.setBounds(320, 5, 450, 20);
		labelCheckDown.setVisible(false);
		mainPanel.add(labelCheckDown);
		
		labelCheckUP = new JLabel();
		labelCheckUP.setForeground(Color.GREEN.darker().darker());
		labelCheckUP.setBounds(320, 5, 450, 20);
		labelCheckUP.setVisible(false);
		mainPanel.add(labelCheckUP);
		
		timelbl = new JLabel();
		timelbl.setBounds(980, 5, 200, 20);
		mainPanel.add(timelbl);
		
		JTabbedPane tabbedPane = new JTabbedPane();
		tabbedPane.setBounds(0, 30, 1185, 690);
		mainPanel.add(tabbedPane);
		
		//Trades tab: the table, the detail labels and the add trade form
		panelTabTrades = new JPanel(new BorderLayout());
		tabTrades = new JPanel(new BorderLayout());
		panelTabTrades.add(tabTrades, BorderLayout.CENTER);
		// The 14 rows match the 14 detail labels; a fifteenth label would make GridLayout open a
		// second column instead of a new row.
		JPanel detailPanel = new JPanel(new GridLayout(14, 1));
		// Only the width of 260 counts, since BorderLayout.EAST stretches the panel to the full
		// height.
		detailPanel.setPreferredSize(new Dimension(260, 0));
		panelTabTrades.add(detailPanel, BorderLayout.EAST);
		detailTradeIdLabel = label(detailPanel, " Trade ID:");
		labelTradeLength = label(detailPanel, "Trade length:");
		closedDueLabel = label(detailPanel, "Closed due:");
		strategyLabelDetail = label(detailPanel, "Strategy used:");
		labelSymbolDetail = label(detailPanel, "Symbol:");
		labelShortLongDetail = label(detailPanel, "Short/Long:");
		labelEntrypDetail = label(detailPanel, "Entry Price:");
		labelExitpDetail = label(detailPanel, "Exit Price:");
		labelStopLossDetail = label(detailPanel, "Stop-Loss:");
		labelPerPipDetail = label(detailPanel, "Per pip:");
		labelTargetDetail = label(detailPanel, "Target:");
		labelFeeDetail = label(detailPanel, "Commission/Fee:");
		labelPLDetail = label(detailPanel, "P/L:");
		tradeRiskRevardRatiolbl = label(detailPanel, "Risk-Reward Ratio:");
		panelTabTrades.add(addTradePanel(), BorderLayout.SOUTH);
		tabbedPane.addTab("Trades", panelTabTrades);
		
		// 17 rows for 17 statistics labels; they start empty and get their text from other
		// classes.
		JPanel statsPanel = new JPanel(new GridLayout(17, 1));
		totalTradeslbl = label(statsPanel, "");
		totalProfitlbl = label(statsPanel, "");
		totalLosslbl = label(statsPanel, "");
		totalFeelbl = label(statsPanel, "");
		slReachedlbl = label(statsPanel, "");
		mostTradedSymbollbl = label(statsPanel, "");
		mostProflbl = label(statsPanel, "");
		worstTradelbl = label(statsPanel, "");
		pipsGainedlbl = label(statsPanel, "");
		pipsLostlbl = label(statsPanel, "");
		mostUsedTF = label(statsPanel, "");
		profitableTradeslbl = label(statsPanel, "");
		unprofitableTradeslbl = label(statsPanel, "");
		ratiolbl = label(statsPanel, "");
		oftenClosedDuelbl = label(statsPanel, "");
		shortLonglbl = label(statsPanel, "");
		arrRatiolbl = label(statsPanel, "");
		tabbedPane.addTab("Statistics", statsPanel);
		
		JPanel graphsPanel = new JPanel(new BorderLayout());
		JPanel northChartPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		graphPanel1 = new JPanel();
		graphPanel2 = new JPanel();
		northChartPanel.add(graphPanel1);
		northChartPanel.add(graphPanel2);
		graphsPanel.add(northChartPanel, BorderLayout.NORTH);
		southChartPanel = new JPanel(new BorderLayout());
		graphsPanel.add(southChartPanel, BorderLayout.CENTER);
		tabbedPane.addTab("Graphs", graphsPanel);
		
		frame.setJMenuBar(menuBar());
		
		// If the constructor throws FileNotFoundException, the trace is printed and the window is
		// built without stopping.
		try {
			new Table();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		// Refresh and deleteEntry remove the previous chart panels, so each chart is built once
		// here first.
		Chart.xyChart();
		try {
			// A failure in either chart is printed and startup goes on; areaChart is skipped when
			// barChart throws.
			Chart.barChart();
			Chart.areaChart();
		} catch (NumberFormatException | ClassNotFoundException | IOException e) {
			e.printStackTrace();
		}
		new Refresh();
		
		// The clock runs on its own thread, so the constructor returns without waiting for it.
		new Thread(new Clock()).start();
		frame.setVisible(true);
		// Welcome opens only after the main frame is visible, and only when isWelcomeVerif returns
		// true.
		if(TradingJournal.isWelcomeVerif())
			new Welcome();
	}
	
	/**
	 * Each call appends to the panel, so for the GridLayout panels the call order is the
	 * top-to-bottom order on screen.
	 */
	private static JLabel label(JPanel panel, String text) {
		JLabel label = new JLabel(text);
		label.setFont(new Font("Tahoma", Font.PLAIN, 12));
		panel.add(label);
		return label;
	}
	
	/**
	 * Puts an 80-pixel label at (x, y) and the component right after it. For example, "Symbol" at
	 * x 10 puts the box from 90 to 190, and the next label starts at 200.
	 */
	private static void field(JPanel panel, String text, JComponent field, int x, int y, int width) {
		JLabel label = new JLabel(text);
		label.setFont(new Font("Tahoma", Font.PLAIN, 12));
		label.setBounds(x, y, 80, 20);
		panel.add(label);
		field.setBounds(x + 80, y, width, 20);
		panel.add(field);
	}
	
	private JPanel addTradePanel() {
		JPanel addPanel = new JPanel();
		addPanel.setLayout(null);
		// A null layout gives no size of its own, so the preferred height of 100 has to fit the
		// three 20-pixel rows at y 10, 40 and 70.
		addPanel.setPreferredSize(new Dimension(1180, 100));
		
		symbolBox = new JComboBox<String>();
		try {
			// If loading the pairs fails, the box keeps an empty model.
			symbolBox.setModel(new DefaultComboBoxModel<String>(Database.getCustomArrayOfPairs()));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		typeSpinner = new JSpinner(new SpinnerListModel(new String[] {"Short", "Long"}));
		timeFrameSpin = new JSpinner(new SpinnerListModel(new String[] {"1min", "5mins", "15mins", "30mins", "1hour", "2hours", "6hours","1day","2days","1week","2weeks","1month","3months","6months","1year"}));
		// Starts at the current time, with no lower or upper limit, and steps by hour of day.
		openTimeSpinner = new JSpinner(new SpinnerDateModel(new Date(), null, null, Calendar.HOUR_OF_DAY));
		closeTimeSpinner = new JSpinner(new SpinnerDateModel(new Date(), null, null, Calendar.HOUR_OF_DAY));
		entryPriceField = new JTextField();
		exitPriceField = new JTextField();
		stopLossField = new JTextField();
		perPipField = new JTextField();
		targetField = new JTextField();
		strategyField = new JTextField();
		feeField = new JTextField();
		commentField = new JTextField();
		btnAddTrade = new JButton("Add trade");
		
		field(addPanel, "Symbol", symbolBox, 10, 10, 100);
		field(addPanel, "Type", typeSpinner, 200, 10, 80);
		field(addPanel, "Entry Price", entryPriceField, 370, 10, 80);
		field(addPanel, "Open Time", openTimeSpinner, 540, 10, 160);
		field(addPanel, "Stop-Loss", stopLossField, 790, 10, 80);
		field(addPanel, "Per Pip", perPipField, 10, 40, 100);
		field(addPanel, "Fee", feeField, 200, 40, 80);
		field(addPanel, "Exit Price", exitPriceField, 370, 40, 80);
		field(addPanel, "Close Time", closeTimeSpinner, 540, 40, 160);
		field(addPanel, "Target", targetField, 790, 40, 80);
		field(addPanel, "Strategy used", strategyField, 10, 70, 190);
		field(addPanel, "Time-Frame", timeFrameSpin, 370, 70, 80);
		field(addPanel, "Comment", commentField, 540, 70, 330);
		btnAddTrade.setBounds(960, 40, 120, 23);
		addPanel.add(btnAddTrade);
		
		// "Add more" works as a command entry. Cancel or an empty answer selects index 0 again;
		// otherwise the pair is stored, the model is rebuilt and the new pair is selected. That
		// last selection fires this listener again, but the early return stops it because the item
		// is no longer "Add more".
		symbolBox.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				if(!"Add more".equals(symbolBox.getSelectedItem()))
					return;
				String pair = JOptionPane.showInputDialog(frame, "Symbol to add (for example EUR/USD)");
				// showInputDialog returns null on cancel.
				if(pair == null || pair.equals("")) {
					symbolBox.setSelectedIndex(0);
					return;
				}
				try {
					Database.addPairToDefault(pair);
					symbolBox.setModel(new DefaultComboBoxModel<String>(Database.getCustomArrayOfPairs()));
					symbolBox.setSelectedItem(pair);
				} catch (FileNotFoundException e1) {
					e1.printStackTrace();
				}
			}
		});
		
		btnAddTrade.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				String pair=String.valueOf(symbolBox.getSelectedItem()),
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
						fee=feeField.getText();
				// An empty fee becomes "0" before the checks run, so leaving the fee empty never
				// blocks a trade and "0" is what gets stored.
				if(fee.equals(""))
					fee="0";
				// The same crucial fields and rules as in ModifyGUI. A missing or wrong one shows
				// labelCheckDown and writes nothing.
				if(pair.equals("") || entryPrice.equals("") || exitPrice.equals("") || stopLoss.equals("")
						|| perpip.equals("") || target.equals("") || strategy.equals("")
						|| !ModifyGUI.numbers(entryPrice, exitPrice, stopLoss, perpip, target) || (strategy + fee + getComment()).contains("*")) {
					new Thread(new Check()).start();
					return;
				}
				try {
					// The ID is taken only after the checks pass, so a refused form uses up no ID.
					String tradeId=TIDc.getTradeId();
					// Thirteen fields in this fixed order, separated by '*', which is why '*' is
					// refused in the typed text. For example:
					// 1*EUR/USD*Long*1.1000*1.1050*1.0950*10*<open>*<close>*1.1100*breakout*1min*2.
					String dataEntry=tradeId+"*"+pair+"*"+type+"*"+entryPrice+"*"+exitPrice+"*"+stopLoss+"*"+perpip+"*"+openTime+"*"+closeTime+"*"+target+"*"+strategy+"*"+timeFrame+"*"+fee;
					// The path joins folder and file with a backslash.
					Database.entryWriter(dataEntry, Database.pathS+Database.getLogged()+"\\jEntrys_database.dat");
					ManageEntrys.addEntry(dataEntry);
					// The comment is stored apart from the record, keyed by the trade ID, for
					// example "1*first*".
					Database.writeComment(tradeId);
					// '*' is a regex metacharacter, so it is escaped for split.
					currentEntryShow = dataEntry.split("\\*");
					Table.showEntry(currentEntryShow);
					// The net result, fee included, is the figure that Modify and Delete take back.
					Double tradeNET=Calculate.getCalculatePL(tradeId);
					// Zero goes through raiseAmount, which adds nothing.
					if(tradeNET<0)
						Funds.lowerAmount(Math.abs(tradeNET));
					else
						Funds.raiseAmount(tradeNET);
					// Runs after the balance has changed, so the refreshed labels show the new
					// amount.
					new Refresh();
					new Thread(new Checkup("Trade "+tradeId+" added.")).start();
				} catch (IOException | ClassNotFoundException e1) {
					e1.printStackTrace();
				}
			}
		});
		return addPanel;
	}
	
	private JMenuBar menuBar() {
		JMenuBar menuBar = new JMenuBar();
		JMenu menuJournal = new JMenu("Journal");
		JMenu menuAccount = new JMenu("Account");
		JMenu menuHelp = new JMenu("Help");
		menuBar.add(menuJournal);
		menuBar.add(menuAccount);
		menuBar.add(menuHelp);
		
		JMenuItem currencyItem = new JMenuItem("Change currency");
		menuJournal.add(currencyItem);
		currencyItem.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				Funds.showCurrencyUnits();
			}
		});
		
		JMenuItem notesItem = new JMenuItem("Notes");
		menuJournal.add(notesItem);
		notesItem.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				// Each click builds a new Notes object.
				new Notes().showNotes();
			}
		});
		
		JMenuItem clockItem = new JMenuItem("Market hours");
		menuJournal.add(clockItem);
		clockItem.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				ClockGUI clock = new ClockGUI();
				clock.createGui();
				clock.showClockGui();
			}
		});
		
		JMenuItem infoItem = new JMenuItem("Account info");
		menuAccount.add(infoItem);
		infoItem.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				try {
					// Joins the user info, creation date and e-mail into one message; a read error
					// prints a trace and shows no dialog.
					JOptionPane.showMessageDialog(frame, Database.getUserInfo(Database.getLogged()) + "\nCreated: "
							+ Database.getDateCreated() + "\nE-mail: " + Database.getCreatedEmail(), "Account", JOptionPane.INFORMATION_MESSAGE);
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
		});
		
		JMenuItem passwordItem = new JMenuItem("Change password");
		menuAccount.add(passwordItem);
		passwordItem.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				String password = JOptionPane.showInputDialog(frame, "New password");
				// Only cancel (null) is skipped; an empty entry is still passed to
				// changeAccPassword.
				if(password == null)
					return;
				try {
					Database.changeAccPassword(password);
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
		});
		
		JMenuItem aboutItem = new JMenuItem("About");
		menuHelp.add(aboutItem);
		aboutItem.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				new About();
			}
		});
		return menuBar;
	}
	
	/**
	 * Returns the comment typed in the add trade form, or "No Comment" when it is empty.
	 */
	public static String getComment() {
		// The "No Comment" fallback is also what the '*' check sees when the field is empty.
		if(commentField.getText().equals(""))
			return "No Comment";
		return commentField.getText();
	}
	
	public static void openWebpage(URL url) {
		try {
			// Any failure, including a desktop without browse support, is printed and otherwise
			// ignored.
			Desktop.getDesktop().browse(url.toURI());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
