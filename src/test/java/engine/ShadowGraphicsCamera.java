package engine;

import android.graphics.Camera;
import android.graphics.Canvas;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test stand-in for android.graphics.Camera, which does nothing under Robolectric: translate and
 * applyToCanvas as a plain translation (the camera's y axis points up, the canvas's down).
 */
@Implements(Camera.class)
public class ShadowGraphicsCamera {
	private float x, y;

	@Implementation
	protected void translate(float x, float y, float z) {
		this.x += x;
		this.y += y;
	}

	@Implementation
	protected void applyToCanvas(Canvas canvas) {
		canvas.translate(x, -y);
	}
}
