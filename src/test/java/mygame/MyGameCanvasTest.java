/*
 * Plays rounds on the shared emulated MIDlet, advancing the game one tick at a time by calling a
 * GameAnimation's run directly, so every count of ticks is exact. Each test starts a fresh round
 * in play(), then drives MyGameCanvas through its key and pointer handlers or by writing its
 * fields and statics. It reads back positions, score, counter, flags and painted pixels. Score,
 * counter and the level flags are static and outlive a test, so the tests rely on StartGameScreen
 * resetting them, which the game-over and level tests check.
 */
package mygame;

import static org.junit.Assert.*;

import Hello.MenuCanvas;

import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.Test;

/**
 * A round as the menu's Play starts it; the tests run the game's ticks themselves.
 */
public class MyGameCanvasTest {
    ShootFlyer midlet;
    MyGameCanvas gc;
    GameAnimation tick;

    @Before
    public void play() throws Exception {
        midlet = Phone.midlet();
        // The canvas's own GameTimer is cancelled so that only ticks() moves the round.
        midlet.GC.GameTimer.cancel();
        midlet.StartGameScreen();
        gc = (MyGameCanvas) Phone.shown(MyGameCanvas.class);
        // Any pending paint runs now, before tests take their baselines, since painting also
        // changes game state (the hits test scores through paint alone).
        gc.serviceRepaints();
        tick = new GameAnimation(gc);
    }

    void ticks(int n) {
        for (int i = 0; i < n; i++) {
            tick.run();
        }
    }

    /**
     * Draws one frame into a 240 x 320 off-screen image so Phone.rgb can read its pixels; as the
     * canvas's paint runs hit tests, a call also scores.
     */
    Image paint() {
        Image screen = Image.createImage(240, 320);
        gc.paint(screen.getGraphics());
        return screen;
    }

    @Test
    public void arrowSteersTenPixelsATickBetweenTheAdLineAndTheControls() {
        int y = gc.arrowY;
        gc.keyPressed(-2);
        ticks(1);
        gc.keyReleased(-2);
        ticks(1);
        assertEquals(y + 10, gc.arrowY);
        // From y + 10, two ticks with the touch held in the control row step up twice to y - 10;
        // the tick after release moves nothing.
        gc.pointerPressed(10, 270);
        ticks(2);
        gc.pointerReleased(10, 270);
        ticks(1);
        assertEquals(y - 10, gc.arrowY);
        // Steps stop once past the top ad line (35) or the control row less the arrow (245).
        gc.keyPressed(-1);
        ticks(30);
        assertEquals(30, gc.arrowY);
        gc.keyPressed(-2);
        ticks(30);
        gc.keyReleased(-2);
        assertEquals(250, gc.arrowY);
    }

    @Test
    public void bulletFliesLeftAndReturnsToTheArrow() {
        gc.keyPressed(-5);
        int x = gc.bulletX;
        ticks(1);
        assertEquals(x - 20, gc.bulletX);
        // The bullet goes 20 px left each tick; one tick after it reaches x 0 or less it is back
        // at the arrow and no longer firing.
        while (gc.bulletX > 0) {
            ticks(1);
        }
        ticks(1);
        assertEquals(gc.arrowX - MyGameCanvas.imgBullet.getWidth() / 4, gc.bulletX);
        assertFalse(gc.boolforfire);
        // A touch in the control row fires again at once, without waiting for a tick.
        gc.pointerPressed(120, 270);
        assertTrue(gc.boolforfire);
    }

