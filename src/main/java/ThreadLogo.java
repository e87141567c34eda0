/**
 * Fades the StartMainApp.frameStart splash frame in, holds it, then fades it out and hides it.
 * Opacity rises from 0.0 to 1.0 in steps of 0.1, with a pause of time_in (50 ms) after each step,
 * and stays fully opaque for 3000 ms. It then falls from 1.0 back to 0.0 with the same pause
 * between steps. The ten 50 ms pauses on each side plus the hold give 20 × 50 + 3000 = 4000 ms. If
 * the thread is interrupted, the remaining steps are skipped and the frame is hidden at whatever
 * opacity it has reached.
 */
public class ThreadLogo implements Runnable {

	int time_in = 50;

	@Override
	public void run() {

		try {
			StartMainApp.frameStart.setOpacity(0.0f);
			Thread.sleep(time_in);
			StartMainApp.frameStart.setOpacity(0.1f);
			Thread.sleep(time_in);
			StartMainApp.frameStart.setOpacity(0.2f);
			Thread.sleep(time_in);
			StartMainApp.frameStart.setOpacity(0.3f);
			Thread.sleep(time_in);
			StartMainApp.frameStart.setOpacity(0.4f);
			Thread.sleep(time_in);
			StartMainApp.frameStart.setOpacity(0.5f);
			Thread.sleep(time_in);
			StartMainApp.frameStart.setOpacity(0.6f);
			Thread.sleep(time_in);
			StartMainApp.frameStart.setOpacity(0.7f);
			Thread.sleep(time_in);
			StartMainApp.frameStart.setOpacity(0.8f);
			Thread.sleep(time_in);
			StartMainApp.frameStart.setOpacity(0.9f);
			Thread.sleep(time_in);
			StartMainApp.frameStart.setOpacity(1f);
			Thread.sleep(3000);
			StartMainApp.frameStart.setOpacity(1f);
			Thread.sleep(time_in);
			StartMainApp.frameStart.setOpacity(0.9f);
			Thread.sleep(time_in);
			StartMainApp.frameStart.setOpacity(0.8f);
			Thread.sleep(time_in);
			StartMainApp.frameStart.setOpacity(0.7f);
			Thread.sleep(time_in);
			StartMainApp.frameStart.setOpacity(0.6f);
			Thread.sleep(time_in);
			StartMainApp.frameStart.setOpacity(0.5f);
			Thread.sleep(time_in);
			StartMainApp.frameStart.setOpacity(0.4f);
			Thread.sleep(time_in);
			StartMainApp.frameStart.setOpacity(0.3f);
			Thread.sleep(time_in);
			StartMainApp.frameStart.setOpacity(0.2f);
			Thread.sleep(time_in);
			StartMainApp.frameStart.setOpacity(0.1f);
			Thread.sleep(time_in);
			StartMainApp.frameStart.setOpacity(0.0f);

		} catch (InterruptedException e) {

			e.printStackTrace();
		}
		
		
		StartMainApp.frameStart.setVisible(false);
		
		
	}

}
