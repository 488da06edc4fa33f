/*
 * Runs one play screen of a falling-enemy shooter, where each draw call both advances the
 * simulation (unless paused) and paints it, so game speed follows frame rate. Each frame it spawns
 * enemies, enemy shots and ghosts, then moves and culls every entity list. It then resolves
 * arrow–enemy, arrow–shot, enemy–player, shot–player and bonus–player contacts and counts down the
 * timed bonuses in bns before drawing the HUD. Key and mouse handlers move the player and push
 * arrows into the same lists draw consumes, capped by maxcnt. When lives run out, the score and
 * player x go to the canvas and screen 3 becomes current, while recalc restores the starting
 * state.
 */
package gui.screen;

import cube.Main;

import entity.Entity;
import entity.items.Arrow;
import entity.items.Bonus;
import entity.items.EnemyArrow;
import entity.items.Explode;
import entity.items.Particle;
import entity.mobs.GhostEnemy;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Random;

public class ScreenGame extends Screen{
    /**
     * These are indexes into bns and also the type values a Bonus carries, since a caught bonus of
     * type t adds frames to bns[t]; only SLOW_SPEED, QUICK_ARROW, MORE_ARROWS and POWER are
     * counted down each frame, while the other three act once on pickup.
     */
    private final static int SLOW_SPEED = 0;
    private final static int QUICK_ARROW = 1;
    private final static int MORE_ARROWS = 2;
    private final static int MORE_SCORE = 3;
    private final static int POWER = 4;
    private final static int DESTROY_ALL = 5;
    private final static int RESTORE_LIVES = 6;
    ArrayList<Entity> enemyes = new ArrayList<>();
    ArrayList<Arrow> arrows = new ArrayList<>();
    ArrayList<Particle> bg = new ArrayList<>();
    ArrayList<GhostEnemy> ghosts = new ArrayList<>();
    ArrayList<Explode> explode = new ArrayList<>();
    ArrayList<Bonus> bonus = new ArrayList<>();
    ArrayList<EnemyArrow> shots = new ArrayList<>();
    /**
     * Speed given to new enemies and ghosts; it rises by one every 25 enemy spawns and is capped
     * at 8, and it also bounds explosion particle speeds through rand.nextInt(speed)+1.
     */
    int speed = 2;
    /**
     * Base arrow cap; maxcnt is the cap in force, equal to maxshot or three times it while the
     * MORE_ARROWS bonus is running.
     */
    int maxshot = 20;
    long oldtime = 0;
    /**
     * fps counts frames since oldtime, and sfps keeps the last full-second count for the HUD.
     */
    int fps;
    int sfps;
    int maxcnt = maxshot;
    int count = 0;
    int score = 0;
    int playerLife = 5;
    /**
     * Last mouse position, passed to each enemy's drawLife.
     */
    int x, y;
    /**
     * Fixed seed, so the random stream starts the same on every run.
     */
    Random rand  = new Random(100);
    Entity player = new Entity(Main.width/2, Main.height - 20, 0);
    /**
     * Remaining frames of each bonus, indexed by bonus type; only the first seven slots are
     * reachable, because types come from rand.nextInt(7).
     */
    int[] bns = new int[10];

    private boolean isPaused;

    public ScreenGame(ScreenCanvas canvas, int width, int height, int id){
        super(canvas,width,height,id);
    }

