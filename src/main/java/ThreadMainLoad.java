/**
 * Runnable that builds the main window by constructing MainApplication.
 */
public class ThreadMainLoad implements Runnable {

	@Override
	public void run() {
		
		System.out.println("Running main application");
		new MainApplication();
		
	}
	
}
