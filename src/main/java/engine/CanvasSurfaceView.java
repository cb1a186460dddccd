package engine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * The scene's surface: a new MainThread runs the frame loop each time the surface is created, and
 * stops when it is destroyed.
 */
public class CanvasSurfaceView extends SurfaceView implements SurfaceHolder.Callback {

	private MainThread thread;

	public CanvasSurfaceView(Context context) {
		super(context);
		getHolder().addCallback(this);
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// A thread starts only once, so each new surface gets its own.
		thread = new MainThread(holder, this);
		thread.setRunning(true);
		thread.start();
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		thread.setRunning(false);
		boolean retry = true;
		while (retry) {
			try {
				thread.join();
				retry = false;
			} catch (InterruptedException e) {
			}
		}
	}

	public void onUpdate(float deltaTime) {
		GameManager.root.onUpdate(deltaTime);
		GameManager.collisionSystem.onCollision();
		for (int i = 0; i < GameManager.animatedsprites.size(); i++) {
			GameManager.animatedsprites.get(i).updateFrame(deltaTime);
		}
	}

	public void onDraw(Canvas canvas, float deltaTime) {
		if (canvas == null) {
			return;
		}
		canvas.drawColor(Color.WHITE);
		// The camera puts the scene origin at the screen centre.
		GameManager.camera.applyToCanvas(canvas);
		GameManager.root.onDraw(canvas);
	}
}
