package mygame;

import java.util.TimerTask;

//steps the special balloon's sprite to the next frame of its sequence


class AnimationBalloon1 extends TimerTask {
    SpecialBalloon balloon1;

    public AnimationBalloon1(SpecialBalloon b) {
        balloon1 = b;
    }

    public void run() {
        balloon1.spriteBalloon1.nextFrame();
    }
}
