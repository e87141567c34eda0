import java.io.FileNotFoundException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.swing.SpinnerDateModel;

public class ModifyLOAD implements Runnable{


	
	
	
	
	
	
	
	@Override
	public void run() {
		
		try {loadSpinners();} catch (FileNotFoundException e) {e.printStackTrace();} catch (ParseException e) {e.printStackTrace();}
	}

	
	
	
	
	
	/**
	 * Runs on the Swing event thread after showModify starts the field refreshes. Only "S" maps
	 * to Short, and any other stored type shows Long.
	 */
	private void loadSpinners() throws FileNotFoundException, ParseException{
		String idVal=String.valueOf(ModifyGUI.getID());
		//Types spinner
		String type=Database.getType(idVal);
		if(type.equals("S"))
			ModifyGUI.typeSpinner.getModel().setValue("Short");
		else
			ModifyGUI.typeSpinner.getModel().setValue("Long");
		
		//Time frame spinner
		String tFrame=Database.getTimeFrame(idVal);
		// A value not in the list makes SpinnerListModel throw IllegalArgumentException. run does
		// not catch it, so the time spinners then keep their old models.
		ModifyGUI.timeFrameSpin.setValue(tFrame);
		
		//Open Time spinner
		String openTime=Database.getOpenTime(idVal);
		// Pattern matches Date.toString() output, the form in which ModifyGUI stores times.
		// Locale.ENGLISH keeps day and month names parsable under any default locale.
		Date date=new SimpleDateFormat("EEE MMM dd kk:mm:ss zzz yyyy", Locale.ENGLISH).parse(openTime);
		ModifyGUI.openTimeSpinner.setModel(new SpinnerDateModel(date, null, null, java.util.Calendar.HOUR));
		
		//Close Time spinner
		String closeTime=Database.getCloseTime(idVal);
		Date dateC=new SimpleDateFormat("EEE MMM dd kk:mm:ss zzz yyyy", Locale.ENGLISH).parse(closeTime);
		ModifyGUI.closeTimeSpinner.setModel(new SpinnerDateModel(dateC, null, null, java.util.Calendar.HOUR));
	}
	
}
