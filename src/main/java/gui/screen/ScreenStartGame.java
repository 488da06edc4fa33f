package gui.screen;

import cube.Main;

import entity.Entity;
import entity.items.Particle;

import gui.SimpleMessage;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Random;

public class ScreenStartGame extends Screen {
    /**
     * Blue ship, drawn alongside the blue speaker marker; its upward flight ends the intro.
     */
    Entity pilot = new Entity(Main.width / 2 + 30, Main.height - 60, 5);
    Entity player = new Entity(Main.width / 2 - 20, Main.height - 40, 5);
    ArrayList<Particle> bg = new ArrayList<>();
    /**
     * Fixed seed 100, so the star positions come out in the same sequence on every run.
     */
    Random rand = new Random(100);

    SimpleMessage[] dialog = new SimpleMessage[]{
            new SimpleMessage("Сегодня мы покинем нашу галактику ...", 0,0,0),
            new SimpleMessage("Да , Капитан Виллям!", 0,0,1),
            new SimpleMessage("Нам необходимо найти новые просторы для развития нашей цивилизации.", 0,0,1),
            new SimpleMessage("Вот именно, и ради этого Я - Капитан Виллям и ты - мой верный помошник ... ", 0,0,0),
            new SimpleMessage("... должны пойти на такой подвиг ради нашей планеты. ", 0,0,0),
            new SimpleMessage("Вы несомненно правы!", 0,0,1),
            new SimpleMessage("Капитан! Прямо по курсу на расстоянии 1000 кубоидов какие - то корабли!", 0,0,1),
            new SimpleMessage("Я на разведку!", 0,0,0),
            new SimpleMessage("Догоняй меня!", 0,0,0),
            new SimpleMessage("Есть!", 0,0,1)
    };

    long curTime;
    private boolean startAnim;

    public ScreenStartGame(ScreenCanvas c, int w, int h, int id) {
        super(c, w, h, id);
    }

    @Override
    public void draw(Graphics g) {
        g.setColor(Color.BLACK);
        g.fillRect(0, 0, w, h);

        // Tops the starfield up toward 300 stars spawned above the visible area (y between -height
        // and 0). Because the bound shrinks as the list grows, an empty list gains 150 in one
        // frame and fills over later frames.
        for (int i = 0; i < 300 - bg.size(); i++) bg.add(new Particle(rand.nextInt(Main.width), -Main.height + rand.nextInt(Main.height), 6));

        for (int i = 0; i < bg.size(); i++) {
            bg.get(i).draw(g, Color.WHITE);
            bg.get(i).move();
            // Stars that have fallen below the bottom edge are dropped, and the top-up above
            // replaces them next frame.
            if (bg.get(i).posY > Main.height + 1) {
                bg.remove(i);
            }
        }

        pilot.draw(g, Color.BLUE);
        player.draw(g, Color.RED);

        // Starts the fly-off 32 seconds after recalc, matching the end of the last dialog window.
        if (System.currentTimeMillis() >= curTime + 32000) startAnim = true;
        if (startAnim) {
            pilot.posY -= 5;
            player.posX++;
            // The red ship drifts right one pixel per frame but stops at the horizontal centre.
            player.posX = Math.min(w / 2, player.posX);
            // Once the blue ship nears the top, control passes to the screen at index 2, which is
            // recalculated so it starts fresh.
            if (pilot.posY < 10) {
                ScreenCanvas.curID = c.screens[2].id;
                c.screens[2].recalc();
            }
        }

        // Top band 30 pixels tall, where the speaker marker is drawn.
        g.fillRect(0, 0, w, 30);
        g.setColor(Color.WHITE);
        g.drawLine(0, 30, w, 30);

        if (!startAnim) {
            for (int i = 0; i < dialog.length; i++)
                if (dialog[i].draw(g)) {
                    // A message with id 0 gets a blue marker (the blue ship), any other id a red
                    // one.
                    if (dialog[i].id == 0) g.setColor(Color.BLUE);
                    else g.setColor(Color.RED);
                    g.fillRect(20, 10, 10, 10);
                    g.setColor(Color.WHITE);
                    g.drawRect(20, 10, 10, 10);
                }
        }
    }

    @Override
    public void recalc() {
        // Must run before the screen is shown: with curTime still 0 the 32-second check would pass
        // at once and skip the dialog.
        curTime = System.currentTimeMillis();
        startAnim = false;
        // The ships fly off at the end of each intro, so put them back at their start places.
        pilot.posY = Main.height - 60;
        player.posX = Main.width / 2 - 20;
        // Each line gets a start and end time relative to curTime, e.g. dialog[3] shows from 11 s
        // to 15 s, with short silent gaps at 10–11 s and 15–16 s.
        dialog[0].setTime(curTime + 1000, curTime + 4000);
        dialog[1].setTime(curTime + 4000, curTime + 7000);
        dialog[2].setTime(curTime + 7000, curTime + 10000);
        dialog[3].setTime(curTime + 11000, curTime + 15000);
        dialog[4].setTime(curTime + 16000, curTime + 19000);
        dialog[5].setTime(curTime + 19000, curTime + 22000);
        dialog[6].setTime(curTime + 22000, curTime + 25000);
        dialog[7].setTime(curTime + 25000, curTime + 28000);
        dialog[8].setTime(curTime + 28000, curTime + 31000);
        dialog[9].setTime(curTime + 31000, curTime + 32000);
    }

    @Override
    public void keyPressed(KeyEvent e) {
        // Any key skips the remaining dialog and starts the fly-off.
        startAnim = true;
    }
}
