import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

/**
 * Test helpers: a new logged-in user, the shown components, and answers to JOptionPane dialogs.
 */
public class Gui {
	
	private static int users;
	
	/** Creates an account with the password "pw" and logs it in the way Splash and StartMainApp do. */
	static String login() throws IOException {
		String name = "user" + System.nanoTime() + users++;
		Database.createUser(name, "pw", name + "@example.org");
		assertTrue(Verify.data(name, "pw"));
		Database.setLogged(name);
		Database.loadUserData();
		return name;
	}
	
	/** Reads a file of the logged user's folder. */
	static String userFile(String file) throws IOException {
		return new String(Files.readAllBytes(Paths.get(Database.pathS + Database.getLogged() + "\\" + file)), Charset.defaultCharset());
	}
	
	static void waitFor(Callable<Boolean> condition) throws Exception {
		for(int i = 0; i < 200; i++) {
			if(condition.call())
				return;
			Thread.sleep(50);
		}
		fail("condition not reached");
	}
	
	/** Waits for a shown component of the type whose text starts with text, the newest window first. */
	static <T extends Component> T find(Class<T> type, String text) throws Exception {
		for(int i = 0; i < 200; i++) {
			Window[] windows = Window.getWindows();
			for(int w = windows.length - 1; w >= 0; w--) {
				T found = find(windows[w], type, text);
				if(found != null)
					return found;
			}
			Thread.sleep(50);
		}
		throw new AssertionError("no " + type.getSimpleName() + " " + text);
	}
	
	static <T extends Component> T find(Component c, Class<T> type, String text) {
		if(!c.isShowing())
			return null;
		if(type.isInstance(c) && text(c) != null && text(c).startsWith(text))
			return type.cast(c);
		if(c instanceof Container)
			for(Component child : ((Container) c).getComponents()) {
				T found = find(child, type, text);
				if(found != null)
					return found;
			}
		return null;
	}
	
	private static String text(Component c) {
		if(c instanceof AbstractButton)
			return ((AbstractButton) c).getText();
		if(c instanceof JLabel)
			return ((JLabel) c).getText();
		if(c instanceof JTextComponent)
			return ((JTextComponent) c).getText();
		return "";
	}
	
	/** Presses a component whose MouseListener acts on mousePressed. */
	static void press(Component c) {
		c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), 0, 1, 1, 1, false, MouseEvent.BUTTON1));
	}
	
	@SuppressWarnings("unchecked")
	static <T> T field(Object owner, String name) throws Exception {
		Field f = owner.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return (T) f.get(owner);
	}
	
	/**
	 * Answers the next JOptionPane dialog with value, and input for an input dialog. The future
	 * gives the dialog's message.
	 */
	static CompletableFuture<String> answer(Object value, Object input) {
		CompletableFuture<String> message = new CompletableFuture<String>();
		new Thread() {
			public void run() {
				try {
					JOptionPane pane = find(JOptionPane.class, "");
					SwingUtilities.invokeAndWait(() -> {
						if(input != null)
							pane.setInputValue(input);
						pane.setValue(value);
					});
					message.complete(String.valueOf(pane.getMessage()));
				} catch (Throwable e) {
					message.completeExceptionally(e);
				}
			}
		}.start();
		return message;
	}
	
	static void closeAll() {
		for(Window w : Window.getWindows())
			w.dispose();
	}
}
