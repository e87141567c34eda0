/*
 * Checks login credentials against the stored user record and passes email sending through to
 * Email.sendEmail. It keeps the last password that passed in a static field.
 */
import java.io.IOException;

/**
 * @category LOGIN Credentials
 * verifies user 
 *
 */
public class Verify {

	private static String passwordAccepted;

	public static boolean data(String nameL, String PasswordL) throws IOException {

		boolean verified = false;

		// A null result means no stored record, and verified then stays false.
		String[] data = Database.getUserPassword(nameL, PasswordL);
		
		if(data != null) {
		
		// Both values must match the stored ones exactly, and String.equals is case-sensitive.
		if (data[0].equals(nameL) && data[1].equals(PasswordL)) {
			
			verified = true;
			
		}
		
			else {
			
			verified = false;
		}
		
		}
		if(verified)
		{
			// The accepted password is overwritten only on a successful check, so a later failed
			// login leaves the previous value in place.
			setPasswordAccepted(PasswordL);
			return true;
		}
		else
			return false;
	}

	
	public static void sendEmail(String email, String password, String name) {
		
		try {
			// Any exception is printed and swallowed, so the caller gets no sign that sending
			// failed.
			Email.sendEmail(email, password, name);
		} catch (Exception e) {

			e.printStackTrace();
		}
		
	}
	
	public static void setPasswordAccepted(String p) {
		
		passwordAccepted = p;
	}
	
	public static String getPasswordAccepted() {
		
		return passwordAccepted;
		
	}
	
	
}
