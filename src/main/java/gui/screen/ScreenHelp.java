/*
 * Help screen that redraws, each frame, a falling star field behind a black panel of fixed text
 * lines and a close button. The cursor position from mouseMoved drives the button highlight. Any
 * click runs findPressed, which on a hit calls recalc on the screen at index 0 and makes it
 * current; key presses do nothing.
 */
package gui.screen;

import cube.Main;

import entity.items.Particle;

import gui.Button;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Random;

/**
 * Экран помощи
 */ 
public class ScreenHelp extends Screen{
	
	ArrayList<Particle> bg = new ArrayList<Particle>();
	Random rand = new Random(100);
	Button[] btn;
	
	int x,y;
	
	String[] help;
	
	/**
	 * Конструктор
	 * @param c наш канвас
	 * @param w ширина
	 * @param h высота
	 * @param id ID экрана (для связи с контроллером)
	 */
	public ScreenHelp(ScreenCanvas c, int w, int h, int id){
		super(c,w,h,id);
		
		help = new String[]{
				"CubeRunner",
				"Маленькая аркада, созданная только ради развлечения.",
				"",
				"Сюжет:",
				"Вы и капитан Вилльям исследуете просторы",
				"киберпространства. Но неожиданно на Вас нападают межгалактические",
				"киберконтркорабли, грозящие вам неминуемой гибелью",
				"Капитан улетает на разведку, и тут Вас накрывает...",
				"",
				"Управление:",
				"A - влево", "D - вправо",
				"Space, Enter - огонь", "Esc - пауза",
				"Q - разрядить заряд пуль",
				"L - взорвать некоторых врагов",
				"Альтернативное управление мышью.",
				"",
				"Не забывайте собирать бонусы!",
				"","","=)","","","Ivan Petrov (dev_nick), 2013"
		};
		
		btn = new Button[]{
			new Button("Закрыть",495, Main.width - 60, 14)	
		};
	}
	
	/**
	 * Рисуем растяжку с помощью
	 */
	public void draw(Graphics g){
		
		g.setColor(Color.BLACK);
		g.fillRect(0, 0, w, h);
		
		// The target of 300 is approached gradually: because the bound shrinks as particles are
		// added, an empty list gets 150 this frame.
		for(int i=0;i<300 - bg.size();i++){
			bg.add(new Particle(rand.nextInt(Main.width),-Main.height+rand.nextInt(Main.height),6));
		}
		
		for(int i=0;i<bg.size();i++){
			bg.get(i).draw(g,Color.WHITE);
			bg.get(i).move();
			if(bg.get(i).posY > Main.height + 1){
				bg.remove(i);
			}
		}
		
		g.setColor(Color.BLACK);
		// Panel height follows the line count at 18 px per line plus 15 px padding, starting at y
		// 45; the baseline for line i is 60 + i*18, so the first line sits 15 px below the top
		// edge.
		g.fillRect(0, 45, w, help.length*18+15);
		g.setColor(Color.WHITE);
		g.drawLine(0, 45, w, 45);
		g.drawLine(0, 45+help.length*18+15, w, 45+help.length*18+15);
		g.setFont(Main.fonts.f[16]);
		
		for(int i=0;i<help.length;i++){
			g.drawString(help[i], 10, 60+i*18);
		}
		
		for(int i=0;i<btn.length;i++){
			btn[i].checkSelect(x, y);
			btn[i].draw(g);
		}
		
	}
	
	public void findPressed(){
		// Tested against the last moved cursor position rather than the click location.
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
