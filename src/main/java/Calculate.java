/*
 * Computes per-trade figures and cross-trade statistics for a trading journal, reading whole trade
 * records as string arrays through ManageEntrys.getEntry and single fields through Database
 * getters keyed by the trade ID as a string. Per-trade methods work out duration, close reason,
 * stop-loss and target distance in pips, and profit or loss, turning prices into BigDecimal and
 * scaling the price difference by the number of decimals in a stored price string. Aggregate
 * methods loop IDs from 1 up to the count from TIDc.readTID(), so they expect IDs to run without
 * gaps from 1, and they build on the per-trade methods: getCalculatePL feeds totals, best and
 * worst trade, counts and the win/loss ratio, while getSLpips and getTargetPips feed the
 * reward-to-risk figures. The class holds no fields, so each call recomputes from what the getters
 * return; calculatePL passes its result to Funds.raiseAmount and showProfitLoss recolours
 * MainApplication.labelPLDetail.
 */
import java.awt.Color;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class Calculate {
	
	/**
	 * calculates and returns the trade length of given trade ID as string
	 * 
	 * @param selectedTrade - the selected trade ID
	 * @return - the calculated trade length
	 * @throws ParseException - couldnt parse times, most likely corupt/wrong format
	 * @throws FileNotFoundException - file doesnt exist
	 */
	public static String tradeLength(int selectedTrade) throws ParseException, FileNotFoundException{
		//7-TIME(opened)	8-TIME(closed)
		String [] readedTrade = ManageEntrys.getEntry(selectedTrade);
		
		String readedTradeO = readedTrade[7];
		// The pattern matches the shape of Date.toString() output, with kk as a 1-24 hour;
		// Locale.ENGLISH lets the English day and month names parse whatever the default locale
		// is.
		DateFormat df = new SimpleDateFormat("EEE MMM dd kk:mm:ss z yyyy", Locale.ENGLISH);
		Date opentime = df.parse(readedTradeO);
		
		String readedTradeC = readedTrade[8];
		Date closetime = df.parse(readedTradeC);
		
		String difference;		
			
			// Equal open and close times also fail before(), so a zero-length trade returns null
			// just like a reversed one.
			if(opentime.before(closetime)){
				// Worked example: a diff of 90061000 ms splits into 1 day, 1 h, 1 min and 1 sec
				// and gives "1d,1h,1min,1sec"; zero parts are left out, so exactly 3600000 ms
				// gives "1h,", and under one second gives the empty string.
				long diff = closetime.getTime() - opentime.getTime();
				long diffSeconds = diff / 1000 % 60;
				long diffMinutes = diff / (60 * 1000) % 60;
				long diffHours = diff / (60 * 60 * 1000) % 24;
				long diffDays = diff / (24 * 60 * 60 * 1000);
				difference = "";
				if(diffDays > 0){
					difference += diffDays + "d,";
				}
				if(diffHours > 0){
					difference += diffHours + "h,";
				}
				if(diffMinutes > 0){
					difference += diffMinutes + "min,";
				}
				if(diffSeconds > 0){
					difference += diffSeconds + "sec";
				}
			} 
			else{
				System.out.println("open time cant be after close time");
				difference = null;
			}
			return difference;
		
	}
	/**
	 * closedDue() method returns reason of trade closure by comparring inserted values
	 * e.g. if exit price equals stop-loss, trade was closed due stoploss
	 * @param ID trade id
	 * @return returns reason as a String.
	 * @throws FileNotFoundException 
	 */
	public static String closedDue(String ID) throws FileNotFoundException {
		String calc;
		String[] s = ManageEntrys.getEntry(Integer.valueOf(ID));
		Double enp = Double.valueOf(s[3]);
		Double exp = Double.valueOf(s[4]);
		Double sl = Double.valueOf(s[5]);
		Double t = Double.valueOf(s[9]);
		// BigDecimal.valueOf(double) goes through Double.toString, so equal prices always get the
		// same canonical scale and equals() below compares them by value.
		BigDecimal enpBD = BigDecimal.valueOf(enp);
		BigDecimal expBD = BigDecimal.valueOf(exp);
		BigDecimal slBD = BigDecimal.valueOf(sl);	
		BigDecimal tBD = BigDecimal.valueOf(t);
		// Stop-loss is tested before target, so a trade whose stop-loss and target are the same
		// price is reported as "Stop-Loss".
		if (expBD.equals(slBD)) {
			calc = "Stop-Loss";
			return calc;
		} else if (expBD.equals(tBD)) {
			calc = "Target reached";
			return calc;
		} else if (expBD.compareTo(slBD) == -1 || expBD.compareTo(slBD) == 1) {
			calc = "Manual exit";
			return calc;
	}
		calc = null;
		return calc;
	
	}
	/**
	 * 
	 * @param i trade id
	 * @return String - stoploss in pips of given trade
	 * @throws FileNotFoundException
	 */
	public static String getSLpips(int i) throws FileNotFoundException {
		String id = String.valueOf(i);
		String [] trade = ManageEntrys.getEntry(Integer.valueOf(id));
		int length = 0;
		try{
		// The decimal count comes from the stored stop-loss string, e.g. "1.1950" gives 4; without
		// a point, splited has one element, the index fails and length falls back to 0, so the
		// difference is not scaled.
		String [] splited = trade[5].toString().split("\\.");
		length += splited[1].length();
		}catch(Exception e){
			System.out.println("there is no decim point at s-l");
			length = 0;
			e.printStackTrace();
		}
		
		Double b = Double.parseDouble(trade[3]);
		BigDecimal OP = BigDecimal.valueOf(b);
		Double c = Double.parseDouble(Database.getStopLoss(id));
		BigDecimal SL = BigDecimal.valueOf(c);
		BigDecimal result;
		// For a short ("S") the stop sits above entry, so SL minus entry is the positive distance;
		// any other type is treated as long. Example: long entry 1.2 and stop "1.1950" give 0.005,
		// moved 4 places right to "50".
		if(Database.getType(id).equals("S")){
    		result = SL.subtract(OP);
    		result = result.movePointRight(length);
    		
    	}
    	else{
    		result = OP.subtract(SL);
    		System.out.println("result atm:"+result);
    		result = result.movePointRight(length);
    		
    	}
		System.out.println(result);
		String resultS = result.toString();
		
		return resultS;
	}
	
	/**
	 * get target in pips
	 * @param i
	 * @return
	 * @throws FileNotFoundException
	 */
	public static String getTargetPips(int i) throws FileNotFoundException {
		
		String id = String.valueOf(i);
		
		String [] trade = ManageEntrys.getEntry(Integer.valueOf(id));
		int length = 0;
		// Appending ".0" to a whole-number target makes the split find one decimal, so "120" gives
		// length 1 instead of going through the catch.
		if(!trade[9].contains(".")){
			trade[9] += ".0";
		}

		try{
			String [] splited = trade[9].toString().split("\\.");
			
			length += splited[1].length();
			}catch(Exception e){
				System.out.println("there is no decim point at targetdat");
				length = 0;
				e.printStackTrace();
			}
		Double b = Double.parseDouble(trade[3]);
		BigDecimal OP = BigDecimal.valueOf(b);
		
		Double c = Double.parseDouble(Database.getTarget(id));
		BigDecimal TA = BigDecimal.valueOf(c);
		
		BigDecimal result;
		// Mirror of getSLpips: a short profits downwards, so the target distance is entry minus
		// target; otherwise target minus entry.
		if(Database.getType(id).equals("S")){
    		result = OP.subtract(TA);
    		result = result.movePointRight(length);
    		}
    	
    	else{
    		result = TA.subtract(OP);
    		result = result.movePointRight(length);
    		
    	}
		System.out.println(result);
		String resultS = result.toString();
		
		return resultS;
	}
	

	
	
	
	/*
	 * Calculates profit/loss and adds it to the total funds
	 */
	public static void calculatePL(String ID) throws NumberFormatException, IOException{
		

		String [] trade = ManageEntrys.getEntry(Integer.valueOf(ID));
		int length = 0;
		try{
		// Pip scaling here uses the decimal count of the exit price string, not of the entry
		// price.
		String [] splited = trade[4].toString().split("\\.");
		
		length += splited[1].length();
		}catch(Exception e){
			System.out.println("there is no decim point at targetdat");
			length = 0;
			e.printStackTrace();
		}
		// Prices are taken from the Database getters while trade[] is used only for the decimal
		// count.
		Double b = Double.parseDouble(Database.getEntryPrice(ID));
		BigDecimal OP = BigDecimal.valueOf(b);
		Double c = Double.parseDouble(Database.getExitPrice(ID));
		BigDecimal CP = BigDecimal.valueOf(c);
		Double resultMoney = 0.0;
		// Worked example for a long: entry 1.2, exit "1.2050" (4 decimals) gives 0.005, so 50
		// pips; with a per-pip value of 10 the amount is 500.
		if(Database.getType(ID).equals("S")){
    		BigDecimal result = OP.subtract(CP);
    		result = result.movePointRight(length);
    		
    		if(result.compareTo(BigDecimal.ZERO)==-1 || result.compareTo(BigDecimal.ZERO)==0){
    			result.negate();
    			System.out.println("negated. result: " + result.toString());
    		}
    		// Pips times the per-pip value from Database.getPerPip gives the money amount; the fee
    		// is not deducted here.
    		result = result.multiply(BigDecimal.valueOf(Double.valueOf(Database.getPerPip(ID))));
    		resultMoney = Double.valueOf(result.toString());
    		// Both branches pass the signed amount on, so a loss reaches Funds.raiseAmount as a
    		// negative number; every call passes it again.
    		if(resultMoney>0){
    			Funds.raiseAmount(resultMoney);
    		}else{
    			Funds.raiseAmount(resultMoney);
    		}
    	}
    	else{
    		BigDecimal result = CP.subtract(OP);
    		result = result.movePointRight(length);
    		if(result.compareTo(BigDecimal.ZERO)==-1 || result.compareTo(BigDecimal.ZERO)==0){
    			result.negate();
    			System.out.println("negated. result: " + result.toString());
    		}
    		result = result.multiply(BigDecimal.valueOf(Double.valueOf(Database.getPerPip(ID))));
    		resultMoney = Double.valueOf(result.toString());
    		if(resultMoney>0){
    			Funds.raiseAmount(resultMoney);
    		}else{
    			Funds.raiseAmount(resultMoney);
    		}
    		
    	}
		
	}
	/*
	 * Returns profit/loss (fee included) as Double
	 */
	public static Double getCalculatePL(String ID) throws NumberFormatException, IOException{
		

		String [] trade = ManageEntrys.getEntry(Integer.valueOf(ID));
		int length = 0;
		try{
		String [] splited = trade[4].toString().split("\\.");
		
		length += splited[1].length();
		}catch(Exception e){
			System.out.println("there is no decim point at targetdat");
			length = 0;
			e.printStackTrace();
		}
		Double b = Double.parseDouble(Database.getEntryPrice(ID));
		BigDecimal OP = BigDecimal.valueOf(b);
		Double c = Double.parseDouble(Database.getExitPrice(ID));
		BigDecimal CP = BigDecimal.valueOf(c);
		Double resultMoney = 0.0;
		if(Database.getType(ID).equals("S")){
    		BigDecimal result = OP.subtract(CP);
    		result = result.movePointRight(length);
    		
    		if(result.compareTo(BigDecimal.ZERO)==-1 || result.compareTo(BigDecimal.ZERO)==0){
    			result.negate();
    		}
    		result = result.multiply(BigDecimal.valueOf(Double.valueOf(Database.getPerPip(ID))));
    		resultMoney = Double.valueOf(result.toString());
    		// Fee is deducted when it can be read, e.g. 500 - 7 = 493; if getFee or the parse
    		// throws, the gross amount is returned.
    		try{
    		resultMoney = resultMoney - Double.valueOf(Database.getFee(ID));
    		}catch(Exception e){
    			System.out.println("nofee to include");
    		}
    	}
    	else{
    		BigDecimal result = CP.subtract(OP);
    		result = result.movePointRight(length);
    		if(result.compareTo(BigDecimal.ZERO)==-1 || result.compareTo(BigDecimal.ZERO)==0){
    			result.negate();
    		}
    		result = result.multiply(BigDecimal.valueOf(Double.valueOf(Database.getPerPip(ID))));
    		resultMoney = Double.valueOf(result.toString());
    		try{
    		resultMoney = resultMoney - Double.valueOf(Database.getFee(ID));
    		}catch(Exception e){
    			System.out.println("nofee to include");
    		}
    		
    	}	
		return resultMoney;
		
		
		
	}
	/**
	 * Colours the detail label red for a loss, dark yellow for zero and dark green for a gain,
	 * then returns the value as Double text such as "493.0"; getCalculatePL is recomputed for each
	 * comparison and for the result.
	 */
	public static String showProfitLoss(String ID) throws NumberFormatException, IOException{
		if(getCalculatePL(ID) < 0){
			MainApplication.labelPLDetail.setForeground(Color.RED);
		}
		if(getCalculatePL(ID) == 0){
			MainApplication.labelPLDetail.setForeground(Color.YELLOW.darker().darker());
			
		}
		if(getCalculatePL(ID)>0){
			MainApplication.labelPLDetail.setForeground(Color.GREEN.darker().darker());
			}
		String cpl = String.valueOf(getCalculatePL(ID));
		return cpl;
		
	}
	
	/*
	 * returns profit/loss of a trade (fee not included) in form of double
	 */
	public static Double getCalculateTotalPL(String ID) throws NumberFormatException, IOException{
		

		// Same pip and money calculation as getCalculatePL but with no fee step, so it returns the
		// gross amount.
		String [] trade = ManageEntrys.getEntry(Integer.valueOf(ID));
		int length = 0;
		try{
		String [] splited = trade[4].toString().split("\\.");
		
		length += splited[1].length();
		}catch(Exception e){
			System.out.println("there is no decim point at targetdat");
			length = 0;
			e.printStackTrace();
		}
		Double b = Double.parseDouble(Database.getEntryPrice(ID));
		BigDecimal OP = BigDecimal.valueOf(b);
		Double c = Double.parseDouble(Database.getExitPrice(ID));
		BigDecimal CP = BigDecimal.valueOf(c);
		Double resultMoney = 0.0;
		if(Database.getType(ID).equals("S")){
    		BigDecimal result = OP.subtract(CP);
    		result = result.movePointRight(length);
    		
    		if(result.compareTo(BigDecimal.ZERO)==-1 || result.compareTo(BigDecimal.ZERO)==0){
    			result.negate();
    			}
    		result = result.multiply(BigDecimal.valueOf(Double.valueOf(Database.getPerPip(ID))));
    		resultMoney = Double.valueOf(result.toString());
    		
    	}
    	else{
    		BigDecimal result = CP.subtract(OP);
    		result = result.movePointRight(length);
    		if(result.compareTo(BigDecimal.ZERO)==-1 || result.compareTo(BigDecimal.ZERO)==0){
    			result.negate();
    			}
    		result = result.multiply(BigDecimal.valueOf(Double.valueOf(Database.getPerPip(ID))));
    		resultMoney = Double.valueOf(result.toString());
    		
    	}
		
		return resultMoney;
		
	}
	/**
	 * returns total profit/loss calculated with calc. method for every existing trade
	 * @param x "profit" or "loss"
	 * @return
	 * @throws NumberFormatException
	 * @throws ClassNotFoundException
	 * @throws IOException
	 */
	public static String getTotalProfit(String x) throws NumberFormatException, ClassNotFoundException, IOException{
		Double profit = 0.0;
		Double loss = 0.0;
		// "#.##" keeps at most two decimals and drops trailing zeros, e.g. 1234.567 becomes
		// "1234.57"; the '.' separator lets getRatio parse the text back with Double.valueOf in
		// any locale.
		DecimalFormat df = new DecimalFormat("#.##");
		DecimalFormatSymbols symbols = new DecimalFormatSymbols();
		symbols.setDecimalSeparator('.');
		df.setDecimalFormatSymbols(symbols);
		for(int i =1 ; i <= Integer.valueOf(TIDc.readTID()) ; i++){
			double temp = getCalculatePL(String.valueOf(i));
			// A trade at exactly zero is added to profit, not loss; loss stays a negative sum such
			// as -100.
			if(temp<0){
				loss += temp;
			}
			if(temp>=0){
				profit += temp;
			}
			
		}
		
		// Any argument other than "profit" or "loss" yields null, but only after every trade has
		// been computed.
		if(x.equals("profit")||x.equals("loss")){
			
		}else{
			
			return null;
		}
		
		if(x.equals("profit")){
			String s = df.format(profit);
			return s;
		}else if(x.equals("loss")){
			String s = df.format(loss);
			return s;
		}
		
		return null;
	}
	
	
	public static String totalFeesPaid() throws NumberFormatException, ClassNotFoundException, IOException{
		Double fees = 0.0;
		// No separator is set here, so the decimal mark follows the default locale; a fee that
		// cannot be read or parsed is skipped with a message.
		DecimalFormat df = new DecimalFormat("#.##");
		for(int i =1 ; i <= Integer.valueOf(TIDc.readTID()) ; i++){
			try{
			double temp = Double.valueOf(Database.getFee(String.valueOf(i)));
			fees += temp;
			}catch(Exception e){
				System.out.println("fee wasnt in trade: "+i);
			}
		}
		String ret = df.format(fees);
		return String.valueOf(ret);
		
	}
	public static String mostTradedSymbol() throws NumberFormatException, ClassNotFoundException, FileNotFoundException, IOException{
		// The array has one slot per trade; with zero trades the method returns "none" without
		// reading anything.
		String[] symbolHolder = new String[Integer.valueOf(TIDc.readTID())];
		if(symbolHolder.length!=0){
			int counta =0;
			for(int i =1; i <= Integer.valueOf(TIDc.readTID()) ; i++){
				symbolHolder[counta] = Database.getSymbol(String.valueOf(i));
				counta++;
			}
			
			String maxWord = null;
	        Integer maxCount = -1;
	        Map<String,Integer> wordCount = new HashMap<>();

	        // Tally each symbol; the strict > lets the first symbol to reach a count keep it on
	        // ties. Example: A, B, B, A gives B, since A's second hit only equals the max of 2.
	        for(String str : symbolHolder){
	            if(!wordCount.containsKey(str)){
	            	wordCount.put(str, 0);
	            }
	            int count = wordCount.get(str) + 1;
	            if(count > maxCount){
	                maxWord = str;
	                maxCount = count;
	            }
	            wordCount.put(str, count);
	            
	        }
	        System.out.println("most traded Symbol "+maxWord);
	        return maxWord;
		}else{
			return "none";
		}

	
	}
	public static String totalSLReached() throws NumberFormatException, ClassNotFoundException, IOException{
		int counter = 0;
		for(int i =1 ; i <= Integer.valueOf(TIDc.readTID()) ; i++){
			String reason =closedDue(String.valueOf(i));
			
			if(reason.equals("Stop-Loss")){
				counter++;
			}
			
		}
		
		
		// Output has no space, e.g. "1time" or "3times".
		if(counter==1){
			return String.valueOf(counter)+"time";
		}else{
			return String.valueOf(counter)+"times";
		}
		
}
	
	
	public static String getMostProfT() throws NumberFormatException, ClassNotFoundException, IOException{
		// Slot i holds the fee-included P/L of trade ID i+1.
		double[] readedPLdata = new double[Integer.valueOf(TIDc.readTID())];
		if(Integer.valueOf(TIDc.readTID())<1){
			System.out.println("tere isnt enought data to calculate most profitable trade");
			return "null";
			
			
		}else{
			
			for(int i = 0 ;i<Integer.valueOf(TIDc.readTID());i++){
				readedPLdata[i]=getCalculatePL(String.valueOf(i+1));
			}
			// Start from the first trade and keep any strictly larger value.
			double currentHighest = readedPLdata[0];
			
			for(int v = 0 ; v <readedPLdata.length ; v++){
				if(readedPLdata[v]>currentHighest){
					currentHighest = readedPLdata[v];
				}
			}
			double highest = currentHighest;
			int position = 0;
			int tid = 0;
			// Position counts from 1, so it equals the trade ID; the first trade with the top
			// value wins. Example: [120, -40, 500] gives "T-ID 3(500" followed by the currency and
			// ")".
			for(double b: readedPLdata){
				position++;
				if(b==highest){
					tid=position;
					break;
				}
			}
			DecimalFormat df = new DecimalFormat("#.##");
			String returningString;
			if(tid==0){
				returningString="none";
			}else{
			returningString="T-ID "+tid+"("+df.format(highest)+Funds.getCurrency()+")";	
			}
			return returningString;
		}
		
		
	}
	public static String worstT() throws NumberFormatException, ClassNotFoundException, IOException{
		double[] readedPLdata = new double[Integer.valueOf(TIDc.readTID())];
		if(Integer.valueOf(TIDc.readTID())<1){
			System.out.println("tere isnt enought data to calculate worst trade");
			return "null";
			
			
		}else{
			
			for(int i = 0 ;i<Integer.valueOf(TIDc.readTID());i++){
				readedPLdata[i]=getCalculatePL(String.valueOf(i+1));
			}
			
			// Prints each trade's P/L with its 1-based position before the search.
			int countt = 0;
			for(double s : readedPLdata){
				countt++;
				System.out.println("readedPldata at "+countt+" value: "+s);
			}
			// Mirror of getMostProfT: keep any strictly smaller value, and the first trade holding
			// the lowest value is reported.
			double currentLowest = readedPLdata[0];
			
			for(int v = 0 ; v <readedPLdata.length ; v++){
				if(readedPLdata[v]<currentLowest){
					currentLowest = readedPLdata[v];
				}
			}
			double lowest = currentLowest;
			int position = 0;
			int tid = 0;
			for(double b: readedPLdata){
				position++;
				if(b==lowest){
					tid=position;
					break;
				}
			}
			DecimalFormat df = new DecimalFormat("#.##");
			String returningString;
			if(tid==0){
				returningString="none";
			}else{
			returningString="T-ID "+tid+"("+df.format(lowest)+Funds.getCurrency()+")";	
			}
			return returningString;
		}
		
		
	}
	public static double getTradeGLpips(String ID) throws NumberFormatException, FileNotFoundException{
		String [] trade = ManageEntrys.getEntry(Integer.valueOf(ID));
		int length = 0;
		try{
		// The decimal count comes from the exit price string, as in the P/L methods; on failure
		// length stays 0.
		String [] splited = trade[4].toString().split("\\.");
		
		length += splited[1].length();
		}catch(Exception e){
			e.printStackTrace();
		}
		// Same calculation as getCalculatePL up to the pip stage, without the per-pip or fee
		// steps, so the result is in pips.
		Double b = Double.parseDouble(Database.getEntryPrice(ID));
		BigDecimal OP = BigDecimal.valueOf(b);
		Double c = Double.parseDouble(Database.getExitPrice(ID));
		BigDecimal CP = BigDecimal.valueOf(c);
		Double resultpips = 0.0;
		if(Database.getType(ID).equals("S")){
    		BigDecimal result = OP.subtract(CP);
    		result = result.movePointRight(length);
    		
    		if(result.compareTo(BigDecimal.ZERO)==-1 || result.compareTo(BigDecimal.ZERO)==0){
    			result.negate();
    		}
    		resultpips = Double.valueOf(result.toString());
    		
    	}
    	else{
    		BigDecimal result = CP.subtract(OP);
    		result = result.movePointRight(length);
    		if(result.compareTo(BigDecimal.ZERO)==-1 || result.compareTo(BigDecimal.ZERO)==0){
    			result.negate();
    		}
    		resultpips = Double.valueOf(result.toString());
    		
    	}	
		return resultpips;
	}
	public static int totalPips(String s){
		double gained = 0;
		double lost = 0;
		try {
			// Any exception ends the loop but keeps the sums built so far.
			for (int i = 1; i <= Integer.valueOf(TIDc.readTID()); i++) {
				double temp = getTradeGLpips(String.valueOf(i));
					
					// Zero-pip trades go to lost; the final int cast truncates toward zero, e.g.
					// -12.7 becomes -12. Any argument other than "lost" or "gained" returns 0.
					if(temp<=0.0){
						lost+=temp;
					}else{
						gained+=temp;
					}
				}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		if(s.equals("lost")){
			
			return (int) lost;
			
		}else if(s.equals("gained")){
			
			return (int) gained;
			
		}else{
			return 0;
		}
	}
	
	public static String getMostUsedTF() throws NumberFormatException, ClassNotFoundException, IOException{
		// Same tally as mostTradedSymbol, applied to each trade's time frame.
		String[] timeHolder = new String[Integer.valueOf(TIDc.readTID())];
		if(timeHolder.length!=0){
			int counta =0;
			for(int i =1; i <= Integer.valueOf(TIDc.readTID()) ; i++){
				timeHolder[counta] = Database.getTimeFrame(String.valueOf(i));
				counta++;
			}
			
			String maxWord = null;
	        Integer maxCount = -1;
	        Map<String,Integer> wordCount = new HashMap<>();

	        for(String str : timeHolder){
	            if(!wordCount.containsKey(str)){
	            	wordCount.put(str, 0);
	            }
	            int count = wordCount.get(str) + 1;
	            if(count > maxCount){
	                maxWord = str;
	                maxCount = count;
	            }
	            wordCount.put(str, count);
	            
	        }
	        System.out.println("most used timeframe "+maxWord);
	        return maxWord;
		}else{
			return "none";
		}

	
	}
	public static int getProfUnprofT(String s) throws NumberFormatException, ClassNotFoundException, IOException{
		int profitable = 0;
		int unprofitable = 0;
		if(Integer.valueOf(TIDc.readTID())!=0){
		for(int i =1 ; i <= Integer.valueOf(TIDc.readTID()) ; i++){
			double temp = getCalculatePL(String.valueOf(i));
			// Trades at exactly zero are counted as neither profitable nor unprofitable; an
			// argument other than "profit" or "unprofit" returns 0.
			if(temp<0){
				unprofitable++;
			}
			if(temp>0){
				profitable++;
			}
			
		}
		
		if(s.equals("profit")){
			return profitable;
		}else if(s.equals("unprofit")){
			return unprofitable;
		}
		}else{
			return 0;
		}
		return 0;
		
	}
	public static String getRatio(){
		
		
		Double b = Double.NaN;
		try {
			double pt = Double.valueOf(getProfUnprofT("profit"));
			double lt = Double.valueOf(getProfUnprofT("unprofit"));
			double tg = Double.valueOf(getTotalProfit("profit"));
			double tl = Double.valueOf(getTotalProfit("loss"));
			tl = Math.abs(tl);
			
			// Average win divided by average loss. For example, 3 wins totalling 300 and 2 losses
			// totalling -100 give (300/3)/(100/2) = 2, shown as "2:1". With no losing trades the
			// double division yields Infinity rather than throwing. NaN, as from 0/0 or from a
			// read that fails, maps to null.
			b =(tg/pt)/(tl/lt);
			
			
			System.out.println("profit/loss ratio:"+b);
		} catch (NumberFormatException e) {
			
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			
			e.printStackTrace();
		} catch (IOException e) {
			
			e.printStackTrace();
		}
		
		// Example: a ratio of 2.0 formats as "2:1"; Infinity is formatted by DecimalFormat with
		// the infinity symbol.
		DecimalFormat df = new DecimalFormat("#.##");
		if(b.isNaN()){
			return null;
		}else{
		return String.valueOf(df.format(b)+":1");
		}
	}
	public static String oftenClosedDue() throws NumberFormatException, ClassNotFoundException, IOException {
		// Same tally as mostTradedSymbol over closedDue results; with no trades it returns the
		// text "null", not a null reference.
		String[] reasonHolder = new String[Integer.valueOf(TIDc.readTID())];
		if (reasonHolder.length != 0) {
			int counta = 0;
			for (int i = 1; i <= Integer.valueOf(TIDc.readTID()); i++) {
				reasonHolder[counta] = closedDue(String.valueOf(i));
				counta++;
			}

			String maxWord = null;
			Integer maxCount = -1;
			Map<String, Integer> wordCount = new HashMap<>();

			for (String str : reasonHolder) {
				if (!wordCount.containsKey(str)) {
					wordCount.put(str, 0);
				}
				int count = wordCount.get(str) + 1;
				if (count > maxCount) {
					maxWord = str;
					maxCount = count;
				}
				wordCount.put(str, count);

			}
			System.out.println("often closed due "+maxWord);
			return maxWord;
		} else {
			return "null";
		}
	}
	
	public static int getNumberOfShort() throws NumberFormatException, ClassNotFoundException, IOException{
		int numshort = 0;
		if(Integer.valueOf(TIDc.readTID())>0){
		// i runs 0 to n-1 while id runs 1 to n; only type "S" is counted, so other codes fall in
		// neither this count nor the long count.
		for(int i =0, id=1; i < Integer.valueOf(TIDc.readTID()); i++,id++){
			String typetemp = Database.getType(String.valueOf(id));
			if(typetemp.equals("S")){
				numshort++;
			}
			}
		return numshort;
		}else{
			return numshort;
		}
		
		
	}
	public static int getNumberOfLong() throws NumberFormatException, ClassNotFoundException, IOException{
		int numlong = 0;
		if(Integer.valueOf(TIDc.readTID())>0){
		for(int i =0, id=1; i < Integer.valueOf(TIDc.readTID()); i++,id++){
			String typetemp = Database.getType(String.valueOf(id));
			if(typetemp.equals("L")){
				numlong++;
			}
			}
		return numlong;
		}else{
			return numlong;
		}
	}
	
	/**
	 * Sums fee-included P/L per symbol over all trades. The returned
	 * HashMap does not keep first-seen order.
	 */
	public static HashMap getProfitPerSymbol() throws NumberFormatException, ClassNotFoundException, IOException{
		//pairs for finding profit off
		ArrayList<String> pairs = new ArrayList<String>();
		//holds the profit of each pair in position of pairs list
		ArrayList<Double> values = new ArrayList<Double>();
		//total trades
		int TID = Integer.valueOf(TIDc.readTID());
		
		// i counts trades handled and id is the trade being read; they advance together.
		int i = 0 ;
		int id = 1;
		
		//stop when every trade has been run
		while(i<TID){
			//choose a pair and add it to list "pairs"
			String pairName = Database.getSymbol(String.valueOf(id));
			// ArrayList.contains keeps each symbol once, in first-seen order.
			if(!pairs.contains(pairName)){
				pairs.add(pairName);
			}
			i++;
			id++;
		}
		
		//for every symbol in pairs getting the total profit/loss
		for(int i1 = 0; i1 < pairs.size() ; i1++){
			double tempTotal = 0;
			
			// Every trade is scanned again for each symbol, so getSymbol is called symbols ×
			// trades times.
			for(int id1 = 1 ; id1<= TID ;id1++){
				//if pair of trade is equal to current pair, we add the total profit/loss of the trade to tempTotal 
				if(Database.getSymbol(String.valueOf(id1)).equals(pairs.get(i1))){
					double val = getCalculatePL(String.valueOf(id1));
					tempTotal += val;
				}
			}
			//profit/loss of one pair added to corresponding position to symbol name
			values.add(i1, tempTotal);
		}
		// values.get(i1) lines up with pairs.get(i1) because values was filled in the same index
		// order.
		HashMap<String, Double> fullData = new HashMap<String, Double>();
		for(int i1 =0 ; i1<pairs.size();i1++){
			//symbol and value putted into hashmap for easier handling
			fullData.put(pairs.get(i1), values.get(i1));
		}
		
		return fullData;
		
	}
	
	public static Double[][] areaChartData() throws NumberFormatException, ClassNotFoundException, IOException{
		int[] reward= new int[Integer.valueOf(TIDc.readTID())];
		int[] risk= new int[Integer.valueOf(TIDc.readTID())];
		Double[][] dataHolder = new Double[2][Integer.valueOf(TIDc.readTID())];
		
		// Column i holds trade ID i+1; row 0 gets target pips and row 1 stop-loss pips.
		for(int i = 0 , id =1; i < Integer.valueOf(TIDc.readTID());i++, id++ ){
			//every position of reward and risk are filled with target and stoploss pip data off every trade
			reward[i]= Integer.parseInt(getTargetPips(id));
			// Integer.parseInt needs pip text with no decimal point, e.g. "50" parses but "50.0"
			// throws a NumberFormatException that leaves this method.
			risk[i]= Integer.parseInt(getSLpips(id));
		}
		//double arrays are filled with data
		for(int i1 = 0 ; i1< Integer.valueOf(TIDc.readTID());i1++){
			//	0-reward
			//	1-risk
			dataHolder[0][i1]=(double) reward[i1];
			dataHolder[1][i1]=(double) risk[i1];
		}
		
		return dataHolder;
		
	}
	public static String getAverageTradeRRRatio(){
		return null;
	}
	public static String getTradeRRratio(int id){
		double ratio = 0.00;
		String returner = "";
		double risk = 0;
		double reward = 0;
		int temp = 0;
		
		try {
			risk = Double.parseDouble(Calculate.getSLpips(id));
			reward = Double.parseDouble(Calculate.getTargetPips(id));
			
			try{
			// Double division does not throw: a zero risk yields Infinity or NaN.
			ratio = reward / risk;
			}catch(Exception e){
			}
			
			System.out.println("trade ratio:" + ratio);
			
			// Math.round(NaN) is 0, and Math.round(Infinity) is Long.MAX_VALUE, which
			// Integer.parseInt rejects, so temp stays 0. Example: reward 150 over risk 50 gives 3,
			// returned as "1:3".
			long a = Math.round(ratio);
			String b = String.valueOf(a);
			temp = Integer.parseInt(b);
			
		} catch (NumberFormatException e) {
			e.printStackTrace();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			// Any failure before temp is set leaves it 0, so the result is "1:0".
			return returner = "1:"+temp;
		}
		
		return returner = "1:"+temp;
		
	}
public static int getRRRatio(int id){
		double ratio = 0.00;
		int returner = 0;
		double risk = 0;
		double reward = 0;
		int temp = 0;
		
		try {
			// Same steps as getTradeRRratio, returning the rounded number alone, or 0 when a parse
			// or ratio fails.
			risk = Double.parseDouble(Calculate.getSLpips(id));
			reward = Double.parseDouble(Calculate.getTargetPips(id));
			
			try{
			ratio = reward / risk;
			}catch(Exception e){
			}
			
			System.out.println("trade ratio:" + ratio);
			
			long a = Math.round(ratio);
			String b = String.valueOf(a);
			temp = Integer.parseInt(b);
			
		} catch (NumberFormatException e) {
			e.printStackTrace();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return returner = temp;
		}
		
		return returner = temp;
		
	}
	public static String getARRRatio() throws NumberFormatException, ClassNotFoundException, IOException{
		Double average = 0.0;
		for(int i = 0, id=1; i < Integer.valueOf(TIDc.readTID());i++,id++){
			int current = getRRRatio(id);
			average += current;
			
		}
		// Averages the rounded per-trade ratios, e.g. 3, 2, 2 gives 7/3 = 2.33, shown as "1:2";
		// with no trades 0/0 is NaN, which Math.round turns into 0, giving "1:0".
		average = average/Integer.valueOf(TIDc.readTID());
		
		System.out.println("ARRR ="+average);
		
		long a = Math.round(average);
		String b = String.valueOf(a);
		String returner = "1:"+b;
		return returner;
	}
	}
