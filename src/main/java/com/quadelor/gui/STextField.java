/*
 * A Swing text field that can paint its own translucent, optionally rounded background and can cap
 * how many characters its document holds. paintComponent reads the alpha and arc fields on every
 * repaint, so their setters take effect on the next paint, and setArc also installs padding.
 * setMaximumLength installs the inner filter on the document, which then shortens or drops any
 * insert or replace that would push the length past the cap.
 */
package com.quadelor.gui;

import java.awt.AlphaComposite;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.BorderFactory;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;
import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.DocumentFilter;

public class STextField extends JTextField {

	private static final long serialVersionUID = 1L;
	/**
	 * Opacity from 0 to 1 passed to AlphaComposite; values outside that range make getInstance
	 * throw during painting. Alpha 1 with arc 0 keeps the default painting.
	 */
	private float falpha = 1;
	private int arc = 0;
	/**
	 * Stays zero until setMaximumLength accepts a positive value; the field only records the cap,
	 * and the filter enforces it.
	 */
	private int limit;
	
	
	public STextField(){
		
	}

	public STextField(String text) {
		super(text);
	}

	public STextField(int columns) {
		super(columns);
	}

	public STextField(String text, int columns) {
		super(text, columns);
	}

	public STextField(Document doc, String text, int columns) {
		super(doc, text, columns);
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
		// Padding is 30% of the arc, truncated, so arc 20 gives 6 px on each side. Installing an
		// EmptyBorder also sends paintComponent down its rounded branch.
		int widthEmpty = (int) (arc * 0.3);
		setBorder(BorderFactory.createEmptyBorder(widthEmpty, widthEmpty, widthEmpty, widthEmpty));
	}
	
	public int getMaximumLength() {
		return limit;
	}

	public void setMaximumLength(int limit) {
		// A zero or negative limit keeps the previous limit and filter. The cast needs the current
		// document to be an AbstractDocument, and the filter is attached to that document only.
		if (limit <= 0) return;
		
		this.limit = limit;
        ((AbstractDocument)getDocument()).setDocumentFilter(new DocumentSizeFilter(this.limit));
	}
	
	
	@Override
	public void paintComponent(Graphics g) {
		
		// Custom painting only when alpha or arc differ from the defaults
		if (falpha != 1 || arc != 0) {
			
			// Non-opaque so the superclass UI does not fill an opaque rectangle over the
			// translucent background drawn here.
			this.setOpaque(false);
			
			int width = getWidth();
			int height = getHeight();
			AlphaComposite alpha = AlphaComposite.getInstance(AlphaComposite.SRC_OVER, falpha);
			// Draws on a copy so the composite does not carry over into the text painted by
			// super.paintComponent; dispose releases the copy.
			Graphics2D g2d = (Graphics2D) g.create();
			
			g2d.setComposite(alpha); //alpha
			g2d.setColor(getBackground()); //background

			// If it doesn't have border.
			if (this.getBorder() == null || this.getBorder().getClass().getName().equals(EmptyBorder.class.getName())) {
				// The class-name test matches EmptyBorder exactly, not its subclasses; with no
				// border or such padding, the whole bounds get a rounded fill and outline in the
				// background colour.
				g2d.fillRoundRect(0, 0, width, height, arc, arc); //round background
				g2d.drawRoundRect(0, 0, width - 1, height - 1, arc, arc); //round border
				
			// If it has border.
			} else {
				
				// With any other border a plain rectangle is filled, offset by half of each inset.
				int top = this.getBorder().getBorderInsets(this).top;
				int left = this.getBorder().getBorderInsets(this).left;
				int bottom = this.getBorder().getBorderInsets(this).bottom;
				int right = this.getBorder().getBorderInsets(this).right;
				
				g2d.fillRect(left/2, (top-4)/2, width-(left+right)/2, height-((top-4)+bottom)/2); //background
			}
			g2d.dispose();	
		}
		// Runs after the custom fill so text and caret are drawn on top of it.
		super.paintComponent(g);
		
	}
	
	
    // Limits the document to a maximum number of characters.
    class DocumentSizeFilter extends DocumentFilter {
        /**
         * Cap on the document length, in characters.
         */
        int maxCharacters;
 
        public DocumentSizeFilter(int maxChars) {
            maxCharacters = maxChars;
        }
 
        public void insertString(FilterBypass fb, int offs, String str, AttributeSet a) throws BadLocationException {
        	
        	// A null insert is ignored.
        	if (str == null) return;
        	
        	if (maxCharacters <= 0) {
        		
        		super.insertString(fb, offs, str, a);
        		return;
        	
        	} else {
        		
        		// Three cases: the text fits whole, the document is already full and the insert is
        		// dropped, or only a prefix fits. Example: cap 10, length 7, inserting "abcde"
        		// gives 12 > 10, so only "abc" (10 - 7 = 3 chars) goes in.
        		if ((fb.getDocument().getLength() + str.length()) <= maxCharacters) {
        			
                    super.insertString(fb, offs, str, a);
                
        		} else if (fb.getDocument().getLength() >= maxCharacters) {
        			
        			return;
        		}
        		else {
        			
                    String newStr = str.substring(0, maxCharacters - fb.getDocument().getLength());
                    super.insertString(fb, offs, newStr, a);
                    
                }
        		
        	}

        }
 
        public void replace(FilterBypass fb, int offs, int length, String str, AttributeSet a)
                throws BadLocationException {
        	
        	// Null is treated as empty so that a replace that only deletes still goes through.
        	if (str == null) str = "";
        	
        	if (maxCharacters <= 0) {
        		
        		super.replace(fb, offs, length, str, a);
        		return;
        		
        	} else {
        		
        		// The replaced characters count as freed before the check. Example: cap 10, length
        		// 9, replacing 2 chars with "wxyz" gives 9 + 4 - 2 = 11 > 10, and 9 - 2 = 7 < 10,
        		// so "wxy" is kept and the result is exactly 10 long.
        		if ((fb.getDocument().getLength() + str.length() - length) <= maxCharacters) {
        			
                    super.replace(fb, offs, length, str, a);
                    
        		} else if (fb.getDocument().getLength() - length >= maxCharacters) {
        			
        			// When the remaining text already reaches the cap, the whole edit is dropped,
        			// including the deletion of the replaced characters.
        			return;
        		
        		}
        		else {
        			
                    String newStr = str.substring(0, maxCharacters - (fb.getDocument().getLength() - length));
                    super.replace(fb, offs, length, newStr, a);
                    
                }
        		
        	}
        	
        }
    }

}
