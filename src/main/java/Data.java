/**
 * Base type for user data. The fillWithData overloads take a user with or without an account id.
 */
abstract class Data {//abstract to be able to make different data types

	public abstract String DataDescription();
	public abstract void ereaseData();
	public abstract void fillWithData(String user, int accId);
	public abstract void fillWithData(String user);
	

}
