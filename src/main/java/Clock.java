/*
 * Rewrites MainApplication's time label with the local time as yyyy-MM-dd HH:mm:ss, led by five
 * spaces, about once a second in an endless loop; an interrupt only prints its trace.
 */
import java.text.SimpleDateFormat;
import java.util.Date;

/*
 * Simple real time clock.
 */
public class Clock implements Runnable{

	
	@Override
	public void run() {
		while(true) {
			MainApplication.timelbl.setText("     "+getDate());
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
	
	private String getDate() {
		SimpleDateFormat dateF = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss");
		String date = dateF.format(new Date());
		return date;
	}
	
	

}
