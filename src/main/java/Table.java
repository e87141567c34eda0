/*
 * Builds the trade list shown in the trades tab as a read-only twelve-column JTable. Its rows are
 * filled from Database.entryReader for trade IDs 1 to N, where N is read from TIDc.readTID(). The
 * constructor stores the table in MainApplication.table_1 and attaches two listeners: a selection
 * listener records the selected row in a static field and refreshes the detail labels, and a mouse
 * listener opens a settings popup on right-click. The model, table and scroll pane are held in
 * static fields so other classes can add or remove rows, and newModel rebuilds the whole view by
 * constructing a new Table. Throughout, a trade ID is the zero-based row index plus one.
 */
import java.awt.BorderLayout;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.ParseException;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

public class Table {
	
	/**
	 * The header order fixes the column indices that editSizes uses, so index 7 is "Open Time" and
	 * index 10 is "Strategy Used".
	 */
	String[] tableHead = { "Trade ID#", "Symbol", "Type", "Entry Price",
			"Exit Price", "Stop-Loss", "Per Pip", "Open Time", "Close Time",
			"Target", "Strategy Used", "Time-Frame" };
	/**
	 * Zero-based index of the selected row, or -1 when nothing is selected; showTradeDetail adds
	 * one to it to get the trade ID.
	 */
	public static int currentlySelectedRow;
	public static JTable jtable;
	public static JScrollPane scrollPane;

	private int colums = tableHead.length;
	/**
	 * Static, so showEntry and the remove methods act on the model built by the most recent
	 * constructor call.
	 */
	private static DefaultTableModel model;
	private static int counterTableListener = 1;

