import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/*
 * Class ChartData
 * Class for reading a writing data for time series chart.
 * 
 * Notice
 * Separation in the date entry are made by * sign.
 */

public class ChartData {

	/**
	 * Overwrites b_database.dat with dataLines, one entry per line.
	 */
	public static void notAppendWriter (ArrayList dataLines) throws IOException {
		PrintWriter pwNotAppend = new PrintWriter (new FileWriter(Database.pathS+Database.getLogged()+"\\b_database.dat"),true);
		for ( int i = 0;i<dataLines.size();i++) {
			pwNotAppend.println(dataLines.get(i));
		}
		System.out.println("pwNotAppend Just typed:"+dataLines);
		pwNotAppend.close();
	}
	
	/**
	 * Stores one balance per day. It replaces the last line when that line's day of month and
	 * month match today's, and appends otherwise. The year is not compared.
	 */
	public static void writeXYseries() throws IOException {
		// Opened in append mode before the file is read, but written only in the append branch;
		// the same-day branch closes it unused.
		PrintWriter pw = new PrintWriter (new FileWriter(Database.pathS+Database.getLogged()+"\\b_database.dat",true),true);
		Date newDate = new Date();
		String[] readedDataFromFile = readXYseries();
		ArrayList <String> dataInside = new ArrayList();
		for (int i = 0;i<readedDataFromFile.length;i++) {
			dataInside.add(readedDataFromFile[i]);
		}
		// The file must hold at least one line, or the index is -1 and this throws.
		String lastentry = readedDataFromFile[readedDataFromFile.length-1];
		System.out.println("Last entry for xywriter: "+lastentry);
		String[] dataLast = lastentry.split("\\*");
		Date date = null;
		
		try {
			date = new SimpleDateFormat("EEE MMM dd HHH:mmm:sss zzz yyyy", Locale.ENGLISH).parse(dataLast[0]);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		
		Date currentDate = new Date();
		
			// Same calendar day as the last entry: overwrite it instead of appending
			if(date.getDate()==currentDate.getDate()&&date.getMonth()==currentDate.getMonth()) {

				// Keeps the stored date text and replaces only the balance.
				dataInside.set((dataInside.size()-1), dataLast[0]+"*"+String.valueOf(Funds.getAmount()));
				pw.close();
				notAppendWriter(dataInside);
			}else {
				pw.println(newDate+"*"+Funds.getAmount());
				pw.close();}	
		}
	
	
	/*
	 * Function readXYseries
	 * 
	 * Read XYseries data from file.
	 */
	
		public static String[] readXYseries() throws IOException {
		     String currentLine;
		     BufferedReader buffread = new BufferedReader(
		             new InputStreamReader(
		                   new FileInputStream(Database.pathS+Database.getLogged()+"\\b_database.dat")));
		     
		     ArrayList<String> dataHolderAL =  new ArrayList<>();
		    // Every line is kept as read, including blank ones.
		    while ((currentLine = buffread.readLine()) != null) {
		    	dataHolderAL.add(currentLine);
		    }
		    
		     buffread.close();
		     String[] returner = new String[dataHolderAL.size()];
		     returner = dataHolderAL.toArray(returner);
		     for(String entry:returner) {
		    	 System.out.println("chartdata reader xy readed:"+entry);
		     }
			return returner;
		}
	
}
