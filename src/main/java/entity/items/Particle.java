/*
 * An Entity drawn as a single point, a zero-length line at its centre in the given colour.
 */
package entity.items;

import entity.Entity;

import java.awt.Color;
import java.awt.Graphics;

public class Particle extends Entity 
{
	public Particle(int x, int y, int speed) 
	{
		super(x, y, speed);
	}

	@Override
	public void draw(Graphics g, Color c) {

		g.setColor(c);
		g.drawLine(posX, posY, posX, posY);
	}
}
