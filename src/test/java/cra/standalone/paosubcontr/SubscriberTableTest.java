/*
 * Drives the window that FPU.main builds and checks typed edits, combo choices and Ctrl+V pastes
 * against three results: the model values, the red marks on cells and the text of each message
 * dialog. Each test calls start first, which rebuilds the window for a sector and unequal flag.
 * FPU.fpu, FPU.user and FPU.unequalFlag are static, so a test only sees its own settings after
 * that call. Every action runs on the event thread through messages, so that the modal dialogs it
 * opens can be read and closed from the test thread.
 */
package cra.standalone.paosubcontr;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cra.standalone.paosubcontr.celleditor.SubCellPasteValidations;
import cra.standalone.paosubcontr.util.FPUConstants;

import java.awt.Color;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/** Drives the window that FPU.main builds; each message dialog is read and closed. */
class SubscriberTableTest {
	
	private static final String ORG = FPUConstants.ORGANISED_SECTOR;
	
	private static final String UNORG = FPUConstants.UNORGANISED_SECTOR;
	
	private JTable table;
	
	/**
	 * main creates the window through invokeLater. The invokeAndWait at the end is queued after
	 * that task, so table is always read from the new window and never from the disposed one.
	 */
	private void start (String user, String flag) throws Exception {
		if (FPU.fpu != null) {
			SwingUtilities.invokeAndWait (FPU.fpu::dispose);
		}
		FPU.main (new String[] {user, flag});
		SwingUtilities.invokeAndWait (() -> table = FPU.fpu.panelSubDet.table);
	}
	
	/** Runs the action on the event thread; returns the messages of the dialogs it opened. */
	static List<String> messages (Runnable action) throws Exception {
		// done is set only after the action returns. The loop therefore collects every dialog the
		// action opens, in the order they appear.
		AtomicBoolean done = new AtomicBoolean ();
		SwingUtilities.invokeLater (() -> {
			action.run ();
			done.set (true);
		});
		List<String> messages = new ArrayList<String> ();
		while (!done.get ()) {
			for (Window window : Window.getWindows ()) {
				if (window instanceof JDialog && window.isShowing ()) {
					// JOptionPane puts itself as the first component of its dialog's content pane.
					// These tests pass only String messages, so the cast holds.
					JOptionPane pane = (JOptionPane) ((JDialog) window).getContentPane ().getComponent (0);
					messages.add ((String) pane.getMessage ());
					// A modal dialog runs its own event loop, so this invokeAndWait still runs
					// while the action is blocked in showMessageDialog. Disposing the dialog lets
					// the action go on.
					SwingUtilities.invokeAndWait (window::dispose);
				}
			}
			Thread.sleep (20);
		}
		return messages;
	}
	
	/** Types the text into the cell's editor and ends the edit. */
	private List<String> edit (int row, int col, String text) throws Exception {
		return messages (() -> {
			// The expected messages come from stopCellEditing. It runs inside messages so that its
			// dialogs are caught.
			table.editCellAt (row, col);
			((JTextField) table.getEditorComponent ()).setText (text);
			table.getCellEditor ().stopCellEditing ();
		});
	}
	
	/** Picks the item in the cell's combo box, which ends the edit. */
	private List<String> choose (int row, int col, String item) throws Exception {
		return messages (() -> {
			// A DefaultCellEditor built on a JComboBox stops editing when its item is selected, so
			// no stop call is needed here.
			table.editCellAt (row, col);
			((JComboBox) table.getEditorComponent ()).setSelectedItem (item);
		});
	}
	
	/** Puts the text on the clipboard and runs the table's Ctrl+V action. */
	private List<String> paste (String text) throws Exception {
		Toolkit.getDefaultToolkit ().getSystemClipboard ().setContents (new StringSelection (text), null);
		return messages (() -> {
			// Ctrl+V is looked up in the input map, and the panel has replaced the action under
			// that name. This runs SubscriberDetailPanel.paste without the table needing focus.
			Object name = table.getInputMap (JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT)
					.get (KeyStroke.getKeyStroke ("ctrl V"));
			table.getActionMap ().get (name).actionPerformed (new ActionEvent (table, ActionEvent.ACTION_PERFORMED, null));
		});
	}
	
	/**
	 * The model is read directly, not through the view. messages has already waited for the action
	 * to finish.
	 */
	private Object cell (int row, int col) {
		return table.getModel ().getValueAt (row, col);
	}
	
	private boolean marked (int row, int col) throws Exception {
		// A one-element array carries the result out of the event-thread lambda.
		boolean[] red = new boolean[1];
		SwingUtilities.invokeAndWait (() -> red[0] = Color.RED.equals (
				table.prepareRenderer (table.getCellRenderer (row, col), row, col).getBackground ()));
		return red[0];
	}
	
