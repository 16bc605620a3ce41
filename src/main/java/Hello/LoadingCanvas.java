package Hello;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import mygame.ShootFlyer;

/**
 * Loading screen shown by ShootFlyer.startMainApp(); a second later it goes on to the main menu.
 * It loads the back button that the game screen draws, and scales every image of the game.
 */
public class LoadingCanvas extends Canvas {

    public static Image back;
    ShootFlyer AppMidlet;

    public LoadingCanvas(ShootFlyer midlet) throws IOException {
        setFullScreenMode(true);
        AppMidlet = midlet;
        back = scaleImage(Image.createImage("/res/item/controls/back.png"), Constants.CANVAS_WIDTH / 6, Constants.CANVAS_HEIGHT / 12);
    }

    protected void showNotify() {
        new Timer().schedule(new TimerTask() {
            public void run() {
                AppMidlet.StartMenuScreen();
            }
        }, 1000);
    }

    protected void paint(Graphics g) {
        g.setColor(0, 0, 0);
        g.fillRect(0, 0, getWidth(), getHeight());
        g.setColor(255, 255, 255);
        g.drawString("Loading...", getWidth() / 2, getHeight() / 2, Graphics.TOP | Graphics.HCENTER);
    }

    /**
     * Returns a w x h copy of src, each pixel taken from the nearest source pixel, alpha kept.
     */
    public static Image scaleImage(Image src, int w, int h) {
        int srcW = src.getWidth();
        int srcH = src.getHeight();
        int[] srcRGB = new int[srcW * srcH];
        src.getRGB(srcRGB, 0, srcW, 0, 0, srcW, srcH);
        int[] rgb = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                rgb[y * w + x] = srcRGB[(y * srcH / h) * srcW + x * srcW / w];
            }
        }
        return Image.createRGBImage(rgb, w, h, true);
    }
}
