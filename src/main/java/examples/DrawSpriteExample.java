/*
 * Adds a copy of one loaded bitmap at each touch point, drawn at its natural pixel size.
 */
package examples;

import android.graphics.Bitmap;

import engine.GameManager;
import engine.Node;
import engine.SceneActivity;
import engine.renderBehaviours.RenderSprite;

public class DrawSpriteExample extends SceneActivity {

    /**
     * Must be loaded by onLoadAssets before any touch adds a sprite.
     */
    Bitmap spriteBitmap;

    @Override
    public void onLoadAssets() {
        spriteBitmap = loadAssetBitmap("examples/sprite.png");
    }

    public void onTouchDownEvent(float x, float y){
        addSprite(x, y);
    }

    public void addSprite(float posx, float posy){
        Node spriteNode = new Node(posx, posy);
        spriteNode.renderBehaviour = new RenderSprite(spriteBitmap);
        GameManager.root.addChild(spriteNode);

    }

}
