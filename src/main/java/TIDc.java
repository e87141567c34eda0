/*
 * Keeps a per-user counter in a TID.txt file inside the directory named by Database.pathS plus the
 * logged-in user. getTradeId reads the stored value, adds one, writes it back and returns it;
 * getNewTradeId and readTID only read, and writeTID stores either the cached tradeId or a given
 * int. The static tradeId holds the last value read or set for every caller, and setDefault resets
 * it to "0" without touching the file.
 */
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;

public class TIDc {
	private static String tradeId;
	
	
	
	public static String getNewTradeId() throws ClassNotFoundException, IOException{
		//open TID.txt
		tradeId = readTID();
		
		return tradeId;
		
	}
	
	public static String getTradeId() throws ClassNotFoundException, IOException{
		//open TID.txt
		tradeId = readTID(); 
		// parseInt throws NumberFormatException unless the file's first line is an integer; for an
		// empty file readLine returns null, which also fails here.
		int tradeidInt = Integer.parseInt(tradeId);
		tradeidInt = tradeidInt + 1;
		tradeId = Integer.toString(tradeidInt);
		System.out.println("new trade id for trade:" + tradeId);
		//save tradeid
		writeTID();
		return tradeId;
		
	}
	
	public static String readTID() throws IOException, ClassNotFoundException{
		String readedTID;
		BufferedReader TIDdis = new BufferedReader(new InputStreamReader(
		        new FileInputStream(tidPath())));
		// Only the first line of the file is read.
		readedTID = TIDdis.readLine();
		TIDdis.close();
		return readedTID;
	}
	
	public static void writeTID(int p) throws IOException{
		
		PrintWriter TIDpw = new PrintWriter(new FileWriter(tidPath()),true);
		TIDpw.print(p);
		TIDpw.checkError();
		System.out.println("writed TID to file :" + p);
		TIDpw.close();
		
	}
	public static void writeTID() throws IOException{
		
		PrintWriter TIDpw = new PrintWriter(new FileWriter(tidPath()),true);
		TIDpw.print(tradeId);
		TIDpw.checkError();
		System.out.println("writed TID to file :" + tradeId);
		TIDpw.close();
		
	}
	private static String tidPath() throws IOException{
		String path = Database.pathS + Database.getLogged() + "\\TID.txt";
		File base = new File(Database.pathS).getCanonicalFile();
		File target = new File(path).getCanonicalFile();
		// The canonical target must lie inside the canonical base directory and must not be the
		// base itself; otherwise the call throws.
		if(!target.getPath().startsWith(base.getPath() + (Database.pathS.endsWith(File.separator) ? File.separator : "")) || target.equals(base)){
			throw new IOException("Invalid user name for TID file");
		}
		return path;
	}
	public static void setDefault(){
		tradeId = "0";
	}
	public static String returnTID(){
		return tradeId;
	}
	
}
