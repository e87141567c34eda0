/*
 * Stores the data of one local account and of each user's journal of currency-pair trades as text
 * files under a folder in the home directory, with paths joined by backslash separators. The
 * accounts file holds one comma-separated line (name, password, creation date, email) and is kept
 * encrypted through Crypt. Each method here that reads it decrypts it first and then encrypts it
 * again. Per-user files keep records separated by "*": the pair list, trade entries (one line
 * each, ID first), comments stored as ID/text token pairs, a funds config and a TID counter.
 * Static state is shared across calls: setLogged must be called before any per-user method,
 * because LoggedInName picks the user folder, and getUserInfo and getLoggedPass need a successful
 * getUserPassword first. deleteEntry rewrites entries, comments, TID and funds together, then
 * refreshes statistic labels and the chart.
 */
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

public class Database {

    /**
     * Base data folder; it ends with a separator, so file names and user names are appended to it
     * directly.
     */
    public static String pathS = System.getProperty("user.home") + "\\" +"jFox\\";
    /**
     * Instance field, built from the same string as pathS; the static methods below use pathS
     * instead.
     */
    public Path path = Paths.get(pathS);

    public static String DatabaseAccountsS = "Accounts.dta";
    public static String DatabasePasswordsS = "Passwords.dta";
    public static String ApplicationDataS = "AplicationData.dta";

    /**
     * Hold the name and password given to the last createUser call; passwordd is also the key used
     * to encrypt the accounts file once that user's files are written.
     */
    private static String named;
    private static String passwordd;
    private static String programVersion="1.0";
    /**
     * Fields of the accounts line matched by the last successful getUserPassword; it stays null
     * until then, so getUserInfo and getLoggedPass fail before a login.
     */
    private static String PersonData[];
    /**
     * Name of the current user's folder under pathS; most per-user paths below are built from it
     * through getLogged.
     */
    public static String LoggedInName;

    /**
     * These File objects are only descriptors made at class load; the constructor creates the
     * folder and accounts file on disk.
     */
    public static File DatabaseDir = new File(pathS);
    public static File DatabaseAccounts = new File(pathS + DatabaseAccountsS);
    public static File DatabasePasswords = new File(pathS + DatabasePasswordsS);
    /**
     * Prepares the storage on disk and can run again without harm, since every step leaves
     * existing data in place apart from the log file appends.
     */
    public Database () {

        try {
            // File.mkdir returns false instead of throwing when the folder already exists, and it
            // makes only the last path element, so the home directory itself must already exist.
            DatabaseDir.mkdir();
        } catch (Exception c) {
            System.out.println("Cannot create database directory");
        }

        try {
            // createNewFile does nothing to an existing file, so an existing encrypted accounts
            // line survives a new construction.
            DatabaseAccounts.createNewFile();
        } catch (IOException e1) {
            System.out.println("Error at creating a Accounts File ");
            e1.printStackTrace();
        }

        try {
            // The log file lives in the home directory itself, not in the data folder, and
            // createNewFile keeps an existing copy.
            databaseLogDO_NOT_DELETE.createNewFile();

            // The writer appends, so every construction adds "enabled", a line break and "enabled"
            // without a break; after two runs the file reads "enabled", "enabledenabled",
            // "enabled" on three lines.
            PrintWriter pw = new PrintWriter(new FileWriter(idloc,true),true);
            pw.println("enabled");
            pw.print("enabled");
            pw.close();
            System.out.println("databaseLogDO_NOT_DELETE.dat file created");
        } catch (IOException e) {
            System.out.println("coudnt create databaseLogDO_NOT_DELETE.file");
            e.printStackTrace();
        }

    }

