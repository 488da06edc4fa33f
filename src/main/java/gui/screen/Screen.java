package gui.screen;

import java.awt.Graphics;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

/**
 * Один экран игры. ScreenCanvas рисует и передаёт события только текущему экрану;
 * обработчики ничего не делают, пока экран их не переопределит.
 */
public abstract class Screen {

	ScreenCanvas c;
	int w;
	int h;
	int id;

	/**
	 * Конструктор
	 * @param c наш канвас
	 * @param w ширина
	 * @param h высота
	 * @param id ID экрана (для связи с контроллером)
	 */
	public Screen(ScreenCanvas c, int w, int h, int id) {
		this.c = c;
		this.w = w;
		this.h = h;
		this.id = id;
	}

	public abstract void draw(Graphics g);

	/**
	 * Сбрасываем экран перед показом
	 */
	public void recalc() {
	}

	public void keyPressed(KeyEvent e) {
	}

	public void keyReleased(KeyEvent e) {
	}

	public void keyTyped(KeyEvent e) {
	}

	public void mouseDragged(MouseEvent e) {
	}

	public void mouseMoved(MouseEvent e) {
	}

	public void mouseClicked(MouseEvent e) {
	}

	public void mouseEntered(MouseEvent e) {
	}

	public void mouseExited(MouseEvent e) {
	}

	public void mousePressed(MouseEvent e) {
	}

	public void mouseReleased(MouseEvent e) {
	}
}
