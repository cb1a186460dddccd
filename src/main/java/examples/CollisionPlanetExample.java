/*
 * Builds a scene with an accelerometer-driven player and two circles that carry CollisionPusher
 * and are registered in the collision system. A touch re-attaches the player to the root if it has
 * been moved elsewhere.
 */
package examples;

import android.graphics.Bitmap;

import engine.GameManager;
import engine.Node;
import engine.SceneActivity;
import engine.collisionBehaviours.CollisionPusher;
import engine.renderBehaviours.RenderAnimatedSprite;
import engine.renderBehaviours.RenderCircle;
import engine.updateBehaviours.UpdateAccelerometerGravity;

public class CollisionPlanetExample extends SceneActivity {

    /**
     * One shared instance, so the touch handler resets the velocity of the same behaviour the
     * player uses.
     */
    private UpdateAccelerometerGravity updateAccelerometerGravity =
            new UpdateAccelerometerGravity();
    private Node planet;
    private Bitmap playerSprite;
    private Node playerNode;

    @Override
    public void onLoadAssets() {
        playerSprite = loadAssetBitmap("game/player.png");
    }

    @Override
    public void onSceneStart() {
        super.onSceneStart();
        playerNode = new Node(0, 0);
        playerNode.radius = 16;
        playerNode.renderBehaviour = new RenderAnimatedSprite(playerSprite, 10, 15);
        playerNode.updateBehaviour = updateAccelerometerGravity;
        GameManager.playerNode = playerNode;
        GameManager.root.addChild(playerNode);

        // The field is reused; once onSceneStart finishes, it refers only to the second planet.
        planet = new Node(0, 150);
        planet.radius = 50;
        planet.renderBehaviour = new RenderCircle(planet.radius, 0);
        planet.collisionBehaviour = new CollisionPusher();
        GameManager.collisionSystem.intoNodes.add(planet);
        GameManager.root.addChild(planet);

        planet = new Node(0, -150);
        planet.radius = 30;
        planet.renderBehaviour = new RenderCircle(planet.radius, 0);
        planet.collisionBehaviour = new CollisionPusher();
        GameManager.collisionSystem.intoNodes.add(planet);
        GameManager.root.addChild(planet);
    }

    public void onTouchDownEvent(float x, float y) {
        // Acts only when the player's parent is not the root: it gives the player a new velocity
        // from the current tilt times 200, re-adds it to the root and restores its update
        // behaviour.
        if (playerNode.parent != GameManager.root){
            updateAccelerometerGravity.setVel(
                    GameManager.accelerometerX * 200,
                    -GameManager.accelerometerY * 200);
            GameManager.root.addChild(playerNode);
            playerNode.updateBehaviour = updateAccelerometerGravity;
        }
    }
}
