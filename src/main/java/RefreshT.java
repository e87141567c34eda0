import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Only JLabel and JTextField targets receive the text; other components stay unchanged. Started
 * on another thread, it hands the change to the Swing event thread.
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
		if(!SwingUtilities.isEventDispatchThread()){
			SwingUtilities.invokeLater(this);
			return;
		}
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