    /**
     * Writes the account line, creates the user folder with all of its data files and their
     * default contents, then encrypts the accounts file with the new password. Each file step has
     * its own catch, so one failing file does not stop the ones after it.
     */
    public static void createUser(String name,String password,String email) {

        named=name;
        passwordd=password;
        Date date=new Date();
        System.out.println(named+date+email);
        try {
            // FileOutputStream without append truncates the file, so the accounts file ends up
            // holding only this user's line and any earlier account is replaced.
            PrintStream diskWriter = new PrintStream(new FileOutputStream(pathS + DatabaseAccountsS),true);
            // Date.toString gives text such as a weekday, month, time and zone with no commas, so
            // splitting on "," yields four fields while name, password and email contain no comma.
            diskWriter.println(named + "," + passwordd+ ","+date+","+email);

            // The user folder is named after the raw user name, so the name must be a valid folder
            // name; later methods find it again through getLogged.
            String pathSUserFolder = pathS+name+"\\";
            File UserDir = new File(pathSUserFolder);
            try {
                UserDir.mkdir();
            } catch (Exception c) {
                System.out.println("Cannot create user directory");
            }


            File UserPairs = new File(pathSUserFolder+"Pairs_database.dat");
            try {
                UserPairs.createNewFile();
                System.out.println("pairs file created");

                try {
                    // Fills the new pair file with defaultPairs; a failure here only prints a
                    // message, so the file can stay empty, and pairReader later fails on it.
                    defaultpairWriter(pathSUserFolder);
                    System.out.println("Pair file filled with default pair data");

                }
                catch (Exception exx) {
                    System.out.println("Cant fill pair file with default pairs");
                }
            } catch (IOException e1) {
                System.out.println("Error at creating a user Pairs File ");
                e1.printStackTrace();
            }


            File UserEntrys = new File(pathSUserFolder+"jEntrys_database.dat");
            try {
                UserEntrys.createNewFile();
                System.out.println("Entrys file created");
            } catch (IOException e1) {
                System.out.println("Error at creating a user Entrys File ");
                e1.printStackTrace();
            }

            File DataConfig = new File(pathSUserFolder+"DConfig_database.txt");
            try {
                DataConfig.createNewFile();
                System.out.println("DConfig file created");
                // The config file is only created here; dconfigWriter and dconfigDefaultWriter
                // later write "amount:currency:" into it.
                Funds.defaultFunds();
                System.out.println("Funds set to default");
                System.out.println("DConfig populated by default value of Currency & Funds");
            } catch (IOException e1) {
                System.out.println("Error at creating a user DConfig File ");
                e1.printStackTrace();
            }
            File TID = new File(pathSUserFolder+"TID.txt");
            try {
                TID.createNewFile();
                System.out.println("TID file created");
                try {
                    // TIDc is reset first so that the value written below is the default counter
                    // and not one left over from another user.
                    TIDc.setDefault();

                    try {
                        // FileWriter without append overwrites TID.txt, which therefore holds just
                        // the counter text with no line break.
                        PrintWriter TIDpw = new PrintWriter(new FileWriter((pathS + name + "\\" + "TID.txt")), true);
                        TIDpw.print(TIDc.returnTID());
                        TIDpw.checkError();
                        System.out.println("writed TID to file :" + TIDc.returnTID());
                        TIDpw.close();
                        System.out.println("TID writen into TID.txt file");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    System.out.println("Default TID value set ,value:" + TIDc.returnTID());
                }
                catch (Exception c) {
                    System.out.println("Cant set default TID value");
                }
            } catch (IOException e1) {
                System.out.println("Error at creating a TID  File ");
                e1.printStackTrace();
            }

            File UserStat = new File(pathSUserFolder+"a_database.dat");
            try {
                UserStat.createNewFile();
                System.out.println("Stat file created");
            } catch (IOException e1) {
                System.out.println("Error at creating a user Stat File ");
                e1.printStackTrace();
            }


            File datChartTS = new File(pathSUserFolder+"b_database.dat");
            try {
                datChartTS.createNewFile();
                System.out.println("datChartTS file created");
                // Seeds the file with a single "date*0" line, for example "Mon Jan 05 10:00:00 UTC
                // 2026*0" as produced by Date.toString.
                PrintWriter xydef = new PrintWriter(new FileWriter(pathSUserFolder+"b_database.dat"));
                String dte = new Date().toString();
                xydef.println(dte+"*"+0);
                xydef.close();

            } catch (IOException e1) {
                System.out.println("Error at creating a user datChartXY File ");
                e1.printStackTrace();
            }

            File notesData = new File(pathSUserFolder+"c_database.dat");
            try {
                notesData.createNewFile();
                System.out.println("notesData file created");
                // Writes five "Empty*default*" records, the last without a line break, so a line
                // reader sees five lines.
                PrintWriter notesDataPw = new PrintWriter(new FileWriter(pathSUserFolder+"c_database.dat",true),true);
                notesDataPw.println("Empty*default*");
                notesDataPw.println("Empty*default*");
                notesDataPw.println("Empty*default*");
                notesDataPw.println("Empty*default*");
                notesDataPw.print("Empty*default*");
                notesDataPw.close();
            } catch (IOException e1) {
                System.out.println("Error at creating a user notesData File ");
                e1.printStackTrace();
            }

            System.out.println("typed in");

            // The stream was opened with autoflush, so println has already pushed the account line
            // to disk before the folder work above.
            diskWriter.close();

        } catch (Exception excreat) {
            System.out.println("Cannot create user");
            excreat.printStackTrace();
        }
        try {
            // Runs even when the block above failed, encrypting whatever the accounts file holds
            // with the password just stored in passwordd.
            encryptDs(passwordd);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        }

    }
    public static String getPathOfData() {
        return pathS+DatabaseAccountsS;
    }
    public static String getDataPassword() {
        return Verify.getPasswordAccepted();
    }

    /**
     * Decrypts the accounts file with the given password, compares its first line to the given
     * name and password, and encrypts the file again with that same password before returning. It
     * returns the line's fields on a match and null otherwise.
     */
    public static String[] getUserPassword(String namePassed,String passwordPassed) throws IOException {
        try {

            // decryptDs swallows its own errors, so a failed decryption is not reported here and
            // the file is read in whatever state it is in.
            decryptDs(passwordPassed);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        }
        BufferedReader buffread = new BufferedReader(new FileReader(pathS+DatabaseAccountsS));
        Boolean boole = true;
        // Both branches return on the first pass, so only the first line is ever checked; that
        // matches createUser, which keeps a single account line.
        while (boole) {


            String tempPass = buffread.readLine();
            // The reader is closed right after one line; an empty file makes tempPass null and the
            // split below throws NullPointerException.
            buffread.close();
            String[] fields = tempPass.split(",");
            // The length check keeps fields[1] in range for a line with no comma, which then
            // counts as a mismatch instead of an error.
            if (fields.length >= 2 && fields[0].equals(namePassed) && fields[1].equals(passwordPassed)) {
                PersonData = fields;
                boole = false;
                try {
                    encryptDs(passwordPassed);
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (GeneralSecurityException e) {
                    e.printStackTrace();
                }
                return  PersonData;

            } else {
                System.out.println(namePassed+" not reached");
                try {
                    // The file is encrypted again with the password that was passed, on the
                    // failing path too.
                    encryptDs(passwordPassed);
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (GeneralSecurityException e) {
                    e.printStackTrace();
                }
                return null;


            }
        }
        try {
            encryptDs(passwordPassed);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        }
        return null;
    }

        /**
         * Depends on PersonData from a successful getUserPassword; before that, PersonData[0]
         * throws NullPointerException.
         */
        public static String getUserInfo(String namePassed) {
        if (namePassed.equals(PersonData[0])) {
            String allInf = "Name " + PersonData[0] + " Password " + PersonData[1];
            return allInf;

        } else return "Cannot be provided";


        }

    /**
     * The D variants use the accepted password from Verify; the Ds variants take the key as an
     * argument for cases where Verify does not hold it yet or it is about to change.
     */
    private static void encryptD() throws IOException, GeneralSecurityException {
        Crypt.encryptFile(pathS+DatabaseAccountsS,getDataPassword());
    }

    private static void encryptDs(String s) throws IOException, GeneralSecurityException {
        Crypt.encryptFile(pathS+DatabaseAccountsS,s);
    }

    /**
     * Any failure, a wrong key included, is only printed as "First Creation", so callers go on and
     * read the file as it stands.
     */
    private static void decryptD() throws IOException, GeneralSecurityException {
        try {
            Crypt.decryptFile(pathS+DatabaseAccountsS,getDataPassword());
        }
        catch (Exception e) {
            System.out.println("First Creation");
        }
    }

    private static void decryptDs(String pass) throws IOException, GeneralSecurityException {
        try {
            Crypt.decryptFile(pathS+DatabaseAccountsS,pass);
        } catch (Exception e) {
            System.out.println("First Creation");
        }
    }

    /**
     * Needs LoggedInName set, since pairReader reads that user's pair file. The result replaces
     * the static defaultPairs array, while listOfPairs keeps the list built from the array that
     * existed at class load.
     */
    public static void loadUserData() throws IOException {
        Funds.loadFunds();
        System.out.println("Funds Loaded...");
        try {
            defaultPairs = pairReader();
            System.out.println("Pairs loaded...");
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        ManageEntrys.loadEntrys();
        System.out.println("User Entrys loaded");


        System.out.println("User Data Loaded");
    }

    public static void setLogged(String name) {
        LoggedInName = name;
    }

    public static String getLogged() {
        return LoggedInName;
    }

    /**
     * The final element, the literal "Add more", is stored with the pairs, so defaultpairWriter
     * writes it to the pair file too and pairReader returns it.
     */
    public static String[] defaultPairs =new String[] {"AUD/CAD", "AUD/CHF", "AUD/JPY", "AUD/NZD", "AUD/USD", "BGN/RON", "CAD/CHF", "CAD/JPY", "CHF/BGN", "CHF/JPY", "CHF/RON", "CHF/TRY", "EUR/AUD", "EUR/CAD", "EUR/CHF", "EUR/CZK", "EUR/DKK", "EUR/GBP", "EUR/HKD", "EUR/HUF", "EUR/ILS", "EUR/JPY", "EUR/MXN", "EUR/NOK", "EUR/NZD", "EUR/PLN", "EUR/RON", "EUR/RUB", "EUR/SEK", "EUR/SGD", "EUR/TRY", "EUR/USD", "EUR/ZAR", "GBP/AUD","GBP/BGN", "GBP/CAD", "GBP/CHF", "GBP/CZK", "GBP/DKK", "GBP/HKD", "GBP/HUF", "GBP/JPY", "GBP/NOK", "GBP/NZD", "GBP/PLN", "GBP/RON", "GBP/SEK", "GBP/SGD", "GBP/TRY", "GBP/USD", "GBP/ZAR", "HKD/JPY","MXN/JPY", "NZD/CAD", "NZD/CHF", "NZD/JPY", "NZD/USD", "SGD/HKD", "TRY/BGN", "TRY/JPY", "TRY/RON", "USD/BGN", "USD/CAD", "USD/CHF", "USD/CZK", "USD/DKK", "USD/HKD", "USD/HUF", "USD/ILS", "USD/JPY", "USD/MXN", "USD/NOK", "USD/PLN", "USD/RON", "USD/RUB", "USD/SEK", "USD/SGD", "USD/TRY", "USD/ZAR","Add more"};
    public static String[] getDefaultArrayOfPairs() {
        return defaultPairs;
    }
    /**
     * Static initializers run in source order, so this must stay below defaultPairs; it copies the
     * array at class load, and a later reassignment of defaultPairs does not change it.
     */
    public static ArrayList<String> listOfPairs = new ArrayList<String>(Arrays.asList(defaultPairs));
    //adding to dynamic array
    public static void addPairToDefault(String s) throws FileNotFoundException {
        try {
            // The in-memory add comes first, and any exception from it is ignored, so the file
            // append below still runs.
            getDynamicP().add(s);
        }
        catch (Exception e) {
        }
        try {
            // Appends "s*" to the same line, so a file holding "AUD/CAD*Add more*" becomes
            // "AUD/CAD*Add more*ABC/XYZ*" and pairReader then returns three items.
            pairWriter(s,(pathS +getLogged()+"\\Pairs_database.dat"));
            System.out.println("Pair: "+s+" added into datafile");
        } catch (IOException e) {
            e.printStackTrace();
        }






    }
    /**
     * Reads the logged user's pair file again on every call instead of using the cached lists.
     */
    public static String[] getCustomArrayOfPairs() throws FileNotFoundException {
        return pairReader();

    }

    /**
     * Reads one char at a time and builds a new String for each, keeping line breaks; a missing
     * file throws FileNotFoundException.
     */
    public static  String readFile(String file_path) throws IOException {
        String readedData = "";
        BufferedReader rfl = new BufferedReader(new FileReader(file_path));

        int buff;

        while ((buff = rfl.read()) != -1) {
            readedData = readedData + (char) buff;
        }
        rfl.close();

        return readedData;
    }
    /**
     * Appends "ID*comment*" with no line break, so the file is one run of alternating ID and text
     * tokens; text that contains "*" would split into extra tokens and shift every later pair.
     */
    public static void writeComment(String ID) throws IOException {

        PrintWriter commentWriter = new PrintWriter(new FileWriter(pathS+Database.getLogged()+"\\a_database.dat",true),true);
        System.out.println("writing comment into file");
        commentWriter.print(ID+ "*");
        commentWriter.print(MainApplication.getComment()+"*");

        commentWriter.close();

    }

    /**
     * Returns the text token that follows the first even-position token equal to ID, or "No
     * comment". A read failure is printed and leaves the buffer empty, so the search then finds
     * nothing.
     */
    public static String readComment(String ID) throws IOException {
        String readed = "";

        StringBuilder response = new StringBuilder();
        try(BufferedReader commentReader = new BufferedReader(
                new InputStreamReader(new FileInputStream(Database.pathS+Database.getLogged()+"\\a_database.dat")))) {

            char[] buff = new char[1024];
            int read;
            while ((read = commentReader.read(buff)) != -1) {
                response.append(buff, 0, read);
                System.out.println("commentReader response: "+response.toString());
            }
        } catch (Exception e) {

            e.printStackTrace();
            System.out.println("error at commentReader");
        }

        readed = readed+ response.toString();


        // The limit of -1 keeps trailing empty strings: "3*good*5*late*" gives
        // ["3","good","5","late",""], and ID "5" matches at i = 2 and returns "late".
        String dholder[] = readed.split("\\*", -1);

        for (int i=0;i<dholder.length;i+=2) {
            String current = dholder[i];
            if (current.equals(ID)) {

                return dholder[i+1];
            }


        }
        System.out.println("comment not found");
        return "No comment";

    }
    /**
     * Decrypts with the accepted password, takes the third comma field of the first line, the
     * creation date that createUser wrote, and encrypts the file again.
     */
    public static String getDateCreated() throws IOException {
        try {
            decryptD();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        }

        BufferedReader buffread = new BufferedReader(new FileReader(pathS+DatabaseAccountsS));
        String readed[] = buffread.readLine().split(",");
        String date = readed[2];
        buffread.close();
        try {
            // The file is encrypted again only after the reader is closed; if readLine or the
            // index throws, this step is skipped and the file is left decrypted.
            encryptD();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        }
        return date;
    }
    /**
     * Works like getDateCreated but returns the fourth comma field, the email written by
     * createUser.
     */
    public static String getCreatedEmail() throws IOException {


        try {
            decryptD();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        }

        BufferedReader buffread = new BufferedReader(new FileReader(pathS+DatabaseAccountsS));
        String readed[] = buffread.readLine().split(",");
        String emailcreated = readed[3];
        buffread.close();
        try {
            encryptD();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        }
        return emailcreated;
    }

    /*-----------------------------------------------------------------------------------------------
     *
     * Data files
     *
     *-----------------------------------------------------------------------------------------------
     */


    //Database Config File - User Funds and other configurations
    public static void dconfigWriter() throws IOException {
        // Overwrites the config file with "amount:currency:", for example "1000.0:USD:" when
        // getAmount gives 1000.0 and getCurrency gives "USD".
        PrintWriter dcWriter = new PrintWriter(new FileWriter(pathS+Database.getLogged()+"\\DConfig_database.txt"),true);
        dcWriter.printf("%s:%s:", String.valueOf(Funds.getAmount()), Funds.getCurrency());
        dcWriter.close();
    }


    public static void dconfigDefaultWriter() throws IOException {

        // Opening the FileWriter truncates the file before defaultFunds resets the values, so if
        // the reset throws, the file is left empty.
        PrintWriter dcWriter = new PrintWriter(new FileWriter(pathS+Database.getLogged()+"\\DConfig_database.txt"),true);
        Funds.defaultFunds();
        dcWriter.printf("%s:%s:", String.valueOf(Funds.getAmount()), Funds.getCurrency());
        dcWriter.close();
    }

    //Pairs file;

    public static void defaultpairWriter(String path) throws IOException {
        // path must end with a separator because the file name is appended directly; every pair
        // gets a trailing "*" on one unbroken line, overwriting the old file.
        PrintWriter defaultpairWriter = new PrintWriter(new FileWriter(path+"Pairs_database.dat"),true);


        for (int i=0;i<defaultPairs.length;i++) {
            String currentp = defaultPairs[i];
            defaultpairWriter.print(currentp+"*");

        }
        defaultpairWriter.close();
    }

    /**
     * Returns the shared list itself, so callers' changes go straight into the static state.
     */
    public static ArrayList<String> getDynamicP() {
        return listOfPairs;
    }

    /**
     * Appends a single "*"-terminated token without a line break; it is used for the one-line pair
     * file.
     */
    public static void pairWriter(String data_type,String path_type) throws IOException {


        PrintWriter pairWriter = new PrintWriter(new FileWriter(path_type,true),true);

        pairWriter.print(data_type+"*");
        pairWriter.close();


    }

    /**
     * Reads only the first line of the logged user's pair file. An empty file makes readLine
     * return null, and the split then throws NullPointerException, which the IOException catch
     * does not handle.
     */
    public static String[] pairReader() throws FileNotFoundException {
        BufferedReader entryReader = new BufferedReader(new InputStreamReader(new FileInputStream(pathS+Database.getLogged()+"\\Pairs_database.dat")));

        String[] currentlyReaded;
        try {
            // split without a limit drops the trailing empty string left by the final "*", so
            // "A*B*" gives ["A","B"].
            currentlyReaded = entryReader.readLine().split("\\*");
            entryReader.close();
            return currentlyReaded;
        } catch (IOException e) {
            System.out.println("Cant read Error at pairReader");
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Overwrites the file with one line plus a line break; deleteEntry uses it for TID.txt.
     */
    public static void generalWriter(String data_type,String path_type) throws IOException {


        PrintWriter gWriter = new PrintWriter(new FileWriter(path_type),true);

        gWriter.println(data_type);
        gWriter.close();


    }

    //writer without new line
    public static void generalWriterC(String data_type,String path_type) throws IOException {


        // Overwrites the file without adding a line break, which keeps the one-line "*" format of
        // the comment file.
        PrintWriter gWriter = new PrintWriter(new FileWriter(path_type),true);

        gWriter.print(data_type);
        gWriter.close();


    }

    /**
     * Opening a FileWriter without append already truncates the file, so after this call it has
     * zero length.
     */
    public static void generalEreaser(String path_type) throws IOException {


        PrintWriter gWriter = new PrintWriter(new FileWriter(path_type),true);

        gWriter.print("");
        gWriter.close();


    }
    /**
     * Appends one line plus a line break; deleteEntry and rewriteEntry rebuild the entries file
     * with it, one call per line.
     */
    public static void generalWriterAppend(String data_type,String path_type) throws IOException {
        PrintWriter gpw = new PrintWriter(new FileWriter(path_type,true),true);
        gpw.println(data_type);
        gpw.close();

    }

    /**
     * A flag of 1 appends with a line break and 0 appends without one; any other value writes
     * nothing.
     */
    public static void generalWriterAppend(String data_type,String path_type,int line) throws IOException {
        PrintWriter gpw = new PrintWriter(new FileWriter(path_type,true),true);
        if (line == 1)  {
            gpw.println(data_type);
            gpw.close();
        }

        if (line==0)  {
            gpw.print(data_type);
            gpw.close();
        }



    }

    //without new line
    public static void generalWriterAppendC(String data_type,String path_type) throws IOException {
        // Appends text with no line break.
        PrintWriter gpw = new PrintWriter(new FileWriter(path_type,true),true);

        gpw.print(data_type);
        gpw.close();

    }

    /**
     * Returns every line without its line break, in file order; on an IOException it returns the
     * lines gathered so far instead of throwing.
     */
    public static ArrayList generalReader(String path_type) throws FileNotFoundException {


        String line;
        ArrayList<String> data = new ArrayList<String>();
        BufferedReader gbr = new BufferedReader(new FileReader(path_type));
        try {
            while ((line = gbr.readLine()) != null) {
                data.add(line);



            }
            gbr.close();

            return data;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return data;

    }
    //jEntrys_database.dat
    public static void entryWriter(String data_type,String path_type) throws IOException {

        // Appends one entry as its own line; the caller supplies the "*"-joined fields.
        PrintWriter entryWriter = new PrintWriter(new FileWriter(path_type,true),true);
        entryWriter.println(data_type);
        entryWriter.close();
    }

    /**
     * Scans the logged user's entries file from the start and returns the "*" fields of the first
     * line whose first field equals readID, or null when no line matches or reading fails.
     */
    public static String[] entryReader(String readID) throws FileNotFoundException {
        BufferedReader entryReader = new BufferedReader(new InputStreamReader(new FileInputStream(pathS+Database.getLogged()+"\\jEntrys_database.dat")));
        String[] currentlyReaded;
        boolean bo = true;
        while (bo) {
            try {
                String line = entryReader.readLine();
                if (line == null) {
                    entryReader.close();
                    return null;
                }
                currentlyReaded = line.split("\\*");
                if (currentlyReaded[0].equals(readID)) {
                    bo = false;
                    entryReader.close();
                    return currentlyReaded;
                }
            } catch (IOException e) {
                System.out.println("Cant read Error at entryReader");
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    /**
     * Turns the string fields of one entry into typed values: indexes 0 as Integer, 2 to 5 and 8
     * as Double, and the others as String. Any failure, such as a missing entry, fewer than 11
     * fields or a non-numeric field, returns null.
     */
    public static Object[] entryParser(String pid) throws FileNotFoundException {
        try {
            Object pe[] = entryReader(pid);
            pe[0] = Integer.parseInt((String) pe[0]);
            pe[1] = pe[1].toString();
            pe[2] = Double.parseDouble((String) pe[2]);
            pe[3] = Double.parseDouble((String) pe[3]);
            pe[4] = Double.parseDouble((String) pe[4]);
            pe[5] = Double.parseDouble((String) pe[5]);
            pe[6] = pe[6].toString();
            pe[7] = pe[7].toString();
            pe[8] = Double.parseDouble((String) pe[8]);
            pe[9] = pe[9].toString();
            pe[10] = pe[10].toString();
            System.out.println("Entry parsed");
            return pe;
        }catch (Exception e) {
            System.out.println("Error at entry parser.");
            return null;
        }
    }


    /**
     * Loads entries 1 to TID, rewrites the entries file without the row whose first field equals
     * ID, and leaves the remaining IDs unchanged.
     */
    public static void deleteTrade(String ID) throws NumberFormatException, ClassNotFoundException, IOException {


        // Every row gets the field count of entry 1, so a later entry with more fields throws
        // ArrayIndexOutOfBoundsException, and a shorter one leaves null cells that String.join
        // writes as the text "null".
        String dataHolder[][] = new String[Integer.parseInt(TIDc.readTID())][entryReader(String.valueOf(1)).length];

        int idp = 0;
        for (int i = 0; i < dataHolder.length; i++) {
            // Each call scans the file from the start, so loading n entries reads about n²/2
            // lines; an ID missing from the file makes current null and throws.
            String current[] = entryReader(String.valueOf(i + 1));

            dataHolder[i][idp] = current[0];
            for (int b = 0;b<current.length;b++) {
                dataHolder[i][b] = current[b];





            }
        }


        // Constructing pwn without append truncates the file at once; ppw opens in append mode
        // afterwards, so the kept rows are written to an empty file.
        PrintWriter pwn = new PrintWriter(new FileWriter(pathS+Database.getLogged()+"\\jEntrys_database.dat"),true);
        PrintWriter ppw = new PrintWriter(new FileWriter(pathS+Database.getLogged()+"\\jEntrys_database.dat",true),true);
        pwn.print("");
        pwn.close();
        for (String row[] : dataHolder) {
            // Rows whose first field matches ID are dropped; every other row is joined back with
            // "*" in the original order.
            if (!row[0].equals(ID)) ppw.println(String.join("*", row));
        }
        ppw.close();

    }

    /**
     * Decrypts the accounts file with the current accepted password, replaces the password field,
     * rewrites the line, encrypts it with the new password and only then records that password in
     * Verify.
     */
    public static void changeAccPassword(String pass) throws IOException {
        String[] dataArr = new String[3]; // name password date email

        try {
            decryptD();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        }
        BufferedReader accr = new BufferedReader(new InputStreamReader(new FileInputStream(pathS+Database.DatabaseAccountsS)));
        try {
            String data = accr.readLine();
            dataArr = data.split(",");
            // Expects the four fields written by createUser; the split replaces the three-slot
            // array, and index 3 is read when the line is rebuilt.
            dataArr[1] = pass;






        } catch (IOException e1) {
            System.out.println("coudnt read while chaning a password");
            e1.printStackTrace();
        }
        accr.close();



        String dataWrite = dataArr[0]+","+dataArr[1]+","+dataArr[2]+","+dataArr[3];

        // FileOutputStream without append overwrites the file, so the rebuilt line becomes its
        // only content.
        PrintStream accw = new PrintStream(new FileOutputStream(pathS+Database.DatabaseAccountsS),true);
        accw.println(dataWrite);
        accw.close();
        try {
            // Verify is updated after the encryption with the new key, so later decryptD calls use
            // the key the file is now encrypted with; if encryption throws, Verify keeps the old
            // password.
            encryptDs(dataArr[1]);
            Verify.setPasswordAccepted(dataArr[1]);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        }

    }

    /**
     * This getter and the ones after it read one fixed index of the entry that
     * ManageEntrys.getEntry returns for the numeric ID; a non-numeric ID throws
     * NumberFormatException from Integer.valueOf.
     */
    public static String getSymbol(String ID) throws FileNotFoundException {
        String trade[] = ManageEntrys.getEntry(Integer.valueOf(ID));
        String symbol = trade[1];
        return symbol;
    }
    /**
     * Shortens "Short" to "S" and "Long" to "L"; any other value is returned unchanged.
     */
    public static String   getType(String ID) throws FileNotFoundException {
        String trade[] = ManageEntrys.getEntry(Integer.valueOf(ID));
        String type = trade[2];
        if (type.equals("Short")) {
            type = "S";
            return type;
        } else if (type.equals("Long")) {
            type = "L";
            return type;
        }
        return type;

    }
    public static String getEntryPrice(String ID) throws FileNotFoundException {
        String trade[] = ManageEntrys.getEntry(Integer.valueOf(ID));
        String entp = trade[3];
        return entp;
    }
    public static String getExitPrice(String ID) throws FileNotFoundException {
        String trade[] = ManageEntrys.getEntry(Integer.valueOf(ID));
        String exp = trade[4];
        return exp;
    }
    public static String getStopLoss(String ID) throws FileNotFoundException {
        String trade[] = ManageEntrys.getEntry(Integer.valueOf(ID));
        String sl = trade[5];
        return sl;
    }
    public static String getPerPip(String ID) throws FileNotFoundException {
        String trade[] = ManageEntrys.getEntry(Integer.valueOf(ID));
        String pp = trade[6];
        return pp;
    }
    public static String getOpenTime(String ID) throws FileNotFoundException {
        String trade[] = ManageEntrys.getEntry(Integer.valueOf(ID));
        String ot = trade[7];
        return ot;
    }
    public static String getCloseTime(String ID) throws FileNotFoundException {
        String trade[] = ManageEntrys.getEntry(Integer.valueOf(ID));
        String ct = trade[8];
        return ct;
    }
    public static String getTarget(String ID) throws FileNotFoundException {
        String trade[] = ManageEntrys.getEntry(Integer.valueOf(ID));
        String t = trade[9];
        return t;
    }
    public static String getTradeStrategy(String ID) throws FileNotFoundException {
        String trade[] = ManageEntrys.getEntry(Integer.valueOf(ID));
        String strategy = trade[10];
        return strategy;
    }
    public static String getTimeFrame(String ID) throws FileNotFoundException {
        String trade[] = ManageEntrys.getEntry(Integer.valueOf(ID));
        String tf = trade[11];
        return tf;
    }
    /**
     * An entry with fewer than 13 fields, or any other exception, is reported as a fee of "0"
     * instead of failing.
     */
    public static String getFee(String ID) throws FileNotFoundException {
        String trade[] = ManageEntrys.getEntry(Integer.valueOf(ID));
        try {
            String fee = trade[12];
            if (fee.equals(null)) fee="0";
            return fee;
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("no fee found");
            return "0";
        }

    }
    /**
     * Reads the entries file directly through entryReader, not through ManageEntrys, and returns
     * null when the entry is missing or has no fourteenth field.
     */
    public static String getComment(String ID) throws FileNotFoundException {
        String trade[] = entryReader(ID);
        try {
            String comment = trade[13];
            return comment;
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("no comment found");
            return null;
        }

    }
    public static String getProgramVersion() {
        return programVersion;
    }


    /**
     * Removes trade T_ID, undoes its profit or loss on the funds, lowers the TID counter,
     * renumbers later entries and comments down by one, rewrites both files, and refreshes the
     * statistic labels and the chart. It relies on entry IDs equal to line position plus one.
     */
    public static void deleteEntry(int T_ID) throws IOException, ClassNotFoundException {
        int T_IDz = T_ID-1;
        ArrayList<String> data = generalReader(pathS+Database.getLogged()+"\\jEntrys_database.dat");
        // The index is T_ID - 1 because entry IDs start at 1 and match line order; an ID past the
        // end throws IndexOutOfBoundsException before any file changes.
        data.remove(T_IDz);
        // Reverses the trade's effect on funds: a profit or loss of -25 raises the amount by 25,
        // and a profit of 40 lowers it by 40.
        Double pl = Calculate.getCalculatePL(String.valueOf(T_ID));
        if (pl <= 0) Funds.raiseAmount(Math.abs(pl));
        else Funds.lowerAmount(Math.abs(pl));
        // Writes the decremented counter with a line break, overwriting TID.txt; it is read before
        // the rewrite, so a count of 7 becomes 6.
        generalWriter(String.valueOf((Integer.valueOf(TIDc.readTID()) - 1)),pathS+Database.getLogged()+"\\TID.txt");
        // Each line with an ID above T_ID loses one from its ID and is joined again: with T_ID 3,
        // "5*EUR/USD*Long" becomes "4*EUR/USD*Long", and lines with lower IDs are left unchanged.
        for (int i = 0; i<data.size();i++) {
            String b[] = data.get(i).split("\\*");
            int c = Integer.parseInt(b[0]);
            if (c>T_ID) {
                String current = "";
                b[0] = String.valueOf(c - 1);
                int count = 0;
                for (String s : b) {
                    count++;
                    // count reaches b.length only on the last field, so only that field is written
                    // without a following "*". Because split dropped any trailing empty fields, a
                    // line that ended in "*" loses that ending.
                    if (s.equals(b[b.length - 1]) && count == b.length) {
                        current = current + s;
                        data.set(i, current);
                    }
                    else {
                        current = current + s + "*";
                        data.set(i, current);
                    }
                }



            }

        }

        // The file is emptied first and then refilled line by line, so a failure part way through
        // leaves only the lines already written.
        generalEreaser(pathS+Database.getLogged()+"\\jEntrys_database.dat");
        System.out.println("ereased entry file");


        for (String s : data) {

            generalWriterAppend(s,pathS+Database.getLogged()+"\\jEntrys_database.dat");

        }


        System.out.println("typed new data");
        // Reloaded before Table.newModel so that the new table model is built from the rewritten
        // file.
        ManageEntrys.loadEntrys();
        Table.newModel();
        System.out.println("new table");

        BufferedReader brd = new BufferedReader(new FileReader(pathS+Database.getLogged()+"\\a_database.dat"));

        int readedInt;
        String readed ="";
        while ((readedInt = brd.read()) != -1) {
            readed = readed+ (char) readedInt;
        }
        brd.close();
        // split without a limit drops the trailing empty token left by the final "*", so the list
        // holds only ID/text pairs.
        String sepD[] = readed.split("\\*");
        ArrayList<String> abrd = new ArrayList<String>(Arrays.asList(sepD));





        int positionCounter = 0;
        // Removes the ID and its text together; with "2*a*3*b*5*c*" and T_ID 3 the match is at i =
        // 2, leaving [2,a,5,c] with positionCounter 2. When nothing matches, positionCounter ends
        // on the last ID position, and the loop below decrements that ID as well.
        for (int i=0;i<abrd.size();i+=2) {
            String currentRcdData = abrd.get(i);
            positionCounter = i;
            if (currentRcdData.equals(String.valueOf(T_ID))) {
                abrd.remove(i);
                abrd.remove(i);
                break;
            }
        }

        int cu = 0;
        for (String s : abrd ) {

            System.out.println("position: "+cu+", string:"+s);


            cu++;
        }





        System.out.println("positionCounter="+positionCounter);
        // Decrements every ID from the removal point onward, so [2,a,5,c] becomes [2,a,4,c]; this
        // assumes comment IDs are stored in ascending order and that every even position holds a
        // number.
        for (int i=positionCounter;i<abrd.size();i+=2) {

            int cur = Integer.valueOf(abrd.get(i))-1;


            System.out.println("cur ="+cur);
            abrd.set(i,String.valueOf(cur));
        }




        String temp[] = new String[abrd.size()];
        int count = 0;
        for (String b : abrd) {
            temp[count] = b;
            count++;
        }


        String dataToType ="";
        for (String s : temp) {
            dataToType = dataToType + s+"*";
        }


        // Each token is written back followed by "*" and the file is overwritten, giving
        // "2*a*4*c*" in the example above.
        generalWriterC(dataToType,pathS+Database.getLogged()+"\\a_database.dat");

        //01

        Runnable qw = new RefreshT(MainApplication.totalTradeslbl,"Total Trades:"+TIDc.readTID());
        // Each label text, with its Calculate calls, is built on the calling thread before the
        // thread starts; the new thread only receives the label and the finished text for
        // RefreshT.
        Thread tqw = new Thread(qw);
        tqw.start();

        Runnable qx = new RefreshT(MainApplication.totalProfitlbl,"Total Profit:"+Calculate.getTotalProfit("profit")+Funds.getCurrency());
        Thread tqx = new Thread(qx);
        tqx.start();

        Runnable qc = new RefreshT(MainApplication.totalLosslbl,"Total Loss:"+Calculate.getTotalProfit("loss")+Funds.getCurrency());
        Thread tqc = new Thread(qc);
        tqc.start();

        Runnable qp = new RefreshT(MainApplication.totalFeelbl,"Total fees paid:"+Calculate.totalFeesPaid()+Funds.getCurrency());
        Thread tqp = new Thread(qp);
        tqp.start();

        Runnable qi = new RefreshT(MainApplication.slReachedlbl,"S-L Reached:"+Calculate.totalSLReached());
        Thread tqi = new Thread(qi);
        tqi.start();

        Runnable qpp = new RefreshT(MainApplication.mostTradedSymbollbl,"Most traded symbol:"+Calculate.mostTradedSymbol());
        Thread tqpp = new Thread(qpp);
        tqpp.start();


        //02

        Runnable qpp1 = new RefreshT(MainApplication.mostProflbl,"Most profitable trade:"+Calculate.getMostProfT());
        Thread tqpp1 = new Thread(qpp1);
        tqpp1.start();

        Runnable qpp2 = new RefreshT(MainApplication.worstTradelbl,"Worst trade:"+Calculate.worstT());
        Thread tqpp2 = new Thread(qpp2);
        tqpp2.start();

        Runnable qpp3 = new RefreshT(MainApplication.pipsGainedlbl,"Pips Gained:"+Calculate.totalPips("gained"));
        Thread tqpp3 = new Thread(qpp3);
        tqpp3.start();

        Runnable qpp4 = new RefreshT(MainApplication.pipsLostlbl,"Pips Lost:"+Calculate.totalPips("lost"));
        Thread tqpp4 = new Thread(qpp4);
        tqpp4.start();

        Runnable qpp5 = new RefreshT(MainApplication.mostUsedTF,"Most used time frame:"+Calculate.getMostUsedTF());
        Thread tqpp5 = new Thread(qpp5);
        tqpp5.start();

        //03

        Runnable qpp6 = new RefreshT(MainApplication.profitableTradeslbl,"Profitable trades:"+Calculate.getProfUnprofT("profit"));
        Thread tqpp6 = new Thread(qpp6);
        tqpp6.start();

        Runnable qpp7 = new RefreshT(MainApplication.unprofitableTradeslbl,"Unprofitable trades:"+Calculate.getProfUnprofT("unprofit"));
        Thread tqpp7 = new Thread(qpp7);
        tqpp7.start();

        Runnable pp8= new RefreshT(MainApplication.ratiolbl,"Profit/Loss Ratio:"+Calculate.getRatio());
        Thread qpp8 = new Thread(pp8);
        qpp8.start();

        Runnable pp9= new RefreshT(MainApplication.oftenClosedDuelbl,"Often closed due:"+Calculate.oftenClosedDue());
        Thread qpp9 = new Thread(pp9);
        qpp9.start();



        //04
        Runnable qpp10 = new RefreshT(MainApplication.shortLonglbl,"Short/Long:S("+Calculate.getNumberOfShort()+"),L("+Calculate.getNumberOfLong()+")");
        Thread tqpp10 = new Thread(qpp10);
        tqpp10.start();

        Runnable qpp11 = new RefreshT(MainApplication.arrRatiolbl,"Average R-R Ratio:"+Calculate.getARRRatio());
        Thread tqpp11 = new Thread(qpp11);
        tqpp11.start();


        // The entries are reloaded, and the old chart panel is removed before Chart.areaChart
        // builds a new one, so the southern panel does not hold two charts.
        ManageEntrys.loadEntrys();
        MainApplication.southChartPanel.remove(Chart.chartPanel1);
        try {
            Chart.areaChart();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * These static fields lie outside the data folder, in the home directory; they are set during
     * class initialization, so the constructor can already use them.
     */
    public static String idloc = System.getProperty("user.home") + "\\" +"databaseLogDO_NOT_DELETE.dat";
    public static File databaseLogDO_NOT_DELETE = new File(idloc);

    /**
     * Replaces the comment text that follows the first even-position token equal to idToRewrite
     * and overwrites the file. If the ID is absent, the same tokens are written back, and text
     * containing "*" adds tokens that shift later pairs.
     */
    public static void rewriteComment(int idToRewrite,String dataRewrite) throws IOException {
        BufferedReader brd = new BufferedReader(new FileReader(pathS+Database.getLogged()+"\\a_database.dat"));

        int readedInt;
        String readed ="";
        while ((readedInt = brd.read()) != -1) {
            readed = readed+ (char) readedInt;
        }
        brd.close();
        String sepD[] = readed.split("\\*");
        ArrayList<String> abrd = new ArrayList<String>(Arrays.asList(sepD));

        for (int i = 0;i<abrd.size();i+=2) {

            String rd = abrd.get(i);

            if (rd.equals(String.valueOf(idToRewrite))) {
                // The text sits right after its ID, so i + 1 is the slot replaced; a file that
                // ends on a lone ID makes this index out of range.
                abrd.set(i+1,dataRewrite);
                break;
            }
        }


        String data ="";
        for (String s : abrd) {
            System.out.println("rd after:"+s);
            data = data + s+"*";
        }
        // Every token, the last one included, is written with a trailing "*", which restores the
        // format that the split removed.
        generalWriterC(data,pathS+Database.getLogged()+"\\a_database.dat");
    }

    /**
     * Replaces line idToRewrite - 1 of the entries file and writes back the first TID lines; the
     * TID count must not exceed the number of lines, and any lines beyond it are dropped.
     */
    public static void rewriteEntry(int idToRewrite, String dataRewrite) throws IOException, NumberFormatException, ClassNotFoundException {
        ArrayList<String> rd = generalReader(pathS+Database.getLogged()+"\\jEntrys_database.dat");

        rd.set(idToRewrite - 1,dataRewrite);
        generalEreaser(pathS+Database.getLogged()+"\\jEntrys_database.dat");
        for (int i = 0;i<Integer.valueOf(TIDc.readTID());i++) {

            generalWriterAppend(rd.get(i),pathS+Database.getLogged()+"\\jEntrys_database.dat");
        }

    }

    /**
     * Returns the password field from the last successful getUserPassword, and throws
     * NullPointerException if no login has succeeded yet.
     */
    public static String getLoggedPass() {

        return PersonData[1];

    }

    /**
     * Decrypts the accounts file with the accepted password, reads all of its lines, encrypts it
     * again, then parses the first line; "name" returns the first field and any other choice
     * returns the password.
     */
    public static String readUserPasswordAndName(String choice) {
        try {
            decryptD();
        } catch (IOException e1) {
            e1.printStackTrace();
        } catch (GeneralSecurityException e1) {
            e1.printStackTrace();
        }

        ArrayList<String> s =  new ArrayList<>();
        try {
            s = generalReader(Database.pathS+Database.DatabaseAccountsS);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        try {
            // The file is encrypted again before parsing because its lines are already in memory;
            // an empty file then makes s.get(0) throw IndexOutOfBoundsException.
            encryptD();
        } catch (IOException e1) {
            e1.printStackTrace();
        } catch (GeneralSecurityException e1) {
            e1.printStackTrace();
        }

        String line = s.get(0);
        String data[] = line.split(",");
        String name = data[0];
        String pass = data[1];
        if (choice.equals("name")) {
            return name;
        }
        else return pass;

    }
}
