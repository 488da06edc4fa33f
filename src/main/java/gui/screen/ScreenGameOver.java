/*
 * Game-over screen drawn each frame by draw over a falling star field and descending grey boxes
 * that shed particle trails. recalc stamps curTime and schedules five radio messages one after
 * another. Twenty seconds after that stamp, or on any key press, startAnim switches the view to a
 * framed result box showing c.lastScore and an exit button. Clicks reach findPressed only once
 * that box is up; a hit calls recalc on the screen at index 0 and sets ScreenCanvas.curID to it.
 */
package gui.screen;

import cube.Main;

import entity.Entity;
import entity.items.Particle;

import gui.Button;
import gui.SimpleMessage;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Random;

/**
 * Экран геймовера
 */ 
public class ScreenGameOver extends Screen{
	
	SimpleMessage[] dialog;
	Button[] btn;
	
	/**
	 * Boxes drifting down behind the dialog, capped at 20, each spawned with a 1-in-10 chance per
	 * frame.
	 */
	ArrayList<Entity> enemyes = new ArrayList<Entity>();
	ArrayList<Particle> bg = new ArrayList<Particle>();
	
	Random rand = new Random(100);
	
	/**
	 * Set by recalc, which must run before the screen is shown: with 0 here the 20-second check is
	 * already true and the dialog is skipped.
	 */
	long curTime;
	
	int x,y;

	private boolean startAnim;
	
	/**
	 * Конструктор
	 * @param c наш канвас
	 * @param w ширина
	 * @param h высота
	 * @param id ID экрана (для связи с контроллером)
	 */
	public ScreenGameOver(ScreenCanvas c, int w, int h, int id){
		super(c,w,h,id);
		
		dialog = new SimpleMessage[]{
				new SimpleMessage("Чшшш ...",0,0,0),
				new SimpleMessage("Лейтенант!!",0,0,0),
				new SimpleMessage("Прием!!",0,0,0),
				new SimpleMessage("Нееет... Неужели он погиб... ",0,0,0),
				new SimpleMessage("Я должен отомстить за это! ",0,0,0)
		};
		
		btn = new Button[]{
				new Button("Выход",Main.height/2+20,Main.width/2,14)	
		};
		
	}
	
	/**
	 * Рисуем наш экран
	 */
	public void draw(Graphics g){
		
		g.setColor(Color.BLACK);
		g.fillRect(0, 0, Main.width, Main.height);
		
		// The bound shrinks as the list grows, so an empty list gains 50 particles this frame (the
		// loop stops when i reaches 100 minus i), and the count climbs toward 100 over later
		// frames.
		for(int i=0;i<100 - bg.size();i++){
			bg.add(new Particle(rand.nextInt(Main.width),-Main.height+rand.nextInt(Main.height),6));
		}
		
		if(rand.nextInt(10) == 0 && enemyes.size() < 20){
			enemyes.add(new Entity(rand.nextInt(Main.width),-h+rand.nextInt(h),6));
		}
		
		for(int i=0;i<bg.size();i++){
			bg.get(i).draw(g,Color.WHITE);
			bg.get(i).move();
			if(bg.get(i).posY > Main.height + 1){
				bg.remove(i);
			}
		}
		
		for(int i=0;i<enemyes.size();i++){
			enemyes.get(i).draw(g,Color.LIGHT_GRAY);
			enemyes.get(i).move();
			
			// Each box drops a trail particle with a 1-in-10 chance, placed randomly across its
			// width just above it and moving at half its speed.
			if(rand.nextInt(10) == 0){
				bg.add(new Particle(enemyes.get(i).posX-enemyes.get(i).w/2+rand.nextInt(enemyes.get(i).w),enemyes.get(i).posY-10,enemyes.get(i).speed/2));
			}
			
			if(enemyes.get(i).posY > Main.height + 10){
				enemyes.remove(i);
			}
		}
		
		if(System.currentTimeMillis() >= curTime + 20000){
			startAnim = true;
		}
		
		if(startAnim){
			
			g.setFont(Main.fonts.f[30]);
			FontMetrics m = Main.fonts.m[30];
			g.setColor(Color.BLACK);
			g.fillRect(w/2 - 100, h/2 - 60, 200, 100);
			g.setColor(Color.WHITE);
			g.drawRect(w/2 - 100, h/2 - 60, 200, 100);
			g.drawString("Game Over", Main.width/2 - m.stringWidth("Game Over")/2, Main.height/2 - 30);
			
			g.setFont(Main.fonts.f[16]);
			m = Main.fonts.m[16];
			g.drawString("Результат : "+c.lastScore, Main.width/2 - m.stringWidth("Результат : "+c.lastScore)/2, Main.height/2);
			
			for(int i=0;i<btn.length;i++){
				btn[i].checkSelect(x, y);
				btn[i].draw(g);
			}
			
		} else {
			
			// The colour is still black from the background fill, so this blanks a 30-pixel strip
			// at the top for the messages.
			g.fillRect(0, 0, w, 30);
			g.setColor(Color.WHITE);
			g.drawLine(0, 30, w, 30);
			
			for(int i=0;i<dialog.length;i++){
				if(dialog[i].draw(g)){
					// Each message whose draw returns true gets a marker square, blue for id 0 and
					// red otherwise.
					if(dialog[i].id == 0){
						g.setColor(Color.BLUE);
					} else {
						g.setColor(Color.RED);
					}
					g.fillRect(20, 10, 10, 10);
					g.setColor(Color.WHITE);
					g.drawRect(20, 10, 10, 10);
				}
			}
			
		}
		
	}
	
	/**
	 * Сбрасываем таймер и запускаем диалог
	 */
	public void recalc(){
		curTime = System.currentTimeMillis();
		startAnim = false;
		// Windows in ms after curTime are 1–4 s, 4–7 s, 7–10 s, 11–15 s and 16–19 s, so at most
		// one message shows at a time, one second before the 20-second summary.
		dialog[0].setTime(curTime+1000, curTime+4000);
		dialog[1].setTime(curTime+4000, curTime+7000);
		dialog[2].setTime(curTime+7000, curTime+10000);
		
		dialog[3].setTime(curTime+11000, curTime+15000);
		dialog[4].setTime(curTime+16000, curTime+19000);
	}
	
	public void findPressed(){
		// The button is tested against the last mouseMoved position, not the click event's
		// coordinates.
		if(btn[0].checkPressed(x, y)){
			c.screens[0].recalc();
			ScreenCanvas.curID = c.screens[0].id;
		}
	}
	
	/**
	 * Обрабатываем нажатие клавиш мыши
	 */
	public void mouseClicked(MouseEvent e) {
		if(startAnim){
			findPressed();
		}
	}
	
	/**
	 * Обрабатываем нажатие клавиш клавиатуры
	 */
	public void keyPressed(KeyEvent e) {
		// Any key skips the rest of the dialog; clicks do nothing until this or the timer sets the
		// flag.
		startAnim = true;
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
