package privozo;

import javax.mail.Authenticator;
import javax.mail.PasswordAuthentication;

/**
 * Gives the SMTP server the user name and password it was made with.
 */
public class SimpleAuthenticator extends Authenticator
{
	private String user;
	private String password;

	public SimpleAuthenticator(String user, String password)
	{
		this.user = user;
		this.password = password;
	}

	/**
	 * JavaMail calls this when the server asks for a login. Each call builds a new
	 * PasswordAuthentication from the stored pair.
	 */
	protected PasswordAuthentication getPasswordAuthentication()
	{
		return new PasswordAuthentication(user, password);
	}
}
