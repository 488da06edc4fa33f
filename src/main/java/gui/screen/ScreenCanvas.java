/*
 * Hosts a fixed set of screens on one Swing panel and sends painting and every key and mouse event
 * to the screen picked by curID. Screens switch by writing curID, which is static and shared;
 * ScreenExplode, for instance, sets it to screens[4].id and then calls that screen's recalc.
 */
package gui.screen;

import cube.Main;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.JPanel;

public class ScreenCanvas extends  JPanel implements KeyListener, MouseListener, MouseMotionListener{

	Main main;
	/**
	 * Each screen is built with an id equal to its index, because code uses a screen's id directly
	 * as an index into this array.
	 */
	public Screen[] screens = {
			new ScreenMenu(this, Main.width, Main.height, 0), //0
			new ScreenStartGame(this, Main.width, Main.height, 1), //1
			new ScreenGame(this, Main.width, Main.height, 2), //2
			new ScreenExplode(this, Main.width, Main.height, 3), //3
			new ScreenGameOver(this, Main.width, Main.height, 4), //4
			new ScreenHelp(this, Main.width, Main.height, 5), //5
			new ScreenSaver(this, Main.width, Main.height, 6) //6
	};	
	public int lastScore = 0;
	/**
	 * ScreenExplode reads this as the x position where its particles start.
	 */
	public int posX = 0;
	
	/**
	 * Must stay within 0 to 6, or every dispatch below throws ArrayIndexOutOfBoundsException.
	 */
	public static int curID = 0;

	public ScreenCanvas(Main main) {
		this.main = main;
	}
	
	@Override
	public void  update(Graphics g){	
		this.paintComponent(g);
	}
	
	@Override
	public Dimension getPreferredSize(){
		return new Dimension(Main.width, Main.height);
	}

	@Override
	public void paintComponent(Graphics g){	
		// When the panel is opaque, super fills the background first, so the current screen draws
		// on a cleared area.
		super.paintComponent(g);	
		screens[curID].draw(g);
	}	

	@Override
	public void keyPressed(KeyEvent e) {
		screens[curID].keyPressed(e);
	}

	@Override
	public void keyReleased(KeyEvent e) {
		screens[curID].keyReleased(e);
	}

	@Override
	public void keyTyped(KeyEvent e) {
		screens[curID].keyTyped(e);
	}

	@Override
	public void mouseDragged(MouseEvent e) {
		screens[curID].mouseDragged(e);
	}

	@Override
	public void mouseMoved(MouseEvent e) {
		screens[curID].mouseMoved(e);
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		screens[curID].mouseClicked(e);
	}

	@Override
	public void mouseEntered(MouseEvent e) {
		screens[curID].mouseEntered(e);
	}

	@Override
	public void mouseExited(MouseEvent e) {
		screens[curID].mouseExited(e);
	}

	@Override
	public void mousePressed(MouseEvent e) {
		screens[curID].mousePressed(e);
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		screens[curID].mouseReleased(e);
	}
}
