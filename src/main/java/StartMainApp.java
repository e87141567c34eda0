/*
 * Shows a borderless, always-on-top loading frame sized to its loading image. It then loads user
 * data through Database.loadUserData on the calling thread and afterwards starts ThreadMainLoad
 * and ThreadLogo on two new threads. frameStart is public and static so other code can reach it;
 * the StartMainApp object itself, though a JFrame, is not shown by its constructor.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Image;
import java.io.IOException;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class StartMainApp extends JFrame{

	public static JFrame frameStart = new JFrame();
	private JLabel labelStart = new JLabel();
	private ImageIcon image = new ImageIcon(getClass().getResource("/org/imgs/loading.png")); 
	private JPanel panelStart = new JPanel();
	public Image imge2;
	
	public StartMainApp()throws IOException{
		
		imge2 = new ImageIcon(this.getClass().getResource("/org/imgs/SmalLogo.png")).getImage();
		panelStart.setLayout(new BorderLayout(0, 0));
		labelStart.setIcon(image);
		labelStart.setBackground(Color.BLACK);
		panelStart.add(labelStart);
		panelStart.setBackground(Color.BLACK);
		
		frameStart.setSize(image.getIconWidth(),image.getIconHeight());
		frameStart.setAlwaysOnTop(true);
		frameStart.setUndecorated(true);
		frameStart.setResizable(false);
		frameStart.getContentPane().add(panelStart);
		frameStart.setLocationRelativeTo(null);
		frameStart.setIconImage(imge2);
		
		frameStart.setVisible(true);
		panelStart.setForeground(Color.BLACK);
		labelStart.setForeground(Color.BLACK);
		frameStart.setForeground(Color.BLACK);
		
		
		// This finishes before either thread starts; an IOException here leaves the constructor
		// after the frame is already visible.
		Database.loadUserData();
		
		
		Runnable l = new ThreadMainLoad();
		Thread t0 = new Thread(l);
		t0.start();
		
		Runnable r = new ThreadLogo();
		Thread t1 =  new Thread(r);
		t1.start();
		
	}
	
}
