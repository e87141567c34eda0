import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.text.DecimalFormat;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

/**
 * Funds class
 * Manages all operations that are related to Funds including currency and amount
 *
 */
public class Funds {

	private static String currency;
	private static double amount;
	/**
	 * With no leading slash, getResource resolves this path relative to this class's package.
	 */
	private static ImageIcon curimg = new ImageIcon(Funds.class.getResource("org/imgs/currency.png"));	//icon at currency window
	/**
	 * Index order matters: showCurrencyUnits maps choice 0 to "$" and choice 1 to the euro sign.
	 */
	private static String options[] =  { "$", "\u20ac" };												//supported currency's 


	/** Load funds data from saved database
	 * @throws IOException
	 * */
	public static void loadFunds() throws IOException {

		System.out.println("Loading funds from database"); 
		BufferedReader FundsReader = new BufferedReader( new InputStreamReader( new FileInputStream( Database.pathS + Database.getLogged() + "\\DConfig_database.txt")));                                       //initialize fundsReader at saved db

		// The loop ends when a line parses into amount and currency. Any exception, including a
		// null line at end of file, writes default settings and keeps them as the loaded values.
		boolean reading = true;                // Until beeing read, it will not stop

		while(reading){

			try {

				// A line of "50.0:$:" splits into ["50.0", "$"]; split drops the trailing empty
				// field.
				String[] readed = FundsReader.readLine().toString().split(":");  // read database using split

				amount = Double.parseDouble(readed[0]);                         // set values from parsed db
				currency = readed[1].toString();
				reading = false;


			} catch (Exception e) {  //if any error occurs when reading
				e.printStackTrace();
				System.err.print("Error at reading from a database");
				System.out.println("Setting up DConfig to default settings");
				Database.dconfigDefaultWriter();                             //set up values to default config
				reading = false;
			}
		}	
		FundsReader.close();
	}

	/**
	 * saves data to database and refreshes graph to refresh Xaxis currency
	 * 
	 * @throws IOException
	 */
	public static void currencyWriter() throws IOException {

		// FileWriter truncates the file, so each save replaces the whole amount:currency record.
		PrintWriter cfw = new PrintWriter(new FileWriter( Database.pathS + Database.getLogged() +"\\DConfig_database.txt"));   //initialize cfw printer at saved file db

		cfw.printf("%s:%s:", String.valueOf(getAmount()), getCurrency());   //print string to file in format amount:currency:  (example 50.0:$:

		cfw.close();

		ChartData.writeXYseries();                // after currency change recreate xy graph
		// Old chart panels are removed before xyChart and barChart build replacements that use the
		// new currency.
		MainApplication.graphPanel1.remove(Chart.chartPanelxy);
		Chart.xyChart();
		MainApplication.graphPanel2.remove(Chart.chartPanelbar);
		try {
			Chart.barChart();
		} catch (NumberFormatException e) {	
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
	}


	/**
	 * shows currency units gui to choose from 2 currency units
	 */
	public static void showCurrencyUnits() {

		// Closing the dialog returns -1, which leaves currency unchanged but still rewrites the
		// file and the charts.
		int selectedcurrency = JOptionPane.showOptionDialog(null,	"Pick currency you want to use",	"Change currency",   JOptionPane.OK_CANCEL_OPTION,   // different currency gui
				JOptionPane.QUESTION_MESSAGE,
				curimg,
				options, 
				options[0]);


		if(selectedcurrency == 0){     //if selection 1 is true set currency
			currency = options[0];
		}
		if(selectedcurrency == 1) {   //  if selection 2 is true set currency
			currency = options[1];
		}
		try {

			currencyWriter();             //write chosen currency to database for later use
		}catch (IOException e) {
			System.out.println("currency writer at showcurrencyunits failed");
			e.printStackTrace();
		}
		System.out.println("Currency successfully changed");
	}

	/**
	 * sets currency to default after error at loading DConfig file from database
	 */
	public static void defaultFunds() {
		System.out.println("Setting funds to default amount and currency.");
		currency ="$";
		amount = 0;
	}

	/**
	 * Sets main currency and amount
	 * 
	 * @param currency
	 * @param amount
	 */
	public static void setFunds_Currency( String currency, double amount) {

		Funds.currency = currency;
		Funds.amount = amount;

	}

	/**
	 * Sets currency type
	 * 
	 * @param currency to set
	 */
	public static void setCurrency(String currency) {

		Funds.currency = currency; //sets currency to it
	}

	/**
	 * Returns currency
	 * 
	 * @return currency
	 */
	public static String getCurrency() {

		return currency; 

	}

	/**
	 * returns amount
	 * 
	 * @return amount
	 */
	public static double getAmount() {

		return amount;
	}

	/**
	 * returns rounded amount
	 * 
	 * @return string amount
	 */
	public static String getAmountS() {

		// Gives at most two decimals and drops trailing zeros: 5.50 becomes "5.5", 10.0 becomes
		// "10", 100.234 becomes "100.23". The decimal separator follows the default locale.
		DecimalFormat dcmf = new DecimalFormat("#.##");  // only accept values .## EXAMPLE ( 50 , 5.5 , 10 , 100.23)   MAX is .##...
		String amountS = dcmf.format(amount);

		return amountS;
	}

	/**
	 * raise amount method used for increasing value
	 * 
	 * @param addend increase by
	 * @throws IOException 
	 */
	public static void raiseAmount(double addend) throws IOException {

		// No lower or upper bound is checked; the new total is saved before the label is
		// refreshed.
		amount =amount + addend; //increase amount
		currencyWriter();           //save to database
		System.out.println("Balance now:" + getAmount());

		Runnable refresher = new RefreshT(MainApplication.balanceLabel, "Balance:" + getAmountS() + getCurrency());  // refresh balancelabel ( change value) 
		Thread thread = new Thread(refresher);
		thread.start();

	}

	/**
	 * lower amount method used for decreasing value
	 * 
	 * @param subtrahend decrease by
	 * @throws IOException
	 */
	public static void lowerAmount(double subtrahend) throws IOException {

		// The amount can go below zero; nothing here stops it.
		amount = amount - subtrahend; //decrease amount
		currencyWriter();           //save to database
		System.out.println("Balance now:" + getAmount());

		Runnable refresher = new RefreshT(MainApplication.balanceLabel, "Balance:" + getAmountS() + getCurrency());  // refresh balancelabel ( change value) 
		Thread thread = new Thread(refresher);
		thread.start();

	}
}
