/*
 * Builds an undecorated, always-on-top dialog that shows fixed trading-session times for New York,
 * Tokyo, Sydney and London, plus the times when sessions overlap, over a background image.
 * createGui must run first. It lays out every label and panel on a JLayeredPane, leaves the dialog
 * hidden, and calls functions to attach the close handlers. showClockGui recenters and shows the
 * dialog, then writes the user's current time zone into a header label. hideClockGui hides it
 * again and is reached from the Close label or the Escape key. Both methods update the static
 * isVisible flag, which getStatus exposes without needing an instance.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.SystemColor;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class ClockGUI {
	/**
	 * createGui sizes the dialog from this image's width and height, so the window follows
	 * whatever background is packaged.
	 */
	private ImageIcon icobg = new ImageIcon(getClass().getResource("org/imgs/clockbg2.png"));
	private JDialog clockdial = new JDialog();
	private JLayeredPane jlpC;
	private JLabel closelbl;
	private JPanel panelOpen1, panelOpen2, panelOpen3, panelOpen4,panelClosed1;
	private JLabel lblOpen1,lblOpen2,lblOpen3,lblOpen4,lblClosed1, lblNewLabel_2;
	/**
	 * Public and static, so other classes can change this label's text directly. It is only
	 * created inside createGui, so it stays null until that method has run.
	 */
	public static JLabel userEstTime;
	private JLabel lblNewLabel_4;
	private JPanel panel;
	private JLabel lblSydneyAndTokyo, lblpmam;
	private JPanel panel_1;
	private JLabel lblLondonAndTokyo, lblpmam_1;
	/**
	 * Static, so one flag is shared by every ClockGUI instance. showClockGui sets it true and
	 * hideClockGui sets it false.
	 */
	public static boolean isVisible;//when the dialog is visible or not
	
	public void createGui(){
		
		clockdial.setUndecorated(true);//no -[]x thing
		clockdial.setAlwaysOnTop(true);
		// This centering runs before setSize, while the dialog still has no size. showClockGui
		// centers it again once the real size is known.
		clockdial.setLocationRelativeTo(null);
		clockdial.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		clockdial.setSize(icobg.getIconWidth(),icobg.getIconHeight());
		
		// JLayeredPane has no layout manager, so every child below is placed with explicit
		// setBounds. Children on higher layer numbers paint above the background label, which
		// stays on the default layer 0.
		jlpC = new JLayeredPane();//main frame
		clockdial.getContentPane().add(jlpC);
		final JLabel backgroundlblimg = new JLabel("");
		backgroundlblimg.setIcon(icobg);
		// The bounds are fixed at 400x226 while the dialog is sized from the icon, so a background
		// of another size would be clipped or leave part of the window uncovered.
		backgroundlblimg.setBounds(0,0, 400, 226 );
		jlpC.add(backgroundlblimg);
		
		closelbl = new JLabel("Close");
		closelbl.setForeground(Color.WHITE);
		jlpC.setLayer(closelbl, 1);
		closelbl.setBounds(364, 11, 26, 14);
		jlpC.add(closelbl);
		
		final JLabel lblNewLabel = new JLabel("Market Hours");
		lblNewLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
		lblNewLabel.setForeground(Color.WHITE);
		jlpC.setLayer(lblNewLabel, 3);
		lblNewLabel.setBounds(10, 11, 80, 14);
		jlpC.add(lblNewLabel);
		
		// Left blank here; showClockGui fills it with the user's time zone each time the dialog is
		// shown.
		lblNewLabel_2 = new JLabel("");
		lblNewLabel_2.setHorizontalAlignment(SwingConstants.RIGHT);
		jlpC.setLayer(lblNewLabel_2, 3);
		lblNewLabel_2.setFont(new Font("Tahoma", Font.PLAIN, 12));
		lblNewLabel_2.setBounds(98, 11, 98, 14);
		jlpC.add(lblNewLabel_2);
		
		final JLabel lblNewLabel_1 = new JLabel("Trading sessions EST(EDT)");
		lblNewLabel_1.setForeground(Color.WHITE);
		jlpC.setLayer(lblNewLabel_1, 2);
		lblNewLabel_1.setFont(new Font("Tahoma", Font.BOLD, 12));
		lblNewLabel_1.setBounds(12, 36, 168, 14);
		jlpC.add(lblNewLabel_1);
		
		final JLabel lblClosedMarkets = new JLabel(" Sessions overlap EST (EDT)");
		lblClosedMarkets.setForeground(Color.DARK_GRAY);
		jlpC.setLayer(lblClosedMarkets, 2);
		lblClosedMarkets.setFont(new Font("Tahoma", Font.BOLD, 12));
		lblClosedMarkets.setBounds(222, 36, 168, 14);
		jlpC.add(lblClosedMarkets);
		
		// Each session row is a JPanel with its default FlowLayout, which centers the single label
		// inside the 186x24 strip. Rows step down by about 30 pixels, starting at y=78.
		panelOpen1 = new JPanel();
		panelOpen1.setBorder(null);
		panelOpen1.setBackground(SystemColor.activeCaption);
		jlpC.setLayer(panelOpen1, 2);
		panelOpen1.setBounds(10, 78, 186, 24);
		jlpC.add(panelOpen1);
		
		lblOpen1 = new JLabel("New York 8:00 am to 5:00 pm");
		lblOpen1.setForeground(Color.WHITE);
		lblOpen1.setFont(new Font("Tahoma", Font.BOLD, 11));
		panelOpen1.add(lblOpen1);
		
		panelOpen2 = new JPanel();
		jlpC.setLayer(panelOpen2, 2);
		panelOpen2.setBorder(null);
		panelOpen2.setBackground(SystemColor.activeCaption);
		panelOpen2.setBounds(10, 108, 186, 24);
		jlpC.add(panelOpen2);
		
		lblOpen2 = new JLabel("Tokyo 7:00 pm to 4:00 am");
		lblOpen2.setForeground(Color.WHITE);
		lblOpen2.setFont(new Font("Tahoma", Font.BOLD, 11));
		panelOpen2.add(lblOpen2);
		
		panelOpen3 = new JPanel();
		jlpC.setLayer(panelOpen3, 2);
		panelOpen3.setBorder(null);
		panelOpen3.setBackground(SystemColor.activeCaption);
		panelOpen3.setBounds(10, 139, 186, 24);
		jlpC.add(panelOpen3);
		
		lblOpen3 = new JLabel("Sydney 5:00 pm to 2:00 am");
		lblOpen3.setForeground(Color.WHITE);
		lblOpen3.setFont(new Font("Tahoma", Font.BOLD, 11));
		panelOpen3.add(lblOpen3);
		
		panelOpen4 = new JPanel();
		jlpC.setLayer(panelOpen4, 2);
		panelOpen4.setBorder(null);
		panelOpen4.setBackground(SystemColor.activeCaption);
		panelOpen4.setBounds(10, 170, 186, 24);
		jlpC.add(panelOpen4);
		
		lblOpen4 = new JLabel("London 3:00 am to 12:00 noon");
		lblOpen4.setForeground(Color.WHITE);
		lblOpen4.setFont(new Font("Tahoma", Font.BOLD, 11));
		panelOpen4.add(lblOpen4);
		
		// Each overlap box is 144 wide and 44 high, which gives FlowLayout room to wrap the city
		// label and the time label onto two rows.
		panelClosed1 = new JPanel();
		jlpC.setLayer(panelClosed1, 2);
		panelClosed1.setBorder(null);
		panelClosed1.setBackground(SystemColor.activeCaption);
		panelClosed1.setBounds(246, 61, 144, 44);
		jlpC.add(panelClosed1);
		
		lblClosed1 = new JLabel("New York and London");
		lblClosed1.setForeground(Color.WHITE);
		lblClosed1.setFont(new Font("Tahoma", Font.BOLD, 12));
		panelClosed1.add(lblClosed1);
		
		lblNewLabel_4 = new JLabel("8am - 12pm");
		lblNewLabel_4.setFont(new Font("Tahoma", Font.PLAIN, 12));
		lblNewLabel_4.setForeground(Color.WHITE);
		panelClosed1.add(lblNewLabel_4);
		lblNewLabel_4.setHorizontalAlignment(SwingConstants.CENTER);
		
		jlpC.setLayer(lblNewLabel_4, 2);
		
		userEstTime = new JLabel("Yours EST time:");
		jlpC.setLayer(userEstTime, 2);
		userEstTime.setHorizontalAlignment(SwingConstants.LEFT);
		userEstTime.setBounds(10, 55, 186, 14);
		jlpC.add(userEstTime);
		
		panel = new JPanel();
		jlpC.setLayer(panel, 2);
		panel.setBorder(null);
		panel.setBackground(SystemColor.activeCaption);
		panel.setBounds(246, 114, 144, 44);
		jlpC.add(panel);
		
		lblSydneyAndTokyo = new JLabel("Sydney and Tokyo");
		lblSydneyAndTokyo.setForeground(Color.WHITE);
		lblSydneyAndTokyo.setFont(new Font("Tahoma", Font.BOLD, 12));
		panel.add(lblSydneyAndTokyo);
		
		lblpmam = new JLabel("7pm - 2am");
		lblpmam.setHorizontalAlignment(SwingConstants.CENTER);
		lblpmam.setForeground(Color.WHITE);
		lblpmam.setFont(new Font("Tahoma", Font.PLAIN, 12));
		panel.add(lblpmam);
		
		panel_1 = new JPanel();
		jlpC.setLayer(panel_1, 2);
		panel_1.setBorder(null);
		panel_1.setBackground(SystemColor.activeCaption);
		panel_1.setBounds(246, 169, 144, 44);
		jlpC.add(panel_1);
		
		lblLondonAndTokyo = new JLabel("London and Tokyo");
		lblLondonAndTokyo.setForeground(Color.WHITE);
		lblLondonAndTokyo.setFont(new Font("Tahoma", Font.BOLD, 12));
		panel_1.add(lblLondonAndTokyo);
		
		lblpmam_1 = new JLabel("3am - 4am");
		lblpmam_1.setHorizontalAlignment(SwingConstants.CENTER);
		lblpmam_1.setForeground(Color.WHITE);
		lblpmam_1.setFont(new Font("Tahoma", Font.PLAIN, 12));
		panel_1.add(lblpmam_1);
		
		// The dialog is built hidden, and nothing appears until showClockGui is called. functions
		// must run after the labels exist, because it attaches a listener to closelbl.
		this.clockdial.setVisible(false);// start as not visible
		functions();
	}
	
	
	

	/**
	 * Attaches the two ways to hide the dialog: a mouse press on the Close label and the Escape
	 * key. The label also turns gray while hovered and white again when the pointer leaves.
	 */
	private void functions(){
		
		closelbl.addMouseListener(new MouseListener() {
			
			@Override
			public void mouseReleased(MouseEvent e) {
				
				
			}
			
			@Override
			public void mousePressed(MouseEvent e) {
				// Reacting on press rather than click hides the dialog even if the pointer leaves
				// the label before the button is released.
				hideClockGui();	
				
			}
			
			@Override
			public void mouseExited(MouseEvent e) {
				closelbl.setForeground(Color.white);
				
			}
			
			@Override
			public void mouseEntered(MouseEvent e) {
				closelbl.setForeground(Color.GRAY);
				
			}
			
			@Override
			public void mouseClicked(MouseEvent e) {
				
				
			}
		});
		
			// A KeyListener on the dialog receives events only while the dialog window itself
			// holds keyboard focus.
			clockdial.addKeyListener(new KeyListener(){

				@Override
				public void keyTyped(KeyEvent arg0) {
					
					
				}

				@Override
				public void keyReleased(KeyEvent arg0) {
					
					
				}

				@Override
				public void keyPressed(KeyEvent e) {//close on ESC
					if(e.getKeyCode() == KeyEvent.VK_ESCAPE)
						hideClockGui();	
					
				}
				
			});
	}

	
	
	/**
	 * Requires createGui to have run, because lblNewLabel_2 is created there.
	 */
	public void showClockGui(){		
		this.clockdial.setLocationRelativeTo(null);//center
		this.clockdial.setVisible(true);
		Date date = new Date();
	    // The pattern zzz gives the short zone name and ZZ gives the numeric offset. In US Eastern
	    // winter time, for example, this formats as "EST -0500".
	    SimpleDateFormat sdf = new SimpleDateFormat("zzz ZZ");//show timezone properly!
	    lblNewLabel_2.setText(sdf.format(date));//users timezone
	    isVisible = true;
	}
	
	public void hideClockGui(){
	this.clockdial.setVisible(false);
	isVisible = false;
	}
	
	/**
	 * Returns the shared flag as last set by showClockGui or hideClockGui on any instance.
	 */
	public static boolean getStatus(){
		return isVisible;
	}
	
	
}
