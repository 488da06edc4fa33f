/*
 * Holds a square object's centre, speed and health; draws it, moves it down and tests overlap by
 * corner containment, which subclasses reuse or override.
 */
package entity;

import java.awt.Color;
import java.awt.Graphics;

public class Entity {

	public int	speed;
	public boolean slow = false;

	public int	life;
	public int	maxlife;

	public int	posX;
	public int	posY;

	public int	w	= 20;
	public int	h	= 20;

	public Entity(int x, int y, int speed) {
		this.posX = x;
		this.posY = y;

		this.speed = speed;

		this.life = 10;
		this.maxlife = 10;
	}

	/**
	 * Sets current and maximum health together, so the object starts at full health.
	 */
	public void setLife(int m) {
		this.life = this.maxlife = m;
	}

	public void draw(Graphics g, Color c) {
		g.setColor(c);
		g.fillRect(posX - w / 2, posY - h / 2, w, h);
		g.setColor(Color.YELLOW);
		// Draws one yellow line per point of life below 10, each 2 px narrower and 2*speed px
		// higher; life 7 with speed 1 gives 3 lines, 20, 18 and 16 px wide.
		for (int i = 0; i < 10 - life; i++)
			g.drawLine(posX - (w - i * 2) / 2, posY - h / 2 - speed * i * 2 - 5, posX + (w - i * 2) / 2, posY - h / 2 - speed * i * 2 - 5);

		g.setColor(Color.WHITE);
		g.drawRect(posX - w / 2, posY - h / 2, w, h);
		g.setColor(Color.BLACK);
	}
	
	public void setSlow()
	{
		slow = true;
	}
	
	public void setUnSlow()
	{
		slow = false;
	}

	public void move() {
		// Slow uses integer division, so speed 3 moves 1 px per call.
		if(slow)
			posY += speed / 2;
		else
			posY += speed;
	}

	public void drawLife(Graphics g, int x, int y) 
	{
		// There is no bar at 80% health or above; with maxlife 10, life 5 gives a green bar 20 px
		// wide and life 4 a red one 16 px wide.
		if (life >= maxlife * 0.8) return;		
		g.setColor(Color.MAGENTA);
		g.drawRect(posX - 20, posY - 20, 40, 5);
		if (life < maxlife / 2)
			g.setColor(Color.RED);
		else
			g.setColor(Color.GREEN);
		g.fillRect(posX - 20, posY - 20, (40 * life / maxlife), 5);
	}

	/**
	 * True when any corner of e lies in this box, edges included.
	 */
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
		if ((x <= x2) & (x >= x1) & (y <= y2) & (y >= y1))
			return true;
		else
			return false;
	}
}
