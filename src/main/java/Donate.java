/*
 * Builds and shows a fixed-size donate window, where a layered pane holds a background image on
 * layer 1 and a Donate button on layer 2. The constructor lays everything out, makes the frame
 * visible, then calls functions() to attach the click handler. That handler turns off
 * always-on-top and passes a PayPal URL to MainApplication.openWebpage.
 */
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;

/**
 * This donate window 
 *
 */
public class Donate extends JFrame {
	
	/**
	 * The window actually shown is this frame field, not the Donate object itself.
	 */
	private JFrame frame =new JFrame("Donate");
	private	Dimension dim = new Dimension(600, 200);
	private ImageIcon img = new ImageIcon(getClass().getResource("/org/imgs/donate.png"));
	private JLayeredPane jlp =  new JLayeredPane();                 //donate gui panel
	private JButton donateButton;                  
	
	public Donate() {
		
		this.frame.setSize(new Dimension(600, 225));
		this.frame.setAlwaysOnTop(true);
		this.frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		this.frame.setResizable(false);
		this.frame.setLocationRelativeTo(null);
		this.frame.setIconImage(new ImageIcon(getClass().getResource("/org/imgs/SmalLogo.png")).getImage());
		this.frame.getContentPane().add(jlp, BorderLayout.CENTER);
	
		JLabel backgroundLabel = new JLabel("");
		backgroundLabel.setIcon(new ImageIcon(this.getClass().getResource("/org/imgs/donate.png")));
		this.jlp.setLayer(backgroundLabel, 1);
		backgroundLabel.setBounds(0, 0, 594, 197);
		backgroundLabel.setIcon(this.img);
		this.jlp.add(backgroundLabel);
		
		this.donateButton = new JButton("Donate");
		this.donateButton.setToolTipText("Click to donate through paypal");
		this.donateButton.setFont(new Font("Tahoma", Font.BOLD, 11));
		this.donateButton.setBackground(SystemColor.inactiveCaption);
		// Higher layer numbers paint above lower ones, so layer 2 keeps the button visible over
		// the background on layer 1.
		this.jlp.setLayer(this.donateButton, 2);
		this.donateButton.setBounds(402, 130, 80, 23);
		this.jlp.add(this.donateButton);		
		
		this.frame.setVisible(true);
		functions();
	}

	private void functions() {
		
		//donate button
		this.donateButton.addActionListener(new ActionListener(){           // on donateButton click
			public void actionPerformed(ActionEvent e) 
			{
				try 
				{
					// Turning off always-on-top first lets the browser window opened next appear
					// above this one.
					frame.setAlwaysOnTop(false);
					MainApplication.openWebpage(new URL("https://www.paypal.com/cgi-bin/webscr?cmd=_s-xclick&hosted_button_id=YOUR_BUTTON_ID"));
				} catch (MalformedURLException e1) 
				{
					e1.printStackTrace();
				}
			}
		});
	}
}
