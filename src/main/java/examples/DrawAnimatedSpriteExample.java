/*
 * Adds an animated walking sprite at each touch point, cut into 5 frames and played at 8 frames
 * per second.
 */
package examples;

import android.graphics.Bitmap;

import engine.GameManager;
import engine.Node;
import engine.SceneActivity;
import engine.renderBehaviours.RenderAnimatedSprite;

public class DrawAnimatedSpriteExample extends SceneActivity {

    Bitmap animatedSpriteBitmap;

    @Override
    public void onLoadAssets() {
        animatedSpriteBitmap = loadAssetBitmap("examples/walk.png");
    }

    public void onTouchDownEvent(float x, float y){
        addSprite(x, y);
    }

    public void addSprite(float posx, float posy){
        Node spriteNode = new Node(posx, posy);
        spriteNode.renderBehaviour =
                new RenderAnimatedSprite(animatedSpriteBitmap, 5, 8);
        GameManager.root.addChild(spriteNode);
    }
}
