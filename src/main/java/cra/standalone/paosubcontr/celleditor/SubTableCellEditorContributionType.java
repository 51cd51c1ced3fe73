/*
 * Edits the contribution type with a combo box listing FPUConstants.strContributionType. When
 * column 4 is set to the entry at index 2, it forces the employer amount in column 5 to 0.00.
 */
package cra.standalone.paosubcontr.celleditor;

import cra.standalone.paosubcontr.FPU;
import cra.standalone.paosubcontr.util.FPUConstants;

import java.awt.Component;
import java.math.BigDecimal;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

/**
 * Cell editor for the SubscriberDetailPanel.<br>
 * This class is specific for cell-editing Contribution Type through a
 * combo-box.
 * 
 */

public class SubTableCellEditorContributionType extends DefaultCellEditor implements TableCellEditor {
	
	/**
	 * Static, so every instance of this editor shares one combo box and its selection.
	 */
	public static final JComboBox component = new JComboBox (FPUConstants.strContributionType);
	
	int rowTable=0;
	
	int colTable=0;
	
	/**
	 * Constructor for this class.
	 */
	public SubTableCellEditorContributionType () {
		super (component);
	}
	
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.swing.table.TableCellEditor#getTableCellEditorComponent(javax.swing.JTable,
	 *      java.lang.Object, boolean, int, int)
	 */
	public Component getTableCellEditorComponent (JTable table, Object value, boolean isSelected, int rowIndex,
			int vColIndex) {
		component.setSelectedItem (value);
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
		// The entry at index 2 is the one the warning calls Tier II. A nonzero column 5 amount
		// triggers the warning and is reset, and a null or empty one is filled with 0.00 without a
		// message.
		if(colTable==4&& component.getSelectedItem().equals(FPUConstants.strContributionType[2])){
				if(FPU.fpu.panelSubDet.model.getValueAt(rowTable,5)!=null && !(FPU.fpu.panelSubDet.model.getValueAt(rowTable,5)).equals("")){
					BigDecimal amount1=new BigDecimal((FPU.fpu.panelSubDet.model.getValueAt(rowTable,5)).toString().trim());
					BigDecimal amount2=new BigDecimal("0.00");
					if (amount1.compareTo(amount2)!=0){
						FPU.getMessage("Employer's contribution should be 0.00 for Tier II");
						FPU.fpu.panelSubDet.model.setValueAt("0.00", rowTable, 5);
					}
				}else{
					FPU.fpu.panelSubDet.model.setValueAt("0.00", rowTable, 5);
				}
			}
		// The selection itself is always returned; the column 5 reset does not block the change.
		return component.getSelectedItem();
	}
}
