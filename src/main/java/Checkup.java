/**
 * Shows the given text in MainApplication's up-check label for two seconds on the running thread,
 * then hides it; an interruption leaves it shown.
 */
public class Checkup implements Runnable {
	
	private String commentTo;
	
	public Checkup (String comm) {
		commentTo = comm;
	}
	
	@Override
	public void run() {
		try {
			MainApplication.labelCheckUP.setText(commentTo);
			MainApplication.labelCheckUP.setVisible(true);
			Thread.sleep(2000);
			MainApplication.labelCheckUP.setVisible(false);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

}