    @Test
    public void hitsScoreAndTheSpecialBalloonBlasts() {
        gc.boolready = false;
        // All balloons are moved to Y 1000, off the 320 px screen, so only the chosen one can meet
        // the bullet.
        for (int i = 0; i < MyGameCanvas.MaxBalloon; i++) {
            gc.balloon[i].Y[0] = 1000;
        }
        Balloon balloon = gc.balloon[1];
        SpecialBalloon special = gc.balloon1[0];
        balloon.X[0] = gc.bulletX - 5;
        balloon.Y[0] = gc.bulletY - 5;
        special.Y[0] = 1000;
        // MicroEmulator's pixel collision reads outside a one-row strip of frames past frame 0, so
        // both sprites are held at frame 0; the next round's start restarts their timers.
        balloon.AnimationTimer.cancel();
        balloon.AnimationTimer = null;
        balloon.spriteBalloon.setFrame(0);
        special.AnimationTimer.cancel();
        special.AnimationTimer = null;
        special.spriteBalloon1.setFrame(0);
        paint();
        // One hit scores 1, and the balloon goes back to Y -50.
        assertEquals(1, MyGameCanvas.score);
        assertEquals(-50, balloon.Y[0]);
        // The special balloon is drawn 10 px right of its X.
        special.X[0] = gc.bulletX - 15;
        special.Y[0] = gc.bulletY - 5;
        Image screen = paint();
        // A special balloon hit adds 3, taking the score from 1 to 4, and the painted frame shows
        // 0xFF6400 35 px left of the bullet.
        assertEquals(4, MyGameCanvas.score);
        assertEquals(-50, special.Y[0]);
        assertEquals(0xFF6400, Phone.rgb(screen, gc.bulletX - 35, gc.bulletY - 5));
    }

    @Test
    public void balloonsRiseAtTheLevelSpeedRespawnAndAnimate() throws Exception {
        Balloon balloon = gc.balloon[0];
        int y = balloon.Y[0];
        ticks(1);
        MyGameCanvas.score = 10;
        ticks(2);
        MyGameCanvas.score = 16;
        ticks(2);
        // Speeds are 3, 10 and 12 px a tick; the tick that first sees score 10 or 16 still moves
        // at the old speed, so five ticks rise 3 + 3 + 10 + 10 + 12 = 38.
        assertEquals(y - 3 - 3 - 10 - 10 - 12, balloon.Y[0]);
        balloon.Y[0] = -400;
        ticks(1);
        // A balloon far above the screen comes back at Y 285 or lower on the next tick.
        assertTrue(balloon.Y[0] >= 285);
        Set<Integer> frames = new HashSet<Integer>();
        // Frames change on the balloons' own timers, not on ticks, so real time is waited; the
        // special balloon's frames are counted with 10 added so they stay apart from the
        // balloon's.
        for (int i = 0; i < 150 && frames.size() < 12; i++) {
            frames.add(balloon.spriteBalloon.getFrame());
            frames.add(gc.balloon1[0].spriteBalloon1.getFrame() + 10);
            Thread.sleep(10);
        }
        assertEquals(12, frames.size());
    }

    @Test
    public void levelsChangeAtTenAndSixteenInEveryRound() {
        // A second round checks that StartGameScreen clears the level flags, so level 2 comes back
        // at score 10.
        for (int round = 0; round < 2; round++) {
            midlet.StartGameScreen();
            MyGameCanvas.score = 10;
            ticks(1);
            assertTrue(gc.boolforlevel2);
            assertEquals(500, MyGameCanvas.counter);
            // The level 2 banner is still up at the 15th tick after the change and gone at the
            // 16th.
            ticks(14);
            assertTrue(MyGameCanvas.boolimglevel2);
            ticks(1);
            assertFalse(MyGameCanvas.boolimglevel2);
            MyGameCanvas.score = 16;
            ticks(1);
            assertTrue(gc.boolforlevel3);
            assertFalse(gc.boolforlevel2);
            assertTrue(MyGameCanvas.boolimglevel3);
            assertEquals(500, MyGameCanvas.counter);
        }
    }

    @Test
    public void timeRunsOutToGameOverAndBackThenPlayStartsAfresh() throws Exception {
        ticks(1);
        assertEquals(499, MyGameCanvas.counter);
        MyGameCanvas.counter = 1;
        ticks(1);
        assertTrue(gc.gameOver);
        // Counter 1 runs out on the next tick; the game over screen has 0x960000 at (120, 106).
        assertEquals(0x960000, Phone.rgb(paint(), 120, 106));
        // The round stays stopped behind the game over screen.
        int y = gc.balloon[0].Y[0];
        ticks(2);
        assertFalse(MyGameCanvas.beginGame);
        assertEquals(y, gc.balloon[0].Y[0]);
        gc.keyPressed(-7);
        Phone.shown(MenuCanvas.class);
        midlet.StartGameScreen();
        // Play after game over restarts with score 0, counter 500 and a round no longer over.
        assertEquals(0, MyGameCanvas.score);
        assertEquals(500, MyGameCanvas.counter);
        assertTrue(gc.boolready);
        assertFalse(gc.gameOver);
    }

