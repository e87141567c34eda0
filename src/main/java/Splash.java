/*
 * Builds a login window out of stacked undecorated dialogs. A slightly larger half-transparent
 * dialog and a wide, short, darker strip are centered first. The login dialog, holding the name
 * and password fields, the LogIn button, a Create Account label and a logo, is centered over them
 * and shown last. The constructor does all layout and listener wiring. Enter in either field, or
 * pressing the button, calls loginData, which records the name with Database.setLogged, clears
 * both fields and asks Verify.data to check the pair. On success all dialogs are hidden and
 * StartMainApp is created; on failure the system beeps and the window stays up for another try.
 * Pressing Create Account opens CreateGui.
 */
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.IOException;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

public class Splash  extends JDialog{
	
    /**
     * The login form itself; the other three dialogs are decoration, and HideLogin hides all four
     * together.
     */
    private JDialog dialog = new JDialog();
    private JDialog dialog2 = new JDialog();
    private JDialog dialog3 = new JDialog();
    private JDialog dialog4 = new JDialog();
    
    private JPanel panel = new JPanel();
    private JPanel panel2 = new JPanel();
    private JPanel panel3 = new JPanel();
    private JPanel panel4 = new JPanel();
    private JPanel panel5 = new JPanel();
    private JPanel panel6 = new JPanel();
    
    JLabel loginLabel = new JLabel("Please Log In");

    JLabel name = new JLabel("Name ");
    private JTextField nameField = new JTextField();
    
    JButton button = new JButton("LogIn");

    JLabel password = new JLabel("Password");

    JLabel create = new JLabel("Create Account");
    
    JLabel space = new JLabel("                    ");
    
    private JPasswordField passField = new JPasswordField();
    
    JLabel labelIcon = new JLabel();

    /**
     * Last submitted credentials, kept here after the text fields have been cleared.
     */
    private String nameEntered;                                    
    private String  passwordEntered;
    
   
    public Splash(){
        dialog.setLocationRelativeTo(null);
        dialog.setSize(300, 250);
        dialog.setDefaultCloseOperation(javax.swing.JDialog.DISPOSE_ON_CLOSE);
        //JDialog Design for splash--------------------------
        dialog2.setSize(308, 258);
        dialog2.setDefaultCloseOperation(javax.swing.JDialog.DISPOSE_ON_CLOSE);
        dialog2.getContentPane().setBackground(Color.BLACK);
        dialog2.setBackground(Color.BLACK);
        dialog2.setLocationRelativeTo(null);
        dialog2.setAlwaysOnTop(true);
        dialog2.setUndecorated(true);
        // Opacity below 1 is only allowed on an undecorated window, so setUndecorated must come
        // first; being 8 pixels larger than the 300x250 login dialog and centered with it, this
        // leaves a 4-pixel translucent border on each side.
        dialog2.setOpacity(0.5f);
        dialog2.setVisible(true);
        
        
        // A 315x48 strip, wider than both other dialogs, centered across them at 80% opacity.
        dialog3.setSize(315, 48);
        dialog3.setDefaultCloseOperation(javax.swing.JDialog.DISPOSE_ON_CLOSE);
        dialog3.getContentPane().setBackground(Color.black.darker().darker());
        dialog3.setBackground(Color.BLACK);
        dialog3.setLocationRelativeTo(null);
        dialog3.setAlwaysOnTop(true);
        dialog3.setUndecorated(true);
        dialog3.setOpacity(0.8f);
        dialog3.setVisible(true);
        //Ends Splash----------------------------------------
        dialog.setLayout(new FlowLayout());
        // FlowLayout places panels in add order, wrapping by width: title, name row, password row,
        // the Create Account and button row, then the logo; panel5 is added empty.
        dialog.add(panel); dialog.add(panel2); dialog.add(panel3);
        dialog.add(panel6); dialog.add(panel4);dialog.add(panel5);
        
        Color color = Color.DARK_GRAY;

        dialog.getContentPane().setBackground(color);
        dialog.setBackground(color);
        panel.setBackground(color);
        panel2.setBackground(color);
        panel3.setBackground(color);
        panel4.setBackground(color);
        button.setBackground(color);
        panel5.setBackground(color);
        
        // Column counts set the preferred widths of the fields, which decide how FlowLayout wraps
        // each row inside the 300-pixel-wide dialog.
        nameField.setColumns(22);
        passField.setColumns(20);
        

        name.setForeground(Color.WHITE);
        password.setForeground(Color.WHITE);
        loginLabel.setForeground(Color.WHITE);
        
        nameField.setBackground(Color.gray.darker().darker().darker());
        nameField.setForeground(Color.WHITE);
        passField.setForeground(Color.WHITE);
        passField.setBackground(Color.gray.darker().darker().darker());
        
        panel.add(loginLabel);
        
        
        create.setFont(new Font("Century Gotic", Font.ITALIC, 13));
        create.setForeground(Color.WHITE);
        panel6.add(create);
        // The blank label pads the gap between Create Account and the LogIn button, which is added
        // later to the same panel.
        panel6.add(space);
        panel6.setBackground(color);
        
        panel2.add(name);
        panel2.add(nameField);
        panel3.add(password);
        panel3.add(passField);
        panel6.add(button);
        
        button.setFont(new Font("Century Gotic", Font.BOLD, 12));
        
        // If the image is not on the classpath, getResource returns null and the ImageIcon
        // constructor throws a NullPointerException.
        labelIcon.setIcon(new ImageIcon(getClass().getResource("/org/imgs/jfoxblack.png")));
        
        panel4.add(labelIcon);
   
        
        // Centered again now that size and contents are set, so it lines up with the two backdrop
        // dialogs centered earlier.
        dialog.setLocationRelativeTo(null);
        
        dialog.setAlwaysOnTop(true);
        dialog.setUndecorated(true);
        dialog.setOpacity(1f);
        dialog.setFocusable(true);
        dialog.setVisible(true);
        loginLabel.setFont(new Font("Century Gotic",Font.BOLD | Font.ITALIC, 15));
        // Key events reach only the focus owner, so this fires only while the dialog itself, not a
        // text field, has focus. Escape ends the whole application.
        dialog.addKeyListener(new KeyListener(){

			@Override
			public void keyTyped(KeyEvent arg0) {
				
			}

			@Override
			public void keyReleased(KeyEvent arg0) {
				
			}

			@Override
			public void keyPressed(KeyEvent e) {
				
				int  pressed = e.getKeyCode();
				if(pressed == KeyEvent.VK_ESCAPE){
					System.out.println("pressed escape");
					System.exit(0);
				}
			}
        	
        });
        nameField.addKeyListener(new KeyListener(){
        	
        	
        	
        	@Override
			public void keyTyped(KeyEvent arg0) {
				
			}

			@Override
			public void keyReleased(KeyEvent arg0) {
				
			}
        	
			@Override
			public void keyPressed(KeyEvent e) {
				
				int  pressed = e.getKeyCode();
				// Enter in either field submits the login.
				if(pressed == KeyEvent.VK_ENTER){
					System.out.println("pressed enter");
					loginData();
				}
			}
        	
        });
        
        passField.addKeyListener(new KeyListener(){
        	
        	
        	
        	@Override
			public void keyTyped(KeyEvent arg0) {
				
			}

			@Override
			public void keyReleased(KeyEvent arg0) {
				
			}
        	
			@Override
			public void keyPressed(KeyEvent e) {
				
				int  pressed = e.getKeyCode();
				if(pressed == KeyEvent.VK_ENTER){
					System.out.println("pressed enter");
					loginData();
				}
			}
        	
        }); 
      createM();
      buttonM();
    }
    
