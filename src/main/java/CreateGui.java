/*
 * Builds and immediately shows an undecorated account-creation dialog with name, password and
 * email fields, a terms-of-use checkbox, a Create button, a terms label and a back arrow. The
 * constructor lays out the components on a JLayeredPane, then wires the listeners. The terms label
 * gets hover coloring and a license viewer, the back arrow hides the dialog, and the button
 * validates input and creates the account. Account creation passes the entered name, password and
 * email to Database.createUser, or the literal "Not Provided" when the email is blank. The class
 * extends JDialog, but what the user sees is the separate dialogCreate field.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Label;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class CreateGui extends JDialog{
	/**
	 * This is the window the constructor builds and shows; every component goes into its content
	 * pane rather than into this JDialog.
	 */
	private JDialog dialogCreate = new JDialog();
	private ImageIcon backgroundImage;
	private JTextField nameField;
	/**
	 * Declared as a JTextField but assigned a JPasswordField in the constructor, so getText
	 * returns the typed password as a String.
	 */
	private JTextField passwordField;
	private Label showTermsLabel  = new Label("Show terms of use");
	/**
	 * Static, so the value is shared by every instance and can be read through getEmail without
	 * one. Only setEmail writes it.
	 */
	private static String emailprovided;
	private JLabel lblNewLabel_3 = new JLabel();
	private JTextField emailField;
	private JCheckBox agreeCheck = new JCheckBox("I agree with terms of use");//the check box must be checked
	private String txt = "You are free:\n"+
	          "to Share \u2014 to copy, distribute and transmit the work\n"+
	          "Under the following conditions:\n"+
              "Attribution \u2014 You must attribute the work in the manner specified by the author or licensor (but not in any way that suggests that they endorse you or your use of the work).\n"+
	          "Noncommercial \u2014 You may not use this work for commercial purposes.\n"+
              "No Derivative Works \u2014 You may not alter, transform, or build upon this work.\n"+
	          "With the understanding that:\n\n"+
              "Waiver \u2014 Any of the above conditions can be waived if you get permission from the copyright holder.\n"+
	          "Public Domain \u2014 Where the work or any of its elements is in the public domain under applicable law, that status is in no way affected by the license.\n"+
              "Other Rights \u2014 In no way are any of the following rights affected by the license:"+
	          "Your fair dealing or fair use rights, or other applicable copyright exceptions and limitations;"+
              "The author's moral rights;"+
	          "Rights other persons may have either in the work itself or in how the work is used, such as publicity or privacy rights."+
              "Notice \u2014 \n"+
	          "For any reuse or distribution, you must make clear to others the license terms of this work.This work is licensed under the Creative Commons Attribution-NonCommercial-NoDerivs 3.0 Unported License. To view a copy of this license, visit \n"+
              "http://creativecommons.org/licenses/by-nc-nd/3.0/. ";
	private JButton createButton = new JButton("Create");
	private JLabel mainLabel = new JLabel("Create Account");
	
	
	/**
	 * Constructing a CreateGui is enough to open the dialog, because the constructor makes it
	 * visible.
	 */
	public CreateGui(){
		
		backgroundImage = new ImageIcon(getClass().getResource("/org/imgs/background.png"));
		dialogCreate.setSize(300, 250);
		dialogCreate.setLocationRelativeTo(null);
		dialogCreate.setAlwaysOnTop(true);
		dialogCreate.setUndecorated(true);
		dialogCreate.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		
		// JLayeredPane has no layout manager, so each component is positioned with setBounds and
		// stacked by its layer number. The background label stays on layer 0 beneath them.
		JLayeredPane layeredPane = new JLayeredPane();
		dialogCreate.getContentPane().add(layeredPane, BorderLayout.CENTER);
		
		JLabel lblNewLabel = new JLabel("New label");
		lblNewLabel.setBounds(0, 0, 300, 250);
		lblNewLabel.setIcon(new ImageIcon(this.getClass().getResource("/org/imgs/background.png")));
		layeredPane.add(lblNewLabel);
		
		nameField = new JTextField();
		nameField.setForeground(Color.WHITE);
		nameField.setBackground(Color.DARK_GRAY);
		layeredPane.setLayer(nameField, 1);
		nameField.setBounds(106, 45, 113, 20);
		layeredPane.add(nameField);
		nameField.setColumns(20);
		
		JLabel lblNewLabel_1 = new JLabel("Name*");
		lblNewLabel_1.setForeground(Color.WHITE);
		layeredPane.setLayer(lblNewLabel_1, 3);
		lblNewLabel_1.setBounds(64, 47, 46, 14);
		layeredPane.add(lblNewLabel_1);
		
		mainLabel.setHorizontalAlignment(SwingConstants.CENTER);
		mainLabel.setFont(new Font("Century Gotic", Font.BOLD | Font.ITALIC, 13));
		mainLabel.setForeground(Color.WHITE);
		layeredPane.setLayer(mainLabel, 8);
		mainLabel.setBounds(91, 0, 128, 20);
		layeredPane.add(mainLabel);
		
		// This replaces the instance created at the field declaration. backM attaches its listener
		// to whatever this field holds, so backM must run after this assignment.
		lblNewLabel_3 = new JLabel("");
		lblNewLabel_3.setIcon(new ImageIcon(getClass().getResource("/org/imgs/icon_arrow_Back.png")));
		layeredPane.setLayer(lblNewLabel_3, 5);
		lblNewLabel_3.setBounds(10, 24, 31, 25);
		layeredPane.add(lblNewLabel_3);
		
		
		 passwordField = new JPasswordField();
		layeredPane.setLayer(passwordField, 6);
		passwordField.setForeground(Color.WHITE);
		passwordField.setColumns(20);
		passwordField.setBackground(Color.DARK_GRAY);
		passwordField.setBounds(106, 76, 113, 20);
		layeredPane.add(passwordField);
		
		
		JLabel lblPassword = new JLabel("Password*");
		layeredPane.setLayer(lblPassword, 7);
		lblPassword.setForeground(Color.WHITE);
		lblPassword.setBounds(39, 76, 52, 20);
		layeredPane.add(lblPassword);
		
		// A strip with a null layout, placed partly off the top edge at x=-6 and y=-15, holds the
		// black title bar panel at explicit bounds.
		JPanel panel_1 = new JPanel();
		panel_1.setBorder(null);
		panel_1.setBounds(-6, -15, 312, 43);
		layeredPane.add(panel_1);
		panel_1.setLayout(null);
		
		JPanel panel = new JPanel();
		panel.setBorder(null);
		panel.setBounds(6, 16, 300, 20);
		panel_1.add(panel);
		panel.setBackground(Color.BLACK);
		layeredPane.setLayer(panel, 4);
		
		emailField = new JTextField();
		layeredPane.setLayer(emailField, 9);
		emailField.setForeground(Color.WHITE);
		emailField.setColumns(20);
		emailField.setBackground(Color.DARK_GRAY);
		emailField.setBounds(106, 103, 113, 20);
		layeredPane.add(emailField);
		
		JLabel lblEmail = new JLabel("Email");
		layeredPane.setLayer(lblEmail, 10);
		lblEmail.setForeground(Color.WHITE);
		lblEmail.setBounds(64, 103, 31, 20);
		layeredPane.add(lblEmail);
		agreeCheck.setToolTipText("By checking this box you agree to terms of use");//help tool tip
		
		agreeCheck.setBackground(Color.DARK_GRAY);
		agreeCheck.setForeground(Color.WHITE);
		layeredPane.setLayer(agreeCheck, 11);
		agreeCheck.setBounds(64, 130, 155, 25);
		layeredPane.add(agreeCheck);
		// The dialog becomes visible here, before the Create button and the terms label are added
		// below.
		dialogCreate.setVisible(true);
		
		createButton.setBackground(Color.DARK_GRAY);
		layeredPane.setLayer(createButton, 13);
		createButton.setBounds(224, 131, 66, 23);
		layeredPane.add(createButton);
		// showTermsLabel is an AWT Label, so its text is positioned with setAlignment rather than
		// with a Swing alignment call.
		showTermsLabel.setBackground(Color.DARK_GRAY);
		showTermsLabel.setForeground(Color.WHITE);
		showTermsLabel.setAlignment(Label.RIGHT);
		layeredPane.setLayer(showTermsLabel, 14);
		showTermsLabel.setBounds(64, 161, 98, 20);
		layeredPane.add(showTermsLabel);
		
		
		
		// Listener setup runs after all components exist. labelM and showTermsLabelM both register
		// on showTermsLabel, so it gets one listener for hover colors and one for opening the
		// license.
		labelM();
		backM();
		showTermsLabelM();
		createButtonM();
		
	}
	
	
	/**
	 * Each press reads the license text from the classpath and opens a new read-only, scrollable
	 * dialog showing it. Earlier dialogs are not closed, so repeated presses stack windows.
	 */
	private void showTermsLabelM(){
		
		showTermsLabel.addMouseListener(new MouseListener(){

			@Override
			public void mouseReleased(MouseEvent arg0) {
				
				
			}

			@Override
			public void mouseClicked(MouseEvent arg0) {
				//not used
				
			}

			@Override
			public void mouseExited(MouseEvent arg0) {
				// not used
				
			}

			@Override
			public void mouseEntered(MouseEvent arg0) {
				// not used
				
			}

			@Override
			public void mousePressed(MouseEvent pre) {
				// Loaded through the class loader, so the path is resolved from the classpath root
				// without a leading slash.
				InputStream inputStream = getClass().getClassLoader().getResourceAsStream("org/license/lictxt");
		        BufferedReader br = new BufferedReader(new InputStreamReader(inputStream));
		        String line;
		        StringBuilder sb = new StringBuilder();
		        try {
					// readLine drops line terminators, so each line is re-terminated with a
					// newline. If an IOException occurs, the text read so far is still shown.
					while ((line = br.readLine()) != null)
					    sb.append(line + "\n");
					br.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
		        
		        JDialog fullLic = new JDialog();
		        JTextArea text = new JTextArea();
		        text.setEditable(false);
		        text.setLineWrap(true);
		        text.setWrapStyleWord(true);
		        text.setText(sb.toString());
		        text.setFont(new Font("Arial",Font.PLAIN,11));
		        fullLic.getContentPane().add(text);
		        // Adding the scroll pane moves the text area into it. Under the content pane's
		        // BorderLayout, the scroll pane also replaces the area just added in the center,
		        // so the text scrolls.
		        fullLic.getContentPane().add(new JScrollPane(text));
		        fullLic.setSize(400, 600);
		        fullLic.setLocationRelativeTo(null);
		        fullLic.setAlwaysOnTop(true);
		        fullLic.setIconImage(new ImageIcon(getClass().getResource("/org/imgs/SmalLogo.png")).getImage());
		        fullLic.setVisible(true);
		        // Set after setText so the view starts at the top instead of where setText left
		        // the caret.
		        text.setCaretPosition(0);
		        
				
			}});
		
	}
	
	/**
	 * Handles Create on mouse press. The checks run in order: first the terms box, then a
	 * non-empty name and password, and only then is an account created.
	 */
	private void createButtonM(){
		createButton.addMouseListener(new MouseListener(){

			@Override
			public void mouseReleased(MouseEvent arg0) {
				
			}

			@Override
			public void mousePressed(MouseEvent eecli) {
				
				if(agreeCheck.isSelected()){// before create check if user have checked agree with terms of use box
					
					// Only exact emptiness is rejected, so a name or password made of spaces
					// passes.
					if(!nameField.getText().equals("") && !passwordField.getText().equals("")){//check if the right fields are fiiled
						
                        // This check and the one below differ only in whether the email is empty,
                        // so exactly one createUser call is made. Example: name "ann", password
                        // "pw" and email "" skip this branch and store "Not Provided".
                        if(!nameField.getText().equals("") && !passwordField.getText().equals("") && !emailField.getText().equals("")){//if someone filled in email field create an account with email filed data
                        	
                        	String emailprovidedb = emailField.getText();
                          
                        	Database.createUser( nameField.getText() ,passwordField.getText() ,emailprovidedb );
                        	try {
                        		System.out.println("email wont be send.");
                                
							} catch (Exception e) {
								System.out.println("email wont be send.");
							
								
							}
                        	
                        }
                        
                        
                        if(!nameField.getText().equals("") && !passwordField.getText().equals("") && emailField.getText().equals("")){//if email wasnt provided create account with details 'Not provided'
                        	Database.createUser( nameField.getText() ,passwordField.getText() ,"Not Provided" );
                        }
                        
                        
                        // Name and password are cleared after success, but the email field and the
                        // checkbox keep their values.
                        nameField.setText("");
                        passwordField.setText("");
						JOptionPane.showMessageDialog(createButton,"Account Created!");
                        // The header switches to a darker green "Account Created" and stays that
                        // way while this dialog exists.
                        mainLabel.setText("Account Created");
                        mainLabel.setForeground(Color.GREEN.darker());
                        
					}else{
						JOptionPane.showMessageDialog(createButton,"Fill out all the blank fields");
					}
				}else{
					JOptionPane.showMessageDialog(createButton,"Agree to terms of use, \nbefore you create Account!");
				}
				
				
			}

			@Override
			public void mouseExited(MouseEvent arg0) {
				
			}

			@Override
			public void mouseEntered(MouseEvent arg0) {
				
			}

			@Override
			public void mouseClicked(MouseEvent arg0) {
				
			}
			
		});
		
		
	}
	
	
	
	/**
	 * Writes the static field that getEmail returns.
	 */
	private void setEmail(String email){
		emailprovided = email;
	}
	
	public static String getEmail(){
		return emailprovided;
	}
	
	/**
	 * Gives showTermsLabel hover feedback by switching its background between gray and dark gray.
	 */
	private void labelM(){
		showTermsLabel.addMouseListener(new MouseListener(){

			@Override
			public void mouseReleased(MouseEvent arg0) {
				
			}

			@Override
			public void mousePressed(MouseEvent arg0) {
				
			}

			@Override
			public void mouseExited(MouseEvent arg0) {
				showTermsLabel.setBackground(Color.DARK_GRAY);
				
			}

			@Override
			public void mouseEntered(MouseEvent arg0) {
				showTermsLabel.setBackground(Color.GRAY);
				
			}

			@Override
			public void mouseClicked(MouseEvent arg0) {
				
			}
			
		});
	}
	
	/**
	 * Pressing the back arrow only hides dialogCreate; the window and the field contents remain
	 * and could be shown again.
	 */
	private void backM(){
		lblNewLabel_3.addMouseListener(new MouseListener(){

			@Override
			public void mouseReleased(MouseEvent arg0) {
				
				
			}

			@Override
			public void mousePressed(MouseEvent ee) {
				dialogCreate.setVisible(false);
				
			}

			@Override
			public void mouseExited(MouseEvent arg0) {
				
			}

			@Override
			public void mouseEntered(MouseEvent e) {
				
				
			}

			@Override
			public void mouseClicked(MouseEvent arg0) {
				
			}
			
		
		});
	}
}
