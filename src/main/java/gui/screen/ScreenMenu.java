/*
 * Main menu drawn every frame: a star field, random bursts of 300 explosion pieces, yellow shots
 * fired upward from a red gun that follows the cursor, four buttons and a title bar with frame
 * rate and particle count. Mouse movement moves the gun and sets the point used for button
 * highlight and hit tests. Each press fires a shot, and a click runs findPressed: buttons 0, 2 and
 * 3 call recalc on screens 1, 5 or 6 and set ScreenCanvas.curID, while button 1 sets Main.stop.
 */
package gui.screen;

import cube.Main;

import entity.Entity;
import entity.items.Arrow;
import entity.items.Explode;
import entity.items.Particle;

import gui.Button;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Random;

/**
 * Наше главное меню
 */
public class ScreenMenu extends Screen {
	
	// Наши кнопки
	Button[] btn = new Button[] {
			new Button("Новая игра",Main.height / 2 - 100, Main.width/2, 16),
			new Button("Выход", Main.height / 2, Main.width/2, 16),
			new Button("Помощь",Main.height / 2 - 50, Main.width/2, 16),
			new Button("Заставка",Main.height / 2 + 50, Main.width/2, 16)
	};
	
	int x, y;
	
	Random rand = new Random(100);
	
	// Текущая выбранная пушка (рисуется просто для галочки)
	Entity cur = new Entity(Main.width / 2, Main.height - 20,0);
	
	// Выстрелы
	ArrayList<Arrow> shot = new ArrayList<Arrow>();
	
	ArrayList<Particle> bg = new ArrayList<Particle>();
	
	ArrayList<Explode> explode = new ArrayList<Explode>();
	
	/**
	 * fps counts frames since oldtime; sfps holds the count from the last completed second and is
	 * what gets printed.
	 */
	long sfps,fps,oldtime;
	
	/**
	 * Конструктор
	 * @param c наш канвас
	 * @param w ширина
	 * @param h высота
	 * @param id ID экрана (для связи с контроллером)
	 */
	public ScreenMenu(ScreenCanvas c, int w, int h, int id) {
		super(c, w, h, id);
	}
	
	/**
	 * Рисуем наше меню
	 */
	public void draw(Graphics g) {
		
		// At most once per second the running count is published and reset; 58 draws in that
		// window show "FPS : 58" until the next rollover.
		if(System.currentTimeMillis()-oldtime > 1000){
			sfps = fps;
			fps = 0;
			oldtime = System.currentTimeMillis();
		}
		fps++;
		
		g.setColor(Color.BLACK);
		g.fillRect(0, 0, w, h);
		
		for(int i=0;i<600 - bg.size();i++){
			bg.add(new Particle(rand.nextInt(Main.width),-Main.height+rand.nextInt(Main.height),6));
		}
		
		for(int i=0;i<explode.size();i++){
			explode.get(i).draw(g, Color.WHITE);
			explode.get(i).move();
			// remove(i--) steps back so the element shifted into slot i is still drawn this frame.
			explode.get(i).lifetime--;
			if(explode.get(i).lifetime < 0)
				explode.remove(i--);
		}
		
		if(rand.nextInt(45) == 0){
			// All 300 pieces share one origin, with angles stepping by delta, a random value below
			// pi/2; with delta 0.5 the angles run 0, 0.5 … 149.5 radians, wrapping the circle many
			// times.
			float delta = (float) (rand.nextFloat()*Math.PI/2),angle=0;
			int px = rand.nextInt(w);
			int py = rand.nextInt(h);
			for(int k=0;k<300;k++){
				explode.add(new Explode(px,py,rand.nextInt(10)+1,angle));
				angle+=delta;
			}
		}
		
		for(int i=0;i<bg.size();i++){
			bg.get(i).draw(g, Color.WHITE);
			bg.get(i).move();
			if(bg.get(i).posY > Main.height + 1){
				bg.remove(i);
			}
		}
		
		// рисуем выстрелы
		
		for(int i=0;i<shot.size();i++){
			shot.get(i).draw(g, Color.YELLOW);
			shot.get(i).move(-1);
			if(shot.get(i).posY < -10)
				shot.remove(i);
		}
		
		// рисуем кнопки
		
		for(int i=0;i<btn.length;i++){
			btn[i].checkSelect(x, y);
			btn[i].draw(g);
		}
		
		// Рисуем текущую пушку
		cur.draw(g, Color.RED);
		
		// Painted after buttons, shots and gun so the 70-pixel header hides anything that has
		// flown into it.
		g.setColor(Color.BLACK);
		g.fillRect(0, 0, Main.width, 70);
		
		g.setFont(Main.fonts.f[59]);
		FontMetrics m = Main.fonts.m[59];
		g.setColor(Color.WHITE);
		g.drawLine(0, 70, Main.width, 70);
		g.drawString("CubeRunner", Main.width/2 - m.stringWidth("CubeRunner")/2,45);
		g.setFont(Main.fonts.f[12]);
		g.drawString("FPS : "+sfps,Main.width - 100 ,12);
		g.drawString("Частиц : "+ (bg.size() + explode.size()),Main.width - 100 ,24);
		
	}
	
	public void findPressed(){
		if(btn[0].checkPressed(x, y)){
			c.screens[1].recalc();
			ScreenCanvas.curID = c.screens[1].id;
		}
		if(btn[1].checkPressed(x, y)){
			Main.stop = true;
		}
		if(btn[2].checkPressed(x, y)){
			c.screens[5].recalc();
			ScreenCanvas.curID = c.screens[5].id;
		}
		if(btn[3].checkPressed(x, y)){
			c.screens[6].recalc();
			ScreenCanvas.curID = c.screens[6].id;
		}
	}
	
	/**
	 * Обрабатываем движение мыши
	 */
	public void mouseMoved(MouseEvent e){
		x = e.getX();
		y = e.getY();
		cur.posX = e.getX();
		// The clamp keeps the gun at least its width from each side; with an 800-wide window and w
		// of 10, an x of 3 becomes 10 and 799 becomes 790.
		cur.posX = Math.min(cur.posX, Main.width - cur.w);
		cur.posX = Math.max(cur.posX, cur.w);
	}
	
	/**
	 * Выстреливаем :-)
	 */
	public void mousePressed(MouseEvent e){
		cur.posX = e.getX();
		cur.posX = Math.min(cur.posX, Main.width - cur.w);
		cur.posX = Math.max(cur.posX, cur.w);
		// A press arrives before the click, so clicking a button also fires a shot.
		shot.add(new Arrow(cur.posX,cur.posY-10,5));
	}
	
	@Override
	public void mouseClicked(MouseEvent e) {
		cur.posX = e.getX();
		cur.posX = Math.min(cur.posX, Main.width - cur.w);
		cur.posX = Math.max(cur.posX, cur.w);
		findPressed();
	}
	
	/**
	 * Сбрасываем настройки
	 */
	public void recalc(){
		x = 0;
		y = 0;
		// Clearing bg makes the next draw rebuild the star field from scratch, adding 300 on the
		// first frame.
		shot.clear();
		bg.clear();
		explode.clear();
	}
}