    @Test
    public void starPausesAndPoundOrATouchResumes() {
        gc.keyPressed(Canvas.KEY_STAR);
        // The baseline is read after one tick under pause, so the following three ticks must leave
        // time and balloons untouched.
        ticks(1);
        int time = MyGameCanvas.counter;
        int y = gc.balloon[0].Y[0];
        ticks(3);
        assertEquals(time, MyGameCanvas.counter);
        assertEquals(y, gc.balloon[0].Y[0]);
        // The paused frame shows 0x828282 at the screen's centre.
        assertEquals(0x828282, Phone.rgb(paint(), 120, 160));
        gc.keyPressed(Canvas.KEY_POUND);
        ticks(1);
        assertEquals(time - 1, MyGameCanvas.counter);
        gc.keyPressed(Canvas.KEY_STAR);
        // A touch mid-screen resumes, as pound does, and each resumed tick takes 1 off the
        // counter.
        gc.pointerPressed(120, 150);
        ticks(1);
        assertEquals(time - 2, MyGameCanvas.counter);
    }

    @Test
    public void softKeyOrBackCornerReturnsToTheMenu() throws Exception {
        gc.keyPressed(-7);
        Phone.shown(MenuCanvas.class);
        midlet.StartGameScreen();
        Phone.shown(MyGameCanvas.class);
        // The bottom-right corner touch returns to the menu, as the -7 soft key does.
        gc.pointerPressed(235, 315);
        Phone.shown(MenuCanvas.class);
    }

    @Test
    public void adBandsOpenTheirUrlsAndReceivedAdsAreShown() {
        Phone.urls.clear();
        gc.pointerPressed(100, 10);
        // A touch in the top band pauses the round as well as opening the first URL.
        assertTrue(gc.boolPause);
        gc.pointerPressed(100, 300);
        assertEquals(MenuCanvas.addURL, Phone.urls.get(0));
        assertEquals(MenuCanvas.addURL1, Phone.urls.get(1));
        int[] blue = new int[240 * 50];
        for (int i = 0; i < blue.length; i++) {
            blue[i] = 0xFF0000FF;
        }
        Vector ad = new Vector();
        ad.addElement(Image.createRGBImage(blue, 240, 50, false));
        ad.addElement("http://ads.example/1");
        gc.adsReceived(ad);
        assertEquals("http://ads.example/1", MenuCanvas.addURL1);
        Image screen = paint();
        // y 20 lies in the top band (above 35) and y 300 in the bottom one (from 285); both show
        // the received image.
        assertEquals(0x0000FF, Phone.rgb(screen, 10, 20));
        assertEquals(0x0000FF, Phone.rgb(screen, 10, 300));
        // Without an image both slots fall back to the bundled banner and its URL.
        ad.setElementAt(null, 0);
        gc.adsReceived(ad);
        assertSame(MyGameCanvas.defaultAdImg, MenuCanvas.addImg);
        assertSame(MyGameCanvas.defaultAdImg, MenuCanvas.addImg1);
        assertEquals("http://www.adsite.example/", MenuCanvas.addURL1);
    }

    @Test
    public void resumeAfterTheMenuShowsTheMenu() throws Exception {
        gc.keyPressed(-7);
        Phone.shown(MenuCanvas.class);
        // The ad form is made current through Display directly; after pause and start the menu it
        // left must come back.
        Display.getDisplay(midlet).setCurrent(midlet.wrapperAd);
        Phone.shown(Hello.WrapperAd.class);
        midlet.pauseApp();
        midlet.startApp();
        Phone.shown(MenuCanvas.class);
    }
}
