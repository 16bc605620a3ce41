/*
 * Boots the MIDlet in a headless 240 x 320 emulator on first use and wraps the emulator so each
 * platformRequest URL is recorded before the real call. It gives tests a poll for the current
 * screen and a pixel reader; shown() reads the display of ShootFlyer.Jigsaw, so midlet() comes
 * first.
 */
package mygame;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Vector;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

import org.microemu.MIDletBridge;
import org.microemu.MicroEmulator;
import org.microemu.app.Headless;

import Hello.WrapperAd;

/**
 * Starts the MIDlet once for all tests, as MicroEmulator's Headless does, and keeps the URLs it
 * asks the phone to open.
 */
public class Phone {
    /**
     * Vector-backed, so proxy additions and test reads are synchronized; nothing here clears it,
     * so tests clear it or read its last entry.
     */
    public static final List<String> urls = new Vector<String>();

    public static synchronized ShootFlyer midlet() throws Exception {
        // The emulator starts only while ShootFlyer.Jigsaw is null; once set, later calls reuse
        // the same MIDlet.
        if (ShootFlyer.Jigsaw == null) {
            Headless.main(new String[]{"--resizableDevice", "240", "320", "--appclassloader", "system", "--rms", "memory", "mygame.ShootFlyer"});
            final MicroEmulator phone = MIDletBridge.getMicroEmulator();
            // The bridge's emulator is replaced by a proxy that logs platformRequest URLs and
            // forwards every call, so the game still gets its usual results.
            MIDletBridge.setMicroEmulator((MicroEmulator) Proxy.newProxyInstance(Phone.class.getClassLoader(),
                    new Class[]{MicroEmulator.class}, (proxy, method, args) -> {
                        if (method.getName().equals("platformRequest")) {
                            urls.add((String) args[0]);
                        }
                        return method.invoke(phone, args);
                    }));
            // Returns only once the start-up ad form is current.
            shown(WrapperAd.class);
        }
        return ShootFlyer.Jigsaw;
    }

    /** Waits for Display.setCurrent to take effect on the emulator's thread, and returns the screen. */
    public static Displayable shown(Class<?> screen) throws InterruptedException {
        Displayable current = null;
        // Polls every 50 ms for up to 100 tries, about five seconds, then fails naming the screen
        // actually shown.
        for (int i = 0; i < 100 && !screen.isInstance(current); i++) {
            Thread.sleep(50);
            current = Display.getDisplay(ShootFlyer.Jigsaw).getCurrent();
        }
        if (!screen.isInstance(current)) {
            throw new AssertionError(screen + " not shown, but " + current);
        }
        return current;
    }

    public static int rgb(Image image, int x, int y) {
        int[] pixel = new int[1];
        image.getRGB(pixel, 0, 1, x, y, 1, 1);
        // The alpha byte is dropped so tests compare plain 0xRRGGBB values.
        return pixel[0] & 0xFFFFFF;
    }
}