	@Test
	void ddoRegNoKeepsValidCheckDigit () throws Exception {
		start (ORG, "N");
		// The two seven-digit numbers differ only in their last digit. The first is accepted and
		// the second is refused.
		assertEquals (List.of (), edit (0, 1, "1234564"));
		assertEquals ("1234564", cell (0, 1));
		assertEquals (List.of ("Please enter a valid DDO Reg. No."), edit (0, 1, "1234565"));
		assertEquals (List.of ("DDO Reg. No. should be Integer of Length 7"), edit (0, 1, "12345"));
		assertTrue (marked (0, 1));
		// eight digits are refused whole, not cut to seven
		assertEquals (List.of ("DDO Reg. No. should be Integer of Length 7"), edit (0, 1, "12345678"));
	}
	
	@Test
	void organisedAmountsArePairedUnderFlagN () throws Exception {
		// Under flag "N", an amount typed in column 4 is formatted to two decimals and copied into
		// column 5. So "150" becomes "150.00" in both cells, and ".5" becomes "0.50".
		start (ORG, "N");
		assertEquals (List.of (), edit (0, 4, "150"));
		assertEquals ("150.00", cell (0, 4));
		assertEquals ("150.00", cell (0, 5));
		assertEquals (List.of ("Both Contributions should be equal."), edit (0, 5, "200"));
		assertTrue (marked (0, 5));
		assertEquals (List.of (), edit (0, 4, ".5"));
		assertEquals ("0.50", cell (0, 5));
		assertEquals (List.of ("Contribution Amount cannot be NULL "), edit (0, 4, ""));
		
		start (ORG, "Y");
		// The only button is "Add Row". Clicking it gives the row 1 that the next edits use, and
		// under flag "Y" those two amounts stay different.
		SwingUtilities.invokeAndWait (() -> {
			for (java.awt.Component c : FPU.fpu.panelSubDet.getComponents ()) {
				if (c instanceof JButton) {
					((JButton) c).doClick ();
				}
			}
		});
		assertEquals (List.of (), edit (1, 4, "100"));
		assertEquals (List.of (), edit (1, 5, "200"));
		assertEquals ("100.00", cell (1, 4));
		assertEquals ("200.00", cell (1, 5));
	}
	
	@Test
	void remarksAreAskedForAfterArrearOthers () throws Exception {
		// The empty remark is refused only because column 9 of the same row holds "Others" after
		// "ARREAR" in column 8.
		start (ORG, "N");
		assertEquals (List.of (), choose (0, 8, "ARREAR"));
		assertEquals (List.of (), choose (0, 9, "Others"));
		assertEquals (List.of ("Remarks cannot be empty when Arrear Remark is Others "), edit (0, 10, ""));
		assertTrue (marked (0, 10));
		assertEquals (List.of (), edit (0, 10, "late joining"));
		assertFalse (marked (0, 10));
	}
	
	@Test
	void tierTwoZeroesEmployerAmount () throws Exception {
		start (UNORG, "N");
		assertEquals (List.of (), edit (0, 5, "300"));
		assertEquals ("300.00", cell (0, 5));
		// Choosing Tier II after an employer amount of 300 shows a message and resets column 5 to
		// "0.00".
		assertEquals (List.of ("Employer's contribution should be 0.00 for Tier II"), choose (0, 4, "Tier II"));
		assertEquals ("Tier II", cell (0, 4));
		assertEquals ("0.00", cell (0, 5));
	}
	
	@Test
	void unorganisedAmounts () throws Exception {
		start (UNORG, "N");
		assertEquals (List.of (), choose (0, 4, "Tier II"));
		assertEquals ("0.00", cell (0, 5));
		// Messages are compared exactly, including spacing and case, and this text differs from
		// the one in the Tier II choice test.
		assertEquals (List.of ("Employer's contribution should be  0.00 for Tier II"), edit (0, 5, "500"));
		assertEquals ("0.00", cell (0, 5));
		assertEquals (List.of (), edit (0, 6, "5"));
		assertEquals ("5.00", cell (0, 6));
		assertEquals (List.of ("Amount must be greater than 0.00"), edit (0, 6, "0"));
		assertTrue (marked (0, 6));
	}
	
	@Test
	void receiptNoHasSeventeenDigits () throws Exception {
		start (UNORG, "N");
		assertEquals (List.of (), edit (0, 7, "12345678901234567"));
		assertEquals ("12345678901234567", cell (0, 7));
		assertEquals (List.of ("Receipt No. must be valid 17 digit number"), edit (0, 7, "1234567890123456"));
		// A 16-digit receipt number is refused and the cell is left as "".
		assertEquals ("", cell (0, 7));
		assertTrue (marked (0, 7));
	}
	
