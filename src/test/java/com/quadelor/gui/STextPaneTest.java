/*
 * Checks that setAlignment sets the alignment attribute of every paragraph, for centre and right,
 * without changing the text.
 */
package com.quadelor.gui;

import static org.junit.Assert.assertEquals;

import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

import org.junit.Test;

public class STextPaneTest {

	@Test
	public void setAlignmentReachesEveryParagraph() {
		STextPane pane = new STextPane();
		pane.setText("one\ntwo\nthree");
		StyledDocument document = pane.getStyledDocument();

		for (int alignment : new int[] { StyleConstants.ALIGN_CENTER, StyleConstants.ALIGN_RIGHT }) {
			pane.setAlignment(alignment);

			assertEquals("one\ntwo\nthree", pane.getText());
			// Offsets 0, 4 and 8 are where "one", "two" and "three" begin, one offset per
			// paragraph.
			for (int offset : new int[] { 0, 4, 8 })
				assertEquals("paragraph at " + offset, alignment,
						StyleConstants.getAlignment(document.getParagraphElement(offset).getAttributes()));
		}
	}
}
