package Hello;

/**
 * The screen size the game is laid out for; MyGameCanvas.sizeChanged compares the canvas with it.
 */
public class Constants {

    public static final int CANVAS_WIDTH = 240;
    public static final int CANVAS_HEIGHT = 320;
}
