/*
 * A pickup drawn as an oval whose fill and outline colours come from its type.
 */
package entity.items;

import entity.Entity;

import java.awt.Color;
import java.awt.Graphics;

public class Bonus extends Entity {
	public int type;
	
	public static final int mod[] = {1,1,2,1,2,1,1};
	
	/**
	 * type indexes both arrays, so it must be 0 to 6; the colour passed to draw is ignored.
	 */
	private Color color[] = {Color.CYAN,Color.ORANGE,Color.RED,Color.WHITE,Color.MAGENTA,Color.PINK,Color.BLUE};
	private Color contr[] = {Color.WHITE,Color.BLUE,Color.WHITE,Color.MAGENTA,Color.BLUE,Color.BLUE,Color.RED};

	public Bonus(int x, int y, int speed, int type) 
	{
		super(x, y, speed);
		this.type = type;
	}

	@Override
	public void draw(Graphics g, Color c) 
	{
		g.setColor(color[type]);
		g.fillOval(posX - w / 2, posY - w / 2, w, h);
		g.setColor(contr[type]);
		g.drawOval(posX - w / 2, posY - w / 2, w, h);
		
	}
}
