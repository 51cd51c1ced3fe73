package cra.standalone.paosubcontr.celleditor;

import cra.standalone.paosubcontr.FPU;
import cra.standalone.paosubcontr.util.CheckLengthOnly;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;

/**
 * Cell editor for the DDO Reg. No.<br>
 * Accepts a 7 digit number whose last digit is the check digit of the
 * first 6 digits modulo 7.
 * 
 */

public class SubTableCellEditorPOPSPId extends AbstractCellEditor implements  TableCellEditor {
	
	JComponent component = new JTextField();
	
	int rowTable=0;
	
	int colTable=0;
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.swing.table.TableCellEditor#getTableCellEditorComponent(javax.swing.JTable,
	 *      java.lang.Object, boolean, int, int)
	 */
	public Component getTableCellEditorComponent (JTable table, Object value, boolean isSelected,
			                                      int rowIndex,int vColIndex) {

		((JTextField) component).setDocument(new CheckLengthOnly(7));
		if (value == null) {
			((JTextField) component).setText(null);
		} else {
			((JTextField) component).setText((String) value);
		}
		rowTable=rowIndex;
		colTable=vColIndex;
		return component;
	}
	
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.swing.CellEditor#getCellEditorValue()
	 */
	public Object getCellEditorValue () {
		// The DDO Reg. No. must be exactly 7 characters and parse as an int before the check digit
		// is tested.
		String AIN = ((JTextField) component).getText().toString().trim ();
		if (AIN.length () != 7) {
			FPU.getMessage ("DDO Reg. No. should be Integer of Length 7");
			// Unlike the other editors, the error mark here is set on FPU.fpu itself, not on
			// panelSubDet.
			FPU.fpu.setErrorAt (rowTable, colTable);
			return null;
		}
		
		try {
			
			int ain = Integer.parseInt (AIN);
			System.out.println ("DDO Reg. No." + ain);
			
			// check valid AIN
			// separate the last digit from first 6 digits
			int div = ain / 10;
			
			// get the quotient of division by 7
			int quo = div / 7;
			
			// remainder is 6 digits - 7*quo
			int rem = div - (7 * quo);
			
			// last digit is last digit of AIN
			int mod = ain % 10;
			
			// The last digit must equal the first six digits modulo 7; for 1234565, 123456 % 7 is
			// 5, so it is accepted.
			if (rem != mod) {
				FPU.getMessage ("Please enter a valid DDO Reg. No.");
				// A failed check digit returns null without setting an error mark on the cell.
				return null;
			}
			
		} catch (NumberFormatException ne) {
			FPU.getMessage ("DDO Reg. No. should be Integer of Length 7");
			return null;
		}
		
			return ((JTextField) component).getText();
	}
	
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.swing.CellEditor#isCellEditable(java.util.EventObject)
	 */
	public boolean isCellEditable (EventObject evt) {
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