    /**
     * Because oldtime starts at 0, the first frame immediately passes the one-second test and
     * resets the counter.
     */
    @Override
    public void draw(Graphics g){
        g.setFont(Main.fonts.f[12]);

        if(System.currentTimeMillis() - oldtime > 1000){
            sfps = fps;
            fps = 0;
            oldtime = System.currentTimeMillis();
        }
        fps++;


        g.setColor(Color.BLACK);
        g.fillRect(0,0,Main.width,Main.height);
        // Tops the star field up to 400 particles, placed up to one screen height above the view
        // so they scroll in; enemy trails also add to bg, so while it holds more than 400 no stars
        // are added.
        for(int i = 0; i < 400 - bg.size(); i++){
            bg.add(new Particle(rand.nextInt(Main.width),-Main.height + rand.nextInt(Main.height), 6));
        }
        if(!isPaused) {
            // An enemy spawns with chance 1 in 10 per frame, and 1 in 10 of those gets life 20;
            // for example the 25th spawn lifts speed from 2 to 3, and the 150th reaches 8, where
            // it stays.
            if (rand.nextInt(10) == 0) {
                enemyes.add(new Entity(rand.nextInt(Main.width), -10, speed));
                if (rand.nextInt(10) == 0) {
                    enemyes.get(enemyes.size() - 1).setLife(20);
                }
                count++;
                if (count % 25 == 0) {
                    speed++;
                    speed = Math.min(speed, 8);
                }
            }
            // Only an enemy above height/2 - 50 may fire. acos of dx/l gives an angle in 0..π from
            // the +x axis regardless of the sign of dy, so a player straight below gives dx = 0
            // and angle π/2. The shot speed is twice the shooter's speed.
            if (rand.nextInt(50) == 0 && !enemyes.isEmpty()) {
                int id = rand.nextInt(enemyes.size());
                int px = enemyes.get(id).posX;
                int py = enemyes.get(id).posY;

                if(py < Main.height/2 - 50) {
                    double l = Math.sqrt((player.posX - px) * (player.posX - px) + (player.posY - py) * (player.posY - py));
                    double angle = Math.acos((player.posX - px) / l);
                    shots.add(new EnemyArrow(px, py, enemyes.get(id).speed * 2, angle));
                }
            }
            // Ghosts are drawn, moved and culled here but take part in no collision.
            if (rand.nextInt(100) == 0) {
                ghosts.add(new GhostEnemy(rand, rand.nextInt(Main.width), -10, speed));
            }
        }

        // Drawing happens even while paused, but moving and culling do not, so pause freezes the
        // scene in place.
        for (int i = 0; i < bg.size(); i++) {
            bg.get(i).draw(g, Color.WHITE);
            if(!isPaused) {
                bg.get(i).move();
                if (bg.get(i).posY > Main.height + 1) bg.remove(i);
            }
        }

        for (int i = 0; i < explode.size(); i++) {
            explode.get(i).draw(g, Color.WHITE);
            if(!isPaused) {
                explode.get(i).move();
                // Explosion particles age one step per frame and are dropped once lifetime goes
                // below 0; i-- keeps the loop on the element that slid into the freed index.
                explode.get(i).lifetime--;
                if (explode.get(i).lifetime < 0) explode.remove(i--);
            }
        }

        for (int i = 0; i < shots.size(); i++) {
            shots.get(i).draw(g, Color.ORANGE);
            if(!isPaused) {
                shots.get(i).move();
                shots.get(i).lifetime--;
                if(shots.get(i).lifetime < 0) shots.remove(i);
            }
        }


        for (int i = 0; i < enemyes.size(); i++) {
            enemyes.get(i).draw(g, Color.LIGHT_GRAY);
            enemyes.get(i).drawLife(g, x, y);
            if(!isPaused) {
                enemyes.get(i).move();
                // Each enemy sheds a trail particle into bg with chance 1 in 10 per frame, falling
                // at half the enemy's speed.
                if (rand.nextInt(10) == 0)
                    bg.add(new Particle(enemyes.get(i).posX - enemyes.get(i).w / 2 + rand.nextInt(enemyes.get(i).w), enemyes.get(i).posY - 10, enemyes.get(i).speed / 2));
                if (enemyes.get(i).posY > Main.height + 10) enemyes.remove(i);
            }
        }


        for (int i = 0; i < bonus.size(); i++) {
            bonus.get(i).draw(g, Color.LIGHT_GRAY);
            if(!isPaused) {
                bonus.get(i).move();
                if (bonus.get(i).posY > Main.height + 10) bonus.remove(i);
            }
        }

        for (int i = 0; i < ghosts.size(); i++) {
            ghosts.get(i).draw(g, Color.LIGHT_GRAY);
            if(!isPaused) {
                ghosts.get(i).move();
                if (ghosts.get(i).posY > Main.height + 10) ghosts.remove(i);
            }
        }

        for (int i = 0; i < arrows.size(); i++) {
            arrows.get(i).draw(g, Color.YELLOW);
            if(!isPaused) {
                // Arrows move upward and are dropped once above y = -10.
                arrows.get(i).move(-1);
                if (arrows.get(i).posY < -10) arrows.remove(i);
            }
        }

        // A hit consumes the arrow and takes one life from the enemy. The i < arrows.size() test
        // stops the inner loop once removal leaves i past the end. A dead enemy bursts into 300
        // particles whose angle steps by one random delta in [0, π/2), has a 1 in 5 chance to drop
        // a bonus of random type 0..6, and gives 1 point.
        for(int i = 0; i < arrows.size(); i++){
            for(int j = 0; j < enemyes.size() && i < arrows.size(); j++){
                if(enemyes.get(j).collide(arrows.get(i))){
                    arrows.remove(i);
                    enemyes.get(j).life--;
                    if(enemyes.get(j).life <= 0){
                        float delta = (float) (rand.nextFloat()*Math.PI/2);
                        float angle = 0;
                        for (int k = 0; k < 300; k++){
                            explode.add(new Explode(enemyes.get(j).posX, enemyes.get(j).posY, rand.nextInt(speed)+1, angle));
                            angle+=delta;
                        }
                        if(rand.nextInt(5) == 0) bonus.add(new Bonus(enemyes.get(j).posX, enemyes.get(j).posY, 5, rand.nextInt(7)));
                        score++;
                        enemyes.remove(j);
                    }
                }
            }
        }

        // An arrow within 8 pixels of an enemy shot destroys both and gives 5 points.
        for(int i = 0; i < arrows.size(); i++){
            for(int j = 0; j < shots.size() && i < arrows.size(); j++){
                if(dist(arrows.get(i).posX, arrows.get(i).posY, shots.get(j).posX, shots.get(j).posY) < 8){
                    arrows.remove(i);
                    float delta = (float) (rand.nextFloat()*Math.PI/2);
                    float angle = 0;
                    for (int k = 0; k < 300; k++){
                        explode.add(new Explode(shots.get(j).posX, shots.get(j).posY, rand.nextInt(speed)+1, angle));
                        angle+=delta;
                    }
                    shots.remove(j);
                    score+=5;
                }
            }
        }

        // An enemy touching the player costs one life and is removed; the burst draws a fresh
        // random delta at every step, unlike the enemy bursts.
        for(int i = 0; i < enemyes.size(); i++){
            if(enemyes.get(i).collide(player)){
                playerLife--;
                float delta = (float) (rand.nextFloat()*Math.PI/2);
                float angle = 0;
                for (int k = 0; k < 200; k++){
                    explode.add(new Explode(player.posX, player.posY, rand.nextInt(speed*2)+1, angle));
                    angle+=delta;
                    delta = (float) (rand.nextFloat()*Math.PI/2);
                }

                enemyes.remove(i);
                // At zero lives the score and player x are handed to the canvas, screen 3 is
                // recalculated and made current, and this screen's lists are emptied.
                if(playerLife<=0) {
                    arrows.clear();
                    c.lastScore = score;
                    ScreenCanvas.curID = c.screens[3].id;
                    c.posX = player.posX;
                    c.screens[3].recalc();
                    bg.clear();
                    enemyes.clear();
                    bonus.clear();
                    ghosts.clear();
                }
            }
        }

        // Enemy shots hitting the player follow the same rule as enemy contact, including the
        // game-over handoff.
        for(int i = 0; i < shots.size(); i++){
            if(player.collide(shots.get(i))){
                playerLife--;
                float delta = (float) (rand.nextFloat()*Math.PI/2);
                float angle = 0;
                for (int k = 0; k < 200; k++){
                    explode.add(new Explode(player.posX, player.posY, rand.nextInt(speed*2)+1, angle));
                    angle+=delta;
                    delta = (float) (rand.nextFloat()*Math.PI/2);
                }
                shots.remove(i);
                if(playerLife<=0) {
                    arrows.clear();
                    c.lastScore = score;
                    ScreenCanvas.curID = c.screens[3].id;
                    c.posX = player.posX;
                    c.screens[3].recalc();
                    bg.clear();
                    enemyes.clear();
                    bonus.clear();
                    ghosts.clear();
                }
            }
        }

        // A pickup adds 200 × Bonus.mod[type] frames to its counter. MORE_SCORE adds 100 points
        // and RESTORE_LIVES sets lives to 10, which fills the life bar. DESTROY_ALL adds 10 first,
        // which covers the 10 that destroyAll charges.
        for (int i = 0; i < bonus.size(); i++) {
            if(bonus.get(i).collide(player)){
                bns[bonus.get(i).type]+=200 * Bonus.mod[bonus.get(i).type];
                if(bonus.get(i).type == MORE_SCORE) score+=100;
                if(bonus.get(i).type == DESTROY_ALL) {
                    score+=10;
                    destroyAll();
                }
                if(bonus.get(i).type == RESTORE_LIVES) playerLife = 10;
                bonus.remove(i);
            }
        }

        player.draw(g, Color.RED);

        // Each timed bonus counts down while positive and is otherwise held at 0; the slow or
        // normal state is reapplied to every enemy each frame, so newly spawned enemies pick it up
        // too.
        if(bns[SLOW_SPEED] > 0) {
            bns[SLOW_SPEED]--;
            for(int i = 0; i< enemyes.size(); i++) enemyes.get(i).setSlow();
        }else{
            bns[SLOW_SPEED] = 0;
            for(int i = 0; i< enemyes.size(); i++) enemyes.get(i).setUnSlow();
        }

        if(bns[QUICK_ARROW] > 0) {
            bns[QUICK_ARROW]--;
            for(int i = 0; i< arrows.size(); i++) arrows.get(i).setQuick();
        }else {
            bns[QUICK_ARROW] = 0;
            for(int i = 0; i< arrows.size(); i++) arrows.get(i).setSlow();
        }
        // With maxshot 20 the cap becomes 60 while this bonus runs and falls back to 20 when it
        // ends.
        if(bns[MORE_ARROWS] > 0) {
            bns[MORE_ARROWS]--;
            maxcnt = maxshot*3;
        }else {
            bns[MORE_ARROWS] = 0;
            maxcnt = maxshot;
        }

        if(bns[POWER] > 0){
            bns[POWER]--;
            g.setColor(Color.MAGENTA);
            g.drawLine(0, Main.height - 80, Main.width, Main.height - 80);
            for(int j = 0; j < enemyes.size(); j++){
                if(enemyes.get(j).posY > Main.height - 90){
                    float delta = (float) (rand.nextFloat()*Math.PI/2);
                    float angle = 0;
                    for (int k = 0; k < 300; k++){
                        explode.add(new Explode(enemyes.get(j).posX, enemyes.get(j).posY, rand.nextInt(speed)+1, angle));
                        angle+=delta;
                    }
                    score++;
                    enemyes.remove(j);
                }
            }
            for(int j = 0; j < shots.size(); j++){
                if(shots.get(j).posY > Main.height - 80){
                    shots.remove(j);
                }
            }
        }else {
            bns[POWER] = 0;
        }

        // The top 100 pixels are painted black after all entities, so anything there is hidden
        // behind the HUD band.
        g.setColor(Color.BLACK);
        g.fillRect(0, 0, Main.width, 100);
        g.setColor(Color.white);
        g.drawLine(0, 100, Main.width, 100);
        g.drawString("Результат: "+ score, 10, 10);
        g.drawString("Доступно выстрелов: "+ (maxcnt - arrows.size()), 10, 20);
        // The ammo bar is 5 pixels per free arrow and is coloured by what remains; with maxcnt 20,
        // fewer than 5 is red, 5 is magenta (20/3 = 6 in integer division), 6 to 9 is yellow and
        // 10 or more is green.
        if(maxcnt-arrows.size() < maxcnt/4) g.setColor(Color.RED);
        else if(maxcnt-arrows.size() < maxcnt/3) g.setColor(Color.MAGENTA);
        else if(maxcnt-arrows.size() < maxcnt/2) g.setColor(Color.YELLOW);
        else if(maxcnt-arrows.size() <= maxcnt) g.setColor(Color.GREEN);
        g.fillRect(10, 25, (maxcnt-arrows.size())*5, 5);

        // The life bar is 20 pixels per life inside a 200-pixel outline, so 10 lives fill it.
        if(playerLife < 2) g.setColor(Color.RED);
        else if(playerLife < 3) g.setColor(Color.MAGENTA);
        else if(playerLife < 5) g.setColor(Color.YELLOW);
        else if(playerLife <= 10) g.setColor(Color.GREEN);
        g.fillRect(w/2, 25, playerLife*20, 5);
        g.setColor(Color.WHITE);
        g.drawRect(10, 25, maxcnt*5, 5);
        g.drawRect(w/2, 25, 200, 5);
        g.drawString("Целостность оболочки:", w/2, 20);


        g.drawString("Бонусы: ", 10, 42);
        g.drawString("Замедление: "+ bns[SLOW_SPEED], 10, 52);
        g.drawString("Быстрые пули: "+ bns[QUICK_ARROW], 10, 62);
        g.drawString("Больше пуль: "+ bns[MORE_ARROWS], 10, 72);
        g.drawString("Силовое поле: "+ bns[POWER], 10, 82);

        g.drawString("FPS : "+sfps, Main.width-100, 40);
        g.drawString("Частиц : "+(bg.size()+explode.size()), Main.width-100, 55);
        g.drawString("Сущностей : "+(ghosts.size()+enemyes.size()+arrows.size()), Main.width-100, 70);

        // The pause box is drawn last so it sits on top of everything.
        if(isPaused){
            g.setColor(Color.BLACK);
            g.fillRect(w/2-40, h/2-20, 80, 40);
            g.setColor(Color.WHITE);
            g.drawRect(w/2-40, h/2-20, 80, 40);
            g.drawString("Пауза", w/2-17, h/2);
        }
    }

