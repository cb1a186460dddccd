/*
 * Builds a two-node hierarchy: a parent circle that goes 400 units along y and back over two
 * seconds per leg, and a smaller child with its own back-and-forth along x.
 */
package examples;

import engine.GameManager;
import engine.Node;
import engine.SceneActivity;
import engine.renderBehaviours.RenderCircle;
import engine.updateBehaviours.UpdateLinear;

public class UpdateParentLinearExample extends SceneActivity {

    public void onSceneStart() {
        super.onSceneStart();
        float color = 0;
        float radius = 30;
        float seconds = 2f;
        Node parent = new Node(0, -200);
        parent.renderBehaviour = new RenderCircle(radius, color);
        parent.updateBehaviour = new UpdateLinear(0, 400, seconds);
        GameManager.root.addChild(parent);
        Node child = new Node(50, -150);
        child.renderBehaviour = new RenderCircle(radius - 10, color + 0.4f);
        // A negative distX starts the child moving toward negative x, 100 units per one-second
        // leg.
        child.updateBehaviour = new UpdateLinear(-100, 0, seconds / 2f);
        parent.addChild(child);
    }

}
