/*
 * Draws an anti-aliased rectangle centred on the canvas origin; the constructor stores half the
 * width and half the height, so draw spans from minus to plus each half.
 */
package engine.renderBehaviours;

import android.graphics.Canvas;

import engine.Node;
import engine.RenderBehaviour;

public class RenderRectangle extends RenderBehaviour {
    public float right,top;

    public RenderRectangle(float width, float height, float color) {
        this.right=width/2;
        this.top=height/2;
        setColor(color);
        paint.setAntiAlias(true);
    }

    @Override
    public void draw(Canvas canvas,Node node) {
        canvas.drawRect(-right, -top,right,top, paint);
    }
}
