package cra.standalone.paosubcontr.util;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Document that holds at most a given number of characters.<br>
 * An insert, typed or pasted, keeps only what still fits; the rest is cut.
 */
public class CutLength extends PlainDocument {
	
	private int maxLength;
	
	public CutLength (int maxLength) {
		this.maxLength = maxLength;
	}
	
	public void insertString (int offset, String str, AttributeSet attr) throws BadLocationException {
		// With a limit of 7 and 5 characters held, pasting "12345" keeps "12". When the document
		// is full, nothing is inserted.
		int room = maxLength - getLength ();
		if (str != null && room > 0) {
			super.insertString (offset, str.length () > room ? str.substring (0, room) : str, attr);
		}
	}
}
