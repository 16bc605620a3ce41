package mygame;

import java.util.TimerTask;

//periodic game tick: updates counters, the shot, movement, level and repaint


class GameAnimation extends TimerTask {
    int readyTicks = 0;
    int level2BannerTicks = 0;
    int level3BannerTicks = 0;
    MyGameCanvas gc;

    public GameAnimation(MyGameCanvas GC) {
        gc = GC;
    }

    public void run() {
        //readyTicks is incremented while the ready flag is set
        if (gc.boolready) {
            readyTicks++;
        }
        //after 15 ticks the ready flag is cleared
        if (readyTicks == 15) {
            gc.boolready = false;
            readyTicks = 0;
        }

        if (MyGameCanvas.boolforCounter) {
            gc.Counter();
        }
        gc.showBoolBlast();

        if (MyGameCanvas.boolimglevel2) {
            level2BannerTicks++;
        }
        if (level2BannerTicks == 15) {
            MyGameCanvas.boolimglevel2 = false;
            level2BannerTicks = 0;
        }
        if (MyGameCanvas.boolimglevel3) {
            level3BannerTicks++;
        }
        if (level3BannerTicks == 15) {
            MyGameCanvas.boolimglevel3 = false;
            level3BannerTicks = 0;
        }

        // A fired shot moves 20 pixels left per tick; once it reaches 0 it returns to the arrow,
        // offset by a quarter of imgBullet's width, and the fire flag is cleared.
        if (gc.bulletX > 0 && gc.boolforfire) {
            gc.bulletOnArrow = false;
            gc.bulletX = gc.bulletX - 20;
        } else if (gc.bulletX <= 0) {
            gc.bulletX = gc.arrowX - MyGameCanvas.imgBullet.getWidth() / 4;
            gc.boolforfire = false;
            gc.bulletY = gc.arrowY;
            gc.bulletOnArrow = true;
        }

        gc.Movement();
        gc.Movement1();

        gc.levelChange();
        // Painting follows movement so each frame shows this tick's positions; moveArrow runs
        // after it, so its changes appear next tick.
        gc.mypaint();
        gc.moveArrow();


    }
}
