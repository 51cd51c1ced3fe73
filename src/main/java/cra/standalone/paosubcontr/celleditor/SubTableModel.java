package cra.standalone.paosubcontr.celleditor;

import java.util.Arrays;

import javax.swing.table.DefaultTableModel;

/**
 * Table model of the SubscriberDetailPanel.<br>
 * Cells hold Strings; column 0 holds the serial number and is not editable.
 */
public class SubTableModel extends DefaultTableModel {
	
	public SubTableModel (String[] columnNames) {
		// The model starts with no rows, and the column count is the number of names.
		super (columnNames, 0);
	}
	
	
	/**
	 * Appends a row with its serial number in column 0 and "" in every other cell.
	 */
	public void addRow () {
		String[] row = new String[getColumnCount ()];
		Arrays.fill (row, "");
		// The serial number is counted before the append, so the second row gets "2".
		row[0] = String.valueOf (getRowCount () + 1);
		addRow (row);
	}
	
	
	public boolean isCellEditable (int row, int column) {
		return column != 0;
	}
}
