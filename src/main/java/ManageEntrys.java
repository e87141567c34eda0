import java.io.FileNotFoundException;
import java.util.ArrayList;

/**  manages entrys like an array of strings
 * 
 *
 */
public class ManageEntrys {

	/**
	 * Stays null until loadEntrys assigns it, so addEntry and getInfo throw NullPointerException
	 * before then. A missing entry file loads as an empty list.
	 */
	public static ArrayList<String> entryData; 

	/**
	 * Loads Entrys from file
	 */
	public static void loadEntrys() {                                   


		try {
			// If the file is missing, the exception is caught and entryData is emptied.
			entryData = Database.generalReader(Database.pathS + Database.getLogged() +"\\jEntrys_database.dat");              // use geeral reader to read from database
			if(entryData !=null)
			{
				System.out.println("entryData initialized");
				System.out.println(getInfo());
			}
			else{
				System.out.println("(ERR)entryData not initialized");  
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			entryData = new ArrayList<String>();
		}
		
	}

	/**
	 * adds entry to list
	 * 
	 * @param dat data to add as entry; fields separated by *
	 */
	public static void addEntry(String dat){

		entryData.add(dat); 								//add entry
		System.out.println(getInfo());

	}

	/**
	 * returns entry 
	 * 
	 * @param i entry to return
	 * @return entry as array
	 */
	public static String[] getEntry(int i){
		// Positions start at 1: getEntry(1) returns the first entry, and 0 throws
		// IndexOutOfBoundsException.
		i = i-1;                      //make i method match entry index;
		// The asterisk is escaped because it is a regex metacharacter; "a*b*" splits into ["a",
		// "b"].
		String ret[] = entryData.get(i).split("\\*");          // use regex to split using *

		return ret;
	}

	/**
	 * Set entry data as specified
	 * 
	 * @param i entry position
	 * @param data data to set
	 */
	public static void setEntry(int i, String data){
		// Positions start at 1 here, the same as in getEntry.
		i = i-1;                   // -1 to equal place in array
		entryData.set(i,data);    //  set string at data to specified index
	}

	/**
	 * returns number of entrys in list
	 * 
	 * @return info
	 */
	public static String getInfo(){
		String ret;
		ret = "Number of entrys in file:" + entryData.size();
		return ret;
	}
}
