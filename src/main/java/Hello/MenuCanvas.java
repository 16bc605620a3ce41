package Hello;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import mygame.ShootFlyer;

/**
 * Main menu: Play and Exit between the two ad bands, which are selectable too. It holds the ad
 * slots that the game screen shares.
 */
public class MenuCanvas extends Canvas {

    public static Image addImg, addImg1;
    public static String addURL, addURL1;
    public static int AdsHeightDisplacement = 0;
    static String[] items = {"Play", "Exit"};
    public boolean[] isAsdOn = {true, true};
    int ScreenW = Constants.CANVAS_WIDTH;
    int ScreenH = Constants.CANVAS_HEIGHT;
    int selectedMenuMinValue;
    int selectedMenuMaxValue;
    int MaxMenuItem = items.length;
    int selectedMenu = 1;
    ShootFlyer AppMidlet;
    Font font = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_LARGE);

    public MenuCanvas(ShootFlyer midlet) {
        setFullScreenMode(true);
        // The same ad band sizes as the game screen's.
        if (ScreenH <= 320) {
            AdsHeightDisplacement = 15;
        } else {
            AdsHeightDisplacement = 0;
        }
        AppMidlet = midlet;
        selectedMenuMinMaxValue();
    }

    /**
     * Selection index 0 is the top ad and MaxMenuItem + 1 is the bottom ad, each only while its
     * ad is on.
     */
    private void selectedMenuMinMaxValue() {
        selectedMenuMinValue = isAsdOn[0] ? 0 : 1;
        selectedMenuMaxValue = isAsdOn[1] ? MaxMenuItem + 1 : MaxMenuItem;
    }

    // Items stand 40 px apart, each in a 30 px high box.
    int itemY(int item) {
        return ScreenH / 2 + (item - 2) * 40;
    }

    protected void paint(Graphics g) {
        g.setColor(255, 255, 255);
        g.fillRect(0, 0, ScreenW, ScreenH);
        g.setFont(font);
        for (int item = 1; item <= MaxMenuItem; item++) {
            if (item == selectedMenu) {
                g.setColor(0, 128, 255);
                g.fillRect(ScreenW / 4, itemY(item), ScreenW / 2, 30);
            }
            g.setColor(0, 0, 0);
            g.drawString(items[item - 1], ScreenW / 2, itemY(item) + 15 - font.getHeight() / 2, Graphics.TOP | Graphics.HCENTER);
        }
        drawAdd(g);
    }

    // The ads sit in the bands where MyGameCanvas.drawAdd draws them, a green line marking a selected one.
    private void drawAdd(Graphics g) {
        g.setColor(0, 255, 0);
        if (selectedMenu == 0) {
            g.fillRect(0, 50 - AdsHeightDisplacement, ScreenW, 2);
        }
        if (selectedMenu == MaxMenuItem + 1) {
            g.fillRect(0, ScreenH - 50 - 2 + AdsHeightDisplacement, ScreenW, 2);
        }
        g.drawImage(addImg1, 0, 50 - AdsHeightDisplacement, Graphics.BOTTOM | Graphics.LEFT);
        g.drawImage(addImg, 0, ScreenH - 50 + AdsHeightDisplacement, Graphics.TOP | Graphics.LEFT);
    }

    void select(int item) {
        if (item == 0) {
            AppMidlet.iOpenUrl(addURL);
        } else if (item == 1) {
            AppMidlet.StartGameScreen();
        } else if (item == 2) {
            AppMidlet.midpStop();
        } else {
            AppMidlet.iOpenUrl(addURL1);
        }
    }

    protected void keyPressed(int keyCode) {
        if (keyCode == -1 && selectedMenu > selectedMenuMinValue) {
            selectedMenu--;
        } else if (keyCode == -2 && selectedMenu < selectedMenuMaxValue) {
            selectedMenu++;
        } else if (keyCode == -5) {
            select(selectedMenu);
        }
        repaint();
    }

    protected void pointerPressed(int x, int y) {
        int item = -1;
        if (y < 50 - AdsHeightDisplacement) {
            item = 0;
        } else if (y >= ScreenH - 50 + AdsHeightDisplacement) {
            item = MaxMenuItem + 1;
        } else if (y >= itemY(1) && (y - itemY(1)) % 40 < 30) {
            item = (y - itemY(1)) / 40 + 1;
        }
        if (item >= selectedMenuMinValue && item <= selectedMenuMaxValue) {
            selectedMenu = item;
            repaint();
            select(item);
        }
    }
}
