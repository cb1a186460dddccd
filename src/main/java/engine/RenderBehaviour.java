package engine;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class RenderBehaviour {
	
	public Paint paint;
	
	public RenderBehaviour() {
		paint = new Paint();
	}
	
	/**
	 * Rendering method executed every frame. 
	 * @param c The canvas where we do the drawings (not scene coordinates system!) 
	 * @param n Node attached to this render behaviour. 
	 */
	public void draw(Canvas c, Node n) {

	}
	
	/**
	 * Gray level is gray times 255, modulo 256: 0.5 gives 127, 2.0 gives 254.
	 */
	public void setColor (float gray) {
		int color = (int)((gray * 255)) % 256;
		paint.setColor(Color.rgb(color, color, color));
	}
}
