/*
 * Stand-in for the ad service's wrapper, which is not rebuilt here: a plain start-up screen with
 * one command that goes on to the game, and an ad request that is always answered with an error,
 * since no ads are served, so the game shows its bundled banner.
 */
package Hello;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

import mygame.MyGameCanvas;
import mygame.ShootFlyer;

public class WrapperAd extends Form implements CommandListener {

    ShootFlyer AppMidlet;
    Command next = new Command("Continue", Command.OK, 1);

    public WrapperAd(ShootFlyer midlet) {
        super("Ad");
        AppMidlet = midlet;
    }

    public void AdsForm(boolean show) {
        deleteAll();
        append("No ad is served here.");
        addCommand(next);
        setCommandListener(this);
    }

    public void requestAds(MyGameCanvas listener) {
        listener.adsReceivedError(0);
    }

    public void commandAction(Command c, Displayable d) {
        AppMidlet.startMainApp();
    }
}
