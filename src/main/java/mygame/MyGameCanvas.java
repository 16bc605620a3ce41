/*
 * Runs a one-screen shooting game on a MIDP canvas: an arrow moves up and down the right edge and
 * fires a bullet at normal and special balloons, with a score, a countdown and ad bands at top and
 * bottom. The constructor scales every image to the fixed screen size, builds the two balloon
 * arrays, gives each balloon its sprite, then schedules a GameAnimation task holding this canvas
 * every 100 ms. setInitialValues resets a round. levelChange, Movement, Movement1 and Counter read
 * and write shared flags such as beginGame, boolPause, gameOver and the level flags. Key and
 * pointer handlers set move, fire and pause flags, and paint recomputes beginGame from boolPause
 * and gameOver on every frame.
 */
package mygame;

import Hello.Constants;
import Hello.LoadingCanvas;
import Hello.MenuCanvas;

import java.util.Timer;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class MyGameCanvas extends Canvas {

    /**
     * Small monospace font for score, time and game-over text. Its height is also the left margin
     * in drawScore and the extra offset in drawTimeLeft.
     */
    public static Font ResultFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    /**
     * The screen size is read once from Constants, not from getWidth or getHeight, so all layout
     * math here uses these fixed values even if the canvas is resized.
     */
    public static int ScreenH = Constants.CANVAS_HEIGHT;
    public static int ScreenW = Constants.CANVAS_WIDTH;
    Timer GameTimer;
    int selectedMenuMinValue;
    int selectedMenuMaxValue;
    int MaxMenuItem;
    int selectedMenu;
    ShootFlyer AppMidlet;
    /**
     * Pixels by which the 50 px ad bands shrink on short screens. The constructor sets it to 15
     * when ScreenH is at most 320, else 0. With ScreenH 320 the top band line is y = 50 - 15 = 35
     * and the bottom line is y = 320 - 50 + 15 = 285.
     */
    public static int AdsHeightDisplacement = 0;
    public boolean[] isAsdOn = {true, true};
    /**
     * True only when the last sizeChanged reported exactly the Constants size. pointerReleased
     * ignores touches while it is false.
     */
    boolean screen_size = true;
    /**
     * blastTicks counts showBoolBlast calls made while boolblast is set. setInitialValues zeroes
     * both fields.
     */
    int count3, blastTicks;
    /**
     * Hold the shorter screen side as width and the longer as height, whatever the orientation of
     * Constants.
     */
    public int tempScreenW = 0, tempScreenH = 0;
    Balloon[] balloon;
    SpecialBalloon[] balloon1;
    /**
     * Array sizes for Generate, GenerateSpecial and every balloon loop. Changing them after
     * construction would make the loops run past or short of the arrays already built.
     */
    public static int MaxBalloon = 3;
    public static int MaxSpecialBalloon = 1;
    public Sprite spriteBalloon;
    public Sprite spritearrow;
    public Sprite spriteBullet;
    MenuCanvas MC;
    /**
     * Time left, in calls to Counter. It is set to 500 at round start and again when levels 2 and
     * 3 begin, and reaching 0 ends the game.
     */
    static int counter;
    public static Image imgBackground;
    public static Image imgReady;
    public static Image imgOK;
    public static Image imgPause;
    public static Image imgRight;
    public static Image gameover;
    public static Image imgup;
    public static Image imgdown;
    public static Image imgBullet;
    public static Image defaultAdImg;
    public static Image imgsballoon;
    public static Image background;
    public static Image arrow;
    public static Image imgBalloon;
    public static Image imgblast;
    public static Image imglevel3;
    public static Image imglevel2;
    public static Image speaialBalloon;
    public static Image imgBalloon1;
    /**
     * Static, so every instance shares it. A normal hit adds 1 and a special hit adds 3, and
     * levelChange compares it with 10 and 16.
     */
    public static int score;
    public boolean boolforUp;
    public boolean boolforDown;
    public boolean boolforfire;
    /**
     * Starts true, so until setInitialValues runs, paint shows the game-over screen instead of a
     * level.
     */
    public boolean gameOver = true;
    public boolean level3TimeResetDue = true;
    public boolean boolforlevel1 = false;
    public boolean boolforlevel2 = false;
    public boolean boolforgameover;
    public boolean boolforlevel3;
    public boolean boolready = false;
    public boolean boolPause = true;
    public boolean boolforscore;
    public boolean boolforwin;
    /**
     * The level flags below are static and only set back to their start values by
     * setInitialValues.
     */
    public static boolean level2TimeResetDue = true;
    public static boolean boolimglevel2 = false;
    public static boolean boolimglevel3 = false;
    public static boolean boolforCounter;
    public static boolean level2BannerDue = true;
    public static boolean level3BannerDue = true;
    public static boolean beginGame;
    boolean boolblast = false;
    public Timer AnimationTimer;
    /**
     * bulletX is fixed by setInitialValues. bulletY is set there and follows the arrow in
     * drawbullt while bulletOnArrow is true.
     */
    int bulletX, bulletY;
    /**
     * A field, separate from the loop counters of the same name. drawBlast uses it as its index
     * into balloon1.
     */
    int i;
    int arrowX, arrowY;
    int[] X, Y;
    public boolean bulletOnArrow;
    public boolean timeforspecialballon = false;

    /**
     * Any size other than the Constants size, such as a rotation that swaps width and height,
     * clears screen_size.
     */
    protected void sizeChanged(int w, int h) {

        if (w == Constants.CANVAS_WIDTH && h == Constants.CANVAS_HEIGHT) {
            screen_size = true;
        } else {
            screen_size = false;
        }
    }

    MyGameCanvas(ShootFlyer midlet) {
        setFullScreenMode(true);
        // Short screens get thinner ad bands so more of the 50 px strips is left for play.
        if (ScreenH <= 320) {
            AdsHeightDisplacement = 15;
        } else {
            AdsHeightDisplacement = 0;
        }

        // Sort the two sides so tempScreenW is the smaller one.
        if (ScreenW < ScreenH) {
            tempScreenW = ScreenW;
            tempScreenH = ScreenH;
        } else {
            tempScreenW = ScreenH;
            tempScreenH = ScreenW;
        }
        AppMidlet = midlet;
        screen_size = true;
        // Images must load first, because createSprite and createSprite1 read the balloon image
        // sizes. Generate and GenerateSpecial must fill the arrays before those two calls.
        LoadImages();

        Generate();
        GenerateSpecial();

        createSprite();
        createSprite1();
        // The timer starts last so its first tick, 100 ms later, finds the balloons and sprites
        // built.
        startTimer();
    }

    /**
     * Each call replaces the array with fresh Balloon objects. With MaxBalloon 0 the array is
     * empty and every balloon loop does nothing.
     */
    private void Generate() {

        balloon = new Balloon[MaxBalloon];
        for (int i = 0; i < MaxBalloon; i++) {
            balloon[i] = new Balloon();
        }
    }

    private void GenerateSpecial() {
        balloon1 = new SpecialBalloon[MaxSpecialBalloon];
        for (int i = 0; i < MaxSpecialBalloon; i++) {
            balloon1[i] = new SpecialBalloon();
        }
    }

    /**
     * Resets one round. It reads arrow and bullet sizes and the balloon arrays, so it must run after
     * the constructor has loaded images and built the balloons.
     */
    void setInitialValues() {
        beginGame = true;
        bulletOnArrow = true;
        screen_size = true;
        score = 0;
        boolready = true;
        timeforspecialballon = false;
        boolPause = false;
        boolforfire = false;
        boolforCounter = true;
        level2BannerDue = true;
        level3BannerDue = true;
        gameOver = false;
        level2TimeResetDue = true;
        level3TimeResetDue = true;
        count3 = 0;
        blastTicks = 0;
        boolforlevel1 = true;
        boolforlevel2 = false;
        boolforlevel3 = false;
        boolimglevel3 = false;
        boolimglevel2 = false;
        boolblast = false;
        // One unit is taken by each Counter call, so a round or level lasts 500 calls.
        counter = 500;
        // The arrow sits flush on the right edge at mid height. With ScreenW 240 the arrow is
        // (int)(0.1708333*240) = 40 wide, so arrowX = 200.
        arrowX = ScreenW - arrow.getWidth();
        arrowY = ScreenH / 2;
        // The bullet starts a quarter of its width left of the arrow. With ScreenW 240 the bullet
        // is (int)(0.04166666*240) = 9 wide, so bulletX = 200 - 9/4 = 198. With ScreenH 320 its
        // height is 10, so bulletY = 160 + 10 + 7 = 177.
        bulletX = arrowX - imgBullet.getWidth() / 4;
        bulletY = arrowY + imgBullet.getHeight() + 7;
        // Every balloon is repositioned and its own timer restarted at each new round.
        for (int i = 0; i < MaxBalloon; i++) {
            balloon[i].setCoordinates();
            balloon[i].startTimer();
        }
        for (int i = 0; i < MaxSpecialBalloon; i++) {
            balloon1[i].setCoordinates();
            balloon1[i].startTimer();
        }
    }

    /**
     * paint recomputes beginGame from boolPause and gameOver, so clearing it here lasts only until
     * the next paint. MaxMenuItem is never assigned in this class and stays 0, so selectedMenu 1
     * equals MaxMenuItem + 1 and makes drawAdd fill the bottom highlight.
     */
    protected void hideNotify() {
        super.hideNotify();
        beginGame = false;
        selectedMenu = 1;
    }

    protected void showNotify() {
        super.showNotify();
        beginGame = true;
        selectedMenu = 1;
    }

    /**
     * The level flags are tested separately. setInitialValues and levelChange leave one of them
     * set, so each balloon gets one accelerate call per Movement.
     */
    public void Movement() {
        for (int i = 0; i < MaxBalloon; i++) {
            if (boolforlevel1) {
                balloon[i].accelerate_1();
            }
            if (boolforlevel2) {
                balloon[i].accelerate_2();
            }
            if (boolforlevel3) {
                balloon[i].accelerate_3();
            }
        }

    }

    public void Movement1() {
        for (int i = 0; i < MaxSpecialBalloon; i++) {
            if (boolforlevel1) {
                balloon1[i].accelerate_1();
            }
            if (boolforlevel2) {
                balloon1[i].accelerate_2();
            }
            if (boolforlevel3) {
                balloon1[i].accelerate_3();
            }
        }
    }

    /**
     * Levels switch at scores of 10 and 16. The TimeResetDue and BannerDue flags make
     * each level reset the timer and show its banner once.
     */
    public void levelChange() {
        // This branch runs on every call once score reaches 10, even at level 3. The next branch
        // then clears boolforlevel2 again: at score 17 level 2 is set here and replaced by level 3
        // below.
        if (score >= 10) {
            boolforlevel1 = false;
            if (level2TimeResetDue) {

                counter = 500;
                level2TimeResetDue = false;

            }
            boolforlevel2 = true;

            if (level2BannerDue) {

                boolimglevel2 = true;

            }
            // Only setInitialValues clears boolimglevel2 in this class, so once raised here the
            // banner stays on every frame until then.
            level2BannerDue = false;

        }
        if (score >= 16) {
            boolforlevel1 = false;
            boolforlevel2 = false;
            if (level3TimeResetDue) {

                counter = 500;

                level3TimeResetDue = false;

            }
            boolforlevel3 = true;
            if (level3BannerDue) {

                boolimglevel3 = true;

                level3BannerDue = false;

            }

        }

    }

    /**
     * The background and banner are drawn inside a try, so a failed image still lets the ad bands,
     * back button and score text draw.
     */
    public void drawGameOver(Graphics g) {
        try {
            g.drawImage(imgBackground, 0, 0, Graphics.TOP | Graphics.LEFT);

            g.drawImage(gameover, ScreenW / 2, ScreenH / 3, Graphics.HCENTER | Graphics.VCENTER);
        } catch (Exception ex) {
        }
        drawAdd(g);
        drawBack(g);
        g.setFont(ResultFont);
        g.setColor(0, 0, 0);
        // The x position is the centre minus the ad image's height, so this text depends on
        // MenuCanvas.addImg being set.
        g.drawString("Your Score is:" + score, ScreenW / 2 - MenuCanvas.addImg.getHeight(), ScreenH / 2, Graphics.TOP | Graphics.LEFT);
        g.drawString("Press Back to Play Again", ScreenW / 2, ScreenH - MenuCanvas.addImg.getHeight() - ResultFont.getHeight(), Graphics.TOP | Graphics.HCENTER);

    }

    /**
     * Every image is scaled to a fraction of the screen. At 240x320 the banners are
     * (int)(0.8333333*240) = 199 by (int)(0.3125*320) = 100. A failure on any image skips the rest
     * of this try, leaving those fields null. loadBalloon still runs.
     */
    private void LoadImages() {
        try {
            imglevel3 = LoadingCanvas.scaleImage(Image.createImage("/res/item/decorator/level_3.png"), (int) (0.8333333 * ScreenW), (int) (0.3125 * ScreenH));
            imglevel2 = LoadingCanvas.scaleImage(Image.createImage("/res/item/decorator/level_2.png"), (int) (0.8333333 * ScreenW), (int) (0.3125 * ScreenH));
            imgBackground = LoadingCanvas.scaleImage(Image.createImage("/res/item/gameobject/background.png"), ScreenW, ScreenH);
            defaultAdImg = LoadingCanvas.scaleImage(Image.createImage("/res/add.png"), ScreenW, 50);
            arrow = LoadingCanvas.scaleImage(Image.createImage("/res/item/gameobject/arrow.png"), (int) (0.1708333 * ScreenW), (int) (0.1281249 * ScreenH));
            imgBullet = LoadingCanvas.scaleImage(Image.createImage("/res/item/gameobject/img3.png"), (int) (0.04166666 * ScreenW), (int) (0.03125 * ScreenH));
            // Both sprites use the whole image as one frame, so frame 0 is the only valid frame.
            spriteBullet = new Sprite(imgBullet, imgBullet.getWidth(), imgBullet.getHeight());
            spritearrow = new Sprite(arrow, arrow.getWidth(), arrow.getHeight());

            gameover = LoadingCanvas.scaleImage(Image.createImage("/res/item/decorator/gameover.png"), (int) (0.8333333333333334 * ScreenW), (int) (0.3125 * ScreenH));
            imgReady = LoadingCanvas.scaleImage(Image.createImage("/res/item/decorator/ready.png"), (int) (0.8333333333333334 * ScreenW), (int) (0.3125 * ScreenH));

            imgOK = LoadingCanvas.scaleImage(Image.createImage("/res/item/controls/ok.png"), (int) (0.15416666 * ScreenW), (int) (0.103125 * ScreenH));

            imgPause = LoadingCanvas.scaleImage(Image.createImage("/res/item/decorator/pause.png"), (int) (0.8333333333333334 * ScreenW), (int) (0.3125 * ScreenH));
            imgdown = LoadingCanvas.scaleImage(Image.createImage("/res/item/controls/down.png"), (int) (0.16666666666 * ScreenW), (int) (0.125 * ScreenH));
            imgup = LoadingCanvas.scaleImage(Image.createImage("/res/item/controls/up.png"), (int) (0.1666666666 * ScreenW), (int) (0.125 * ScreenH));
            imgblast = LoadingCanvas.scaleImage(Image.createImage("/res/item/gameobject/blast.png"), (int) (0.20833333333333337 * ScreenW), (int) (0.15625 * ScreenH));

        } catch (Exception e) {
            System.out.println("Images not loading");
        }

        loadBalloon();

    }

    /**
     * With ScreenW 240, Tempx_ = (int)(240*0.1666666) = 39, then 156 for four frames. Tempy_ =
     * (int)(320*0.1125) = 36 when ScreenH is 320.
     */
    void loadBalloon() {

        int Tempx_ = 0, Tempy_ = 0;
        //SET THE IMAGE STUFF

        try {
            {
                // the balloon images hold 4 frames side by side
                Tempx_ = (int) (ScreenW * 0.1666666);
                Tempx_ *= 4;
                Tempy_ = (int) (ScreenH * 0.1125);
                imgBalloon = LoadingCanvas.scaleImage(Image.createImage("/res/item/coin.png"), Tempx_, Tempy_);
                System.out.println("sprite1 inmaage created");
                imgBalloon1 = LoadingCanvas.scaleImage(Image.createImage("/res/item/coin_1.png"), Tempx_, Tempy_);
                System.out.println("sprite1 image created");
            }

        } catch (Exception e) {
            System.out.println("Helloo error");
        }
    }

    /**
     * Dividing the width by 4 gives one frame of the four-frame strip, for example 156 / 4 = 39
     * px, so imgBalloon must be loaded before this runs.
     */
    private void createSprite() {

        for (int i = 0; i < MaxBalloon; i++) {

            balloon[i].createSprite(imgBalloon, imgBalloon.getWidth() / 4, imgBalloon.getHeight());
            System.out.println("sprite1 created");
        }
    }

    private void createSprite1() {

        for (int i = 0; i < MaxSpecialBalloon; i++) {

            balloon1[i].createSprite(imgBalloon1, imgBalloon1.getWidth() / 4, imgBalloon1.getHeight());
            System.out.println("sprite 2 created");
        }
    }

    /**
     * The null check keeps a second call from starting another timer. The task first runs after
     * 100 ms and then every 100 ms.
     */
    private void startTimer() {

        //startGameTimer 
        if (GameTimer == null) {
            GameTimer = new Timer();
            GameTimer.schedule(new GameAnimation(this), 100, 100);
        }

    }

    void endTimer() {
    }

    /**
     * Pausing is decided here on every repaint. beginGame is recomputed from boolPause and the
     * gameOver flag, which override what key and touch handlers set.
     */
    protected void paint(Graphics g) {

        // The background is drawn first, so everything drawn after it sits on top.
        drawBackground(g);
        if (boolPause || gameOver) {
            beginGame = false;
        } else {
            beginGame = true;
        }
        if (beginGame) {
            drawArrow(g);
            drawBalloons(g);
            drawSpecialBalloons(g);
            drawbullt(g);
            drawTimeLeft(g);

            drawScore(g);
            // The true argument makes collidesWith compare opaque pixels, not just bounding boxes.
            // A hit is checked on every paint and scores 1 each time it is found.
            for (int i = 0; i < MaxBalloon; i++) {
                if (spriteBullet.collidesWith(balloon[i].spriteBalloon, true)) {
                    score++;

                    balloon[i].Y[balloon[i].i] = -50;
                }
            }

            for (int i = 0; i < MaxSpecialBalloon; i++) {
                if (spriteBullet.collidesWith(balloon1[i].spriteBalloon1, true)) {
                    // A special hit scores 3 and draws the blast image in the same frame.
                    score = score + 3;
                    drawBlast(g);
                    balloon1[i].Y[balloon1[i].i] = -50;

                }

            }
            if (boolready) {
                drawReady(g);
            }
            drawControls(g);
        }

        // The level banners are drawn outside the beginGame block, so they also show over the
        // pause and game-over screens.
        if (boolimglevel2) {
            drawLevel2Banner(g);
        }

        if (boolimglevel3) {
            drawLevel3Banner(g);
        }
        // The game over screen is drawn in place of the stopped level. boolPause is cleared so the
        // pause banner is not drawn on top of it.
        if (gameOver) {
            drawGameOver(g);
            boolPause = false;

        }

        if (boolPause) {
            drawPause(g);
        }
        // Ad bands and the back button are drawn last on every frame so nothing covers them.
        drawAdd(g);
        drawBack(g);
    }

    public void drawLevel2Banner(Graphics g) {
        g.drawImage(imglevel2, ScreenW / 2, ScreenH / 2, Graphics.HCENTER | Graphics.VCENTER);

    }

    public void drawLevel3Banner(Graphics g) {
        g.drawImage(imglevel3, ScreenW / 2, ScreenH / 2, Graphics.HCENTER | Graphics.VCENTER);
    }

    /**
     * The blast image is centred on coordinates read from balloon1 at the index held in the field
     * i.
     */
    public void drawBlast(Graphics g) {
        g.drawImage(imgblast, balloon1[i].X[balloon1[i].i], balloon1[i].Y[balloon1[i].i], Graphics.HCENTER | Graphics.VCENTER);

    }

    /**
     * After the arrow moves, the bullet is moved too, so both are redrawn together.
     */
    public void drawbullt(Graphics g) {

        if (bulletOnArrow) {

            // While bulletOnArrow is set, the bullet follows the arrow vertically at the same 7 px
            // offset used at the start.
            bulletY = arrowY + imgBullet.getHeight() + 7;

        }
        spriteBullet.setFrame(0);

        spriteBullet.setPosition(bulletX, bulletY);

        spriteBullet.paint(g);
    }

    public void drawArrow(Graphics g) {

        spritearrow.setFrame(0);

        spritearrow.setPosition(arrowX, arrowY);
        spritearrow.paint(g);

    }

    /**
     * Each call moves the arrow 10 px while a direction flag is held. The limit is checked before
     * the step, so the last step can cross it by up to 9 px. At 240x320 with displacement 15 and
     * arrow height 40, moving up from 160 stops at 30 because 40 is still above 35. Moving down
     * stops at 250 because 240 is still below 245.
     */
    public void moveArrow() {
        if (boolforUp && arrowY > (50 - AdsHeightDisplacement)) {
            arrowY -= 10;
        }
        if (boolforDown && arrowY < ScreenH - 50 + AdsHeightDisplacement - arrow.getHeight()) {
            arrowY += 10;
        }
    }

    /**
     * The score is drawn at the left, starting on the top band line.
     */
    public void drawScore(Graphics g) {

        int gap = ResultFont.getHeight();

        g.setFont(ResultFont);
        g.setColor(0, 0, 0);
        g.drawString("SCORE :" + score, gap, (50 - AdsHeightDisplacement), Graphics.TOP | Graphics.LEFT);

    }

    public void drawTimeLeft(Graphics g) {

        g.setFont(ResultFont);
        g.setColor(0, 0, 0);

        g.drawString("TIME :" + counter, ScreenW / 2 + ResultFont.getHeight(), (50 - AdsHeightDisplacement), Graphics.TOP | Graphics.LEFT);

    }

    private void drawBackground(Graphics g) {
        g.drawImage(imgBackground, 0, 0, Graphics.TOP | Graphics.LEFT);

    }

    /**
     * The back button fills the bottom-right corner. pointerPressed and pointerReleased test the
     * same rectangle.
     */
    void drawBack(Graphics g) {
        g.drawImage(LoadingCanvas.back, ScreenW - LoadingCanvas.back.getWidth(), ScreenH - LoadingCanvas.back.getHeight(), Graphics.TOP | Graphics.LEFT);
    }

    public void drawControls(Graphics g) {
        drawOk(g);
        drawUp(g);
        drawDown(g);
    }

    void drawBalloons(Graphics g) {
        for (int i = 0; i < MaxBalloon; i++) {
            balloon[i].drawBalloon(g);

        }
    }

    void drawSpecialBalloons(Graphics g) {
        for (int i = 0; i < MaxSpecialBalloon; i++) {
            balloon1[i].drawBalloon(g);

        }
    }

    /**
     * The OK button is centred horizontally with its bottom edge on the bottom ad band line.
     */
    public void drawOk(Graphics g) {
        g.drawImage(imgOK, ScreenW / 2 - imgOK.getWidth() / 2, ScreenH - 50 + MenuCanvas.AdsHeightDisplacement - imgOK.getHeight(), Graphics.TOP | Graphics.LEFT);
    }

    /**
     * The up button sits at the left and the down button at the right, both resting on the bottom
     * band line. calculateSelectionitem and pointerReleased use the same boxes.
     */
    public void drawUp(Graphics g) {
        g.drawImage(imgup, 0, ScreenH - 50 + AdsHeightDisplacement - imgup.getHeight(), Graphics.TOP | Graphics.LEFT);
    }

    public void drawDown(Graphics g) {
        g.drawImage(imgdown, ScreenW - imgdown.getWidth(), ScreenH - 50 + AdsHeightDisplacement - imgdown.getHeight(), Graphics.TOP | Graphics.LEFT);

    }

    /**
     * Ready and pause banners are centred using imgReady width and gameover height. All three are
     * scaled by the same factors, so the sizes match.
     */
    public void drawReady(Graphics g) {
        g.drawImage(imgReady, ScreenW / 2 - imgReady.getWidth() / 2, ScreenH / 2 - gameover.getHeight() / 2, Graphics.TOP | Graphics.LEFT);
    }

    public void drawPause(Graphics g) {
        g.drawImage(imgPause, ScreenW / 2 - imgReady.getWidth() / 2, ScreenH / 2 - gameover.getHeight() / 2, Graphics.TOP | Graphics.LEFT);
    }

    /**
     * serviceRepaints blocks until the queued paint has run, so the new frame is drawn before this
     * returns.
     */
    public void mypaint() {
        repaint();
        serviceRepaints();
    }

    /**
     * Only the codes listed below act. Any other key just triggers a repaint.
     */
    protected void keyPressed(int keyCode) {
        switch (keyCode) {
            case -5: {
                boolforfire = true;
                break;
            }

            // Setting one direction clears the other, so the arrow never gets both flags from
            // keys.
            case -1:
                boolforUp = true;
                boolforDown = false;
                break;

            case -2:
                boolforDown = true;
                boolforUp = false;
                break;

            // Pound resumes and star pauses. Of these changes only boolPause survives the next
            // paint, because paint recomputes beginGame.
            case KEY_POUND:
                boolPause = false;
                boolforCounter = true;
                beginGame = true;
                break;

            case KEY_STAR:
                boolPause = true;
                boolforCounter = false;
                beginGame = false;
                break;
            // This code leaves the game for the menu screen through the midlet.
            case -7: {
                System.out.println("fgfggggggg");
                beginGame = false;
                AppMidlet.StartMenuScreen();
                break;
            }

            default:
                break;
        }

        repaint();
    }

    /**
     * A release clears only the matching direction, so one held direction is not cancelled by
     * releasing the other key.
     */
    protected void keyReleased(int keyCode) {
        switch (keyCode) {

            case -1: {
                boolforUp = false;
                break;
            }
            case -2: {
                boolforDown = false;
                break;
            }

            default:
                break;
        }

        repaint();
    }

    /**
     * The test is equality, so calls after reaching 0 take counter negative while gameOver stays
     * set.
     */
    public void Counter() {
        counter--;

        if (counter == 0) {
            beginGame = false;
            gameOver = true;

        }

    }

    private void selectedMenuMinMaxValue() {
        if (isAsdOn[0]) {
            selectedMenuMinValue = 0; // min value is 0 when we have top ads
        } else {
            selectedMenuMinValue = 1; // we have no top menu 
        }
        if (isAsdOn[1]) {
            selectedMenuMaxValue = MaxMenuItem + 1; // +1 for bottum addislay
        } else {
            selectedMenuMaxValue = MaxMenuItem; // no bottom ad display
        }
    }

    /**
     * The vector must hold the image at index 0 and the URL at index 1. Both ad slots get the same
     * pair, and a null image falls back to defaultAdImg with a fixed URL.
     */
    public void adsReceived(Vector vector) {
        MenuCanvas.addImg = (Image) (vector.elementAt(0));
        MenuCanvas.addURL = (String) (vector.elementAt(1));
        MenuCanvas.addImg1 = (Image) (vector.elementAt(0));
        MenuCanvas.addURL1 = (String) (vector.elementAt(1));

        if (MenuCanvas.addImg == null) {
            MenuCanvas.addImg = defaultAdImg;
            MenuCanvas.addURL = "http://www.adsite.example/";
        }
        if (MenuCanvas.addImg1 == null) {
            MenuCanvas.addImg1 = defaultAdImg;
            MenuCanvas.addURL1 = "http://www.adsite.example/";
        }

        // Redraw at once so the new ad images appear without waiting for the next tick.
        mypaint();
    }

    /**
     * The error code is ignored. Both slots get the default image and the same fixed link.
     */
    public void adsReceivedError(int i) {
        try {
            MenuCanvas.addImg1 = MenuCanvas.addImg = defaultAdImg;
            MenuCanvas.addURL = "http://www.adsite.example/";
            MenuCanvas.addURL1 = "http://www.adsite.example/";

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Exceptions are swallowed so a missing ad image cannot stop the rest of the frame. The bottom
     * highlight is filled before the ad image, which covers all of it but the 2 px strip above the
     * band line.
     */
    private void drawAdd(Graphics g) {

        try {

            if (selectedMenu == 0) {
                g.setColor(0, 255, 0);
                g.fillRect(0, 50 - AdsHeightDisplacement, MenuCanvas.addImg.getWidth(), 2);
            }
            if (selectedMenu == MaxMenuItem + 1) {
                g.setColor(0, 255, 0);
                g.fillRect(0, ScreenH - 50 - 2 + AdsHeightDisplacement, MenuCanvas.addImg1.getWidth(), MenuCanvas.addImg1.getHeight());

            }

            // The top ad ends on the top band line, and the bottom ad starts on its line.
            g.drawImage(MenuCanvas.addImg1, 0, 50 - AdsHeightDisplacement, Graphics.BOTTOM | Graphics.LEFT);
            g.drawImage(MenuCanvas.addImg, 0, ScreenH - 50 + AdsHeightDisplacement, Graphics.TOP | Graphics.LEFT);
        } catch (Exception e) {
        }

    }

    /**
     * platformRequest failures are swallowed, so a tap that cannot open its link changes nothing
     * else here.
     */
    void openBottumURl() {

        try {
            AppMidlet.platformRequest(MenuCanvas.addURL1);
        } catch (Exception ee) {
        }
    }

    void openTopURl() {

        try {
            AppMidlet.platformRequest(MenuCanvas.addURL);
        } catch (Exception ee) {
        }

    }

    private void showisOrientationChange(Graphics g) {
        g.setColor(25, 25, 25);
        g.fillRect(0, 0, ScreenW, ScreenH);
        g.setColor(255, 255, 255);
        g.drawString("screen orientation change", ScreenW / 2, 55, Graphics.TOP | Graphics.HCENTER);
        g.drawString("is not supported", ScreenW / 2, 75, Graphics.TOP | Graphics.HCENTER);
        g.drawString("Please switch back to", ScreenW / 2, 95, Graphics.TOP | Graphics.HCENTER);
        g.drawString("previous screen orientation", ScreenW / 2, 115, Graphics.TOP | Graphics.HCENTER);
    }

    /**
     * Regions are tested in order, top band first, so a tap in an ad band never reaches the
     * controls. An ad tap also pauses the game.
     */
    void calculateSelectionitem(int x, int y) {
        beginGame = true;
        boolPause = false;
        if (y < (50 - AdsHeightDisplacement)) {
            System.out.println("Top ADS");
            openTopURl();
            beginGame = false;
            boolPause = true;
        } else if (y >= (ScreenH - (50 - AdsHeightDisplacement))) {
            System.out.println("Bottum ADS");
            openBottumURl();
            beginGame = false;
            boolPause = true;
        } else if (x > (ScreenW / 2 - imgOK.getWidth() / 2) && x < ((ScreenW / 2 + imgOK.getWidth() / 2)) && y > (ScreenH - 50 + AdsHeightDisplacement - imgOK.getHeight() - imgOK.getHeight() / 2) && y < (ScreenH - 50 + AdsHeightDisplacement - imgOK.getHeight() + imgOK.getHeight())) {

            // At 240x320 the OK box is 36x33, so a tap hits when x is between 102 and 138 and y is
            // between 236 and 285. The box reaches half a button height above the drawn image.
            boolforfire = true;
            System.out.println("shas");
        } else if (x > 0 && x < imgup.getWidth() && y > ScreenH - 50 + AdsHeightDisplacement - imgup.getHeight() && y < ScreenH - 50 + AdsHeightDisplacement) {
            System.out.println("sunny");
            // These direction taps reuse keyPressed, which sets the flag and also repaints.
            keyPressed(-1);
        } else if (x > (ScreenW - imgdown.getWidth()) && x < ScreenW && y > (ScreenH - 50 + AdsHeightDisplacement - imgdown.getHeight()) && y < (ScreenH - 50 + AdsHeightDisplacement)) {
            keyPressed(-2);
        }
        mypaint();
    }

    /**
     * The back-button corner is checked before anything else. Any other tap sets boolforCounter
     * after the tap is handled.
     */
    protected void pointerPressed(int x, int y) {
        if (x > ScreenW - LoadingCanvas.back.getWidth() && y > ScreenH - LoadingCanvas.back.getHeight()) {
            System.out.println("gggggggggggggggggggggggg");
            AppMidlet.StartMenuScreen();
        } else {

            calculateSelectionitem(x, y);
            boolforCounter = true;
        }
    }

    /**
     * A direction flag is cleared only when the release lands inside that same button. A release
     * anywhere else leaves it set.
     */
    protected void pointerReleased(int x, int y) {
        if (screen_size) {
            if (x > ScreenW - LoadingCanvas.back.getWidth() && y > ScreenH - LoadingCanvas.back.getHeight()) {
                beginGame = false;
                AppMidlet.StartMenuScreen();
            } else if (x > 0 && x < imgup.getWidth() && y > ScreenH - 50 + AdsHeightDisplacement - imgup.getHeight() && y < ScreenH - 50 + AdsHeightDisplacement) {
                System.out.println("sunny");
                boolforUp = false;
            } else if (x > (ScreenW - imgdown.getWidth()) && x < ScreenW && y > (ScreenH - 50 + AdsHeightDisplacement - imgdown.getHeight()) && y < (ScreenH - 50 + AdsHeightDisplacement)) {
                boolforDown = false;
            }
        }
    }

    protected void pointerDragged(int x, int y) {
    }

    /**
     * Each call while boolblast is set adds a tick. On the tenth tick the game ends and blastTicks
     * returns to 0.
     */
    public void showBoolBlast() {
        if (boolblast) {
            blastTicks++;
        }
        if (blastTicks == 10) {
            boolblast = false;
            beginGame = false;
            gameOver = true;
            blastTicks = 0;
        }
    }
}
