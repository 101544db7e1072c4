/*
 * Checks SCampoFormatado: each format code lays typed digits into its mask and fills empty slots
 * with '_'. getValor returns only the digits, or the raw text when no format is set. Letters are
 * refused under a digit mask. The phone format switches between eight and nine digits as the area
 * code changes.
 */
package com.quadelor.gui;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SCampoFormatadoTest {

	@Test
	public void formatCodesMaskDigitsAndGetValorGivesThemBack() {
		// The table is indexed by the format code itself, so the loop expects the codes from
		// FORMATO_DATA_DDMMAAAA to FORMATO_TELEFONE_9 to run 0 to 12 in this order.
		String[] masked = { "12/34/5678", "12/34/56", "12/34", "12/34", "12/3456", "12:34", "1.234,56", "1.23",
				"12345-678", "123.456.789-01", "12.345.678/9012-34", "(12) 3456-7890", "(12) 34567-8901" };
		for (int formato = SCampoFormatado.FORMATO_DATA_DDMMAAAA; formato <= SCampoFormatado.FORMATO_TELEFONE_9; formato++) {
			SCampoFormatado campo = new SCampoFormatado(formato);
			// Fifteen digits are more than any mask takes. The mask fills from the left and the
			// rest is dropped.
			campo.setText("123456789012345");

			assertEquals("formato " + formato, masked[formato], campo.getText());
			assertEquals("formato " + formato, masked[formato].replaceAll("[^0-9]", ""), campo.getValor());
		}

		SCampoFormatado partial = new SCampoFormatado(SCampoFormatado.FORMATO_TELEFONE_8);
		// Six digits fill "(11) 9876" and leave four slots as '_'. getValor skips those slots.
		partial.setText("119876");
		assertEquals("(11) 9876-____", partial.getText());
		assertEquals("119876", partial.getValor());
	}

	@Test
	public void digitMaskRefusesLetters() throws Exception {
		SCampoFormatado campo = new SCampoFormatado(SCampoFormatado.FORMATO_CPF);
		// Neither the insert nor setText gets any letter past the digit mask.
		campo.getDocument().insertString(0, "a", null);
		campo.setText("abc");

		assertEquals("___.___.___-__", campo.getText());
		assertEquals("", campo.getValor());
	}

	@Test
	public void noMaskGivesTextAsTyped() {
		SCampoFormatado campo = new SCampoFormatado();
		campo.setText("ab-12 x");

		assertEquals("ab-12 x", campo.getValor());
	}

	@Test
	public void phoneMaskFollowsAreaCode() throws Exception {
		SCampoFormatado campo = new SCampoFormatado(SCampoFormatado.FORMATO_TELEFONE_8);
		// Offset 1 is the first slot after "(" in the empty mask.
		campo.getDocument().insertString(1, "1", null);
		// The format is read after validate, and the test expects the switch to show by then.
		campo.validate();
		assertEquals(SCampoFormatado.FORMATO_TELEFONE_8, campo.getFormato());
		assertEquals("(1_) ____-____", campo.getText());

		// Area code 11 turns the field to FORMATO_TELEFONE_9, with five digits before the dash.
		campo.getDocument().insertString(2, "1", null);
		campo.validate();
		assertEquals(SCampoFormatado.FORMATO_TELEFONE_9, campo.getFormato());
		assertEquals("(11) _____-____", campo.getText());

		// Area code 21 turns the field back to the eight-digit mask.
		campo.setText("2134567890");
		campo.validate();
		assertEquals(SCampoFormatado.FORMATO_TELEFONE_8, campo.getFormato());
		assertEquals("(21) 3456-7890", campo.getText());
	}
}
