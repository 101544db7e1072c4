/*
 * Paints each component from components() into a 100x30 ARGB image and reads single pixels to
 * check its background. With alpha 0.5 and arc 20, the component must turn non-opaque and fill the
 * area inside its border with half-alpha red, leaving the rounded corners clear. With another
 * border, it must fill square just inside that border's insets. With the defaults left alone, the
 * image and the opacity must match the plain Swing counterpart pixel for pixel.
 */
package com.quadelor.gui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;

import org.junit.Test;

/**
 * Translucent, rounded background of the eight components, painted into a 100x30 image.
 */
public class BackgroundTest {
	private static final int WIDTH = 100, HEIGHT = 30;
	/** Red at alpha 0.5, as the image holds it. */
	private static final int HALF_RED = 0x80ff0000;

	/**
	 * The order here pairs index by index with the swing array in defaultsLeaveSwingPainting. The
	 * last entry is matched by a JFormattedTextField holding the empty CPF mask.
	 */
	private static JComponent[] components() {
		return new JComponent[] { new SPanel(), new SLabel(), new SComboBox<String>(), new STextField(),
				new SPasswordField(), new STextArea(), new STextPane(), new SFormattedTextField(),
				new SCampoFormatado(SCampoFormatado.FORMATO_CPF) };
	}

	/**
	 * Gives the component alpha 0.5, arc 20 and a red background.
	 */
	private static void translucent(JComponent c) throws Exception {
		c.setBackground(Color.RED);
		// The methods are looked up by name and exact parameter type, because JComponent does not
		// declare them. A component without public setAlpha(float) or setArc(int) fails the test
		// with NoSuchMethodException.
		c.getClass().getMethod("setAlpha", float.class).invoke(c, 0.5f);
		c.getClass().getMethod("setArc", int.class).invoke(c, 20);
	}

	private static BufferedImage paint(JComponent c) {
		// No frame lays these components out, so size and layout are set by hand. At zero size
		// nothing would be painted.
		c.setSize(WIDTH, HEIGHT);
		c.doLayout();
		// A new TYPE_INT_ARGB image starts with every pixel 0, so a 0 read later means nothing was
		// painted there.
		BufferedImage image = new BufferedImage(WIDTH, HEIGHT, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = image.createGraphics();
		// paint, not paintComponent, so the border and any children land in the image as well.
		c.paint(g);
		g.dispose();
		return image;
	}

	@Test
	public void emptyBorderGetsRoundedTranslucentFill() throws Exception {
		for (JComponent c : components()) {
			String name = c.getClass().getSimpleName();
			translucent(c);
			BufferedImage image = paint(c);

			assertFalse(name, c.isOpaque());
			// With arc 20, the corner pixels (0, 0) and (99, 29) fall outside the rounded fill and
			// stay 0.
			assertEquals(name, 0, image.getRGB(0, 0));
			assertEquals(name, 0, image.getRGB(WIDTH - 1, HEIGHT - 1));
			// Inside the 6 px empty border that arc 20 gives, where nothing else paints.
			assertEquals(name, HALF_RED, image.getRGB(2, HEIGHT / 2));
			// (50, 2) lies in the top strip of the same border, midway along.
			assertEquals(name, HALF_RED, image.getRGB(WIDTH / 2, 2));
		}
	}

	@Test
	public void otherBorderGetsSquareFillInsideItsInsets() throws Exception {
		for (JComponent c : components()) {
			String name = c.getClass().getSimpleName();
			translucent(c);
			// Insets 8, 6, 8, 6 on 100x30: the fill runs from (3, 2), 94 by 24.
			c.setBorder(new CompoundBorder(new EmptyBorder(8, 6, 8, 6), null));
			BufferedImage image = paint(c);

			// (3, 2) and (96, 25) are the first and last pixels of the fill.
			assertEquals(name, HALF_RED, image.getRGB(3, 2));
			assertEquals(name, HALF_RED, image.getRGB(96, 25));
			// These three pixels sit one step outside the fill, to the left, to the right and
			// below.
			assertEquals(name, 0, image.getRGB(2, 2));
			assertEquals(name, 0, image.getRGB(97, 25));
			assertEquals(name, 0, image.getRGB(96, 26));
		}
	}

	@Test
	public void defaultsLeaveSwingPainting() {
		JFormattedTextField cpf = new JFormattedTextField();
		// This is the text that SCampoFormatadoTest expects an empty FORMATO_CPF field to show, so
		// the two fields paint the same characters.
		cpf.setText("___.___.___-__");
		JComponent[] swing = { new JPanel(), new JLabel(), new JComboBox<String>(), new JTextField(),
				new JPasswordField(), new JTextArea(), new JTextPane(), new JFormattedTextField(), cpf };
		JComponent[] components = components();
		for (int i = 0; i < swing.length; i++) {
			String name = components[i].getClass().getSimpleName();
			// The whole image is read row by row into a 3000-element array, with a scan size of
			// WIDTH.
			int[] expected = paint(swing[i]).getRGB(0, 0, WIDTH, HEIGHT, null, 0, WIDTH);

			assertArrayEquals(name, expected, paint(components[i]).getRGB(0, 0, WIDTH, HEIGHT, null, 0, WIDTH));
			assertEquals(name, swing[i].isOpaque(), components[i].isOpaque());
		}
	}
}
