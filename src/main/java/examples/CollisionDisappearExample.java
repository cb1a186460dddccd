/*
 * Builds a scene with an accelerometer-driven animated player, three animated aliens registered
 * for collisions with CollisionDisappear, and a text node that shows the count. onSceneStart uses
 * the bitmaps from onLoadAssets, so they must be loaded before the scene starts.
 */
package examples;

import android.graphics.Bitmap;

import engine.GameManager;
import engine.Node;
import engine.SceneActivity;
import engine.UpdateBehaviour;
import engine.collisionBehaviours.CollisionDisappear;
import engine.renderBehaviours.RenderAnimatedSprite;
import engine.renderBehaviours.RenderText;
import engine.updateBehaviours.UpdateAccelerometerGravity;

public class CollisionDisappearExample extends SceneActivity {

    private Bitmap alienSprite;
    private Bitmap playerSprite;
    private Node playerNode;
    /**
     * Kept as a field so that the anonymous update below rewrites the same text object that the
     * node draws.
     */
    private RenderText collisions = new RenderText("0");

    @Override
    public void onLoadAssets() {
        playerSprite = loadAssetBitmap("game/player.png");
        alienSprite = loadAssetBitmap("game/alien.png");
    }

    @Override
    public void onSceneStart() {
        super.onSceneStart();
        playerNode = new Node(0, 0);
        playerNode.radius = 16;
        playerNode.renderBehaviour = new RenderAnimatedSprite(playerSprite, 10, 15);
        playerNode.updateBehaviour = new UpdateAccelerometerGravity();
        // Published so that code reading GameManager.playerNode reaches this node.
        GameManager.playerNode = playerNode;
        GameManager.root.addChild(playerNode);
        // Places aliens at MIN_HEIGHT plus 100, 200 and 300, all at x 0.
        for (int i = 1; i <= 3; i++){
            Node alienNode = new Node(0, GameManager.MIN_HEIGHT + i * 100);
            alienNode.radius = 6;
            alienNode.renderBehaviour =
                    new RenderAnimatedSprite(alienSprite, 4, 15);
            alienNode.collisionBehaviour = new CollisionDisappear();
            GameManager.root.addChild(alienNode);
            // Only the aliens go into intoNodes; the player is reached through
            // GameManager.playerNode instead.
            GameManager.collisionSystem.intoNodes.add(alienNode);
        }
        Node text = new Node(0, 0);
        text.renderBehaviour = collisions;
        text.updateBehaviour = new UpdateBehaviour() {
            @Override
            public void update(Node node, float updateTime) {
                // Copies the static counter into the displayed text on every update.
                collisions.text = Integer.toString(CollisionDisappear.collisions);
            }
        };
        GameManager.root.addChild(text);
    }
}
