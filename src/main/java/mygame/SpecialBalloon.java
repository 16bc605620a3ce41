package mygame;

import Hello.Constants;

import java.util.Random;
import java.util.Timer;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class SpecialBalloon
{
	public Sprite spriteBalloon1;

	Timer AnimationTimer;
	int balloonX,balloonY;
	public int[] X,Y;
	int randomx;
	public int dx = 3,dy = 1;
	int type;
	public int i;
	public boolean flag = false;
	public static int maxLetters = 1,timeSpeed = 50;
	int screenW = Constants.CANVAS_WIDTH;
	int screenH = Constants.CANVAS_HEIGHT;
	/**
	 * This uses frame indices up to 3, so the balloon image must hold at least four frames of the
	 * given size.
	 */
	int[] frameSequence = {0,1,2,3,1,0};
	
	public void createSprite(Image img,int width,int height)
	{
		spriteBalloon1 = new Sprite(MyGameCanvas.imgBalloon1,width,height);
		spriteBalloon1.setFrameSequence(frameSequence);
	}
	
	public void setCoordinates()
	{
		X = new int[MyGameCanvas.MaxBalloon];
		Y = new int[MyGameCanvas.MaxBalloon];
		
		ExactRandom_forX(X);
		ExactRandom_forY(Y);
		
		dx = 2;
		// This overrides the random start, so the first balloon begins at the bottom edge.
		Y[0] = screenH;
	}
	
	public void ExactRandom_forY(int[] array)    //array 'Y[]' 
	{
		int dest,temp_,temp_goes;
		dest = screenH - 50 + MyGameCanvas.AdsHeightDisplacement;
		temp_ = screenH - 50 + MyGameCanvas.AdsHeightDisplacement;
		temp_goes = temp_ - MyGameCanvas.arrow.getHeight();
		int RandomNumber,i=0,j,position = 0;
		boolean UnfilledArray = true;
		boolean Found = false;
	
		// Draws repeat until every slot holds a distinct value. If the value range is narrower
		// than the array, the loop never ends.
		while (UnfilledArray) 
		{
			/*
			  Every pass generates a new random number, regardless of
			  whether that number is already present in the array or not
			 */
				RandomNumber = randam(dest,temp_goes + 1);
				/* Check if the number is already present in the array(Y[]);
			  if it is, set the Found flag and generate a new one.
			  Otherwise, store it.
				 */
				for (j = 0; j < array.length; j++) 
				{
					if (array[j] == RandomNumber) {
						Found = true;
						position = j;
						break;
					}
				}
				if (Found)
				{
					Found = false;
				}
				else
				{
					array[i] = RandomNumber;
					
					i++;
					// After each stored value the window moves: its lower bound takes the old
					// upper bound and the upper bound grows by temp_, so later balloons start
					// further down.
					dest = temp_goes;
					temp_goes = temp_goes + temp_;
					
				}
				/* when the array is fully filled then exit the loop by setting the UnfilledArray flag false.*/
				if (i > array.length - 1)
				{
					UnfilledArray = false;
				}
		}
	}
	
	public void ExactRandom_forX(int[] array)   //array 'X[]' 
	{

		int RandomNumber,i=0,j,position = 0;
		boolean UnfilledArray = true;
		boolean Found = false;
	
		while (UnfilledArray) 
		{
			/*
			  Every pass generates a new random number, regardless of
			  whether that number is already present in the array or not
			 */
							
			RandomNumber = randam(2,screenW-2*MyGameCanvas.arrow.getWidth());
			
			/* Check if the number is already present in the array(X[]);
			  if it is, set the Found flag and generate a new one.
			  Otherwise, store it.*/
				 for (j = 0; j < array.length; j++) 
				{
					// Unfilled slots are still zero, and the lower bound of 2 keeps X values off
					// zero, so those slots never cause a false match.
					if (array[j] == RandomNumber) {
						Found = true;
						position = j;
						break;
					}
				}
				if (Found)
				{
					Found = false;
				}
				else
				{
					array[i] = RandomNumber;
					i++;
				}
				/* when the array is fully filled then exit the loop by setting the UnfilledArray flag false.*/
				if (i > array.length - 1)
				{
					UnfilledArray = false;
				}
		}
	}
	
	
	public static int randam(int st,int end)
	{
		Random random = new Random();
		int no = Math.abs(random.nextInt());
		// The result lies in [st, end) when end > st; for example, randam(2, 10) returns 2 to 9.
		// Equal bounds divide by zero and throw ArithmeticException.
		return st + no % (end - st);
	}
	
	public void drawBalloon(Graphics g)
	{
		spriteBalloon1.setPosition(X[i] + 10, Y[i]);
		spriteBalloon1.paint(g);
	}
	
	void set(int[] X,int[] Y,int i)
	{
		
			int[] array = new int[1];
			// A one-element array means a single draw, so Y[i] is never checked against the other
			// balloons.
			ExactRandom_forY(array);
			Y[i] = array[0];
			
			// the same array is reused for X
			ExactRandom_forX(array);
			X[i] = array[0];
	}
	
	public void startTimer()
	{
		// The timer is created once, and later calls add no second task. It runs every 100 ms
		// after a 100 ms delay.
		if(AnimationTimer == null)
		{
			AnimationTimer = new Timer();
			AnimationTimer.schedule(new AnimationBalloon1(this),100,100);
		}
	}
	
	void accelerate_1()     //Animation for Balloon type-> [1]
	{
		if(MyGameCanvas.beginGame)
		{
			for(int i = 0;i < MyGameCanvas.MaxBalloon;i++)
			{
				// The balloon rises 3*dy pixels per call. Once it is fully above the top edge, it
				// gets fresh coordinates.
				Y[i] = Y[i] - 3*dy;
				
				if((Y[i] + MyGameCanvas.imgBalloon.getHeight()) < 0)
				{
					set(X,Y,i);
					System.out.println("sprite 2 ballon");
				}
			}
		}
	}
	
	void accelerate_2()     //Animation for Balloon type-> [2]
	{
		if(MyGameCanvas.beginGame)
		{
			for(int i = 0;i < MyGameCanvas.MaxBalloon;i++)
			{
				Y[i] = Y[i] - 10*dy;
				if((Y[i] + MyGameCanvas.imgBalloon.getHeight()) < 0)
				{
					set(X,Y,i);
					System.out.println("sprite 2 ballon");
				}
			}
		}
	}
	
	void accelerate_3()
	{
		if(MyGameCanvas.beginGame)
		{
			MyGameCanvas.boolforCounter = true;
			for(int i = 0;i < MyGameCanvas.MaxBalloon;i++)
			{
				Y[i] = Y[i] - 12*dy;
				// The extra 320 lets this balloon travel that far past the top before it is
				// respawned.
				if((Y[i] + MyGameCanvas.imgBalloon.getHeight()+320) < 0)
				{
					set(X,Y,i);
					System.out.println("we are .....................");
				}
			}
		}
	}

}
