/*
 * Checks the start-up path from the ad form through the loading screen to the menu, and the
 * nearest-pixel mapping of LoadingCanvas.scaleImage.
 */
package mygame;

import static org.junit.Assert.*;

import Hello.LoadingCanvas;
import Hello.MenuCanvas;
import Hello.WrapperAd;

import javax.microedition.lcdui.Image;

import org.junit.Test;

public class StartTest {

    @Test
    public void launchGoesFromTheAdScreenThroughLoadingToTheMenu() throws Exception {
        ShootFlyer midlet = Phone.midlet();
        // With ScreenNo at 0, startApp must show the ad form again although earlier tests in the
        // JVM went further.
        ShootFlyer.ScreenNo = 0;
        midlet.startApp();
        WrapperAd ad = (WrapperAd) Phone.shown(WrapperAd.class);
        // The form's listener ignores which command fired, so null suffices; it starts the loading
        // screen, which moves to the menu a second after being shown.
        ad.commandAction(null, ad);
        Phone.shown(LoadingCanvas.class);
        Phone.shown(MenuCanvas.class);
        assertEquals(1, ShootFlyer.ScreenNo);
        // No ad is served, so both slots hold the bundled banner.
        assertSame(MyGameCanvas.defaultAdImg, MenuCanvas.addImg);
        assertSame(MyGameCanvas.defaultAdImg, MenuCanvas.addImg1);
        assertEquals("http://www.adsite.example/", MenuCanvas.addURL);
    }

    @Test
    public void scaleImageResamplesAndKeepsAlpha() throws Exception {
        // The emulator is booted first, because the Image calls below go through its MIDP
        // implementation.
        Phone.midlet();
        int[] quarters = {0xFFFF0000, 0xFF00FF00, 0x800000FF, 0xFFFFFFFF};
        Image scaled = LoadingCanvas.scaleImage(Image.createRGBImage(quarters, 2, 2, true), 4, 6);
        assertEquals(4, scaled.getWidth());
        assertEquals(6, scaled.getHeight());
        int[] rgb = new int[24];
        scaled.getRGB(rgb, 0, 4, 0, 0, 4, 6);
        // Each target pixel takes source (x * 2 / 4, y * 2 / 6): row 2 still maps to source row 0
        // (4 / 6 = 0) and row 3 to row 1, so (2, 2) is green and (1, 3) keeps the half-alpha blue.
        assertEquals(0xFFFF0000, rgb[0]);
        assertEquals(0xFF00FF00, rgb[3]);
        assertEquals(0xFF00FF00, rgb[2 * 4 + 2]);
        assertEquals(0x800000FF, rgb[3 * 4 + 1]);
        assertEquals(0xFFFFFFFF, rgb[5 * 4 + 3]);
    }
}
