/*
 * Validates and normalizes a contribution amount typed into a text cell of the subscriber detail
 * table, where columns 4 and 5 hold a pair of contributions. getTableCellEditorComponent loads the
 * cell text into one reused text field capped by CutLength(21) and records the row and column,
 * which getCellEditorValue relies on, so it must run first. getCellEditorValue rejects blank,
 * malformed or both-zero input by showing a message, flagging the cell and clearing the paired
 * cell, and returns null; otherwise it returns the amount padded to two decimals. When
 * FPU.unequalFlag is "N" the two amounts must match, and the paired cell receives the same
 * formatted value.
 */
package cra.standalone.paosubcontr.celleditor;

import cra.standalone.paosubcontr.FPU;
import cra.standalone.paosubcontr.util.CutLength;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;

/**
 * Cell editor for the SubscriberDetailPanel.<br>
 * This class is specific for cell-editing Contribution Amount.
 * 
 */

public class SubTableCellEditorContAmt extends AbstractCellEditor implements  TableCellEditor {
	
	JComponent component = new JTextField();
	
	/**
	 * Row and column of the cell being edited, set on each editor request and read back when the
	 * value is committed.
	 */
	int rowTable=0;
	
	int colTable=0;
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.swing.table.TableCellEditor#getTableCellEditorComponent(javax.swing.JTable,
	 *      java.lang.Object, boolean, int, int)
	 */
	public Component getTableCellEditorComponent (JTable table, Object value, boolean isSelected, int rowIndex,
			int vColIndex) {
		((JTextField) component).setDocument(new CutLength(21));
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
		// Blank or whitespace-only text fails. The error is flagged and the paired column is
		// cleared before null is returned; the paired column is 5 for column 4, otherwise the
		// column to the left.
		if (((JTextField) component).getText ().toString ().trim ().length () == 0) {
			FPU.getMessage ("Contribution Amount cannot be NULL ");
			FPU.fpu.panelSubDet.setErrorAt(rowTable,colTable);
	   	
			if(colTable==4)
				FPU.fpu.panelSubDet.model.setValueAt(null,rowTable,colTable+1);
			else
				FPU.fpu.panelSubDet.model.setValueAt(null,rowTable,colTable-1);
			return null;
		}
		if (!FPU.fpu.panelSubDet.isCorrectAmt (((JTextField) component).getText ().toString ().trim ())) {
			FPU.getMessage ("Contribution amount should be numeric and of two decimal places");
			FPU.fpu.panelSubDet.setErrorAt(rowTable,colTable);
	
			if(colTable==4)
				FPU.fpu.panelSubDet.model.setValueAt(null,rowTable,colTable+1);
			else
				FPU.fpu.panelSubDet.model.setValueAt(null,rowTable,colTable-1);
		
			return null;
		}
		// value of the paired contribution column (4 <-> 5)
		String str="";
		if(colTable==4){
			str=(String)FPU.fpu.panelSubDet.model.getValueAt(rowTable,5);
		}
		else if(colTable==5){
			str=(String)FPU.fpu.panelSubDet.model.getValueAt(rowTable,4);
		}
		BigDecimal amt1=new BigDecimal(((JTextField) component).getText().toString().trim());
		BigDecimal amt2=new BigDecimal("0.00");
		if(str!=null && !(str.equals(""))){
			amt1 = new BigDecimal(((JTextField) component).getText().toString().trim());
			amt2 = new BigDecimal(str);
			BigDecimal amt3 = new BigDecimal("0.00");
			System.out.println("amt1:"+amt1);
			System.out.println("amt2:"+amt2);
			// Comparing each amount against zero is enough here: input 0.00 against a stored 0
			// fails, while 0.00 against 5.00 passes. The check runs only when the paired cell has
			// a value.
			if(amt1.compareTo(amt3)==0 && amt2.compareTo(amt3)==0 && amt1.compareTo(amt2)==0){
				FPU.getMessage("Both Contributions should not be zero.");
				if(colTable==4)
					FPU.fpu.panelSubDet.model.setValueAt(null,rowTable,colTable+1);
				else
					FPU.fpu.panelSubDet.model.setValueAt(null,rowTable,colTable-1);
				FPU.fpu.panelSubDet.setErrorAt(rowTable,colTable);
				return null;
			}
		}
		// With the flag "N" the two contributions must be equal. For example, 100.00 against a
		// stored 100 passes because compareTo ignores scale, but 100 against 90 fails.
		if(FPU.unequalFlag.equalsIgnoreCase("N")){
			if(str!=null && !(str.equals(""))){
				amt1 = new BigDecimal(((JTextField) component).getText().toString().trim());
				amt2 = new BigDecimal(str);
				System.out.println("amt1:"+amt1);
				System.out.println("amt2:"+amt2);
				if((amt1.compareTo(amt2)!=0)){
					FPU.getMessage("Both Contributions should be equal.");
					if(colTable==4)
						FPU.fpu.panelSubDet.model.setValueAt(null,rowTable,colTable+1);
					else
						FPU.fpu.panelSubDet.model.setValueAt(null,rowTable,colTable-1);
					FPU.fpu.panelSubDet.setErrorAt(rowTable,colTable);
					return null;
				}
			}	
		}
		// From here on the input is accepted, and the remaining branches only choose the text
		// format.
		FPU.fpu.panelSubDet.setNoErrorAt(rowTable,colTable);
		// A two-character entry starting with a dot, such as ".5", becomes "0.50"; in "N" mode the
		// paired cell gets the same text.
		if ((((JTextField) component).getText().toString().trim().charAt(0) == '.') && (((JTextField) component).
		        getText().toString().length() == 2)) {
			if (FPU.unequalFlag.equalsIgnoreCase ("N")) {
				if(colTable==4){
					FPU.fpu.panelSubDet.model.setValueAt("0" + ((JTextField) component).getText().
				        toString().trim()+"0", rowTable, colTable + 1);
					return "0" + ((JTextField) component).getText().toString().trim()+"0";
				}
				else{
					FPU.fpu.panelSubDet.model.setValueAt("0" + ((JTextField) component).getText().
				        toString().trim()+"0", rowTable, colTable - 1);
					return "0" + ((JTextField) component).getText().toString().trim()+"0";
				}
			}
			else{
				return "0" +((JTextField) component).getText().toString().trim()+"0";
			}
		}
		else if (((JTextField) component).getText().toString ().trim ().charAt (0) == '.') {
			if (FPU.unequalFlag.equalsIgnoreCase ("N")) {
				if(colTable==4){
					FPU.fpu.panelSubDet.model.setValueAt("0" + ((JTextField) component).getText ().toString ().trim (), rowTable,
					        colTable + 1);
					
					return "0" + ((JTextField) component).getText ().toString ().trim ();
				}
				else{
					FPU.fpu.panelSubDet.model.setValueAt("0" + ((JTextField) component).getText ().
				        toString ().trim (), rowTable, colTable - 1);
					
					return "0" + ((JTextField) component).getText ().toString ().trim ();
				}
			}
			else{
				
				return "0" +((JTextField) component).getText().toString().trim();
			}
		}
		
		// A pending amount held by the panel takes precedence over the typed text. It is consumed
		// and cleared so that it applies to one commit only, and "0" is appended, so a value
		// printing as 12.5 is returned as 12.50.
		if (FPU.fpu.panelSubDet.amount != null) {
			System.out.println("@@@@@@@@@@amount@@@@@@@@@@" + FPU.fpu.panelSubDet.amount);
			String amt= FPU.fpu.panelSubDet.amount.toString();
			FPU.fpu.panelSubDet.amount=null;
			if (FPU.unequalFlag.equalsIgnoreCase ("N")){
				
				if(colTable==4){
					
					FPU.fpu.panelSubDet.model.setValueAt (amt.toString() + "0", rowTable, colTable + 1);  
				}
				else{
					
		           	FPU.fpu.panelSubDet.model.setValueAt (amt.toString() + "0", rowTable, colTable - 1);
					
		        }
				FPU.fpu.panelSubDet.amount=null;
				return amt.toString()+"0";
		    } else {
		        return amt.toString () + "0";
		    }
		} else {
		    try {
		        // Whole numbers parse here and get ".00" appended; any other text, such as
		        // "12.50", throws and falls to the catch block below.
		        BigInteger amount = new BigInteger (((JTextField) component).getText().toString ().trim ());
		        System.out.println("amount"+amount);
		        String amt = ((JTextField) component).getText().toString ().trim ();
		        System.out.println("amt.length()"+amt.length());
		        // Up to 18 integer digits plus ".00" keeps the result within 21 characters, so
		        // "123" becomes "123.00". Nineteen digits are rejected with the 20-digit message
		        // and null.
		        if(amt.length()<=18){
			        if (FPU.unequalFlag.equalsIgnoreCase ("N")){
			        	
			        	if(colTable==4){
			        		
				           	FPU.fpu.panelSubDet.model.setValueAt (amount + ".00", rowTable, colTable + 1);  
				        }
						else{
							
				           	FPU.fpu.panelSubDet.model.setValueAt (amount + ".00", rowTable, colTable - 1);
							
				       }
			        }
			        return amount + ".00";
		        }
		        else{
		        	FPU.fpu.getError("Contribution Amount should not exceed 20 digits(including 2 digits after decimal point)");
		        	if (FPU.unequalFlag.equalsIgnoreCase ("N")){
		        		if(colTable==4){
			        		
			        			
			           	FPU.fpu.panelSubDet.model.setValueAt (null, rowTable, colTable + 1);  
			        }
					else{
						
			        		
			           	FPU.fpu.panelSubDet.model.setValueAt (null, rowTable, colTable - 1);
						
			       }
		        }
		        return null;
		        	
		        }
		    } catch (Exception e) {
		        System.out.println (e.toString ());
		        // Decimal text is returned in BigDecimal's string form, so "12.50" stays "12.50",
		        // and it is copied to the paired cell in "N" mode.
		        BigDecimal amt = new BigDecimal (((JTextField) component).getText().toString ().trim ());
				if (FPU.unequalFlag.equalsIgnoreCase ("N")) {
					if(colTable==4){
				           	FPU.fpu.panelSubDet.model.setValueAt (amt.toString(), rowTable, colTable + 1);
				        }
					else{
				           	FPU.fpu.panelSubDet.model.setValueAt (amt.toString(), rowTable, colTable - 1);
				       }
					return amt.toString();
				} else {
					return amt.toString ();
				}
			}
		}
		
	}
	
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.swing.CellEditor#isCellEditable(java.util.EventObject)
	 */
	public boolean isCellEditable (EventObject evt) {
		// Mouse events start editing only on a double click or more; keyboard and other events
		// always start it.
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
