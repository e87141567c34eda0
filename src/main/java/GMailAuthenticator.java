import javax.mail.Authenticator;
import javax.mail.PasswordAuthentication;

/** class used at e-mail sending from java app
 * 
 *
 */
class GMailAuthenticator extends Authenticator {                                                        
	   String user;
	   String pw;
	   public GMailAuthenticator (String username, String password)
	   {
	      super();                                          //gets username and password
	      this.user = username;
	      this.pw = password;                                  //sets 
	   }
	/**
	 * The javax.mail session calls this when the server asks for login, and gets the stored
	 * credentials each time.
	 */
	public PasswordAuthentication getPasswordAuthentication()
	   {
	      return new PasswordAuthentication(user, pw);         //adds auth 
	   }
}
