/*
 * Drives the main menu through its key and touch handlers on the shared emulated MIDlet, and
 * checks which URL or screen each choice reaches.
 */
package Hello;

import static org.junit.Assert.*;

import mygame.MyGameCanvas;
import mygame.Phone;
import mygame.ShootFlyer;

import org.junit.Test;

public class MenuCanvasTest {

    @Test
    public void keysAndTouchesChooseTheAdsAndPlay() throws Exception {
        ShootFlyer midlet = Phone.midlet();
        midlet.StartMenuScreen();
        MenuCanvas menu = (MenuCanvas) Phone.shown(MenuCanvas.class);
        menu.selectedMenu = 1;
        // Up from Play reaches the top ad and stops there; fire opens its URL.
        menu.keyPressed(-1);
        menu.keyPressed(-1);
        assertEquals(0, menu.selectedMenu);
        menu.keyPressed(-5);
        assertEquals(MenuCanvas.addURL, Phone.urls.get(Phone.urls.size() - 1));
        Phone.urls.clear();
        // y 300 is at or below 320 - 50 + 15 = 285, inside the bottom band, so the touch picks
        // item 3 and opens the second ad URL.
        menu.pointerPressed(120, 300);
        assertEquals(MenuCanvas.addURL1, Phone.urls.get(0));
        // A touch between the items chooses nothing.
        menu.pointerPressed(120, menu.itemY(1) + 35);
        assertEquals(1, Phone.urls.size());
        assertSame(menu, Phone.shown(MenuCanvas.class));
        // y 135 is 15 px into Play's box, so item is 15 / 40 + 1 = 1 and the game starts.
        menu.pointerPressed(120, menu.itemY(1) + 15);
        Phone.shown(MyGameCanvas.class);
        assertEquals(3, ShootFlyer.ScreenNo);
    }
}