    /**
     * Each action accepts the Latin letter and the Cyrillic letter on the same key of a Russian
     * layout: A/D move 5 pixels, L triggers destroyAll and Q triggers arrow100.
     */
    @Override
    public void keyPressed(KeyEvent e) {
        switch (e.getKeyChar()){
            case 'a':case 'A':case 'ф': case 'Ф':
                player.posX-=5;
                break;
            case 'd':case 'D':case 'в': case 'В':
                player.posX+=5;
                break;
            case 'l':case 'L': case 'Д': case 'д':
                destroyAll();
                break;
            case 'q':case 'Q':case 'й':case 'Й':
                arrow100();
                break;
        }

        // Escape toggles pause.
        if(e.getKeyCode() == KeyEvent.VK_ESCAPE){
            isPaused=!isPaused;
        }
        // Space or Enter fires one speed-5 arrow if below the cap, and the player's x is then
        // clamped to [player.w, width - player.w] after any move.
        if((e.getKeyChar() == ' ' || e.getKeyChar() == '\n') && arrows.size() < maxcnt) arrows.add(new Arrow(player.posX, (player.posY-5), 5));
        player.posX = Math.min(player.posX,Main.width-player.w);
        player.posX = Math.max(player.posX, player.w);
    }

    // Fires all remaining arrows at once, spread evenly across the screen width
    private void arrow100(){
        // Costs 5 points and needs at least one free slot, which also keeps the divisor below
        // nonzero. For example, width 800 with 20 free slots gives dx = 40 and speed-7 arrows at x
        // = 40, 80, …, 800.
        if(score < 5) return;
        if(maxcnt-arrows.size() <= 0) return;
        score-=5;
        int dx = Main.width/(maxcnt-arrows.size());
        int x = dx;
        for(int i = arrows.size(); i < maxcnt; i++){
            arrows.add(new Arrow(x,(player.posY),7));
            x+=dx;
        }
    }

