/*
 * A text button centred on x. draw paints it and records the hit rectangle that checkSelect and
 * checkPressed test, so those test the last drawn state; before the first draw the rectangle is
 * all zeros.
 */
package gui;

import cube.Main;

import gui.fonts.Fonts;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;

public class Button {

	String	text;
	int x;
	int y;
	int size;

	public int	sx;
	public int	sy;
	public int	lx;
	public int	ly;

	Color	def	= Color.WHITE;
	Color	slct	= Color.BLUE;
	Color	clr	= Color.WHITE;

	/**
	 * Takes y before x.
	 */
	public Button(String text, int y, int x, int size) {
		this.text = text;
		this.x = x;
		this.y = y;
		this.size = size;
	}
	
	public void draw(Graphics g)
	{
		Fonts fnt = Main.fonts;
		// size indexes both Fonts arrays. Main.fonts must already be set, as Main does before showing
		// the frame.
		g.setFont(fnt.f[size]);
		FontMetrics m = fnt.m[size];
		
		g.setColor(Color.BLACK);
		g.fillRect(x - m.stringWidth(text) / 2 - 5, y - size, m .stringWidth(text) + 10, m.getHeight());
		g.setColor(clr);
		g.drawString(text, x - m.stringWidth(text) / 2, y);
			
		g.drawRect(x - m.stringWidth(text) / 2 - 5, y - size, m .stringWidth(text) + 10, m.getHeight());
		
		// With x 400, y 100, size 20, text 60 px wide and height 24, the hit box spans x 365 to
		// 435 and y 104 to 128, while the drawn box spans y 80 to 104.
		lx = x - m.stringWidth(text) / 2 - 5;
		ly = y - size + m.getHeight();
		sx = x - m.stringWidth(text) / 2 - 5 + m.stringWidth(text) + 10;
		sy = y + m.getHeight() * 2 - size;
		
	}

	public void checkSelect(int mx, int my) {
		if (inside(mx, my, lx, ly, sx, sy)) {
			clr = slct;
		} else {
			clr = def;
		}
	}

	public boolean checkPressed(int mx, int my) {
		return inside(mx, my, lx, ly, sx, sy);
	}

	public static boolean inside(int x, int y, int x1, int y1, int x2, int y2) {
		if (x <= x2 & x >= x1 & y <= y2 & y >= y1)
			return true;
		else
			return false;
	}
}
