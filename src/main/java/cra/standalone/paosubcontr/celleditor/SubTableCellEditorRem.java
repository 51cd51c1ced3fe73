package cra.standalone.paosubcontr.celleditor;

import cra.standalone.paosubcontr.FPU;
import cra.standalone.paosubcontr.util.CutLength;
import cra.standalone.paosubcontr.util.FPUConstants;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;

/**
 * Cell editor for the SubscriberDetailPanel.<br>
 * This class is specific for cell-editing Remarks.
 * 
 */

public class SubTableCellEditorRem extends AbstractCellEditor implements  TableCellEditor {
	
	JComponent component = new JTextField();
	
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
		((JTextField) component).setDocument(new CutLength(75));
		if (value == null) {
			((JTextField) component).setText("");
		} else {
			((JTextField) component).setText((String) value);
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
		
		// Remarks are required only when column 8 (Cont. Type) is ARREAR and column 9 (Arrear
		// Remark) is Others; both casts assume String values.
		if(((String)FPU.fpu.panelSubDet.model.getValueAt(rowTable,8)).equals(FPUConstants.strContType[2]) && ((String)FPU.fpu.panelSubDet.model.getValueAt(rowTable,9)).equals(FPUConstants.strArrearsRemark[8]) && ((JTextField)component).getText().toString().trim().length()==0) {
				FPU.getMessage("Remarks cannot be empty when Arrear Remark is Others ");
				FPU.fpu.panelSubDet.setErrorAt(rowTable,colTable);
				
				// An empty string is returned, not null, so the cell keeps its error mark and
				// shows blank.
				return "";
		}
			FPU.fpu.panelSubDet.setNoErrorAt(rowTable,colTable);
			// The untrimmed text is returned, so leading and trailing spaces are kept.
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
