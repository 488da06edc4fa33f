/*
 * A shot that travels along an angle in radians, stepping speed pixels each move, with a 4x4 box
 * used for drawing and hits.
 */
package entity.items;

import entity.Entity;

import java.awt.Color;
import java.awt.Graphics;

public class EnemyArrow extends Arrow 
{

	/**
	 * These hide Arrow's 2x4 fields, so draw and collide here use 4x4, while e.w, read through an
	 * Entity reference, is always Entity's field.
	 */
	int	w	= 4;
	int	h	= 4;
	
	double angle = 0;
	

	public int lifetime = 200;

	public EnemyArrow(int x, int y, int speed, double angle) 
	{
		super(x, y, speed);
		this.angle = angle;
	}

	/**
	 * Each coordinate is cast to int, dropping the fraction: speed 5 at angle π/4 adds about 3.54
	 * on each axis, so (100,100) becomes (103,103).
	 */
	@Override
	public void move() 
	{
		posX = (int) (posX + speed * Math.cos(angle) );
		posY = (int) (posY + speed * Math.sin(angle) );
	}

	@Override
	public void draw(Graphics g, Color c) 
	{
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
}
