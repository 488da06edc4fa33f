package gui.screen;

import cube.Main;

import gui.Button;
import gui.fonts.Fonts;

import java.awt.Graphics;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import org.junit.Before;

/**
 * Joins the parts as Main does, with a BufferedImage in place of the frame, and sends events
 * through the canvas's listener methods.
 */
public abstract class CanvasHarness {

	BufferedImage img = new BufferedImage(Main.width, Main.height, BufferedImage.TYPE_INT_RGB);
	Graphics g = img.getGraphics();
	ScreenCanvas canvas;

	@Before
	public void setUp() {
		Main.stop = false;
		Main.fonts = new Fonts(g);
		canvas = new ScreenCanvas(new Main());
		ScreenCanvas.curID = 0;
	}

	void frame() {
		canvas.paintComponent(g);
	}

	/** Paints frames until screen id is current, at most limit of them. */
	void framesUntil(int id, int limit) {
		for (int i = 0; i < limit && ScreenCanvas.curID != id; i++)
			frame();
	}

	/** Presses and lets go of a key, as a keyboard does: pressed, typed (if it has a char), released. */
	void key(int keyCode, char keyChar) {
		canvas.keyPressed(new KeyEvent(canvas, KeyEvent.KEY_PRESSED, 0, 0, keyCode, keyChar));
		if (keyChar != KeyEvent.CHAR_UNDEFINED)
			canvas.keyTyped(new KeyEvent(canvas, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, keyChar));
		canvas.keyReleased(new KeyEvent(canvas, KeyEvent.KEY_RELEASED, 0, 0, keyCode, keyChar));
	}

	MouseEvent mouse(int id, int x, int y) {
		return new MouseEvent(canvas, id, 0, 0, x, y, 1, false);
	}

	/** One click, as a mouse gives it: pressed, released, clicked. */
	void click(int x, int y) {
		canvas.mousePressed(mouse(MouseEvent.MOUSE_PRESSED, x, y));
		canvas.mouseReleased(mouse(MouseEvent.MOUSE_RELEASED, x, y));
		canvas.mouseClicked(mouse(MouseEvent.MOUSE_CLICKED, x, y));
	}

	/** Draws a frame, then moves to the middle of the button's hit box and clicks there. */
	void click(Button b) {
		frame();
		int x = (b.lx + b.sx) / 2;
		int y = (b.ly + b.sy) / 2;
		canvas.mouseMoved(mouse(MouseEvent.MOUSE_MOVED, x, y));
		click(x, y);
	}

	ScreenMenu menu() {
		return (ScreenMenu) canvas.screens[0];
	}

	ScreenGame game() {
		return (ScreenGame) canvas.screens[2];
	}

	/** Starts a fresh round on screen 2, as the intro does when it ends. */
	ScreenGame start() {
		ScreenGame s = game();
		s.recalc();
		ScreenCanvas.curID = 2;
		return s;
	}
}
