/*
 * Edits receipt numbers in a table cell. getTableCellEditorComponent loads the cell's value into
 * one shared text field and records its row and column. getCellEditorValue later uses that
 * position to set or clear the error mark on FPU.fpu.panelSubDet. A mouse starts editing only with
 * a double click.
 */
package cra.standalone.paosubcontr.celleditor;

import cra.standalone.paosubcontr.FPU;
import cra.standalone.paosubcontr.util.CutLength;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;

// Cell editor for the 17-digit receipt number column
public class SubTableCellEditorAck extends AbstractCellEditor implements TableCellEditor
{
    JComponent component = new JTextField();
    /**
     * These are set by getTableCellEditorComponent and read by getCellEditorValue, so the error
     * mark lands on the cell that was opened last.
     */
    int rowTable=0,colTable=0;

    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int rowIndex, int vColIndex) 
    {

  ((JTextField)component).setDocument(new CutLength(17));

	// A new CutLength(17) document is installed just before this on every edit, so the field
	// starts empty, and a null cell stays empty.
	if(value == null)
	((JTextField)component).setText("");
	else
	((JTextField)component).setText((String)value);
	rowTable=rowIndex;
	colTable=vColIndex;
      return component;

    }

    public Object getCellEditorValue() 
    {
	long i=0;
	String ackId=((JTextField)component).getText().toString().trim();
	System.out.println("Ack is : "+ackId);
	System.out.println("LENGTH OD ACKID : "+ackId.length());
	// The check runs on the trimmed text, but a passing value is returned as the raw field text. A
	// failing value is replaced by an empty string after the error message.
	if(ackId!=null && ackId.matches("[0-9]{17}"))
	{
		try
		{
			
			i	=	Long.parseLong(ackId);
		}
		catch(NumberFormatException ne)
		{
		FPU.getMessage("Receipt No. must be valid 17 digit number");
		FPU.fpu.panelSubDet.setErrorAt(rowTable,colTable);
			return "";
			
		}
			FPU.fpu.panelSubDet.setNoErrorAt(rowTable,colTable);
			return ((JTextField)component).getText();

	}
	else
	{
		FPU.getMessage("Receipt No. must be valid 17 digit number");
		FPU.fpu.panelSubDet.setErrorAt(rowTable,colTable);
	return "";	
	}
	
    }

    @Override
    public boolean isCellEditable(EventObject evt)
    {
	
	int clickCount = 2;
	if ( evt instanceof MouseEvent )
	{     
		// Mouse events need at least two clicks, while keyboard and other events start editing at
		// once.
		if( ((MouseEvent)evt).getClickCount() >= clickCount )return true;
		else return false;
    	}
	else return true;
    }
	
	
}
//end of SubTableCellEditorAck.java
