/*
 * Draws a filled, anti-aliased circle of the given radius centred on the canvas origin, using the
 * colour value passed to setColor.
 */
package engine.renderBehaviours;

import android.graphics.Canvas;

import engine.Node;
import engine.RenderBehaviour;

public class RenderCircle extends RenderBehaviour {
    public float radius;

    public RenderCircle(float radius, float color) {
        this.radius=radius;
        setColor(color);
        paint.setAntiAlias(true);
    }

    @Override
    public void draw(Canvas canvas,Node node) {
        canvas.drawCircle(0, 0, radius, paint);
    }
}
