/*
 * Tests the trading journal's start-up, account creation, login, file encryption and account mail
 * by driving the Swing windows and checking the files they write. Each GUI test starts windows
 * through the application code and reaches its components through the Gui helper, either by field
 * name or by type and text. The close hook after every test shuts all windows, so one test's
 * dialogs cannot be found by the next. The mail test runs a local SMTP server and points the
 * mailer at it through system properties.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.util.concurrent.CompletableFuture;

import javax.mail.internet.MimeMessage;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetupTest;

public class StartTest {
	
	/**
	 * Runs after each test, including failing ones, so leftover frames and dialogs never satisfy a
	 * later Gui.find.
	 */
	@After
	public void close() {
		Gui.closeAll();
	}
	
	@Test
	public void startMakesTheDatabaseLogAndOpensTheLogin() throws Exception {
		// Deleting the log first means the check below sees only what this start-up wrote.
		Database.databaseLogDO_NOT_DELETE.delete();
		TradingJournal.main(new String[0]);
		// Carriage returns are stripped so the comparison holds whether the log was written with
		// Windows or Unix line endings.
		assertEquals("enabled\nenabled", new String(Files.readAllBytes(Database.databaseLogDO_NOT_DELETE.toPath())).replace("\r", ""));
		assertTrue(TradingJournal.isWelcomeVerif());
		Gui.find(JLabel.class, "Please Log In");
	}
	
	@Test
	public void createAccountChecksTheFormThenWritesTheAccount() throws Exception {
		CreateGui gui = new CreateGui();
		JTextField nameField = Gui.field(gui, "nameField");
		// The nanoTime suffix gives each run a new account name, so an account folder left by an
		// earlier run cannot make the existence checks pass.
		String name = "create" + System.nanoTime();
		nameField.setText(name);
		((JTextField) Gui.field(gui, "passwordField")).setText("pw");
		assertTrue(((JPasswordField) Gui.field(gui, "passwordField")).echoCharIsSet());
		// Without the terms box ticked, creation is refused and no account folder appears.
		assertTrue(pressCreate(gui).startsWith("Agree to terms of use"));
		assertFalse(new File(Database.pathS + name).exists());
		((JCheckBox) Gui.field(gui, "agreeCheck")).setSelected(true);
		nameField.setText("");
		assertEquals("Fill out all the blank fields", pressCreate(gui));
		assertFalse(new File(Database.pathS + name).exists());
		nameField.setText(name);
		assertEquals("Account Created!", pressCreate(gui));
		
		// The file name is the assertion message, so a failure names the missing file.
		for(String file : new String[] {"Pairs_database.dat", "jEntrys_database.dat", "DConfig_database.txt", "TID.txt", "a_database.dat", "b_database.dat", "c_database.dat"})
			assertTrue(file, new File(Database.pathS + name + "\\" + file).exists());
		// ISO-8859-1 maps every byte to one character, so any byte content can be searched; the
		// name being absent shows it is not stored as plain text.
		String account = new String(Files.readAllBytes(Paths.get(Database.getPathOfData())), StandardCharsets.ISO_8859_1);
		assertFalse(account.contains(name));
		assertTrue(Verify.data(name, "pw"));
		
		Gui.press(Gui.field(gui, "showTermsLabel"));
		Gui.find(JTextArea.class, "You are free:");
	}
	
	private String pressCreate(CreateGui gui) throws Exception {
		// The answer is registered before the press because the option pane opens during the
		// press; the future completes with the pane's message text.
		CompletableFuture<String> message = Gui.answer(JOptionPane.OK_OPTION, null);
		Gui.press(Gui.field(gui, "createButton"));
		return message.get();
	}
	
	@Test
	public void logInBeepsOnAWrongPasswordAndOpensTheMainWindowOnTheRightOne() throws Exception {
		TradingJournal.main(new String[0]);
		String name = "login" + System.nanoTime();
		Database.createUser(name, "login-pw", "Not Provided");
		JPasswordField password = Gui.find(JPasswordField.class, "");
		JDialog login = (JDialog) SwingUtilities.getWindowAncestor(password);
		JTextField nameField = Gui.find(login, JTextField.class, "");
		JFrame before = MainApplication.frame;
		
		nameField.setText(name);
		password.setText("wrong");
		Gui.press(Gui.find(login, JButton.class, "LogIn"));
		// A wrong password keeps the login dialog open and clears the name field.
		assertTrue(login.isVisible());
		assertEquals("", nameField.getText());
		
		nameField.setText("nobody");
		password.setText("login-pw");
		Gui.press(Gui.find(login, JButton.class, "LogIn"));
		assertTrue(login.isVisible());
		// An unknown name with a valid password is also refused, and the data file still does not
		// hold the name in plain text.
		assertFalse(new String(Files.readAllBytes(Paths.get(Database.getPathOfData())), StandardCharsets.ISO_8859_1).contains(name));
		
		nameField.setText(name);
		password.setText("login-pw");
		Gui.press(Gui.find(login, JButton.class, "LogIn"));
		assertFalse(login.isVisible());
		assertTrue(StartMainApp.frameStart.isVisible());
		// Comparing with the frame saved before login makes the wait end only on a newly opened
		// main window.
		Gui.waitFor(() -> MainApplication.frame != before && MainApplication.frame.isShowing());
		assertEquals(name, Database.getLogged());
		Gui.find(JButton.class, "I Want to Donate");
	}
	
	@Test
	public void cryptRefusesAWrongStateOrPasswordAndLeavesTheFile() throws Exception {
		Path file = Files.createTempFile("crypt", ".dta");
		byte[] plain = "bob,pw,date,mail\n".getBytes(StandardCharsets.US_ASCII);
		Files.write(file, plain);
		String path = file.toString();
		
		// Decrypting a file that is still plain text fails, and so does encrypting with a null
		// password; neither call changes the bytes.
		assertThrows(GeneralSecurityException.class, () -> Crypt.decryptFile(path, "pw"));
		assertThrows(GeneralSecurityException.class, () -> Crypt.encryptFile(path, null));
		assertArrayEquals(plain, Files.readAllBytes(file));
		
		Crypt.encryptFile(path, "pw");
		byte[] sealed = Files.readAllBytes(file);
		assertThrows(GeneralSecurityException.class, () -> Crypt.decryptFile(path, "wrong"));
		assertThrows(GeneralSecurityException.class, () -> Crypt.decryptFile(path, null));
		// Encrypting a file a second time is refused, so the sealed bytes stay exactly as written.
		assertThrows(GeneralSecurityException.class, () -> Crypt.encryptFile(path, "pw"));
		assertArrayEquals(sealed, Files.readAllBytes(file));
		
		// The right password restores the original bytes exactly.
		Crypt.decryptFile(path, "pw");
		assertArrayEquals(plain, Files.readAllBytes(file));
	}
	
	@Test
	public void sendEmailSendsTheAccountMail() throws Exception {
		// A dynamic port keeps the test from clashing with a server already bound to the fixed
		// test port.
		GreenMail mail = new GreenMail(ServerSetupTest.SMTP.dynamicPort());
		mail.start();
		try {
			mail.setUser("journal@example.org", "journal@example.org", "secret");
			System.setProperty("mail.smtp.host", "127.0.0.1");
			System.setProperty("mail.smtp.port", String.valueOf(mail.getSmtp().getPort()));
			System.setProperty("mail.smtp.user", "journal@example.org");
			System.setProperty("mail.smtp.password", "secret");
			Verify.sendEmail("bob@example.org", "bobpw", "bob");
			MimeMessage[] received = mail.getReceivedMessages();
			assertEquals(1, received.length);
			assertEquals("bob@example.org", received[0].getAllRecipients()[0].toString());
			String body = GreenMailUtil.getBody(received[0]);
			assertTrue(body, body.contains("bob") && body.contains("bobpw"));
		} finally {
			// Stopping the server in finally frees the port even when an assertion fails.
			mail.stop();
		}
	}
}
