/*
 * Checks each menu item by clicking it through choose and answering its JOptionPane dialogs with
 * Gui.answer. Each test logs in a new user and builds a new main window, then disposes every
 * window. The tests cover currency change, with chart rebuild and recovery from a broken config
 * file, the notes editor, market hours, About, the Welcome donate path, account info and password
 * change.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.CompletableFuture;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.jfree.chart.ChartPanel;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class MenuTest {
	
	/**
	 * Kept for building file paths and for the expected account text.
	 */
	private String name;
	
	@Before
	public void open() throws Exception {
		name = Gui.login();
		new MainApplication();
	}
	
	@After
	public void close() {
		Gui.closeAll();
	}
	
	/**
	 * Clicks the first item, across all menus, whose text matches exactly; an AssertionError
	 * reports a missing item.
	 */
	private static void choose(String item) {
		for(int m = 0; m < MainApplication.frame.getJMenuBar().getMenuCount(); m++) {
			JMenu menu = MainApplication.frame.getJMenuBar().getMenu(m);
			for(int i = 0; i < menu.getItemCount(); i++)
				if(menu.getItem(i).getText().equals(item)) {
					menu.getItem(i).doClick();
					return;
				}
		}
		throw new AssertionError("no menu item " + item);
	}
	
	@Test
	public void changeCurrencySavesItAndRebuildsTheCharts() throws Exception {
		ChartPanel before = Chart.chartPanelxy;
		// The dialog's value is the currency string itself.
		CompletableFuture<String> asked = Gui.answer("\u20ac", null);
		choose("Change currency");
		assertEquals("Pick currency you want to use", asked.get());
		assertEquals("\u20ac", Funds.getCurrency());
		// The config file is stored as "amount:currency:".
		assertEquals("0.0:\u20ac:", Gui.userFile("DConfig_database.txt"));
		// Changing the currency builds a new xy chart panel and puts it into graphPanel1.
		assertNotSame(before, Chart.chartPanelxy);
		assertSame(MainApplication.graphPanel1, Chart.chartPanelxy.getParent());
		
		// An amount of "abc" that is not a number.
		Files.write(Paths.get(Database.pathS + name + "\\DConfig_database.txt"), "abc:$:".getBytes());
		Thread load = new Thread(() -> {
			try {
				Funds.loadFunds();
			} catch (IOException e) {
				e.printStackTrace();
			}
		});
		// A daemon thread joined for at most 5 s turns a hang in loadFunds into a failure instead
		// of a stuck test run.
		load.setDaemon(true);
		load.start();
		load.join(5000);
		assertFalse(load.isAlive());
		// After loading, the file has been rewritten with the amount set back to 0.0.
		assertEquals("0.0:$:", Gui.userFile("DConfig_database.txt"));
	}
	
	@Test
	public void notesAddKeepAndDeleteANote() throws Exception {
		choose("Notes");
		Gui.find(JRadioButton.class, "Empty").doClick();
		JTextField title = Gui.find(JTextField.class, "Empty");
		// 27 characters, above the 20-character title limit.
		title.setText("A title of more than twenty");
		// The label's parent is pressed, because that is the component whose listener acts on
		// mousePressed.
		Gui.press(Gui.find(JLabel.class, "Add note").getParent());
		assertTrue(Gui.find(JLabel.class, "Title is too long!").isShowing());
		// Neither refused title changes the notes file.
		assertTrue(Gui.userFile("c_database.dat").startsWith("Empty*default*"));
		title.setText("Pl*n");
		Gui.press(Gui.find(JLabel.class, "Add note").getParent());
		assertTrue(Gui.find(JLabel.class, "No * in title or note").isShowing());
		assertTrue(Gui.userFile("c_database.dat").startsWith("Empty*default*"));
		
		title.setText("Plan");
		Gui.find(JTextArea.class, "default").setText("Trade the London open");
		Gui.press(Gui.find(JLabel.class, "Add note").getParent());
		assertTrue(Gui.userFile("c_database.dat").startsWith("Plan*Trade the London open*"));
		SwingUtilities.getWindowAncestor(title).dispose();
		
		choose("Notes");
		Gui.find(JRadioButton.class, "Plan").doClick();
		Gui.find(JTextArea.class, "Trade the London open").setText("");
		Gui.press(Gui.find(JLabel.class, "Add note").getParent());
		// An empty note text is stored, leaving nothing between the two '*' separators.
		assertTrue(Gui.userFile("c_database.dat").startsWith("Plan**"));
		JRadioButton plan = Gui.find(JRadioButton.class, "Plan");
		// Clicking the same note twice keeps its title in the field.
		plan.doClick();
		plan.doClick();
		assertEquals("Plan", Gui.find(JTextField.class, "Plan").getText());
		Gui.press(Gui.find(JLabel.class, "Delete").getParent());
		assertTrue(Gui.userFile("c_database.dat").startsWith("Empty*default*"));
		// After the delete, the file is back to its starting state of 10 '*'-separated values.
		assertEquals(10, Gui.userFile("c_database.dat").split("\\*").length);
	}
	
	@Test
	public void marketHoursShowsTheSessionsAndTheUsersZone() throws Exception {
		choose("Market hours");
		assertTrue(ClockGUI.getStatus());
		// Looks for a label that starts with the current zone name and offset.
		Gui.find(JLabel.class, new SimpleDateFormat("zzz ZZ").format(new Date()));
	}
	
	@Test
	public void aboutOpensTheAboutText() throws Exception {
		choose("About");
		assertTrue(Gui.find(JTextArea.class, "").getText().contains("currency traders"));
	}
	
	@Test
	public void welcomeDonateOpensTheDonateWindow() throws Exception {
		new Welcome();
		Gui.find(JButton.class, "I Want to Donate").doClick();
		JButton donate = Gui.find(JButton.class, "Donate");
		JFrame window = (JFrame) SwingUtilities.getWindowAncestor(donate);
		assertEquals("Donate", window.getTitle());
		donate.doClick();
		// After Donate is clicked, the donate window is no longer always on top.
		assertFalse(window.isAlwaysOnTop());
	}
	
	@Test
	public void accountInfoAndChangePassword() throws Exception {
		CompletableFuture<String> info = Gui.answer(JOptionPane.OK_OPTION, null);
		choose("Account info");
		// The account message begins with the info line for the name and password, then the
		// creation date.
		assertTrue(info.get(), info.get().startsWith("Name " + name + " Password pw\nCreated: "));
		assertTrue(info.get(), info.get().endsWith("\nE-mail: " + name + "@example.org"));
		
		// Cancel makes the input dialog return null, so the password stays "pw".
		CompletableFuture<String> cancelled = Gui.answer(JOptionPane.CANCEL_OPTION, null);
		choose("Change password");
		cancelled.get();
		assertTrue(Verify.data(name, "pw"));
		
		CompletableFuture<String> changed = Gui.answer(JOptionPane.OK_OPTION, "newpw");
		choose("Change password");
		// The future holds the dialog's prompt; the new password must then work and the old one
		// must fail.
		assertEquals("New password", changed.get());
		assertFalse(Verify.data(name, "pw"));
		assertTrue(Verify.data(name, "newpw"));
	}
}
