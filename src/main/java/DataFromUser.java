/*
 * Serializable implementation of Data. DataDescription returns the description field, while the
 * constructor and the remaining overrides do no work.
 */
import java.io.Serializable;

public class DataFromUser extends Data implements Serializable{
	
	private String description;
	

	public DataFromUser(Object[] data) {
	}

	@Override
	public String DataDescription() {
		return description;
	}

	@Override
	public void ereaseData() {
		
	}

	@Override
	public void fillWithData(String user) {
		// Do nothing for now
		
	}

	@Override
	public void fillWithData(String user, int accId) {
		
	}
	
	

}
