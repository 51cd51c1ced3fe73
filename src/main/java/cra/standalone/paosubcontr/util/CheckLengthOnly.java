package cra.standalone.paosubcontr.util;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Document that refuses a whole insert that would take it past a given number of characters.
 */
public class CheckLengthOnly extends PlainDocument {
	
	private int maxLength;
	
	public CheckLengthOnly (int maxLength) {
		this.maxLength = maxLength;
	}
	
	public void insertString (int offset, String str, AttributeSet attr) throws BadLocationException {
		// An insert is refused whole when it would overflow. With a limit of 7 and 5 characters
		// held, a 3-character insert adds nothing. A null insert is ignored.
		if (str != null && getLength () + str.length () <= maxLength) {
			super.insertString (offset, str, attr);
		}
	}
}
