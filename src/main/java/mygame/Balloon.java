/*
 * Keeps one animated balloon sprite and two parallel arrays, X and Y, that hold a position for
 * each of MyGameCanvas.MaxBalloon balloons. setCoordinates must run before any drawing or moving,
 * because it creates the arrays and fills them with non-repeating random values. The accelerate
 * methods lift every balloon by a multiple of dy. They give any balloon that is far above the top
 * a fresh position through set. drawBalloon reuses the single sprite at the index held in the
 * field i, so the caller sets i before each draw.
 */
package mygame;

import Hello.Constants;

import java.util.Random;
import java.util.Timer;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Balloon {
    
    public Sprite spriteBalloon;
	Timer AnimationTimer;
   int balloonX;
   int  balloonY;
   int randomx;

	public int[] X;	
	public int[] Y;
	
	public int dx = 3;
	public int dy = 1;
	
	int type;
	public int  i; 


        public static int timeSpeed = 50;
        int screenW = Constants.CANVAS_WIDTH;
        int screenH = Constants.CANVAS_HEIGHT;


       /**
        * Six steps over four frames, so the balloon image must hold at least four frames of the
        * given width and height.
        */
       int frameSequence[] = {0, 1, 2,3,1,0};

   public void createSprite(Image img,int width ,int height){
   spriteBalloon = new Sprite( MyGameCanvas.imgBalloon,width,height);
   spriteBalloon.setFrameSequence(frameSequence);
 

 }

 public void setCoordinates() {
        X = new int[MyGameCanvas.MaxBalloon];
        Y = new int[MyGameCanvas.MaxBalloon];

        ExactRandom_forX(X);
        ExactRandom_forY(Y);

        // dx becomes 2 here, replacing its initial value of 3.
        dx = 2;

        // The first balloon starts exactly at the bottom edge, overriding its random Y.
        Y[0] = screenH;
 }

 public void ExactRandom_forY(int[]values){
        
       // Each accepted value is drawn from a window that starts at dest; after each fill, dest
       // moves to temp_goes and temp_goes grows by temp_. Example with screenH 320, no
       // displacement and a 30-pixel arrow: dest is 270 and temp_goes is 240, so randam(270, 241)
       // gives 270..298. The next window is randam(240, 511), which gives 240..510.
       int dest=  screenH-50+MyGameCanvas.AdsHeightDisplacement;
       int temp_= (screenH-50+MyGameCanvas.AdsHeightDisplacement);
       int temp_goes= temp_-MyGameCanvas.arrow.getHeight();

       int i = 0, position = 0;
            boolean UnfilledArray = true, Found = false;
                       
                        while (UnfilledArray) {
                            
                            int RandomNumber =  randam(dest,temp_goes+1);

                            for (int j = 0; j < values.length; j++){
                                // A value already in the array, including the initial zeros, is
                                // rejected and drawn again without advancing i.
                                if (values[j] == RandomNumber) {
                                    Found = true;
                                    position = j;
                                    break;
                                }
                            }
        
                 
                            if (Found) {
                                Found = false;
                               
                            } else {
                                values[i] = RandomNumber;
                                i++;
                                dest = temp_goes;
                                 temp_goes = temp_goes+ temp_;

                            }
           
                            if (i > values.length - 1){
                                UnfilledArray = false;
                            }
                        }

 }

 public void ExactRandom_forX(int []values){
        int i = 0, position = 0;
            boolean UnfilledArray = true, Found = false;
                       
                        while (UnfilledArray) {
                            
                            // Results run from 2 to screenW - 2 * arrow width - 1, so zero never
                            // occurs and never matches an unfilled slot.
                            int RandomNumber =  randam(2,screenW-2*MyGameCanvas.arrow.getWidth());

                            for (int j = 0; j < values.length; j++) {
                                if (values[j] == RandomNumber) {
                                    Found = true;
                                    position = j;
                                    break;
                                }
                            }
        
                 
                            if (Found) {
                                Found = false;
                               
                            } else {
                               values[i] = RandomNumber;
                                i++;
                               

                            }
           
                            if (i > values.length - 1){
                                UnfilledArray = false;
                            }
                        }
 }


/**
 * Returns st plus a non-negative remainder of end - st. When end < st the remainder runs from 0 to
 * st - end - 1, still counted upward from st. If end equals st, the % throws ArithmeticException.
 */
public static int randam(int st,int end){
    Random random = new Random();
    int no = Math.abs(random.nextInt());
    return st+no%(end-st);
}



  public void drawBalloon(Graphics g) {
        spriteBalloon.setPosition(X[i], Y[i]);
        spriteBalloon.paint(g);
    }

   void set(int[] x, int[] y, int i) {
        // A one-element array draws a single value from each generator, so the new Y always comes
        // from the first window of ExactRandom_forY.
        int[] d = new int[1];

        ExactRandom_forY(d);
        Y[i] = d[0];

        ExactRandom_forX(d);
        X[i] = d[0];
    }

    public void startTimer() {
        // The null check stops repeated calls from starting a second timer; the task first runs
        // after 100 ms and then every 100 ms.
        if (AnimationTimer == null) {
            AnimationTimer = new Timer();
            AnimationBalloon animationBalloon = new AnimationBalloon(this);
            AnimationTimer.schedule(animationBalloon, 100, 100);
        }
    
}


    void accelerate_1() {
        if (MyGameCanvas.beginGame) {
            for (int i = 0; i < MyGameCanvas.MaxBalloon; i++) {
                // With dy at 1, each call lifts every balloon by 3 pixels.
                Y[i] = Y[i] - 3 * dy;
                // A balloon respawns only when Y + image height + 320 < 0; with a 40-pixel image
                // that happens once Y drops below -360.
                if (Y[i] +MyGameCanvas.imgBalloon.getHeight()+320 < 0) {

                    set(X, Y, i);
                    System.out.println("we are .....................");
                    

                }
            }
        }
    }

     void accelerate_2() {

         if (MyGameCanvas.beginGame) {
             // Unlike accelerate_1, this also sets the flag that makes GameAnimation call Counter
             // on each tick.
             MyGameCanvas.boolforCounter=true;
            for (int i = 0; i < MyGameCanvas.MaxBalloon; i++) {

                // 10 pixels per call with dy at 1; accelerate_3 uses 12.
                Y[i] = Y[i] - 10 * dy;

                if (Y[i] +MyGameCanvas.imgBalloon.getHeight()+320 < 0) {

                    set(X, Y, i);
                    System.out.println("we are .....................");

                }
            }
         }
    }

      void accelerate_3() {

          if (MyGameCanvas.beginGame) {
             MyGameCanvas.boolforCounter=true;
            for (int i = 0; i < MyGameCanvas.MaxBalloon; i++) {
                Y[i] = Y[i] - 12 * dy;
                if (Y[i] +MyGameCanvas.imgBalloon.getHeight()+320 < 0) {

                    set(X, Y, i);
                    System.out.println("we are .....................");

                }
            }
          }
    }
 
}
