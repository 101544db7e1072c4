/*
 * Password field that adds a translucent, rounded background and an optional maximum length.
 * setAlpha and setArc drive paintComponent. setMaximumLength installs the inner DocumentSizeFilter
 * on the current document, and that filter cuts any insertion or replacement that would push the
 * text past the limit.
 */
package com.quadelor.gui;

import java.awt.AlphaComposite;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.BorderFactory;
import javax.swing.JPasswordField;
import javax.swing.border.EmptyBorder;
import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.DocumentFilter;

public class SPasswordField extends JPasswordField {
	private static final long serialVersionUID = 1L;
	private float falpha = 1;
	private int arc = 0;
	/**
	 * Zero until a positive value reaches setMaximumLength.
	 */
	private int limit;

	public SPasswordField() {
		super();
	}

	public SPasswordField(String text) {
		super(text);
	}

	public SPasswordField(int columns) {
		super(columns);
	}

	public SPasswordField(String text, int columns) {
		super(text, columns);
	}

	public SPasswordField(Document doc, String txt, int columns) {
		super(doc, txt, columns);
	}

	public float getAlpha() {
		return falpha;
	}

	public void setAlpha(float a) {
		this.falpha = a;
	}

	public int getArc() {
		return arc;
	}

	public void setArc(int arc) {
		this.arc = arc;
		int widthEmpty = (int) (arc * 0.3);
		this.setBorder(BorderFactory.createEmptyBorder(widthEmpty, widthEmpty, widthEmpty, widthEmpty));
	}

	public int getMaximumLength() {
		return limit;
	}

	/**
	 * Zero and negative limits are ignored, so an existing filter stays; the document must be an
	 * AbstractDocument for the cast to succeed.
	 */
	public void setMaximumLength(int limit) {
		if (limit <= 0)
			return;

		this.limit = limit;
		((AbstractDocument) this.getDocument()).setDocumentFilter(new DocumentSizeFilter(this.limit));
	}

	@Override
	public void paintComponent(Graphics g) {
		// Only a changed alpha or arc triggers the custom background, and the field is then made
		// non-opaque.
		if (this.falpha != 1 || this.arc != 0) {
			this.setOpaque(false);

			int width = this.getWidth(), height = this.getHeight();
			AlphaComposite alpha = AlphaComposite.getInstance(AlphaComposite.SRC_OVER, this.falpha);

			Graphics2D g2d = (Graphics2D) g.create();
			g2d.setComposite(alpha);
			g2d.setColor(this.getBackground());

			// A border whose class is exactly EmptyBorder, such as the one setArc sets, or no
			// border leads to the rounded fill; any other border gets a rectangle built from
			// halved insets.
			if (this.getBorder() != null
					&& !this.getBorder().getClass().getName().equals(EmptyBorder.class.getName())) {
				int top = this.getBorder().getBorderInsets(this).top;
				int left = this.getBorder().getBorderInsets(this).left;
				int bottom = this.getBorder().getBorderInsets(this).bottom;
				int right = this.getBorder().getBorderInsets(this).right;

				// Insets of 10 in a 100x40 field give a fill at (5, 3) of size 90x32.
				g2d.fillRect(left / 2, (top - 4) / 2, width - (left + right) / 2, height - ((top - 4) + bottom) / 2);
			} else {
				// The outline uses width-1 and height-1 so its right and bottom edges stay inside
				// the component.
				g2d.fillRoundRect(0, 0, width, height, this.arc, this.arc);
				g2d.drawRoundRect(0, 0, width - 1, height - 1, this.arc, this.arc);
			}

			g2d.dispose();
		}

		super.paintComponent(g);
	}

	/**
	 * Keeps the document at or under maxCharacters; a value of zero or less passes every edit
	 * through.
	 */
	class DocumentSizeFilter extends DocumentFilter {
		int maxCharacters;

		public DocumentSizeFilter(int maxChars) {
			this.maxCharacters = maxChars;
		}

		public void insertString(FilterBypass fb, int offs, String str, AttributeSet a) throws BadLocationException {
			if (str == null)
				return;
			else if (this.maxCharacters <= 0) {
				super.insertString(fb, offs, str, a);
				return;
			}

			// A limit of 8 with 6 characters present turns an insert of "1234" into "12"; an
			// already full document drops the insert.
			if ((fb.getDocument().getLength() + str.length()) <= this.maxCharacters)
				super.insertString(fb, offs, str, a);
			else if (fb.getDocument().getLength() >= this.maxCharacters)
				return;
			else {
				String newStr = str.substring(0, this.maxCharacters - fb.getDocument().getLength());
				super.insertString(fb, offs, newStr, a);
			}
		}

		public void replace(FilterBypass fb, int offs, int length, String str, AttributeSet a)
				throws BadLocationException {
			if (str == null)
				str = "";
			if (this.maxCharacters <= 0) {
				super.replace(fb, offs, length, str, a);
				return;
			}

			// The replaced length is subtracted first: 8 of 8 present, replacing 3 selected
			// characters by "abcd" keeps "abc".
			if ((fb.getDocument().getLength() + str.length() - length) <= this.maxCharacters)
				super.replace(fb, offs, length, str, a);
			else if ((fb.getDocument().getLength() - length) >= this.maxCharacters)
				return;
			else {
				String newStr = str.substring(0, this.maxCharacters - (fb.getDocument().getLength() - length));
				super.replace(fb, offs, length, newStr, a);
			}
		}
	}
}
