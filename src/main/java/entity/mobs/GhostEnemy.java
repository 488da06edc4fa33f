/*
 * An enemy that never collides, drawn as a black box with 10 - life lines in the given colour.
 */
package entity.mobs;

import entity.Entity;

import java.awt.Color;
import java.awt.Graphics;
import java.util.Random;

public class GhostEnemy extends Entity
{
	/**
	 * This hides Entity.life; the constructor sets this copy to 1 to 10 for drawing, while Entity
	 * methods such as drawLife still read Entity.life.
	 */
	int life = 4;
	
	public GhostEnemy(Random r, int x, int y, int speed) 
	{
		super(x, y, speed);
		life = r.nextInt(10) + 1;
	}

	@Override
	public boolean collide(Entity e) 
	{
		return false;
	}
	
	@Override
	public void draw(Graphics g, Color c) 
	{
		g.setColor(Color.BLACK);
		g.fillRect(posX - w / 2, posY - h / 2, w, h);
		g.setColor(c);
		for (int i = 0; i < 10 - life; i++)
			g.drawLine(posX - (w - i * 2) / 2, posY - h / 2 - speed * i * 2 - 5, posX + (w - i * 2) / 2, posY - h / 2 - speed * i * 2 - 5);

		g.setColor(Color.WHITE);
		g.drawRect(posX - w / 2, posY - h / 2, w, h);
		g.setColor(Color.BLACK);
	}
}
