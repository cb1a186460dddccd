/*
 * Adds one circle at (100, 0) that UpdateOrbit turns around its parent once every three seconds.
 */
package examples;

import engine.GameManager;
import engine.Node;
import engine.SceneActivity;
import engine.renderBehaviours.RenderCircle;
import engine.updateBehaviours.UpdateOrbit;

public class UpdateOrbitExample extends SceneActivity {

    public void onSceneStart() {
        super.onSceneStart();
        // A y of zero makes the starting angle 0.
        addCircle(100, 0);
    }

    public void addCircle(float x, float y) {
        Node circle=new Node(x, y);
        float color=0;
        float radius=30;
        circle.renderBehaviour = new RenderCircle(radius, color);
        circle.updateBehaviour = new UpdateOrbit(3);
        GameManager.root.addChild(circle);
    }

}
