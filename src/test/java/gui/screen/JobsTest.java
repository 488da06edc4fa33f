/*
 * Walks the game as a player would, through CanvasHarness: each test drives the shared
 * ScreenCanvas with clicks, keys and painted frames, then checks ScreenCanvas.curID and fields of
 * the screens in canvas.screens. The ids met on the way are 0 for the menu, 1 for the intro, 2 for
 * play, 3 and then 4 after death, 5 for help and 6 for the screensaver. Since curID and Main.stop
 * are static, setUp resets both, so no test depends on another having run first.
 */
package gui.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cube.Main;

import entity.Entity;

import java.awt.Color;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import org.junit.Test;

/**
 * One test for each job, from the menu on, as a player goes.
 */
public class JobsTest extends CanvasHarness {

	@Test
	public void menuShowsButtonsAndGunFollowsMouseAndFires() {
		// The hit boxes are read only after one frame has painted the menu.
		frame();
		for (int i = 0; i < 4; i++)
			assertTrue(menu().btn[i].sx > menu().btn[i].lx);
		canvas.mouseMoved(mouse(MouseEvent.MOUSE_MOVED, 100, 500));
		assertEquals(100, menu().cur.posX);
		// A click away from every button fires one shot and leaves the menu current.
		click(100, 500);
		assertEquals(1, menu().shot.size());
		assertEquals(0, ScreenCanvas.curID);
		frame();
		// The red pixel is expected at the mouse x, 20 pixels above the bottom edge.
		assertEquals(Color.RED.getRGB(), img.getRGB(100, Main.height - 20));
	}

	@Test
	public void newGameIntroIsSkippedByAnyKeyAndStartsFreshGame() {
		// The score is set before starting, so the zero checked after the intro shows that the
		// intro's end resets it and sets life to 10.
		game().score = 30;
		click(menu().btn[0]);
		assertEquals(1, ScreenCanvas.curID);
		frame();
		ScreenStartGame intro = (ScreenStartGame) canvas.screens[1];
		assertEquals(Color.BLUE.getRGB(), img.getRGB(intro.pilot.posX, intro.pilot.posY));
		assertEquals(1, ScreenCanvas.curID);
		key(KeyEvent.VK_X, 'x');
		// 300 is only a ceiling; framesUntil stops on the first frame where screen 2 is current.
		framesUntil(2, 300);
		assertEquals(2, ScreenCanvas.curID);
		assertEquals(0, game().score);
		assertEquals(10, game().playerLife);
	}

	@Test
	public void secondIntroStartsWithShipsAtTheirPlaces() {
		click(menu().btn[0]);
		key(KeyEvent.VK_X, 'x');
		framesUntil(2, 300);
		// Returns to the menu directly, so the second intro must put the pilot and player back at
		// their start places by itself.
		ScreenCanvas.curID = 0;
		click(menu().btn[0]);
		ScreenStartGame intro = (ScreenStartGame) canvas.screens[1];
		assertEquals(Main.height - 60, intro.pilot.posY);
		assertEquals(Main.width / 2 - 20, intro.player.posX);
		frame();
		assertEquals(1, ScreenCanvas.curID);
	}

	@Test
	public void playMovesFiresAndDrawsHud() {
		start();
		canvas.mouseMoved(mouse(MouseEvent.MOUSE_MOVED, 300, 500));
		key(KeyEvent.VK_D, 'd');
		// The mouse first puts the player at 300; D adds 5 and A takes 5 away, even when A comes
		// with a non-Latin char.
		assertEquals(305, game().player.posX);
		key(KeyEvent.VK_A, 'ф');
		assertEquals(300, game().player.posX);
		key(KeyEvent.VK_SPACE, ' ');
		click(300, 500);
		// One arrow from Space and one from the click.
		assertEquals(2, game().arrows.size());
		frame();
		assertEquals(Color.GREEN.getRGB(), img.getRGB(Main.width / 2 + 5, 27));
		assertEquals(Color.RED.getRGB(), img.getRGB(300, Main.height - 20));
	}

	@Test
	public void deathLeadsThroughExplosionAndGameOverBackToMenu() {
		start();
		game().score = 7;
		game().playerLife = 1;
		// With one life left, one frame of contact ends the round, and lastScore keeps the 7.
		game().enemyes.add(new Entity(game().player.posX, game().player.posY, 0));
		frame();
		assertEquals(3, ScreenCanvas.curID);
		assertEquals(7, canvas.lastScore);
		frame();
		assertEquals(3, ScreenCanvas.curID);
		// 500 is only a ceiling on the frames waited.
		framesUntil(4, 500);
		assertEquals(4, ScreenCanvas.curID);

		// The result panel and its button wait for the dialog or a key.
		ScreenGameOver over = (ScreenGameOver) canvas.screens[4];
		over.btn[0].draw(g);
		click(over.btn[0]);
		assertEquals(4, ScreenCanvas.curID);
		// After this key the same click returns to the menu.
		key(KeyEvent.VK_X, 'x');
		click(over.btn[0]);
		assertEquals(0, ScreenCanvas.curID);
	}

	@Test
	public void helpOpensAndCloses() {
		click(menu().btn[2]);
		assertEquals(5, ScreenCanvas.curID);
		click(((ScreenHelp) canvas.screens[5]).btn[0]);
		assertEquals(0, ScreenCanvas.curID);
	}

	@Test
	public void screensaverOpensAndCloses() {
		click(menu().btn[3]);
		assertEquals(6, ScreenCanvas.curID);
		frame();
		click(((ScreenSaver) canvas.screens[6]).btn[0]);
		assertEquals(0, ScreenCanvas.curID);
	}

	@Test
	public void exitStopsTheRepaintLoop() {
		assertFalse(Main.stop);
		click(menu().btn[1]);
		assertTrue(Main.stop);
	}
}
