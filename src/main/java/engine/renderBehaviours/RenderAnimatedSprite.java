/*
 * Draws one frame at a time from a sprite sheet whose frames are equal-width strips laid side by
 * side. Each constructor splits the bitmap width by the frame count, builds the source and
 * destination rectangles, and adds the instance to GameManager.animatedsprites. updateFrame
 * advances the frame index by elapsed time, and draw copies the current strip into the destination
 * box.
 */
package engine.renderBehaviours;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;

import engine.GameManager;
import engine.Node;
import engine.RenderBehaviour;

public class RenderAnimatedSprite extends RenderBehaviour {
    public float width, height;
    public float frameTime=0;
    public int numActualFrame=0;
    public Bitmap bitmap;
    public int frameWidth;
    public int numFrames;
    public Rect src;
    public RectF dst;
    public float framePeriod;

    /**
     * Defaults: each frame is drawn at its own pixel size, at 24 frames per second.
     */
    public RenderAnimatedSprite(Bitmap bitmap,int numFrames) {
        this(bitmap,numFrames,bitmap.getWidth() / numFrames,bitmap.getHeight(),24);
    }

    public RenderAnimatedSprite(Bitmap bitmap,int numFrames,int fps) {
        this(bitmap,numFrames,bitmap.getWidth() / numFrames,bitmap.getHeight(),fps);
    }

    public RenderAnimatedSprite(Bitmap bitmap,int numFrames,float width, float height) {
        this(bitmap,numFrames,width,height,24);
    }

    public RenderAnimatedSprite(Bitmap bitmap,int numFrames,float width, float height,int fps) {
        this.bitmap=bitmap;
        this.width=width;
        this.height=height;
        this.numFrames=numFrames;
        // Integer division: a 100-pixel sheet with 3 frames gives 33-pixel frames, and the last
        // pixel is never shown; a numFrames of 0 throws ArithmeticException here.
        frameWidth=this.bitmap.getWidth()/numFrames;
        src=new Rect(0,0,frameWidth,this.bitmap.getHeight());
        // Centred on the canvas origin, so the sprite is centred on whatever origin the canvas has
        // when draw runs.
        dst=new RectF(-this.width/2,-this.height/2,this.width/2,this.height/2);
        framePeriod=1f/fps;
        GameManager.animatedsprites.add(this);
    }

    @Override
    public void draw(Canvas canvas, Node node) {
        src.left=numActualFrame*frameWidth;
        src.right=(numActualFrame+1)*frameWidth;
        canvas.drawBitmap(bitmap, src, dst, paint);
    }

    public void updateFrame(float updateTime) {
        frameTime+=updateTime;
        // The comparison is strict, and at most one frame is advanced per call. At 15 fps the
        // period is about 0.0667: two 0.05 updates reach 0.1, step once, and leave 0.0333.
        if (frameTime>framePeriod){
            numActualFrame++;
            numActualFrame%=numFrames;
            frameTime-=framePeriod;
        }
    }
}
