package mygame;

import java.util.TimerTask;

//steps a balloon's sprite to the next frame of its sequence


class AnimationBalloon extends TimerTask {
    Balloon balloon;

    public AnimationBalloon(Balloon b) {
        balloon = b;
    }

    public void run() {
        balloon.spriteBalloon.nextFrame();
    }
}
