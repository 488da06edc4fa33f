/*
 * A shot that moves vertically by speed times a factor the caller passes in, and uses its own
 * small box for drawing and hits.
 */
package entity.items;

import entity.Entity;

import java.awt.Color;
import java.awt.Graphics;

public class Arrow extends Entity {

	/**
	 * These hide Entity's w and h: code in this class uses a 2x4 box, while Entity's code, and e.w
	 * read through an Entity reference, still see Entity's fields.
	 */
	int	w	= 2;
	int	h	= 4;

	public Arrow(int x, int y, int speed) {
		super(x, y, speed);
	}

	/**
	 * With speed 3 and off 2 the step is 6 px, or 12 px while slow is set.
	 */
	public void move(int off) {
		if(slow)
			posY += (speed*off*2);
		else
			posY += (speed*off);
	}

	@Override
	public void draw(Graphics g, Color c) {
		g.setColor(c);
		g.fillRect(posX - w / 2, posY - h / 2, w, h);
		g.setColor(Color.WHITE);
		g.drawRect(posX - w / 2, posY - h / 2, w, h);
		g.setColor(Color.BLACK);
	}

	@Override
	public boolean collide(Entity e) {
		boolean a = inside(e.posX - e.w / 2, e.posY - e.h / 2, posX - w / 2, posY - h / 2, posX + w / 2, posY + h / 2);
		boolean b = inside(e.posX + e.w / 2, e.posY - e.h / 2, posX - w / 2, posY - h / 2, posX + w / 2, posY + h / 2);
		boolean c = inside(e.posX + e.w / 2, e.posY + e.h / 2, posX - w / 2, posY - h / 2, posX + w / 2, posY + h / 2);
		boolean d = inside(e.posX - e.w / 2, e.posY + e.h / 2, posX - w / 2, posY - h / 2, posX + w / 2, posY + h / 2);

		if (a || b || c || d)
			return true;
		else
			return false;
	}

	public static boolean inside(int x, int y, int x1, int y1, int x2, int y2) {
		if (x <= x2 & x >= x1 & y <= y2 & y >= y1)
			return true;
		else
			return false;
	}
	
	public void setQuick()
	{
		slow = true;
	}
	
	@Override
	public void setSlow()
	{		
		slow = false;
	}
}
