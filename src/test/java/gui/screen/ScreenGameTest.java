/*
 * Starts each rule check from start(), adds entities straight into ScreenGame's lists, then runs
 * one frame or one key and reads back lives, score and list contents.
 */
package gui.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import entity.Entity;
import entity.items.Arrow;
import entity.items.Bonus;
import entity.items.EnemyArrow;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import org.junit.Test;

/**
 * The rules of screen 2, each checked over one frame or one key.
 */
public class ScreenGameTest extends CanvasHarness {

	@Test
	public void arrowsDamageAndKillEnemiesAndShootDownShots() {
		ScreenGame s = start();
		Entity tough = new Entity(300, 300, 0);
		s.enemyes.add(tough);
		s.arrows.add(new Arrow(300, 300, 0));
		frame();
		// One arrow takes one life from the enemy, 10 to 9, and is used up; score rises only on a
		// kill.
		assertEquals(9, tough.life);
		assertTrue(s.arrows.isEmpty());
		assertEquals(0, s.score);

		tough.setLife(1);
		s.arrows.add(new Arrow(300, 300, 0));
		frame();
		assertTrue(!s.enemyes.contains(tough));
		assertEquals(1, s.score);

		s.shots.add(new EnemyArrow(500, 300, 0, 0));
		s.arrows.add(new Arrow(505, 300, 0));
		frame();
		assertTrue(s.shots.isEmpty() && s.arrows.isEmpty());
		// An arrow meeting an enemy shot removes both and lifts the score from 1 to 6.
		assertEquals(6, s.score);
	}

	@Test
	public void enemyContactAndEnemyShotsCostHull() {
		ScreenGame s = start();
		s.enemyes.add(new Entity(s.player.posX, s.player.posY, 0));
		frame();
		// Contact costs one life but play stays on screen 2 while life remains.
		assertEquals(9, s.playerLife);
		assertEquals(2, ScreenCanvas.curID);
		s.shots.add(new EnemyArrow(s.player.posX, s.player.posY, 0, 0));
		frame();
		assertEquals(8, s.playerLife);
		assertTrue(s.shots.isEmpty());
	}

	@Test
	public void shotsAreCappedAtMaxcnt() {
		ScreenGame s = start();
		for (int i = 0; i < 25; i++)
			key(KeyEvent.VK_SPACE, ' ');
		click(10, 10);
		// Twenty-six tries, 25 keys and one click, but arrows stop at 20, the starting maxcnt.
		assertEquals(20, s.arrows.size());
	}

	@Test
	public void escapePausesAndResumes() {
		ScreenGame s = start();
		Entity e = new Entity(300, 300, 2);
		s.enemyes.add(e);
		key(KeyEvent.VK_ESCAPE, KeyEvent.CHAR_UNDEFINED);
		frame();
		canvas.mouseMoved(mouse(MouseEvent.MOUSE_MOVED, 100, 100));
		// While paused, the enemy keeps posY 300 and the mouse leaves the player at w/2; after
		// resuming, one frame moves the enemy by 2.
		assertEquals(300, e.posY);
		assertEquals(s.w / 2, s.player.posX);
		key(KeyEvent.VK_ESCAPE, KeyEvent.CHAR_UNDEFINED);
		frame();
		assertEquals(302, e.posY);
	}

	@Test
	public void volleyAndDestroyCostScoreAndNeedEnough() {
		ScreenGame s = start();
		s.score = 4;
		key(KeyEvent.VK_Q, 'q');
		// Q needs a score of 5: at 4 nothing happens, at 5 the score drops to 0 and 20 arrows
		// appear, the last at x = w.
		assertEquals(4, s.score);
		assertTrue(s.arrows.isEmpty());
		s.score = 5;
		key(KeyEvent.VK_Q, 'й');
		assertEquals(0, s.score);
		assertEquals(20, s.arrows.size());
		assertEquals(s.w, s.arrows.get(19).posX);

		for (int i = 0; i < 3; i++)
			s.enemyes.add(new Entity(100 * i, 300, 0));
		s.score = 9;
		key(KeyEvent.VK_L, 'l');
		// L needs a score of 10: at 9 all three enemies stay, at 10 all go and the score ends at
		// 3.
		assertEquals(3, s.enemyes.size());
		s.score = 10;
		key(KeyEvent.VK_L, 'д');
		assertTrue(s.enemyes.isEmpty());
		assertEquals(3, s.score);
	}

	/** Starts a fresh round with one enemy low on the field and picks up a bonus of the type. */
	ScreenGame pickUp(int type) {
		ScreenGame s = start();
		s.playerLife = 3;
		s.enemyes.add(new Entity(300, s.h - 85, 0));
		s.arrows.add(new Arrow(300, 200, 0));
		// The bonus sits on the player, so one frame picks it up.
		s.bonus.add(new Bonus(s.player.posX, s.player.posY, 0, type));
		frame();
		assertTrue(s.bonus.isEmpty());
		return s;
	}

	@Test
	public void bonusesTakeEffect() {
		assertTrue(pickUp(0).enemyes.get(0).slow);
		assertTrue(pickUp(1).arrows.get(0).slow);
		assertEquals(60, pickUp(2).maxcnt);
		assertEquals(100, pickUp(3).score);
		assertTrue(pickUp(4).enemyes.isEmpty());
		assertTrue(pickUp(5).enemyes.isEmpty());
		assertEquals(10, pickUp(6).playerLife);
		// The last two checks show that a bonus of another type leaves life at 3 and the enemy in
		// place.
		assertEquals(3, pickUp(0).playerLife);
		assertEquals(1, pickUp(3).enemyes.size());
	}
}
