/*
 * Scales a whole bitmap into a width-by-height box centred on the canvas origin. A null source
 * rectangle makes Canvas use the full bitmap.
 */
package engine.renderBehaviours;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

import engine.Node;
import engine.RenderBehaviour;

public class RenderSprite extends RenderBehaviour {
    public float width, height;
    public Bitmap bitmap;
    public RectF dst;

    /**
     * The one-argument form draws the bitmap at its own pixel size.
     */
    public RenderSprite(Bitmap bitmap) {
        this(bitmap,bitmap.getWidth(),bitmap.getHeight());
    }

    public RenderSprite(Bitmap bitmap,float width,float height) {
        this.bitmap=bitmap;
        this.width=width;
        this.height=height;
        dst=new RectF(-this.width/2,-this.height/2,this.width/2,this.height/2);
    }

    @Override
    public void draw(Canvas canvas,Node node) {
        canvas.drawBitmap(bitmap,null,dst, paint);
    }
}