    /**
     * Costs 10 points and needs at least 10 to run. Every enemy bursts into 200 particles stepping
     * by a random delta in [0, π), has a 1 in 10 chance to drop a speed-7 bonus, and gives back 1
     * point, so clearing 15 enemies nets +5.
     */
    private void destroyAll(){
        if(score < 10) return;
        score-=10;
        for(int j = 0; j< enemyes.size(); j++){
            float delta = (float) (rand.nextFloat()*Math.PI);
            float angle = 0;
            for (int k = 0; k < 200; k++){
                explode.add(new Explode(enemyes.get(j).posX, enemyes.get(j).posY, rand.nextInt(speed)+1, angle));
                angle+=delta;
            }
            if(rand.nextInt(10) == 5) bonus.add(new Bonus(enemyes.get(j).posX, enemyes.get(j).posY, 7, rand.nextInt(7)));
            enemyes.remove(j--);
            score++;
        }
    }

    /**
     * Plain Euclidean distance, used for the 8-pixel arrow–shot hit test.
     */
    public double dist(double x1, double y1, double x2, double y2){
        return Math.sqrt((x1-x2)*(x1-x2) + (y1-y2)*(y1-y2));
    }

    @Override
    public void keyReleased(KeyEvent e) {
    }

    @Override
    public void keyTyped(KeyEvent e) {
    }

