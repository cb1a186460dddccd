/*
 * Draws a string with its baseline starting at the canvas origin.
 */
package engine.renderBehaviours;

import android.graphics.Canvas;
import android.graphics.Color;

import engine.Node;
import engine.RenderBehaviour;

public class RenderText extends RenderBehaviour {
    public String text;

    public RenderText(String text) {
        this.text=text;
    }

    @Override
    public void draw(Canvas canvas,Node node) {
        // Colour and size are reset on every draw, so any colour set on paint elsewhere is
        // replaced by black at size 30.
        paint.setColor(Color.BLACK);
        paint.setTextSize(30);
        canvas.drawText(text,0,0, paint);
    }
}
