package cra.standalone.paosubcontr;

import cra.standalone.paosubcontr.celleditor.SubCellPasteValidations;
import cra.standalone.paosubcontr.celleditor.SubTableCellEditorAck;
import cra.standalone.paosubcontr.celleditor.SubTableCellEditorContAmt;
import cra.standalone.paosubcontr.celleditor.SubTableCellEditorContributionType;
import cra.standalone.paosubcontr.celleditor.SubTableCellEditorPOPSPId;
import cra.standalone.paosubcontr.celleditor.SubTableCellEditorRem;
import cra.standalone.paosubcontr.celleditor.SubTableCellEditorSubsContAmtPOP;
import cra.standalone.paosubcontr.celleditor.SubTableModel;
import cra.standalone.paosubcontr.util.FPUConstants;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.ActionEvent;
import java.util.HashSet;
import java.util.Set;

import javax.swing.AbstractAction;
import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;

/**
 * Panel with the subscriber table of the sector in FPU.user and an "Add Row" button.
 */
public class SubscriberDetailPanel extends JPanel {
	
	private static final String[] ORGANISED_COLUMNS = {"Sr. No.", "DDO Reg. No.", "PRAN", "Name",
			"Subscriber Cont. Amount", "Employer Cont. Amount", "Month of Payment", "Year of Payment",
			"Cont. Type", "Arrear Remark", "Remarks"};
	
	private static final String[] UNORGANISED_COLUMNS = {"Sr. No.", "DDO Reg. No.", "PRAN", "Name",
			"Contribution Type", "Employer Cont. Amount", "Subscriber Cont. Amount", "Receipt No."};
	
	public SubTableModel model;
	
	public String amount;
	
	JTable table;
	
	/** Marked cells, as "row,col". */
	private Set<String> errorCells = new HashSet<String> ();
	
	public SubscriberDetailPanel () {
		super (new BorderLayout ());
		// FPU.user must be set before this runs.
		boolean organised = FPU.user.equals (FPUConstants.ORGANISED_SECTOR);
		model = new SubTableModel (organised ? ORGANISED_COLUMNS : UNORGANISED_COLUMNS);
		table = new JTable (model) {
			public Component prepareRenderer (TableCellRenderer renderer, int row, int col) {
				Component cell = super.prepareRenderer (renderer, row, col);
				// The background is set on every call because the renderer component is reused for
				// all cells. Without the reset, a red or selected color would carry over to the
				// next cell painted.
				cell.setBackground (errorCells.contains (row + "," + col) ? Color.RED
						: isCellSelected (row, col) ? getSelectionBackground () : getBackground ());
				return cell;
			}
		};
		// The editors take the view column as the model column.
		table.getTableHeader ().setReorderingAllowed (false);
		// The indices below follow the order of ORGANISED_COLUMNS or UNORGANISED_COLUMNS and must
		// change with them.
		TableColumnModel columns = table.getColumnModel ();
		columns.getColumn (1).setCellEditor (new SubTableCellEditorPOPSPId ());
		if (organised) {
			columns.getColumn (4).setCellEditor (new SubTableCellEditorContAmt ());
			columns.getColumn (5).setCellEditor (new SubTableCellEditorContAmt ());
			columns.getColumn (6).setCellEditor (new DefaultCellEditor (new JComboBox (FPUConstants.strPayMonth)));
			columns.getColumn (7).setCellEditor (new DefaultCellEditor (new JComboBox (FPUConstants.strPayYear)));
			columns.getColumn (8).setCellEditor (new DefaultCellEditor (new JComboBox (FPUConstants.strContType)));
			columns.getColumn (9).setCellEditor (new DefaultCellEditor (new JComboBox (FPUConstants.strArrearsRemark)));
			columns.getColumn (10).setCellEditor (new SubTableCellEditorRem ());
		} else {
			columns.getColumn (4).setCellEditor (new SubTableCellEditorContributionType ());
			columns.getColumn (5).setCellEditor (new SubTableCellEditorSubsContAmtPOP ());
			columns.getColumn (6).setCellEditor (new SubTableCellEditorSubsContAmtPOP ());
			columns.getColumn (7).setCellEditor (new SubTableCellEditorAck ());
		}
		// The table starts with one empty row.
		model.addRow ();
		add (new JScrollPane (table), BorderLayout.CENTER);
		JButton addRow = new JButton ("Add Row");
		addRow.addActionListener (e -> model.addRow ());
		add (addRow, BorderLayout.SOUTH);
		// Ctrl+V is bound to "paste" by the look and feel.
		table.getActionMap ().put ("paste", new AbstractAction () {
			public void actionPerformed (ActionEvent e) {
				paste ();
			}
		});
	}
	
	
	/**
	 * Puts the clipboard's tab-separated lines in from the selected cell, one line a row, adding
	 * rows as needed; each cell is set in the model, then checked and marked.
	 */
	void paste () {
		String text;
		try {
			text = (String) Toolkit.getDefaultToolkit ().getSystemClipboard ().getData (DataFlavor.stringFlavor);
		} catch (Exception e) {
			return;
		}
		// With no selection both values are -1, so the paste starts at row 0, column 1. Column 0,
		// the serial number, is never pasted into.
		int startRow = Math.max (table.getSelectedRow (), 0);
		int startCol = Math.max (table.getSelectedColumn (), 1);
		// split drops trailing empty strings, so a final line break adds no row. "\r?\n" also
		// splits Windows line ends.
		String[] lines = text.split ("\r?\n");
		for (int i = 0; i < lines.length; i++) {
			int row = startRow + i;
			// Rows are filled in order, so at most one row is appended per line, and only when the
			// row is just past the end.
			if (row == model.getRowCount ()) {
				model.addRow ();
			}
			// The limit -1 keeps trailing empty cells. "a\t\t" gives three cells, so empty
			// trailing fields are still set and checked.
			String[] cells = lines[i].split ("\t", -1);
			// Cells beyond the last column are dropped.
			for (int j = 0; j < cells.length && startCol + j < model.getColumnCount (); j++) {
				int col = startCol + j;
				// The value goes into the model before the check, so a refused value stays in the
				// cell. Checks that read other columns of the row see the cells pasted earlier in
				// the same line.
				model.setValueAt (cells[j], row, col);
				if (SubCellPasteValidations.Validate_Field (cells[j], row, col)) {
					setNoErrorAt (row, col);
				} else {
					setErrorAt (row, col);
				}
			}
		}
	}
	
	
	public void setErrorAt (int row, int col) {
		errorCells.add (row + "," + col);
		table.repaint ();
	}
	
	
	public void setNoErrorAt (int row, int col) {
		errorCells.remove (row + "," + col);
		table.repaint ();
	}
	
	
	/**
	 * True when the text is digits with at most one '.', at most two digits after it, and at
	 * least one digit.
	 */
	public boolean isCorrectAmt (String amt) {
		// "150", "150.", "150.5" and ".5" pass. "", "." and "-1" fail.
		return amt.matches ("\\d+(\\.\\d{0,2})?|\\.\\d{1,2}");
	}
	
	
	/**
	 * True when the PRAN is exactly 12 digits.
	 */
	public boolean checkPRAN (String pran) {
		return pran.matches ("\\d{12}");
	}
	
	
	/**
	 * True when the TAN is NOT valid; a valid TAN is four letters, five digits and a letter.
	 */
	public boolean checkTan (String tan) {
		// "ABCD12345E" gives false; "ABC123456E" gives true.
		return !tan.matches ("[A-Za-z]{4}\\d{5}[A-Za-z]");
	}
}
