/*
 * Builds one plain-text message that carries the account name and password and sends it over SMTP
 * with authentication and STARTTLS on. Host, port, sender and the sender's password are read from
 * system properties on every call.
 */
import java.util.Properties;

import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

/**
 * Sends the account e-mail. The SMTP server and the sender's account come from the system
 * properties mail.smtp.host (Gmail's server when unset), mail.smtp.port, mail.smtp.user and
 * mail.smtp.password.
 */
public class Email {
	
	public static void sendEmail(String email, String password, String name) throws MessagingException {
		Properties props = new Properties();
		// Only an unset property falls back to the default host or to port 587; authentication and
		// STARTTLS are always set.
		props.put("mail.smtp.host", System.getProperty("mail.smtp.host", "smtp.gmail.com"));
		props.put("mail.smtp.port", System.getProperty("mail.smtp.port", "587"));
		props.put("mail.smtp.auth", "true");
		props.put("mail.smtp.starttls.enable", "true");
		// The same user value is both the login handed to GMailAuthenticator and the From address.
		String user = System.getProperty("mail.smtp.user");
		Session session = Session.getInstance(props, new GMailAuthenticator(user, System.getProperty("mail.smtp.password")));
		
		Message message = new MimeMessage(session);
		message.setFrom(new InternetAddress(user));
		message.setRecipient(Message.RecipientType.TO, new InternetAddress(email));
		message.setSubject("Your Trading Journal account");
		message.setText("Hello " + name + ",\n\nyour account has been created.\nName: " + name + "\nPassword: " + password + "\n");
		Transport.send(message);
	}
}
