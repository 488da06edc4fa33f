/*
 * Builds Serif fonts in sizes 1 to 59 with their metrics, indexed by size; index 0 stays null.
 */
package gui.fonts;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

public class Fonts {
	public Font [] f = new Font[60];
	public FontMetrics [] m = new FontMetrics[60];
	
	public Fonts(Graphics g){		
		for(int i=1; i<60; i++){
			 f[i] = new Font("Serif", Font.PLAIN, 12).deriveFont((float)i);
			 m[i] = g.getFontMetrics(f[i]);
		}
	}
}