    @Override
    public void mouseDragged(MouseEvent e) {
    }

    @Override
    public void mouseMoved(MouseEvent e) {
        // Outside pause, the cursor position is kept for drawLife and the player jumps to the
        // cursor x, clamped like keyboard moves.
        if(!isPaused) {
            x = e.getX();
            y = e.getY();
            player.posX = e.getX();
            player.posX = Math.min(player.posX, Main.width - player.w);
            player.posX = Math.max(player.posX, player.w);
        }
    }

    @Override
    public void mouseClicked(MouseEvent e) {
    }

    @Override
    public void mouseEntered(MouseEvent e) {
    }

    @Override
    public void mouseExited(MouseEvent e) {
    }

    @Override
    public void mousePressed(MouseEvent e) {
        // A mouse press fires one speed-5 arrow from just above the player while under the cap.
        if(arrows.size() < maxcnt) arrows.add(new Arrow(player.posX, (player.posY-5), 5));
    }

    @Override
    public void mouseReleased(MouseEvent e) {
    }

    /**
     * Restores the starting state: the entity lists are emptied, the player is centred, speed,
     * score and fps timing are reset, lives are set to 10, and every bonus counter is zeroed.
     */
    @Override
    public void recalc() {
        bg.clear();
        enemyes.clear();
        bonus.clear();
        ghosts.clear();
        shots.clear();
        explode.clear();
        player.posX = w/2;
        speed = 2;
        score = 0;
        isPaused = false;
        maxshot = 20;
        oldtime = 0;
        maxcnt = maxshot;
        playerLife = 10;
        for(int i = 0; i < bns.length; i++) bns[i] = 0;
    }
}
