/*
 * Validates the subscriber amount in column 6 and the employer amount in column 5 of the
 * subscriber detail table, using the contribution type in column 4. getTableCellEditorComponent
 * loads the cell into one reused text field capped at 21 characters and records the row and column
 * that getCellEditorValue reads, so it must be called first. Invalid input is reported by a
 * message, the cell is flagged where the code does so, and null is returned. Valid input comes
 * back formatted to two or three decimals.
 */
package cra.standalone.paosubcontr.celleditor;

import cra.standalone.paosubcontr.FPU;
import cra.standalone.paosubcontr.util.CutLength;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;

/**
 * Cell editor for the SubscriberDetailPanel.<br>
 * This class is specific for cell-editing the Subscriber and Employer
 * Contribution Amounts.
 */

public class SubTableCellEditorSubsContAmtPOP extends AbstractCellEditor implements TableCellEditor {
	
	JComponent component = new JTextField ();
	
	int rowTable = 0;
	
	int colTable = 0;
	
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.swing.table.TableCellEditor#getTableCellEditorComponent(javax.swing.JTable,
	 *      java.lang.Object, boolean, int, int)
	 */
	public Component getTableCellEditorComponent (JTable table, Object value, boolean isSelected, int rowIndex,
			                                      int vColIndex) {
		((JTextField) component).setDocument (new CutLength (21));
		if (value == null) {
			((JTextField) component).setText ("");
		} else {
			((JTextField) component).setText ((String) value);
		}
		rowTable = rowIndex;
		colTable = vColIndex;
		return component;
	}
	
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.swing.CellEditor#getCellEditorValue()
	 */
	public Object getCellEditorValue () {
		// Pattern #0.00# keeps at least two and at most three fraction digits: 7 gives 7.00, 12.5
		// gives 12.50, and 0.1234 gives 0.123.
		DecimalFormat df = new DecimalFormat ("#0.00#");
		if(colTable==6&&(((JTextField)component).getText()==null||((JTextField)component).getText().trim().equals(""))){
			FPU.getMessage ("Subscriber Cont Amount must not be null");
			FPU.fpu.panelSubDet.setErrorAt (rowTable, colTable);
			return null;
		}
		
		// A blank employer amount becomes 0.00 under Tier II and null otherwise, without flagging
		// the cell.
		if(colTable==5 && (((JTextField)component).getText()==null||((JTextField)component).getText().trim().equals(""))) {
			if(FPU.fpu.panelSubDet.model.getValueAt(rowTable,4).equals("Tier II")){
				FPU.getMessage ("Employer contribution should be 0.00 for Tier II");
				return "0.00";
			}
			else{
				return null;
			}
		}
		if (!FPU.fpu.panelSubDet.isCorrectAmt (((JTextField) component).getText ().toString ().trim ())) {
			FPU.getMessage ("Contribution Amount should be Numeric and should not " +
					"exceed 20 digits(including 2 digits after decimal point)");
			FPU.fpu.panelSubDet.setErrorAt (rowTable, colTable);
			return null;
		}
		// The subscriber amount must be nonzero; 0 and 0.00 both fail because compareTo ignores
		// scale.
		if(colTable==6){
			BigDecimal amount1 = new BigDecimal (((JTextField) component).getText ().toString ().trim ());
			BigDecimal amount2 = new BigDecimal ("0.00");
			if (amount1.compareTo (amount2) == 0) {
				FPU.getMessage ("Amount must be greater than " + amount2);
				FPU.fpu.panelSubDet.setErrorAt (rowTable, colTable);
				return null;
			}
		}
		if(colTable==5 && FPU.fpu.panelSubDet.model.getValueAt(rowTable,4).equals("Tier II")){
			BigDecimal amount1 = new BigDecimal (((JTextField) component).getText ().toString ().trim ());
			System.out.println("valuE"+amount1);
			BigDecimal amount2 = new BigDecimal ("0.00");
			// A positive employer amount under Tier II is replaced by 0.00 with a warning rather
			// than rejected.
			if(amount1.compareTo (amount2) == 1){
				FPU.getMessage ("Employer's contribution should be  "+amount2+" for Tier II");
				String amount=df.format(amount2);
				return amount;
			}
		}
	
		try {
			String amount = df.format (new BigDecimal (((JTextField) component).getText ().toString ().trim ()));
			// Formatted output longer than 21 characters is rejected; for example, 19 integer
			// digits plus .00 makes 22.
			if(amount.length()<=21){
			return amount;
			}
			else{
				FPU.getMessage ("Contribution Amount should not exceed 20 digits(including 2 digits after decimal point)");
				FPU.fpu.panelSubDet.setErrorAt (rowTable, colTable);
				return null;
			}
		} catch (NumberFormatException nf) {
			FPU.getMessage ("Contribution amount should be numeric and of two decimal places");
			FPU.fpu.panelSubDet.setErrorAt (rowTable, colTable);
			return null;
		}
		
	}
	
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.swing.CellEditor#isCellEditable(java.util.EventObject)
	 */
	public boolean isCellEditable (EventObject evt) {
		// Mouse events open the editor only on a double click; other events open it at once.
		if (evt instanceof MouseEvent) {
			int clickCount=2;
			if (((MouseEvent) evt).getClickCount () >= clickCount) {
				return true;
			}
			return false;
		}
		return true;
	}
}
