/*
 * Runs the game loop on its own thread: while the running flag is set, it locks the surface
 * canvas, updates the view with the elapsed seconds, draws and posts the frame. Update and draw
 * both run while holding the surface holder's lock. Because the flag is volatile, clearing it from
 * another thread ends the loop after the current frame.
 */
package engine;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

public class MainThread extends Thread {
	private long startUpdateTime = 0;
	private long endUpdateTime = 0; 
	private long diferenceTime = 0;
	private float diferenceInSeconds = 0;
	
	private SurfaceHolder surfaceHolder;
	private CanvasSurfaceView gameView;
	// flag to hold game state 
	private volatile boolean running;
        public MainThread(SurfaceHolder surfaceHolder, CanvasSurfaceView gamePanel) {
                super();
                this.surfaceHolder = surfaceHolder;
                this.gameView = gamePanel;
        }
       
        public void setRunning(boolean running) {
                this.running = running;
        }
       
        @Override
        public void run() {
                Canvas canvas;
                // Seeds the timer so the first frame's delta is measured from the start of the
                // loop.
                endUpdateTime= System.currentTimeMillis();

                while (running) {
                        canvas = null;
                        try {
                                canvas = this.surfaceHolder.lockCanvas();
                                synchronized (surfaceHolder) {
                                	startUpdateTime = System.currentTimeMillis();
                                	// Delta runs from the end of the previous update to the start
                                	// of this one, so it includes the previous draw and post; 1000
                                	// ms to 1016 ms gives 0.016 s.
                                	diferenceTime = (startUpdateTime - endUpdateTime);
                                	diferenceInSeconds = (float)diferenceTime/1000;
                                    this.gameView.onUpdate(diferenceInSeconds);
                                    endUpdateTime = System.currentTimeMillis();
                                    this.gameView.onDraw(canvas,diferenceInSeconds);
                                }
                        } finally {
                                // in case of an exception the surface is not left in
                                // an inconsistent state
                                if (canvas != null) {
                                        surfaceHolder.unlockCanvasAndPost(canvas);
                                }
                        } // end finally
                }
        }
}
