/*
 * Builds an undecorated, always-on-top welcome window whose size comes from the background
 * picture. The window has two tabs: one shows a tutorial slideshow and the other a read-only
 * change log, and a donation prompt sits beside them. Every component is placed with absolute
 * bounds on a JLayeredPane inside wFrame, a separate JFrame held as a field, and that frame is the
 * one shown and disposed. After layout, the constructor fills imageLoop and then calls functions()
 * to attach listeners. The Next and Previous handlers share currentImgShown and the progress bar
 * value, moving them together by one slide and 25 points.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class Welcome extends JFrame {
	
	
	/**
	 * Only this icon's width and height are read here; they size both the frame and the background
	 * label, so the window exactly matches the picture.
	 */
	private ImageIcon imge = new ImageIcon(getClass().getResource("/org/imgs/Welcomejfox.png"));
	
	/**
	 * Tutorial slides in display order; index 0 is shown first. Four slides at 25 points each make
	 * the progress bar run 25, 50, 75, 100.
	 */
	private ImageIcon[] images = {
			new ImageIcon(getClass().getResource("/org/imgs/tut1.png")),
			new ImageIcon(getClass().getResource("/org/imgs/tut2.png")),
			new ImageIcon(getClass().getResource("/org/imgs/tut3.png")),
			new ImageIcon(getClass().getResource("/org/imgs/tut4.png"))
	};
	
	/**
	 * Filled from images by fillArrayList; both button handlers index into it, and its size caps
	 * how far Next can advance.
	 */
	private ArrayList<ImageIcon> imageLoop = new ArrayList<ImageIcon>();
	
	/**
	 * Index of the slide on screen; the guards in both handlers keep it within 0 to
	 * imageLoop.size()-1.
	 */
	private int currentImgShown = 0;
	
	private JFrame wFrame = new JFrame();
	private JLayeredPane layeredPane;
	private JLabel lblclose;
	private JPanel changeLogPanel;
	private JPanel introductionPanel;
	private JTextArea txtrTest;
	private JScrollPane scroller;
	private JProgressBar progressBar;
	
	private JButton buttonNext;
	private JButton buttonPrevious;
	private JLabel imageView;
	
	/**
	 * Built once when the class is initialized, so Database.getProgramVersion() is called at that
	 * moment and every instance shares the same text.
	 */
	private static String changeLogContent = "--------Version "
						  + Database.getProgramVersion() + "--------\n"
						  + "(0003-bug)-Currency change does not change all the values\n"
						  + "(0002-note)-Lack of security features\n"
						  + "(0001-RELEASE)-RELEASED VERSION 1.0";
	
	private JPanel changeLogContentPanel;
	private JPanel introductionContentPanel;
	
	private JPanel panel_1;
	private JLabel lblNewLabel;
	public Welcome(){
		wFrame.setAlwaysOnTop(true);
		wFrame.setUndecorated(true);
		wFrame.setSize(new Dimension(imge.getIconWidth(), imge.getIconHeight()));
		wFrame.setLocationRelativeTo(null);
		
		
		layeredPane = new JLayeredPane();
		wFrame.getContentPane().add(layeredPane, BorderLayout.CENTER);
		
		JLabel lblNewLabel_1 = new JLabel("");
		lblNewLabel_1.setBorder(null);
		lblNewLabel_1.setBackground(Color.DARK_GRAY);
		lblNewLabel_1.setIcon(new ImageIcon(getClass().getResource("/org/imgs/Welcomejfox.png")));
		lblNewLabel_1.setBounds(0, 0, imge.getIconWidth(), imge.getIconHeight());
		layeredPane.add(lblNewLabel_1);
		
		lblclose = new JLabel("");
		// Higher layers paint above lower ones: the background label sits in the default layer 0,
		// the close icon in 1, and the tabs and content panels in 2 and 3.
		layeredPane.setLayer(lblclose, 1);
		lblclose.setIcon(new ImageIcon(getClass().getResource("/org/imgs/x.png")));
		// Absolute position in frame pixels, placed over the picture's corner area rather than
		// computed from the frame size.
		lblclose.setBounds(524, 38, 20, 20);
		layeredPane.add(lblclose);
		
		introductionPanel = new JPanel();
		introductionPanel.setBackground(Color.DARK_GRAY);
		layeredPane.setLayer(introductionPanel, 2);
		introductionPanel.setBounds(58, 137, 69, 24);
		layeredPane.add(introductionPanel);
		
		JLabel lblNewLabel_2 = new JLabel("Introduction");
		lblNewLabel_2.setForeground(Color.WHITE);
		introductionPanel.add(lblNewLabel_2);
		
		changeLogPanel = new JPanel();
		layeredPane.setLayer(changeLogPanel, 2);
		changeLogPanel.setBackground(Color.DARK_GRAY);
		changeLogPanel.setBounds(128, 137, 69, 24);
		layeredPane.add(changeLogPanel);
		
		JLabel lblChangelog = new JLabel("ChangeLog");
		lblChangelog.setForeground(Color.WHITE);
		changeLogPanel.add(lblChangelog);
		
		changeLogContentPanel = new JPanel();
		layeredPane.setLayer(changeLogContentPanel, 2);
		changeLogContentPanel.setBackground(SystemColor.inactiveCaptionText);
		// Same bounds as introductionContentPanel, so both content panels occupy one spot; the tab
		// press handlers keep exactly one visible.
		changeLogContentPanel.setBounds(58, 163, 465, 371);
		
		introductionContentPanel = new JPanel();
		// Layer 3 puts the introduction panel above the change-log panel at layer 2 where they
		// overlap.
		layeredPane.setLayer(introductionContentPanel, 3);
		introductionContentPanel.setBackground(SystemColor.inactiveCaptionText);
		introductionContentPanel.setBounds(58, 163, 465, 371);

		
		
		layeredPane.add(changeLogContentPanel);
		changeLogContentPanel.setLayout(new BorderLayout(0, 0));
		// The window opens on the introduction tab, so the change log starts hidden.
		changeLogContentPanel.setVisible(false);
		
		
		
		
		layeredPane.add(introductionContentPanel);
		introductionContentPanel.setLayout(new BorderLayout(0, 0));
		
		
		JPanel panel = new JPanel();
		panel.setBackground(SystemColor.inactiveCaptionText);
		introductionContentPanel.add(panel, BorderLayout.SOUTH);
		panel.setLayout(new BorderLayout(0, 0));
		
		progressBar = new JProgressBar();
		progressBar.setBackground(SystemColor.inactiveCaptionText);
		progressBar.setStringPainted(true);
		progressBar.setForeground(SystemColor.inactiveCaptionText);
		// Starts at 25 to match slide 0 of 4.
		progressBar.setValue(25);
		panel.add(progressBar, BorderLayout.SOUTH);
		
		buttonPrevious = new JButton("Previous");
		buttonPrevious.setBackground(SystemColor.inactiveCaptionText);
		
		panel.add(buttonPrevious, BorderLayout.WEST);
		
		buttonNext = new JButton("   Next   ");
		buttonNext.setBackground(SystemColor.inactiveCaptionText);
		
		panel.add(buttonNext, BorderLayout.EAST);
		
		panel_1 = new JPanel();
		panel_1.setBackground(SystemColor.inactiveCaptionText);
		introductionContentPanel.add(panel_1, BorderLayout.CENTER);
		panel_1.setLayout(new BorderLayout(0, 0));
		
		imageView = new JLabel("");
		imageView.setIcon(images[0]);
		panel_1.add(imageView);
		
		introductionContentPanel.setVisible(true);
		
		
		
		
		
		
		
		
		
		
		
		txtrTest = new JTextArea();
		
		txtrTest.setWrapStyleWord(true);
		txtrTest.setFont(new Font("Arial Unicode MS", Font.PLAIN, 11));
		txtrTest.setForeground(Color.WHITE);
		txtrTest.setText(changeLogContent);
		// Caret at 0 keeps the view scrolled to the first line of the log.
		txtrTest.setCaretPosition(0);
		txtrTest.setBackground(changeLogContentPanel.getBackground());
		txtrTest.setLineWrap(true);
		txtrTest.setEditable(false);
		txtrTest.setVisible(true);
		changeLogContentPanel.add(txtrTest, BorderLayout.CENTER);
		
		
		// Using txtrTest as the scroll pane's view moves it out of changeLogContentPanel, since a
		// Swing component has only one parent; the scroller is then added with no constraint,
		// which BorderLayout treats as CENTER.
		scroller = new JScrollPane(txtrTest);
		scroller.setBorder(null);
		changeLogContentPanel.add(scroller);
		
		JLabel lblNewLabel_3 = new JLabel("If you can afford to, please consider a donation");
		lblNewLabel_3.setForeground(Color.WHITE);
		lblNewLabel_3.setFont(new Font("Century Gothic", Font.BOLD, 13));
		layeredPane.setLayer(lblNewLabel_3, 3);
		lblNewLabel_3.setBounds(579, 66, 320, 14);
		layeredPane.add(lblNewLabel_3);
		
		JLabel lblAnyAmountWill = new JLabel("Any amount will help and be very much appreciated.");
		layeredPane.setLayer(lblAnyAmountWill, 3);
		lblAnyAmountWill.setForeground(Color.WHITE);
		lblAnyAmountWill.setFont(new Font("Century Gothic", Font.BOLD, 13));
		lblAnyAmountWill.setBounds(579, 91, 364, 14);
		layeredPane.add(lblAnyAmountWill);
		
		JLabel lblGoodLuckTrading = new JLabel("Good luck trading.");
		layeredPane.setLayer(lblGoodLuckTrading, 3);
		lblGoodLuckTrading.setForeground(Color.WHITE);
		lblGoodLuckTrading.setFont(new Font("Century Gothic", Font.BOLD, 13));
		lblGoodLuckTrading.setBounds(579, 116, 364, 14);
		layeredPane.add(lblGoodLuckTrading);
		
		JButton welcomeDonateButton = new JButton("I Want to Donate");
		welcomeDonateButton.setBorder(null);
		welcomeDonateButton.setBackground(Color.BLACK);
		layeredPane.setLayer(welcomeDonateButton, 3);
		welcomeDonateButton.setBounds(838, 114, 99, 23);
		layeredPane.add(welcomeDonateButton);
		
		JPanel panel_2 = new JPanel();
		panel_2.setBackground(new Color(0, 102, 204));
		layeredPane.setLayer(panel_2, 2);
		panel_2.setBounds(755, 527, 99, 20);
		layeredPane.add(panel_2);
		
		lblNewLabel = new JLabel("First Version");
		
		panel_2.add(lblNewLabel);
		
		// Each press constructs a new Donate object.
		welcomeDonateButton.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent arg0) {
				new Donate();
			}
		});
		
		wFrame.setIconImage(new ImageIcon(this.getClass().getResource("/org/imgs/SmalLogo.png")).getImage());
		wFrame.setVisible(true);
		// fillArrayList runs before functions(), so the Next and Previous listeners exist only
		// once imageLoop holds the slides.
		fillArrayList();
		functions();
		
	}
	
	/**
	 * Copies images into imageLoop in order; it is called once, from the constructor. A second
	 * call would double the size to 8 and let Next step through repeated slides.
	 */
	private void fillArrayList(){
		for (int i = 0; i < this.images.length; i++) {
			this.imageLoop.add(images[i]);
		}
	}
	
	private void functions(){
		buttonNext.addActionListener(new ActionListener(){

			@Override
			public void actionPerformed(ActionEvent e) {
				// advance only while another tutorial image remains
				if(imageLoop.size()-1 > currentImgShown){
					currentImgShown += 1;
				System.out.println("tut image num:" + currentImgShown);
				// With four slides, Next from index 3 fails the guard because 3 > 3 is false, so
				// neither the index nor the bar changes past 100.
				progressBar.setValue(progressBar.getValue() + 25);
				}
				// Runs even when the index did not move, which just sets the same icon again.
				imageView.setIcon(imageLoop.get(currentImgShown));
				
			}
			
		});
		
		buttonPrevious.addActionListener(new ActionListener(){

			@Override
			public void actionPerformed(ActionEvent e) {
				if(currentImgShown > 0){
					currentImgShown -= 1;
					
					// Lowers the bar in step with the index but never below 25; for example, index
					// 1 with bar 50 becomes index 0 with bar 25.
					if(progressBar.getValue() != 25){progressBar.setValue(progressBar.getValue() - 25);}
				}
				imageView.setIcon(imageLoop.get(currentImgShown));
			}
			
		});
		
		// The close label shows a hand cursor on hover and acts on mousePressed rather than
		// mouseClicked, so the window closes as soon as the button goes down.
		lblclose.addMouseListener(new MouseListener(){

			@Override
			public void mouseClicked(MouseEvent event) {}

			@Override
			public void mouseEntered(MouseEvent event) {
				lblclose.setCursor(new Cursor(Cursor.HAND_CURSOR));
				
			}

			@Override
			public void mouseExited(MouseEvent event) {
				lblclose.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
				
			}

			@Override
			public void mousePressed(MouseEvent event) {
				wFrame.setVisible(false);
				// Hides and releases wFrame; this Welcome object is not itself the window that was
				// shown.
				wFrame.dispose();
			}

			@Override
			public void mouseReleased(MouseEvent event) {
				
			} 
			
		});
		
		// Tab behaviour: hovering highlights the tab, and pressing it hides the other content
		// panel before showing the introduction.
		introductionPanel.addMouseListener(new MouseListener(){

			@Override
			public void mouseClicked(MouseEvent event) {}

			@Override
			public void mouseEntered(MouseEvent event) {
				introductionPanel.setBackground(SystemColor.inactiveCaption);
				
			}

			@Override
			public void mouseExited(MouseEvent event) {
				introductionPanel.setBackground(Color.DARK_GRAY);
			}

			@Override
			public void mousePressed(MouseEvent event) {
				changeLogContentPanel.setVisible(false);
				introductionContentPanel.setVisible(true);
				
			}

			@Override
			public void mouseReleased(MouseEvent event) {
				
			} 
			
		});
		
		// Mirror of the introduction tab: pressing it hides the introduction panel and reveals the
		// change log.
		changeLogPanel.addMouseListener(new MouseListener(){

			@Override
			public void mouseClicked(MouseEvent event) {}

			@Override
			public void mouseEntered(MouseEvent event) {
				changeLogPanel.setBackground(SystemColor.inactiveCaption);
				
			}

			@Override
			public void mouseExited(MouseEvent event) {
				changeLogPanel.setBackground(Color.DARK_GRAY);
			}

			@Override
			public void mousePressed(MouseEvent event) {
				introductionContentPanel.setVisible(false);
				changeLogContentPanel.setVisible(true);
				
			}

			@Override
			public void mouseReleased(MouseEvent event) {
				
			} 
			
		});
		
	}
	
	/**
	 * Returns the same static text that the change-log area displays.
	 */
	public static String getChangeLogContent(){
		return changeLogContent;
	}
}
