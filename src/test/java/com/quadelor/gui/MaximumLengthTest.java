/*
 * Checks the character cap of five text components through their documents, so the cap is seen to
 * act on insertString and replace directly and not only on typing. capped sets the text first and
 * the limits after. A limit of zero or less must leave the cap already set. Text that is already
 * over the cap is kept, and every change that would leave it over is refused.
 */
package com.quadelor.gui;

import static org.junit.Assert.assertEquals;

import javax.swing.text.AbstractDocument;
import javax.swing.text.JTextComponent;

import org.junit.Test;

/**
 * Character cap of the five capped components, each through its own DocumentSizeFilter.
 */
public class MaximumLengthTest {

	/**
	 * The five capped components holding text, each given the limits in turn.
	 */
	private static JTextComponent[] capped(String text, int... limits) {
		STextField textField = new STextField(text);
		SPasswordField passwordField = new SPasswordField(text);
		STextArea textArea = new STextArea(text);
		// STextPane and SFormattedTextField are given their text by setText after construction.
		// Either way, the text is in place before any cap is set.
		STextPane textPane = new STextPane();
		textPane.setText(text);
		SFormattedTextField formattedTextField = new SFormattedTextField();
		formattedTextField.setText(text);

		// Limits are applied in the order given. With 3, 0, -1 the test expects the 3 to stay in
		// force.
		for (int limit : limits) {
			textField.setMaximumLength(limit);
			passwordField.setMaximumLength(limit);
			textArea.setMaximumLength(limit);
			textPane.setMaximumLength(limit);
			formattedTextField.setMaximumLength(limit);
		}
		return new JTextComponent[] { textField, passwordField, textArea, textPane, formattedTextField };
	}

	@Test
	public void capCutsInsertsAndReplaces() throws Exception {
		for (JTextComponent c : capped("", 5)) {
			String name = c.getClass().getSimpleName();
			c.setText("0123456789");
			assertEquals(name, "01234", c.getText());

			// At the cap, the insert is dropped whole.
			c.getDocument().insertString(5, "x", null);
			assertEquals(name, "01234", c.getText());

			((AbstractDocument) c.getDocument()).replace(1, 2, "abcd", null);
			// Replacing "12" leaves "034". Only two of "abcd" fit under the cap of 5, giving
			// "0ab34".
			assertEquals(name, "0ab34", c.getText());

			c.setText("012");
			// "012" leaves room for two, so the insert is cut to "ab".
			c.getDocument().insertString(3, "abcd", null);
			assertEquals(name, "012ab", c.getText());

			c.selectAll();
			// A null replacement only removes the selection, which the cap must allow.
			c.replaceSelection(null);
			assertEquals(name, "", c.getText());
		}
	}

	@Test
	public void limitOfZeroOrLessIsIgnored() {
		for (JTextComponent c : capped("", 3, 0, -1)) {
			c.setText("0123456789");
			assertEquals(c.getClass().getSimpleName(), "012", c.getText());
		}
	}

	@Test
	public void textAlreadyOverTheCapIsLeftAlone() throws Exception {
		// The 10 characters are already in place when the cap of 5 is set, and they stay.
		for (JTextComponent c : capped("0123456789", 5)) {
			String name = c.getClass().getSimpleName();
			c.getDocument().insertString(10, "x", null);
			assertEquals(name, "0123456789", c.getText());

			((AbstractDocument) c.getDocument()).replace(0, 1, "ab", null);
			assertEquals(name, "0123456789", c.getText());
		}
	}
}
