/*
 * Places one circle at the origin and drives it with UpdateAccelerometerGravity.
 */
package examples;

import engine.GameManager;
import engine.Node;
import engine.SceneActivity;
import engine.renderBehaviours.RenderCircle;
import engine.updateBehaviours.UpdateAccelerometerGravity;

public class UpdateAccelerometerExample extends SceneActivity {

    public void onSceneStart() {
        super.onSceneStart();
        Node player=new Node(0, 0);
        float color=0;
        float radius=15;
        // The gravity behaviour uses the node radius for edge wrapping, so it matches the drawn
        // circle.
        player.radius = radius;
        player.renderBehaviour = new RenderCircle(radius, color);
        player.updateBehaviour = new UpdateAccelerometerGravity();
        GameManager.root.addChild(player);
    }
}