	public Table() throws FileNotFoundException {

		
		// Returning false for every cell blocks editing in the view, while rows can still be added
		// and removed through the model.
		model = new DefaultTableModel() {
			@Override
			public boolean isCellEditable(int row, int column) {
				return false;
			}
		};

		// The table must be assigned before the helper calls below, because each of them reaches
		// it through MainApplication.table_1.
		MainApplication.table_1 = new JTable(model);


		// The columns must exist before editSizes runs, because getColumn throws for an index that
		// is not present.
		for (int i = 0; i < tableHead.length; i++) {
			model.addColumn(tableHead[i]);
		}

		editSizes();
		tablesettings();
		
		tablegetSelected();
		SettingsTab.createPop();
		listenToTable();

		
		MainApplication.panelTabTrades.add(MainApplication.table_1, BorderLayout.NORTH);
		// The scroll pane is kept in a static field so that newModel can remove it from tabTrades
		// before rebuilding.
		scrollPane = new JScrollPane(MainApplication.table_1);
		MainApplication.tabTrades.add(scrollPane);

		// Load errors are printed and swallowed, so the table keeps any rows that were added
		// before the failure.
		try {
			System.out.println("Going to load data for table form file");
			loadData();
			System.out.println("done.");
		} catch (NumberFormatException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
		
	private  void tablegetSelected() {
		

		MainApplication.table_1.getSelectionModel().addListSelectionListener(new ListSelectionListener() {

					@Override
					public void valueChanged(ListSelectionEvent ev) {

						// getSelectedRow returns -1 when the selection is cleared, for example
						// after a row is removed or the model is replaced.
						int srow = MainApplication.table_1.getSelectedRow();
						
						System.out.println("selected row:" + srow);
						currentlySelectedRow = srow;
						System.out.println("current row set to:"	+ srow);
						
						// A value of -1 skips the detail refresh, which would otherwise look up
						// trade ID 0.
						if (currentlySelectedRow != -1) {

							try {
								showTradeDetail(getCurrentlySelectedRow());
							} catch (FileNotFoundException | ParseException e) {
								e.printStackTrace();
							} catch (NumberFormatException e) {
								e.printStackTrace();
							} catch (IOException e) {
								e.printStackTrace();
							}

						}

					}
				});

	}
		
	/**
	 * Each detail label gets its own RefreshT runnable on a new thread. The label text, including
	 * every Database and Calculate lookup, is built on the calling thread before that thread
	 * starts, so lookup exceptions reach the caller. The trade ID comes from
	 * getCurrentlySelectedRow() plus one, so selected row 4 shows trade 5.
	 */
	public static void showTradeDetail(int row) throws ParseException, NumberFormatException, IOException {
		 


		// For selected row 0 the text is " Trade ID:1".
		Runnable r7 = new RefreshT(MainApplication.detailTradeIdLabel, " Trade ID:"
				+ String.valueOf(getCurrentlySelectedRow() + 1));
		Thread t7 = new Thread(r7);
		t7.start();


		Runnable r8 = new RefreshT(MainApplication.labelTradeLength, "Trade length:"
				+ Calculate.tradeLength(Table.getCurrentlySelectedRow() + 1));
		Thread t8 = new Thread(r8);
		t8.start();


		Runnable r9 = new RefreshT(MainApplication.closedDueLabel, "Closed due:"
				+ Calculate.closedDue(String.valueOf(Table
						.getCurrentlySelectedRow() + 1)));
		Thread t9 = new Thread(r9);
		t9.start();


		Runnable r10 = new RefreshT(MainApplication.strategyLabelDetail, "Strategy used:"
				+ Database.getTradeStrategy(String.valueOf(Table
						.getCurrentlySelectedRow() + 1)));
		Thread t10 = new Thread(r10);
		t10.start();
		
		Runnable r11 = new RefreshT(MainApplication.labelSymbolDetail, "Symbol:"
				+ Database.getSymbol(String.valueOf(Table
						.getCurrentlySelectedRow() + 1)));
		Thread t11 = new Thread(r11);
		t11.start();


		Runnable r12 = new RefreshT(MainApplication.labelShortLongDetail, "Short/Long:"
				+ Database.getType(String.valueOf(Table
						.getCurrentlySelectedRow() + 1)));
		Thread t12 = new Thread(r12);
		t12.start();


		Runnable r13 = new RefreshT(MainApplication.labelEntrypDetail, "Entry Price:"
				+ Database.getEntryPrice(String.valueOf(Table
						.getCurrentlySelectedRow() + 1)));
		Thread t13 = new Thread(r13);
		t13.start();


		Runnable r14 = new RefreshT(MainApplication.labelExitpDetail, "Exit Price:"
				+ Database.getExitPrice(String.valueOf(Table
						.getCurrentlySelectedRow() + 1)));
		Thread t14 = new Thread(r14);
		t14.start();


		// Combines the stored stop-loss price with its pip distance from Calculate, giving text in
		// the form "Stop-Loss:<price>(<pips> pips)".
		Runnable r15 = new RefreshT(MainApplication.labelStopLossDetail, "Stop-Loss:"
				+ (Database.getStopLoss(String.valueOf(Table
						.getCurrentlySelectedRow() + 1)))
				+ "("
				+ (Calculate.getSLpips(Table
						.getCurrentlySelectedRow() + 1)) + " pips)");
		Thread t15 = new Thread(r15);
		t15.start();


		// The currency string from Funds is appended directly after the value, with no separator.
		Runnable r16 = new RefreshT(MainApplication.labelPerPipDetail, "Per pip:"
				+ Database.getPerPip(String.valueOf(Table
						.getCurrentlySelectedRow() + 1)) + Funds.getCurrency());
		Thread t16 = new Thread(r16);
		t16.start();


		Runnable r17 = new RefreshT(MainApplication.labelTargetDetail, "Target:"
				+ Database.getTarget(String.valueOf(Table
						.getCurrentlySelectedRow() + 1)) + "("
				+ Calculate.getTargetPips(Table
						.getCurrentlySelectedRow() + 1) + " pips)");
		Thread t17 = new Thread(r17);
		t17.start();
		

		Runnable r18 = new RefreshT(MainApplication.labelFeeDetail, "Commission/Fee:"
				+ Database.getFee(String.valueOf(Table
						.getCurrentlySelectedRow() + 1)) + Funds.getCurrency());
		Thread t18 = new Thread(r18);
		t18.start();
		
		Runnable r19 = new RefreshT(MainApplication.labelPLDetail, "P/L:"
				+ Calculate.showProfitLoss(String.valueOf(Table
						.getCurrentlySelectedRow() + 1))
				+ Funds.getCurrency());
		Thread t19 = new Thread(r19);
		t19.start();
		
		Runnable r20 = new RefreshT(MainApplication.tradeRiskRevardRatiolbl, "Risk-Reward Ratio:"
				+ Calculate.getTradeRRratio(Table.getCurrentlySelectedRow() + 1));
		Thread t20 = new Thread(r20);
		t20.start();

	

	}
	
	public static int getCurrentlySelectedRow() {
		return currentlySelectedRow;
	}

	public static void setCurrentlySelectedRow(int row) {
		currentlySelectedRow = row;
	}
	
	/**
	 * These widths are only preferred sizes that the table may still adjust. Column 11,
	 * "Time-Frame", keeps its default width.
	 */
	private void editSizes() {
		MainApplication.table_1.getColumnModel().getColumn(0).setPreferredWidth(5);
		MainApplication.table_1.getColumnModel().getColumn(1).setPreferredWidth(8);
		MainApplication.table_1.getColumnModel().getColumn(3).setPreferredWidth(50);
		MainApplication.table_1.getColumnModel().getColumn(4).setPreferredWidth(50);
		MainApplication.table_1.getColumnModel().getColumn(5).setPreferredWidth(50);
		MainApplication.table_1.getColumnModel().getColumn(6).setPreferredWidth(20);
		MainApplication.table_1.getColumnModel().getColumn(7).setPreferredWidth(100);
		MainApplication.table_1.getColumnModel().getColumn(8).setPreferredWidth(100);
		MainApplication.table_1.getColumnModel().getColumn(9).setPreferredWidth(50);
		MainApplication.table_1.getColumnModel().getColumn(10).setPreferredWidth(20);
		MainApplication.table_1.getColumnModel().getColumn(2).setPreferredWidth(5);
	}
	
	/**
	 * Appends one model row per stored trade and returns the last row read, or null when the count
	 * is zero or less. The loop condition reads and parses TIDc.readTID() again on every pass, and
	 * a non-integer value throws NumberFormatException. i counts the rows added, while j is the
	 * trade ID starting at 1, so a count of 3 loads IDs "1", "2" and "3".
	 */
	public static String[] loadData() throws NumberFormatException,
			ClassNotFoundException, IOException {

		int i = 0, j = 1;
		String[] tempobj = null;

		while (i < Integer.parseInt(TIDc.readTID())) {

			tempobj = Database.entryReader(String.valueOf(j));
			model.addRow(tempobj);
			j++;
			i++;

		}

		return tempobj;
	}
	
	private void tablesettings() {
		
		// Single selection guarantees that getSelectedRow names the only selected row.
		MainApplication.table_1.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	}
	
	/**
	 * Appends MainApplication.currentEntryShow as a new last row of the model.
	 */
	public static void showEntry(String[] entry) {
		
		model.addRow(MainApplication.currentEntryShow);	
	}
	
	/**
	 * The index is a model row index; a value outside 0 to rowCount-1 makes removeRow throw.
	 */
	public static void removeRowFromTable(int i) {
		
		model.removeRow(i);
		model.fireTableDataChanged();

	}
	
	public static void removeLastRowFromTable() {
		
		// On an empty model z - 1 is -1, and removeRow throws.
		int z = model.getRowCount();
		model.removeRow(z - 1);
		
		
	}
	
	public static void listenToTable() {
		
		MainApplication.table_1.addMouseListener(new MouseListener(){

			@Override
			public void mouseReleased(MouseEvent arg0) {
				
				
			}

			@Override
			public void mousePressed(MouseEvent cc) {
				
				
				
			}

			@Override
			public void mouseExited(MouseEvent arg0) {
				
				
			}

			@Override
			public void mouseClicked(MouseEvent mc) {
				
				
				// Only right-clicks do anything; the other mouse handlers are empty.
				if(SwingUtilities.isRightMouseButton(mc)) {
					int id;

					// rowAtPoint returns -1 below the last row, so id is 0 there; otherwise row 2
					// becomes id 3.
					id = MainApplication.table_1.rowAtPoint(mc.getPoint())+1;
					SettingsTab.showSettings(id, mc.getLocationOnScreen());
					
				}
				
			}

			

			@Override
			public void mouseEntered(MouseEvent e) {

			}
			
		
		});
	
		
	} 

	/**
	 * Swaps in an empty model and detaches both the table and the scroll pane, then constructs a
	 * new Table. That constructor recreates table_1, the model and all listeners, and reloads the
	 * rows from file.
	 */
	public static void newModel() {

		MainApplication.table_1.setModel(new DefaultTableModel());
		MainApplication.table_1.repaint();
		MainApplication.table_1.removeAll();
		MainApplication.panelTabTrades.remove(MainApplication.table_1);
		MainApplication.tabTrades.remove(scrollPane);
		
		try {
			new Table();
			System.out.println("made a new table");
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}

	}

}
