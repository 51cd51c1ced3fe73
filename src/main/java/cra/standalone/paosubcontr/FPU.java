package cra.standalone.paosubcontr;

import cra.standalone.paosubcontr.util.FPUConstants;

import java.awt.BorderLayout;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Main window of the subscriber contribution entry.<br>
 * Arguments: the sector (FPUConstants.ORGANISED_SECTOR or UNORGANISED_SECTOR) and the unequal
 * flag ("N": both organised contributions must be equal).
 */
public class FPU extends JFrame {
	
	public static FPU fpu;
	
	public static String user;
	
	public static String unequalFlag;
	
	public SubscriberDetailPanel panelSubDet;
	
	public FPU () {
		super ("Subscriber Contribution Details");
		panelSubDet = new SubscriberDetailPanel ();
		getContentPane ().add (panelSubDet, BorderLayout.CENTER);
		setDefaultCloseOperation (EXIT_ON_CLOSE);
		setSize (1000, 400);
	}
	
	
	public static void main (String[] args) {
		// The first argument is stored in user and picks the sector; any value but
		// ORGANISED_SECTOR gives the unorganised table. Without arguments the window is organised
		// with flag "N".
		user = args.length > 0 ? args[0] : FPUConstants.ORGANISED_SECTOR;
		unequalFlag = args.length > 1 ? args[1] : "N";
		// The window is built on the event thread, so fpu stays null until this task has run.
		SwingUtilities.invokeLater (() -> {
			fpu = new FPU ();
			fpu.setVisible (true);
		});
	}
	
	
	public static void getMessage (String message) {
		JOptionPane.showMessageDialog (fpu, message);
	}
	
	
	public void getError (String message) {
		JOptionPane.showMessageDialog (this, message, "Error", JOptionPane.ERROR_MESSAGE);
	}
	
	
	public void setErrorAt (int row, int col) {
		panelSubDet.setErrorAt (row, col);
	}
	
	
	public void setNoErrorAt (int row, int col) {
		panelSubDet.setNoErrorAt (row, col);
	}
	
	
	/**
	 * True when mthYr holds a month of strPayMonth and a year of strPayYear, ignoring case.
	 */
	public boolean chkMthYrClipboard (String[] mthYr, int row) {
		// mthYr must hold at least two entries: month first, then year.
		return matches (mthYr[0], FPUConstants.strPayMonth) && matches (mthYr[1], FPUConstants.strPayYear);
	}
	
	
	private static boolean matches (String value, String[] entries) {
		// Starts at 1 so that the "--Select--" entry at index 0 never counts as a match.
		for (int i = 1; i < entries.length; i++) {
			if (entries[i].equalsIgnoreCase (value)) {
				return true;
			}
		}
		return false;
	}
}
