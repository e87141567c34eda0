/**
 * Shows MainApplication's down-check label, sleeps two seconds on the running thread, then hides
 * it.
 */
public class Check implements Runnable{
	
	@Override
	public void run() {
		try {
			MainApplication.labelCheckDown.setVisible(true);
			Thread.sleep(2000);
			MainApplication.labelCheckDown.setVisible(false);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
	
}
