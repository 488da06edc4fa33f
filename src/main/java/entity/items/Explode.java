/*
 * A particle that flies along an angle in radians and is drawn as one point; move truncates each
 * axis to int.
 */
package entity.items;

import java.awt.Color;
import java.awt.Graphics;

public class Explode extends Particle {


	public int	lifetime = 100;
	double	angle;

	public Explode(int x, int y, int speed, double angle) {
		super(x, y, speed);
		this.angle = angle;
	}

	@Override
	public void move() 
	{
		posX = (int)(posX + speed * Math.cos(angle));
		posY = (int)(posY + speed * Math.sin(angle));
	}

	@Override
	public void draw(Graphics g, Color c) 
	{		
		super.draw(g, c);
	}
}
