/*
 * Builds and shows a borderless 500x300 About window. A background image, a read-only wrapped text
 * block and a close icon are stacked on a layered pane, and pressing the icon hides and disposes
 * the window. All setup happens in the constructor, which ends by making the window visible and
 * keeping it above other windows.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JTextArea;

/*
 * Simple About dialog boks
 */
public class About extends JDialog {
	public About() {
			// The window shown is this local dialog, not the About object itself, so callers get
			// the visible window just by constructing About.
			JDialog aboutDial = new JDialog();
			aboutDial.setSize(500, 300);
			aboutDial.setLocationRelativeTo(null);
			aboutDial.setUndecorated(true);

			// A layered pane lays nothing out, so each child below needs its own setBounds or it
			// would not appear.
			JLayeredPane jlpAbout = new JLayeredPane();
			aboutDial.getContentPane().add(jlpAbout, BorderLayout.CENTER);
			
			JLabel bgimg = new JLabel();
			bgimg.setIcon(new ImageIcon(this.getClass().getResource("org/imgs/about.png")));
			bgimg.setBounds(0, 0, 500, 300);
			// Layer 1 keeps the background under the icon and text, which both sit on layer 2.
			jlpAbout.add(bgimg);jlpAbout.setLayer(bgimg, 1);

			JLabel lblNewLabel_1 = new JLabel("");
			jlpAbout.setLayer(lblNewLabel_1, 2);
			lblNewLabel_1.setIcon(new ImageIcon(this.getClass().getResource("/org/imgs/x.png")));
			// Placed at x 472 to 494, right of the text area's 13 to 453 span, so the icon and the
			// text never overlap.
			lblNewLabel_1.setBounds(472, 8, 22, 23);
			jlpAbout.add(lblNewLabel_1);

			JTextArea txtrJfoxTradingJournal = new JTextArea();
			txtrJfoxTradingJournal.setFont(new Font("Century Gothic", Font.PLAIN, 12));
			txtrJfoxTradingJournal.setForeground(Color.WHITE);
			txtrJfoxTradingJournal.setBackground(Color.DARK_GRAY);
			jlpAbout.setLayer(txtrJfoxTradingJournal, 2);
			txtrJfoxTradingJournal.setBounds(13, 10, 440, 275);
			txtrJfoxTradingJournal.setWrapStyleWord(true);
			txtrJfoxTradingJournal.setLineWrap(true);
			// Read-only, so the text can be selected but not changed.
			txtrJfoxTradingJournal.setEditable(false);
			txtrJfoxTradingJournal.setText(
					"jFox Trading Journal is software developed mainly for currency traders,"
							+ "it provides advanced data analysis to improve traders ability to reach higher profits and eliminate losses."
							+ "jFox keeps your data in one place.To access or modify any of your data jFox provide simple user friendly GUI."
							+ "By generating graphs and statistics automaticly,user only needs to provide his data"
							+ " to have full overview over his trades and trading performance.\r\n" + "\r\n"
							+ "Developed by Alex Carver.\r\n" + "\u00a9Alex Carver");
			jlpAbout.add(txtrJfoxTradingJournal);
			lblNewLabel_1.addMouseListener(new MouseListener() {
				@Override
				public void mouseReleased(MouseEvent event) {
				}

				@Override
				public void mousePressed(MouseEvent event) {
					// Acts on press rather than click, so the window closes even if the mouse
					// moves before release.
					aboutDial.setVisible(false);
					aboutDial.dispose();
				}

				@Override
				public void mouseExited(MouseEvent event) {
					lblNewLabel_1.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
				}

				@Override
				public void mouseEntered(MouseEvent event) {
					// The hand cursor shows while over the icon and is reset on exit, marking it
					// as the close control.
					lblNewLabel_1.setCursor(new Cursor(Cursor.HAND_CURSOR));
				}

				@Override
				public void mouseClicked(MouseEvent event) {

				}
			});

			aboutDial.setAlwaysOnTop(true);
			aboutDial.setVisible(true);
		}
}
