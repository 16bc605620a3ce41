/*
 * MIDlet that creates the ad wrapper, loading, menu and game canvases once in its constructor and
 * switches the display among them. The static ScreenNo records the current screen, and startApp
 * reads it on start or resume: 0 shows the ad form, 1 the menu, and 2 returns to the game canvas.
 */
package mygame;

import Hello.LoadingCanvas;
import Hello.MenuCanvas;
import Hello.WrapperAd;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet class.
 */
public class ShootFlyer extends MIDlet 
{


	WrapperAd wrapperAd;
	LoadingCanvas lc;
	MenuCanvas MC;
        MyGameCanvas GC;
	public static int ScreenNo;
	public static ShootFlyer Jigsaw;
	
 	public static String App_ID = "";
 	private String showAdd="showadd"; 
	boolean isShowWrapper = false;
	boolean isLiveonOVI = false;
	
	static Hashtable configHashTable;

	public ShootFlyer()  throws IOException
	{
		Jigsaw = this;
		App_ID = getAppProperty("App-ID");
		ScreenNo = 0;
		wrapperAd = new WrapperAd(this);
		lc = new LoadingCanvas(this);
		MC = new MenuCanvas(this);
		GC = new MyGameCanvas(this);
		// Ads are requested only after every canvas exists, passing the game canvas.
		wrapperAd.requestAds(GC);
		
	}

	protected void destroyApp(boolean unconditional)
	{
	}

	public void StartMenuScreen()
	{
		ScreenNo = 1;
		Display.getDisplay(this).setCurrent(MC);
	}
	
	public void StartGameScreen()
	{
		ScreenNo = 3;
		// Game values are reset before the canvas becomes current, so each new game starts fresh.
		GC.setInitialValues();
		Display.getDisplay(this).setCurrent(GC);
	}
	
	public void StartResultAnimation()
	{
	}
	
	
	
	public void iOpenUrl(String URL) {
		System.out.println("oepn URL" + URL);
		try {
			// Any exception from platformRequest is caught and ignored, leaving the current screen
			// shown.
			platformRequest(URL);
		} catch (Exception e) {
		}
	}
	public void midpStop(){
		notifyDestroyed();		
	}
	protected void pauseApp() {
		
	}

	void gameResume()
	{
		
		Display.getDisplay(this).setCurrent(GC);
	}
	
	protected void pauseMainApp() 
	{
		System.out.println("This is pauseapp called");
		
		
	}
	
	public void startMainApp()
	{
		Display.getDisplay(this).setCurrent(lc);
	}


	
	public void startApp() 
	{
		// The constructor sets ScreenNo to 0, so the first launch shows the ad form.
		if (ScreenNo == 0)
		{
			wrapperAd.AdsForm(true);
			Display.getDisplay(this).setCurrent(wrapperAd);
		}
		else if (ScreenNo == 1)//MainMenuScreen
		{
			StartMenuScreen();
		}
		else if(ScreenNo == 2)//PauseGame
		{
			gameResume();
		}
		
	}




}
