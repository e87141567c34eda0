import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * Only JLabel and JTextField targets receive the text; other components stay unchanged.
 */
public class RefreshT implements Runnable{
	private JComponent icc;
	private String setT;
	public RefreshT(JComponent jc,String textTo){
		icc = jc;
		setT = textTo;
	}
	@Override
	public void run() {
		if(icc instanceof JLabel){
			JLabel jm = (JLabel)icc;
			jm.setText(setT);
		}
		if(icc instanceof JTextField){
			JTextField jt = (JTextField)icc;
			jt.setText(setT);
		}
	}
}
