/*
 * Starts the application. It applies the system look and feel and runs new Database() when the
 * file at loc cannot be opened. It then reads the file's first two lines and sets the welcome flag
 * when the second line is "enabled", and finally shows the Splash window.
 */
import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

public class TradingJournal {
	
	private static boolean velcomeVerif;
	
	/**
	 * The path joins the user home directory and the file name with a backslash separator.
	 */
	public static String loc = System.getProperty("user.home")+"\\"+"databaseLogDO_NOT_DELETE.dat";
	
	public static void main(String[] args) throws ClassNotFoundException, InstantiationException, IllegalAccessException, UnsupportedLookAndFeelException {
		
		String laf = UIManager.getSystemLookAndFeelClassName();
	     UIManager.setLookAndFeel(laf);
	
	    // a missing database file makes a new one
	    try (BufferedReader buff = new BufferedReader(new FileReader(loc))) {
            // Reading one character only checks that the file opens; any IOException, including a
            // missing file, leads to new Database().
            buff.read();
        } catch (IOException e) {
        	new Database();
            e.printStackTrace();
        }
		
		try {
			
			String[] rdv = readVerif();
			System.out.println("size of :rdv: start load : "+ rdv.length);
			
			boolean f1 = rdv[0].equals("enabled");
			
			boolean f2 = rdv[1].equals("enabled");
			
			// The flag is only ever set to true here, so it stays false when the second line holds
			// any other text.
			if(f2)
				setWelcome(true);
			
		} catch (IOException e) {
			e.printStackTrace();
		}
		new Splash();
		
	}
	
	private static String[] readVerif() throws IOException {
		
		// The fixed size of two means a file with more than two lines throws
		// ArrayIndexOutOfBoundsException, and fewer lines leave null entries.
		String[] readed = new String[2];
		 
		 	BufferedReader br = new BufferedReader(new FileReader(loc));
		 	
		 	int count = 0;
			String line; 
			while ((line = br.readLine()) != null) {
			   readed[count] = line;
			   count++;
			   System.out.println(line);
			}
			br.close();
		 	
		 
		return readed;
	}
	
	private static void setWelcome(boolean b) {
		velcomeVerif = b;
	}
	
	public static boolean isWelcomeVerif() {
		return velcomeVerif;
		
	}
	
}
