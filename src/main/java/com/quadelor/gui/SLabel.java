/*
 * Label whose background can be painted translucent or with rounded corners underneath the normal
 * text and icon. setAlpha and setArc only store values, with setArc also setting an empty border
 * for padding, and paintComponent uses them on every repaint.
 */
package com.quadelor.gui;

import java.awt.AlphaComposite;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.border.EmptyBorder;

public class SLabel extends JLabel {
	private static final long serialVersionUID = 1L;
	private float falpha = 1;
	private int arc = 0;

	public SLabel(String text, Icon icon, int horizontalAlignment) {
		super(text, icon, horizontalAlignment);
	}

	public SLabel(String text, int horizontalAlignment) {
		super(text, horizontalAlignment);
	}

	public SLabel(String text) {
		super(text);
	}

	public SLabel(Icon image, int horizontalAlignment) {
		super(image, horizontalAlignment);
	}

	public SLabel(Icon image) {
		super(image);
	}

	public SLabel() {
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
		// An arc of 10 pads each side by 3 px; any border set earlier is replaced.
		int widthEmpty = (int) (arc * 0.3);
		this.setBorder(BorderFactory.createEmptyBorder(widthEmpty, widthEmpty, widthEmpty, widthEmpty));
	}

	@Override
	public void paintComponent(Graphics g) {
		// With alpha 1 and arc 0 nothing is painted here and the label keeps its usual behaviour.
		if (this.falpha != 1 || this.arc != 0) {
			this.setOpaque(false);

			int width = this.getWidth(), height = this.getHeight();
			// SRC_OVER with the alpha blends the fill into what is already drawn beneath, so 0.5
			// leaves the background half visible.
			AlphaComposite alpha = AlphaComposite.getInstance(AlphaComposite.SRC_OVER, this.falpha);

			Graphics2D g2d = (Graphics2D) g.create();
			g2d.setComposite(alpha);
			g2d.setColor(this.getBackground());

			// The rounded branch is taken only for no border or one whose class is exactly
			// EmptyBorder; any other border gets a rectangle inset by half its insets.
			if (this.getBorder() != null
					&& !this.getBorder().getClass().getName().equals(EmptyBorder.class.getName())) {
				int top = this.getBorder().getBorderInsets(this).top;
				int left = this.getBorder().getBorderInsets(this).left;
				int bottom = this.getBorder().getBorderInsets(this).bottom;
				int right = this.getBorder().getBorderInsets(this).right;

				g2d.fillRect(left / 2, (top - 4) / 2, width - (left + right) / 2, height - ((top - 4) + bottom) / 2);
			} else {
				g2d.fillRoundRect(0, 0, width, height, this.arc, this.arc);
				g2d.drawRoundRect(0, 0, width - 1, height - 1, this.arc, this.arc);
			}

			g2d.dispose();
		}

		// Called after the custom fill so text and icon land on top of it.
		super.paintComponent(g);
	}

}
