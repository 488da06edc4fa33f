/*
 * Screensaver screen drawn every frame: a star field, explosion bursts at a 1-in-100 chance per
 * frame, and grey boxes spawned at a 1-in-45 chance that fall and leave particle trails. A close
 * button in the top-left corner is hit-tested against the position stored by mouseMoved. On a
 * click it calls recalc on the screen at index 0 and makes that screen current; keys are ignored.
 */
package gui.screen;

import cube.Main;

import entity.Entity;
import entity.items.Explode;
import entity.items.Particle;

import gui.Button;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Random;

/**
 * Экран заставки
 */ 
public class ScreenSaver extends Screen{
    Random rand = new Random(100);
    
    ArrayList<Particle> bg = new ArrayList<Particle>();
    ArrayList<Explode> explode = new ArrayList<Explode>();
    ArrayList<Entity> box = new ArrayList<Entity>();
    
    Button[] btn;
    
    int x,y;

	/**
	 * Конструктор
	 * @param c наш канвас
	 * @param w ширина
	 * @param h высота
	 * @param id ID экрана (для связи с контроллером)
	 */
	public ScreenSaver(ScreenCanvas c, int w, int h, int id) {
		super(c, w, h, id);
		
		btn = new Button[]{
				new Button("Закрыть",16,28,12)						
		};
		
	}

	/**
	 * Рисуем наш экран
	 */
	public void draw(Graphics g) {
		
		g.setColor(Color.BLACK);
		g.fillRect(0, 0, w, h);
		
		for(int i=0;i<300 - bg.size();i++){
			bg.add(new Particle(rand.nextInt(Main.width),-Main.height+rand.nextInt(Main.height),6));
		}
		
		for(int i=0;i<explode.size();i++){
			explode.get(i).draw(g, Color.WHITE);
			explode.get(i).move();
			explode.get(i).lifetime--;
			if(explode.get(i).lifetime < 0)
				explode.remove(i--);
		}
		
		if(rand.nextInt(100) == 0){
			// Same burst as the menu: 300 pieces from one random point, with angles stepping by a
			// random delta below pi/2.
			float delta = (float) (rand.nextFloat()*Math.PI/2),angle=0;
			int px = rand.nextInt(w);
			int py = rand.nextInt(h);
			for(int k=0;k<300;k++){
				explode.add(new Explode(px,py,rand.nextInt(10)+1,angle));
				angle+=delta;
			}
		}
		
		if(rand.nextInt(45) == 0){
			// Boxes start up to one screen height above the top edge, with a third argument
			// between 1 and 5.
			box.add(new Entity(rand.nextInt(w),rand.nextInt(h)-h,rand.nextInt(5)+1));
		}
		
		for(int i=0;i<bg.size();i++){
			bg.get(i).draw(g,Color.WHITE);
			bg.get(i).move();
			if(bg.get(i).posY > Main.height + 1){
				bg.remove(i);
			}
		}
		
		for(int i=0;i<box.size();i++){
			box.get(i).draw(g,Color.LIGHT_GRAY);
			box.get(i).move();
			
			if(rand.nextInt(10) == 0){
				// The +1 keeps the trail moving for a box with speed 1, where speed/2 alone would
				// give 0.
				bg.add(new Particle(box.get(i).posX-box.get(i).w/2+rand.nextInt(box.get(i).w),box.get(i).posY-10,box.get(i).speed/2+1));
			}
			
			// Boxes are dropped once 10 px below the bottom, which together with the spawn chance
			// bounds the list.
			if(box.get(i).posY > Main.height + 10){
				box.remove(i);
			}
		}

		for(int i=0;i<btn.length;i++){
			btn[i].checkSelect(x, y);
			btn[i].draw(g);
		}
		
	}
	
	public void findPressed(){
		if(btn[0].checkPressed(x, y)){
			c.screens[0].recalc();
			ScreenCanvas.curID = c.screens[0].id;
		}
	}
	
	/**
	 * Обрабатываем нажатие клавиш мыши
	 */
	public void mouseClicked(MouseEvent e) {
		findPressed();
	}
	
	/**
	 * Обрабатываем нажатие клавиш клавиатуры
	 */
	public void keyPressed(KeyEvent e) {
	}
	
	/**
	 * Получаем координаты курсора
	 * @param e данные
	 */
	public void mouseMoved(MouseEvent e){
		x = e.getX();
		y = e.getY();
	}

}
