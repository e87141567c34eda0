/*
 * Builds a fixed-size, always-on-top dialog for five notes. The notes are kept per logged-in user
 * in one '*'-separated file of title/note pairs and the dialog is shown through showNotes. Five
 * radio buttons list the stored titles, and checkButtons keeps at most one selected and records
 * its slot in selectedNote. showInfo then loads that slot's pair into the title field and text
 * area. The Add and Delete panels act on mouse press: Add checks the input and overwrites the
 * selected slot, Delete writes a placeholder pair there, and both then reread the file so the
 * button labels follow it. Each read and write goes through Database with the same path built from
 * Database.pathS and Database.getLogged().
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.IOException;
import java.util.ArrayList;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

public class Notes extends JDialog{
	//main dialog
	private JDialog noteDial;
	
	//bg image,label,layered panel
	private final ImageIcon bgImg = new ImageIcon(getClass().getResource("/org/imgs/notes.png"));
	private JLabel bgLabel;
	private JLayeredPane jlp;
	
	//specific panels,labels and clickable labels/panels
	private JPanel panelAdd,panel_1,panel_3,panel_4,panel_5,panelSecondE,panelDelete;
	private JLabel lblNewLabel_5;
	private JTextField titleField;
	private JLabel warningTitle;
	private JLabel warningNote;
	/**
	 * Each button starts as "Empty" and keeps that text if setNoteTitles fails in the constructor;
	 * the order of jrbA ties button n to slot n-1 in the file.
	 */
	private JRadioButton radioBtn1 = new JRadioButton("Empty");
	private JRadioButton radioBtn2 = new JRadioButton("Empty");
	private JRadioButton radioBtn3 = new JRadioButton("Empty");
	private JRadioButton radioBtn4 = new JRadioButton("Empty");
	private JRadioButton radioBtn5 = new JRadioButton("Empty");
	private JTextArea noteArea;
	
	//utilities
	private JRadioButton[] jrbA = {radioBtn1,radioBtn2,radioBtn3,radioBtn4,radioBtn5};
	/**
	 * Zero-based slot of the selected button, 0 to 4, or -1 when none is selected; setData and the
	 * Delete action both read it, so with -1 neither changes any stored pair.
	 */
	private int selectedNote;
	
	public Notes(){
		//create main dialog
		noteDial = new JDialog();
		noteDial.setSize(556,336);
		noteDial.setLocationRelativeTo(null);
		noteDial.setIconImage(new ImageIcon(getClass().getResource("/org/imgs/note.png")).getImage());
		noteDial.setResizable(false);
		 
		//create the bg image
		bgLabel = new JLabel();
		bgLabel.setSize(550,311);
		bgLabel.setIcon(bgImg);
		
		//create the layered pane
		jlp = new JLayeredPane(); 
		// JLayeredPane has no layout manager, so every child below is placed by setBounds or
		// setSize; the layer numbers only decide stacking, with the background on 1, the editing
		// controls on 2 and the list panel on 3.
		noteDial.getContentPane().add(jlp,BorderLayout.CENTER);
		noteDial.setUndecorated(false);
		
		//add the bg image to the layered pane
		jlp.setLayer(bgLabel, 1);
		jlp.add(bgLabel);
		
		panelAdd = new JPanel();
		panelAdd.setBackground(Color.DARK_GRAY);
		jlp.setLayer(panelAdd, 2);
		panelAdd.setBounds(443, 262, 83, 24);
		jlp.add(panelAdd);
		panelAdd.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
		
		JLabel lblNewLabel_1 = new JLabel("Add note");
		lblNewLabel_1.setForeground(Color.WHITE);
		lblNewLabel_1.setFont(new Font("Tahoma", Font.BOLD, 11));
		panelAdd.add(lblNewLabel_1);
		
		lblNewLabel_5 = new JLabel("Title");
		jlp.setLayer(lblNewLabel_5, 2);
		lblNewLabel_5.setBounds(186, 35, 25, 14);
		jlp.add(lblNewLabel_5);
		
		titleField = new JTextField();
		jlp.setLayer(titleField, 2);
		titleField.setBounds(210, 32, 128, 20);
		jlp.add(titleField);
		titleField.setColumns(10);
		
		noteArea = new JTextArea();
		noteArea.setFont(new Font("Century Gothic", Font.PLAIN, 12));
		noteArea.setBorder(UIManager.getBorder("TextField.border"));
		noteArea.setLineWrap(true);
		noteArea.setWrapStyleWord(true);
		jlp.setLayer(noteArea, 2);
		noteArea.setBounds(186, 63, 340, 193);
		jlp.add(noteArea);
		
		JPanel panel = new JPanel();
		panel.setBorder(null);
		panel.setBackground(Color.BLACK);
		jlp.setLayer(panel, 3);
		panel.setBounds(40, 58, 136, 198);
		jlp.add(panel);
		panel.setLayout(new BorderLayout(0, 0));
		
		panel_1 = new JPanel();
		panel_1.setBorder(null);
		panel_1.setBackground(Color.BLACK);
		panel.add(panel_1);
		GridBagLayout gbl_panel_1 = new GridBagLayout();
		gbl_panel_1.columnWidths = new int[]{136, 0};
		// One column 136 px wide and five rows, one per note button; the first row is at least 27
		// px high, rows 0 to 3 get a 5 px gap below through their insets, and the last row's
		// constraints set none.
		gbl_panel_1.rowHeights = new int[]{27, 0, 0, 0, 0, 0};
		gbl_panel_1.columnWeights = new double[]{1.0, Double.MIN_VALUE};
		gbl_panel_1.rowWeights = new double[]{0.0, 0.0, 0.0, 0.0, 0.0, Double.MIN_VALUE};
		panel_1.setLayout(gbl_panel_1);
		
		JPanel panel_2 = new JPanel();
		panel_2.setBackground(Color.DARK_GRAY);
		GridBagConstraints gbc_panel_2 = new GridBagConstraints();
		gbc_panel_2.insets = new Insets(0, 0, 5, 0);
		gbc_panel_2.fill = GridBagConstraints.BOTH;
		gbc_panel_2.gridx = 0;
		gbc_panel_2.gridy = 0;
		panel_1.add(panel_2, gbc_panel_2);
		
		radioBtn1.setForeground(Color.WHITE);
		radioBtn1.setBackground(Color.DARK_GRAY);
		radioBtn1.setSelected(false);
		radioBtn1.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent event) {
				checkButtons(radioBtn1);
			}
		});
		panel_2.add(radioBtn1);
		
		panelSecondE = new JPanel();
		panelSecondE.setBackground(Color.DARK_GRAY);
		GridBagConstraints gbc_panelSecondE = new GridBagConstraints();
		gbc_panelSecondE.insets = new Insets(0, 0, 5, 0);
		gbc_panelSecondE.fill = GridBagConstraints.BOTH;
		gbc_panelSecondE.gridx = 0;
		gbc_panelSecondE.gridy = 1;
		panel_1.add(panelSecondE, gbc_panelSecondE);
		
		radioBtn2.setForeground(Color.WHITE);
		radioBtn2.setBackground(Color.DARK_GRAY);
		radioBtn2.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent event) {
				checkButtons(radioBtn2);
			}
		});
		panelSecondE.add(radioBtn2);
		
		panel_3 = new JPanel();
		panel_3.setBackground(Color.DARK_GRAY);
		GridBagConstraints gbc_panel_3 = new GridBagConstraints();
		gbc_panel_3.insets = new Insets(0, 0, 5, 0);
		gbc_panel_3.fill = GridBagConstraints.BOTH;
		gbc_panel_3.gridx = 0;
		gbc_panel_3.gridy = 2;
		panel_1.add(panel_3, gbc_panel_3);
		
		radioBtn3.setForeground(Color.WHITE);
		radioBtn3.setBackground(Color.DARK_GRAY);
		radioBtn3.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent event) {
				checkButtons(radioBtn3);
			}
		});
		panel_3.add(radioBtn3);
		
		panel_4 = new JPanel();
		panel_4.setBackground(Color.DARK_GRAY);
		GridBagConstraints gbc_panel_4 = new GridBagConstraints();
		gbc_panel_4.insets = new Insets(0, 0, 5, 0);
		gbc_panel_4.fill = GridBagConstraints.BOTH;
		gbc_panel_4.gridx = 0;
		gbc_panel_4.gridy = 3;
		panel_1.add(panel_4, gbc_panel_4);
		
		radioBtn4.setForeground(Color.WHITE);
		radioBtn4.setBackground(Color.DARK_GRAY);
		radioBtn4.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent event) {
				checkButtons(radioBtn4);
			}
		});
		panel_4.add(radioBtn4);
		
		panel_5 = new JPanel();
		panel_5.setBackground(Color.DARK_GRAY);
		GridBagConstraints gbc_panel_5 = new GridBagConstraints();
		gbc_panel_5.fill = GridBagConstraints.BOTH;
		gbc_panel_5.gridx = 0;
		gbc_panel_5.gridy = 4;
		panel_1.add(panel_5, gbc_panel_5);
		
		radioBtn5.setForeground(Color.WHITE);
		radioBtn5.setBackground(Color.DARK_GRAY);
		radioBtn5.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent event) {
				checkButtons(radioBtn5);
			}
		});
		panel_5.add(radioBtn5);
		
		panelDelete = new JPanel();
		
		jlp.setLayer(panelDelete, 2);
		panelDelete.setBackground(Color.DARK_GRAY);
		panelDelete.setBounds(386, 262, 53, 24);
		jlp.add(panelDelete);
		panelDelete.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
		
		JLabel lblDelete = new JLabel("Delete");
		lblDelete.setForeground(Color.WHITE);
		lblDelete.setFont(new Font("Tahoma", Font.BOLD, 11));
		panelDelete.add(lblDelete);
		
		warningTitle = new JLabel("New label");
		warningTitle.setForeground(Color.RED);
		jlp.setLayer(warningTitle, 2);
		warningTitle.setBounds(348, 35, 178, 14);
		// Both warning labels start hidden; the Add handler shows warningTitle and sets its text
		// only when the input is refused.
		warningTitle.setVisible(false);
		jlp.add(warningTitle);
		
		warningNote = new JLabel("label");
		warningNote.setForeground(Color.RED);
		warningNote.setHorizontalAlignment(SwingConstants.RIGHT);
		jlp.setLayer(warningNote, 2);
		warningNote.setBounds(210, 267, 166, 14);
		warningNote.setVisible(false);
		jlp.add(warningNote);
		
		// Stays hidden until showNotes is called.
		noteDial.setVisible(false);
		noteDial.setAlwaysOnTop(true);
		
		// With -1, showInfo returns before touching the file, so the fields just start cleared; a
		// failed title load is only printed, leaving every button at "Empty".
		setSelectedNote(-1);
		
		try {
			setNoteTitles();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		// Listeners are attached last, once every panel and field they use exists.
		addFunctions();
	}
	
	/**
	 * Every change of selection goes through here, so the editor fields are reloaded to match the
	 * new slot each time.
	 */
	private void setSelectedNote(int i){
		selectedNote = i;
		showInfo(selectedNote);
	}
	
	private int getSelectedNote(){
		return selectedNote;
	}
	
	private void addFunctions(){
		// The work is done in mousePressed, not mouseClicked; the entered and exited handlers only
		// give the panel a hover colour.
		panelAdd.addMouseListener(new MouseListener(){
			@Override
			public void mouseReleased(MouseEvent e) {
			
			}
			@Override
			public void mousePressed(MouseEvent event) {
				String title = titleField.getText();
				String note = noteArea.getText();
				// Titles over 20 characters, and a '*' (the file's separator) in the title or note,
				// are refused with a warning, and nothing is written.
				if(title.length() <= 20 && !(title + note).contains("*")){
					try {
						// setData writes to the currently selected slot, and with no selection it
						// rewrites the file unchanged; the titles are reloaded afterwards so the
						// button text shows the new title, and the warning is hidden only when the
						// write succeeds.
						setData(title, note);
						warningTitle.setVisible(false);
						setNoteTitles();
					} catch (IOException e) {
						e.printStackTrace();
					}	
				}else{
					warningTitle.setVisible(true);
					// Length is tested first, so a 25-character title that also holds a '*' gets
					// the length message.
					warningTitle.setText(title.length() <= 20 ? "No * in title or note" : "Title is too long!Max. 20 characters");
				}
			}
			@Override
			public void mouseExited(MouseEvent arg0) {
				panelAdd.setBackground(Color.DARK_GRAY);
			}
			@Override
			public void mouseEntered(MouseEvent arg0) {
				panelAdd.setBackground(Color.GRAY);	
			}
			@Override
			public void mouseClicked(MouseEvent arg0) {
				
			}	
		});
		
		panelDelete.addMouseListener(new MouseListener(){
			@Override
			public void mouseReleased(MouseEvent e) {
			
			}
			@Override
			public void mousePressed(MouseEvent event) {
				// The selected pair becomes "Empty" and "default", and with no selection (-1)
				// setDefaultNote writes nothing; only the button titles are reloaded here, not the
				// editor fields.
				setDefaultNote(getSelectedNote());	
				try {
					setNoteTitles();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			@Override
			public void mouseExited(MouseEvent arg0) {
				panelDelete.setBackground(Color.DARK_GRAY);
			}
			@Override
			public void mouseEntered(MouseEvent arg0) {
				panelDelete.setBackground(Color.GRAY);	
			}
			@Override
			public void mouseClicked(MouseEvent arg0) {
				
			}	
		});
	}
	
	public void showNotes(){
		noteDial.setVisible(true);
	}
	
	/**
	 * Runs after Swing has already toggled jrb. The first loop finds jrb's index and selects that
	 * slot, or sets -1 when the click turned jrb off, and the second loop unselects every other
	 * button. With no ButtonGroup, this keeps at most one button selected while a second click can
	 * still clear it. Example: with button 2 selected, clicking button 4 selects slot 3 and then
	 * clears button 2.
	 */
	public void checkButtons(JRadioButton jrb){
		int count = 0;
		for(JRadioButton r:jrbA){
			if(r.equals(jrb) && jrb.isSelected()){
				setSelectedNote(count);
			}else if(r.equals(jrb) && !jrb.isSelected()){
				setSelectedNote(-1);
			}
			count++;
		}
		for(int i = 0;i < 5;i++){
			if(jrbA[i].isSelected() && !jrbA[i].equals(jrb)){
				jrbA[i].setSelected(false);
			}
		}
	}
	
	/**
	 * i is the zero-based slot, and after the increment slot i reads fields 2i and 2i+1. Example:
	 * slot 2 becomes 3, which matches at r = 4 and returns fields 4 and 5 joined by '*'. For i
	 * outside 0 to 4 nothing matches and "" is returned.
	 */
	public String getData(int i){
		i++;
		String data = "";
		String fullData = "";
		try {
			fullData += Database.readFile(Database.pathS+Database.getLogged()+"\\c_database.dat");
		} catch (IOException e) {
			e.printStackTrace();
		}
		// The -1 limit keeps trailing empty strings, so an empty title or note still takes its own
		// index and the pairs stay aligned.
		String[] fullDataArray = fullData.split("\\*", -1);
		int count = 1;
		for(int r = 0;r < 10;r+=2){
			if(count == i){
				data += fullDataArray[r]+"*"+fullDataArray[r+1];
				break;
			}
			count++;
		}
		return data;
	}
	
	/**
	 * Overwrites the selected slot's pair, then rewrites the whole file. Empty fields are kept, and
	 * the empty one after the file's last '*' is left out of the pairs.
	 */
	public void setData(String title,String note) throws IOException{
		// A selection of -1 gives id 0, which no pass of the loop matches, so the file is written
		// back with its old pairs.
		int id = getSelectedNote() + 1;
		String dataBefore = Database.readFile(Database.pathS+Database.getLogged()+"\\c_database.dat");
		String[] dataBa = dataBefore.split("\\*", -1);
		int c = 1;
		for(int r = 0;r < 10;r+=2){
			if(c == id){
				dataBa[r] = title;
				dataBa[r+1] = note;
				break;
			}
			c++;
		}
		ArrayList<String> dataReady = new ArrayList<String>();
		// With the usual five pairs the split gives 11 pieces, so i runs 0, 2, 4, 6, 8 and
		// rebuilds five "title*note*" strings.
		for(int i = 0;i < dataBa.length - 1;i+=2){
			dataReady.add(dataBa[i]+"*"+dataBa[i+1]+"*");
		}
		// Erasing first and then appending each pair in order recreates the file in the layout
		// that getData and setNoteTitles split.
		Database.generalEreaser(Database.pathS+Database.getLogged()+"\\c_database.dat");
		for(String s:dataReady){
			if(s.equals(dataReady.get(dataReady.size()-1))){
				Database.generalWriterAppend(s, Database.pathS+Database.getLogged()+"\\c_database.dat", 0);
				continue;
			}
			Database.generalWriterAppend(s, Database.pathS+Database.getLogged()+"\\c_database.dat", 0);
		}
	}
	
	/**
	 * Same rewrite as setData(title, note), but the zero-based slot comes from the caller and not
	 * from the selection; setDefaultNote uses this form.
	 */
	public void setData(int idd,String title,String note) throws IOException{
		int id = idd + 1;
		String dataBefore = Database.readFile(Database.pathS+Database.getLogged()+"\\c_database.dat");
		String[] dataBa = dataBefore.split("\\*", -1);
		int c = 1;
		for(int r = 0;r < 10;r+=2){
			if(c == id){
				dataBa[r] = title;
				dataBa[r+1] = note;
				break;
			}
			c++;
		}
		ArrayList<String> dataReady = new ArrayList<String>();
		for(int i = 0;i < dataBa.length - 1;i+=2){
			dataReady.add(dataBa[i]+"*"+dataBa[i+1]+"*");
		}
		Database.generalEreaser(Database.pathS+Database.getLogged()+"\\c_database.dat");
		for(String s:dataReady){
			if(s.equals(dataReady.get(dataReady.size()-1))){
				Database.generalWriterAppend(s, Database.pathS+Database.getLogged()+"\\c_database.dat", 0);
				continue;
			}
			Database.generalWriterAppend(s, Database.pathS+Database.getLogged()+"\\c_database.dat", 0);
		}
	}
	
	/**
	 * The -1 test reads selectedNote rather than i, and from setSelectedNote the two are equal;
	 * setText(null) empties both fields, and otherwise the stored pair is split back at its '*'
	 * into title and note.
	 */
	public void showInfo(int i){
	if(getSelectedNote() == -1){
		noteArea.setText(null);
		titleField.setText(null);
		return;
	}
	String data[] = getData(i).split("\\*", -1);
	String title = data[0];
	String note = data[1];
	noteArea.setText(note);
	titleField.setText(title);
}
	
	/**
	 * Takes every even-indexed field as a title. With five pairs that gives six entries, the last
	 * being the empty piece after the final '*', and only the first five go onto the buttons in
	 * order. The file must hold at least five pairs, since titles.get is called once per button.
	 */
	public void setNoteTitles() throws IOException{
		String dataBefore = Database.readFile(Database.pathS+Database.getLogged()+"\\c_database.dat");
		String[] dataBa = dataBefore.split("\\*", -1);
		ArrayList<String> titles = new ArrayList<String>();
		for(int i = 0;i < dataBa.length;i+=2){
			titles.add(dataBa[i]);
		}
		int count = 0;
		for(JRadioButton b:jrbA){
			b.setText(titles.get(count));
			count++;
		}
	}
	/**
	 * Ids below 0 mean nothing is selected and are ignored; a failed write is only printed.
	 */
	public void setDefaultNote(int id){
		System.out.println("setting default note "+id);
		if(id >= 0){
			try {
				setData(id,"Empty", "default");
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
