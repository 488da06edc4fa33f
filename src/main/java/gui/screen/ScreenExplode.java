/*
 * Draws a particle explosion starting at c.posX near the bottom edge, then switches to screen 4
 * once almost all particles have expired.
 */
package gui.screen;

import cube.Main;

import entity.items.Explode;

import java.awt.Color;
import java.awt.Graphics;
import java.util.ArrayList;
import java.util.Random;

public class ScreenExplode extends Screen{
	ArrayList<Explode> explode = new ArrayList<Explode>();
	/**
	 * With a fixed seed, the burst pattern comes out the same on every launch.
	 */
	Random rand = new Random(100);
	
	public ScreenExplode(ScreenCanvas c, int w, int h, int id) {
		super(c, w, h, id);
	}
	
	@Override
	public void recalc(){
		explode.clear();
		float delta = 0, angle = 0;
		// Makes 3000 particles: 10 bursts of 300, each stepping the angle from 0 by a random delta
		// below pi.
		for(int i=0; i<10; i++){
			delta = (float)(rand.nextFloat() * Math.PI);
			angle = 0;
			for(int k=0; k<300; k++){
				explode.add(new Explode(c.posX, Main.height-20, rand.nextInt(10)+1, angle));
				angle += delta;
			}
		}			
	}

	@Override
	public void draw(Graphics g) {
		g.setColor(Color.BLACK);
		g.fillRect(0, 0, Main.width, Main.height);
		for(int i=0; i<explode.size(); i++){
			explode.get(i).draw(g, Color.WHITE);
			explode.get(i).move();
			explode.get(i).lifetime--;
			
			if(explode.get(i).lifetime<0){
				// The i-- keeps the loop from skipping the element that shifts into slot i.
				explode.remove(i--);
			}
		}
	
		if(explode.size()<10){
			ScreenCanvas.curID = c.screens[4].id;		
			c.screens[4].recalc();			
		}
	}
}
