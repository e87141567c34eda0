/*
 * Drives the main window through MainApplication's static fields. Each test logs in a new user,
 * builds a new window and disposes every window afterwards. The tests cover startup, adding trades
 * with their checks and balance changes, the "Add more" entry, refusal of a trade ID path outside
 * the data folder, the detail labels of a selected row, and the right-click menu's comment, modify
 * and delete.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.util.concurrent.CompletableFuture;

import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class MainWindowTest {
	
	@Before
	public void open() throws Exception {
		// A new user per test gives empty data files and a zero balance, which the expected
		// amounts and IDs rely on.
		Gui.login();
		new MainApplication();
	}
	
	@After
	public void close() {
		Gui.closeAll();
	}
	
	/** Fills the add trade form and presses its button. */
	static void addTrade(String symbol, String type, String entry, String exit, String fee, String comment) {
		// Setting the symbol fires symbolBox's listener, which returns at once for any item other
		// than "Add more".
		MainApplication.symbolBox.setSelectedItem(symbol);
		MainApplication.typeSpinner.setValue(type);
		MainApplication.entryPriceField.setText(entry);
		MainApplication.exitPriceField.setText(exit);
		// Stop-loss, per pip, target and strategy are fixed valid values, so only the arguments
		// decide whether the form is refused.
		MainApplication.stopLossField.setText("1.0950");
		MainApplication.perPipField.setText("10");
		MainApplication.targetField.setText("1.1100");
		MainApplication.strategyField.setText("breakout");
		MainApplication.feeField.setText(fee);
		MainApplication.commentField.setText(comment);
		// doClick runs the action listener in the calling thread, so the files are already written
		// when it returns.
		MainApplication.btnAddTrade.doClick();
	}
	
	@Test
	public void mainWindowShowsTableStatisticsChartsAndClock() throws Exception {
		assertTrue(MainApplication.frame.isShowing());
		assertTrue(MainApplication.table_1.isShowing());
		assertEquals("Balance:0$", MainApplication.balanceLabel.getText());
		// waitFor polls every 50 ms, up to 200 times (about 10 s), for values that are filled in
		// asynchronously.
		Gui.waitFor(() -> "Total Trades:0".equals(MainApplication.totalTradeslbl.getText()));
		assertSame(MainApplication.graphPanel1, Chart.chartPanelxy.getParent());
		assertSame(MainApplication.graphPanel2, Chart.chartPanelbar.getParent());
		assertSame(MainApplication.southChartPanel, Chart.chartPanel1.getParent());
		// Waits for a 19-character time text and then for it to change, which shows the Clock
		// thread keeps updating the label.
		Gui.waitFor(() -> MainApplication.timelbl.getText().trim().length() == 19);
		String time = MainApplication.timelbl.getText();
		Gui.waitFor(() -> !time.equals(MainApplication.timelbl.getText()));
	}
	
	@Test
	public void addTradeWritesItAndMovesTheBalance() throws Exception {
		addTrade("EUR/USD", "Long", "1.1000", "1.1050", "2", "first");
		// Open and close time may be any text without '*'; the trailing \s* takes the line
		// separator.
		assertTrue(Gui.userFile("jEntrys_database.dat").matches("1\\*EUR/USD\\*Long\\*1.1000\\*1.1050\\*1.0950\\*10\\*[^*]+\\*[^*]+\\*1.1100\\*breakout\\*1min\\*2\\s*"));
		assertEquals("1*first*", Gui.userFile("a_database.dat"));
		assertEquals("1", TIDc.readTID());
		assertEquals(1, MainApplication.table_1.getRowCount());
		// 50 pips × 10 per pip − fee 2 = 498.
		assertEquals(498.0, Funds.getAmount(), 0.001);
		Gui.waitFor(() -> "Balance:498$".equals(MainApplication.balanceLabel.getText()));
		Gui.waitFor(() -> "Total Trades:1".equals(MainApplication.totalTradeslbl.getText()));
		
		// An empty entry price must show labelCheckDown.
		addTrade("EUR/USD", "Long", "", "1.1050", "", "");
		Gui.waitFor(() -> MainApplication.labelCheckDown.isVisible());
		// "1.1OOO" has the letter O, so the number check refuses it; neither refusal writes a line
		// or advances the trade ID.
		addTrade("EUR/USD", "Long", "1.1OOO", "1.1050", "", "");
		assertEquals(1, Gui.userFile("jEntrys_database.dat").trim().split("\n").length);
		assertEquals("1", TIDc.readTID());
		
		addTrade("EUR/USD", "Short", "1.1000", "1.1050", "", "");
		assertTrue(Gui.userFile("jEntrys_database.dat").contains("\n2*EUR/USD*Short*1.1000*1.1050*"));
		// The empty fee was stored as 0.
		assertTrue(Gui.userFile("jEntrys_database.dat").endsWith("*0" + System.lineSeparator()));
		assertEquals("1*first*2*No Comment*", Gui.userFile("a_database.dat"));
		// A Short from 1.1000 to 1.1050 loses 500, so 498 − 500 = −2.
		assertEquals(-2.0, Funds.getAmount(), 0.001);
	}
	
	@Test
	public void addMoreAddsAPairToTheSymbolList() throws Exception {
		// The answering thread must run before the selection, because the input dialog it opens is
		// modal and blocks this thread.
		CompletableFuture<String> asked = Gui.answer(JOptionPane.OK_OPTION, "XAU/USD");
		MainApplication.symbolBox.setSelectedItem("Add more");
		asked.get();
		assertEquals("XAU/USD", MainApplication.symbolBox.getSelectedItem());
		assertTrue(Gui.userFile("Pairs_database.dat").endsWith("*Add more*XAU/USD*"));
	}
	
	@Test
	public void tradeIdFileOutsideTheDataFolderIsRefused() {
		// A logged name that climbs out of the data folder must make readTID throw IOException.
		Database.setLogged("../../elsewhere");
		assertThrows(IOException.class, () -> TIDc.readTID());
	}
	
	@Test
	public void selectedTradeShowsItsDetailsInItsOwnColour() throws Exception {
		addTrade("EUR/USD", "Short", "1.1000", "1.1050", "", "");
		addTrade("GBP/USD", "Long", "1.1000", "1.1050", "", "");
		// Row 0 is the first trade, a Short that lost 500, so its P/L is shown in red, and still
		// in red after a Refresh.
		MainApplication.table_1.setRowSelectionInterval(0, 0);
		Gui.waitFor(() -> "Symbol:EUR/USD".equals(MainApplication.labelSymbolDetail.getText()));
		Gui.waitFor(() -> "P/L:-500.0$".equals(MainApplication.labelPLDetail.getText()));
		assertEquals(Color.RED, MainApplication.labelPLDetail.getForeground());
		new Refresh();
		assertEquals(Color.RED, MainApplication.labelPLDetail.getForeground());
	}
	
	@Test
	public void rightClickModifiesShowsTheCommentAndDeletes() throws Exception {
		addTrade("EUR/USD", "Long", "1.1000", "1.1050", "", "2");
		addTrade("GBP/USD", "Long", "1.1000", "1.1020", "", "two");
		addTrade("EUR/USD", "Short", "1.1000", "1.1030", "", "three");
		// +50 pips and +20 pips at 10 per pip, and a Short that lost 30 pips: 500 + 200 − 300.
		assertEquals(500 + 200 - 300, Funds.getAmount(), 0.001);
		
		rightClick(1);
		Gui.find(JMenuItem.class, "Show Comment").doClick();
		Gui.find(JTextArea.class, "two");
		
		rightClick(1);
		Gui.find(JMenuItem.class, "Modify").doClick();
		// The letter O makes Confirm refuse the change with an "Incorrect Data!" dialog, leaving
		// the record and the balance as they were.
		Gui.find(JTextField.class, "1.1020").setText("1.1O40");
		CompletableFuture<String> refused = Gui.answer(JOptionPane.OK_OPTION, null);
		Gui.find(JButton.class, "Confirm").doClick();
		assertTrue(refused.get().startsWith("Incorrect Data!"));
		assertTrue(Gui.userFile("jEntrys_database.dat").contains("\n2*GBP/USD*Long*1.1000*1.1020*"));
		assertEquals(500 + 200 - 300, Funds.getAmount(), 0.001);
		
		rightClick(1);
		Gui.find(JMenuItem.class, "Modify").doClick();
		Gui.find(JTextField.class, "1.1020").setText("1.1040");
		Gui.find(JTextField.class, "two").setText("changed");
		// Confirm is pressed only once ModifyGUI's open-time spinner holds the stored open time.
		Gui.waitFor(() -> ModifyGUI.openTimeSpinner.getValue().toString().equals(Database.getOpenTime("2")));
		Gui.find(JButton.class, "Confirm").doClick();
		assertTrue(Gui.userFile("jEntrys_database.dat").contains("\n2*GBP/USD*Long*1.1000*1.1040*"));
		assertEquals("1*2*2*changed*3*three*", Gui.userFile("a_database.dat"));
		// Moving the exit from 1.1020 to 1.1040 turns 20 pips into 40, so the middle trade gives
		// 400 instead of 200.
		assertEquals(500 + 400 - 300, Funds.getAmount(), 0.001);
		
		rightClick(1);
		CompletableFuture<String> confirmed = Gui.answer(JOptionPane.YES_OPTION, null);
		Gui.find(JMenuItem.class, "Delete").doClick();
		assertEquals("Are you sure you want to delete this entry?", confirmed.get());
		String[] trades = Gui.userFile("jEntrys_database.dat").trim().split("\n");
		assertEquals(2, trades.length);
		// The later trade moves up to ID 2, as do its comment key and the stored trade ID.
		assertTrue(trades[1].startsWith("2*EUR/USD*Short*"));
		assertEquals("1*2*2*three*", Gui.userFile("a_database.dat"));
		assertEquals("2", TIDc.readTID());
		assertEquals(500 - 300, Funds.getAmount(), 0.001);
		Gui.waitFor(() -> MainApplication.table_1.getRowCount() == 2);
		Gui.waitFor(() -> "Total Trades:2".equals(MainApplication.totalTradeslbl.getText()));
		Gui.waitFor(() -> "Total Profit:500$".equals(MainApplication.totalProfitlbl.getText()));
	}
	
	/** Right-clicks the row, whichever row is selected. */
	private static void rightClick(int row) {
		// Row 0 is selected first, so the test shows that the menu acts on the clicked row and not
		// on the selection.
		MainApplication.table_1.setRowSelectionInterval(0, 0);
		Rectangle cell = MainApplication.table_1.getCellRect(row, 0, true);
		// A synthetic button-3 click 5 pixels inside the row's first cell.
		MainApplication.table_1.dispatchEvent(new MouseEvent(MainApplication.table_1, MouseEvent.MOUSE_CLICKED,
				System.currentTimeMillis(), 0, cell.x + 5, cell.y + 5, 1, false, MouseEvent.BUTTON3));
	}
}