	@Test
	void tanAndTaxAmountChecks () throws Exception {
		start (ORG, "N");
		boolean[] valid = new boolean[4];
		List<String> shown = messages (() -> {
			valid[0] = SubCellPasteValidations.validatecell_TANTD ("ABCD12345E", 0, 1);
			valid[1] = SubCellPasteValidations.validatecell_TANTD ("ABC123456E", 0, 1);
			valid[2] = SubCellPasteValidations.validatecell_TaxAmountTD ("1200", 0, 2);
			valid[3] = SubCellPasteValidations.validatecell_TaxAmountTD ("12.5", 0, 2);
		});
		assertTrue (valid[0]);
		assertFalse (valid[1]);
		assertTrue (valid[2]);
		assertFalse (valid[3]);
		// Row numbers in these messages are one-based while columns are not: row 0, col 1 reads
		// "row : 1 and col : 1".
		assertEquals (List.of ("Invalid TAN at row : 1 and col : 1", "Invalid Tax Amount at row : 1 and col : 2"), shown);
	}
	
	@Test
	void pasteChecksEachCell () throws Exception {
		start (ORG, "N");
		// With nothing selected, the paste starts at row 0, column 1. The trailing "\n" yields no
		// third line, and split with -1 keeps the empty fields, so each line fills columns 1 to
		// 10. Row 1 is added for the second line. In that line, "ARREAR" in column 8 is checked
		// before the empty Remarks in column 10.
		assertEquals (List.of ("Invalid DDO Reg. No. at row : 2 and col : 1", "Invalid PRAN at row : 2 and col : 2",
				"Both Contributions should be equal. at row : 2 and col : 5",
				"Invalid Month of Payment at row : 2 and col : 6",
				"Remarks cannot be empty when Arrear Remark is Others at row : 2 and col : 10"),
				paste ("1234564\t123456789012\tAsha Rao\t100\t100\tAPR\t2024\tREGULAR\t\t\n"
						+ "1234565\t12345\tRavi\t100\t90\tXYZ\t2024\tARREAR\tOthers\t"));
		assertEquals ("Asha Rao", cell (0, 3));
		assertEquals ("Others", cell (1, 9));
		assertFalse (marked (0, 5));
		assertTrue (marked (1, 5));
		assertFalse (marked (1, 4));
		assertTrue (marked (1, 10));
	}
	
	@Test
	void pasteOfUnorganisedTierTwoRow () throws Exception {
		start (UNORG, "N");
		assertEquals (List.of ("Employer's Contribution should be 0.00 for Tier II at row : 1 and col : 5"),
				paste ("1234564\t123456789012\tAsha Rao\tTier II\t10\t500\t12345678901234567"));
		assertTrue (marked (0, 5));
		assertFalse (marked (0, 6));
		// The same cells are pasted again from row 0 with employer amount 0. The passing check
		// removes the earlier mark on column 5.
		assertEquals (List.of (), paste ("1234564\t123456789012\tAsha Rao\tTier II\t0\t500\t12345678901234567"));
		assertFalse (marked (0, 5));
	}
	
	@Test
	void pasteRulesOfEqualityAndArrearRemark () throws Exception {
		start (ORG, "N");
		boolean[] valid = new boolean[4];
		List<String> shown = messages (() -> {
			FPU.fpu.panelSubDet.model.setValueAt ("100", 0, 4);
			valid[0] = SubCellPasteValidations.Validate_Field ("90", 0, 5);
			// FPU.unequalFlag stays "Y" after this test until the next start sets it from its
			// arguments.
			FPU.unequalFlag = "Y";
			valid[1] = SubCellPasteValidations.Validate_Field ("90", 0, 5);
			// Checking column 8 records the pasted contribution type in FPUConstants.tabContType.
			// The column 9 check reads it, so an empty arrear remark passes after "REGULAR" and
			// fails after "ARREAR".
			SubCellPasteValidations.Validate_Field ("REGULAR", 0, 8);
			valid[2] = SubCellPasteValidations.Validate_Field ("", 0, 9);
			SubCellPasteValidations.Validate_Field ("ARREAR", 0, 8);
			valid[3] = SubCellPasteValidations.Validate_Field ("", 0, 9);
		});
		assertFalse (valid[0]);
		assertTrue (valid[1]);
		assertTrue (valid[2]);
		assertFalse (valid[3]);
		assertEquals (List.of ("Both Contributions should be equal. at row : 1 and col : 5",
				"Invalid Arrear Remark  at row : 1 and col : 9"), shown);
	}
}