    private void buttonM(){
 		// The login runs on mousePressed, as soon as the button goes down, not on release or
 		// click.
 		button.addMouseListener(new MouseListener(){

 			@Override
 			public void mouseClicked(MouseEvent arg0) {
 				
 			}

 			@Override
 			public void mouseEntered(MouseEvent arg0) {
 				
 			}

 			@Override
 			public void mouseExited(MouseEvent arg0) {
 				
 			}

 			@Override
 			public void mousePressed(MouseEvent m) {
 				loginData();
 				
 			}

 			@Override
 			public void mouseReleased(MouseEvent arg0) {
 				
 			}
 			
 		});
 	}
 	
 	private void createM(){
 		create.addMouseListener(new MouseListener(){

 			@Override
 			public void mouseClicked(MouseEvent arg0) {
 				
 			}

 			@Override
 			public void mouseEntered(MouseEvent arg0) {
 			// Hover feedback: the label turns gray while the pointer is over it and white again
 			// when it leaves.
 			create.setForeground(Color.GRAY);
 			}

 			@Override
 			public void mouseExited(MouseEvent arg0) {
 				create.setForeground(Color.WHITE);
 			}

 			@Override
 			public void mousePressed(MouseEvent click1) {
 				openCreate();
 			}

 			@Override
 			public void mouseReleased(MouseEvent arg0) {
 				
 			}
 			
 		});
	}
    private void HideLogin(){
    	
    	// The dialogs are hidden, not disposed.
    	dialog.setVisible(false);
    	dialog2.setVisible(false);
    	dialog3.setVisible(false);
    	dialog4.setVisible(false);
    	
    }
    
    private void openCreate(){
    	new CreateGui();
    }
    
    //getters,Setters
    public static String getName(String nameLog)
    {
    	// Returns its argument unchanged; no field is read.
    	return nameLog;
    }
   
    //actual program
    private void loginData(){
    	
        nameEntered = nameField.getText();
        passwordEntered = passField.getText(); 
        // Set before verification runs, so it happens whether or not the check passes.
        Database.setLogged(nameEntered);
        //clear fields
        nameField.setText("");
        passField.setText("");
        
        
        try {
			// An IOException from the check is only printed: there is no beep, and the dialogs
			// stay as they are.
			if(Verify.data(nameEntered, passwordEntered)){
				HideLogin();
				new StartMainApp();				
			}else{
				Toolkit.getDefaultToolkit().beep();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
    
    }

}
