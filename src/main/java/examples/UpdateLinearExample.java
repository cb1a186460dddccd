/*
 * Adds one circle at (0, -200) that UpdateLinear moves 400 units along y in one second and then
 * back, over and over.
 */
package examples;

import engine.GameManager;
import engine.Node;
import engine.SceneActivity;
import engine.renderBehaviours.RenderCircle;
import engine.updateBehaviours.UpdateLinear;

public class UpdateLinearExample extends SceneActivity {

    public void onSceneStart() {
        super.onSceneStart();
        addCircle(0, -200);
    }

    public void addCircle(float x, float y) {
        Node circle=new Node(x, y);
        float color=0;
        float radius=30;
        circle.renderBehaviour = new RenderCircle(radius, color);
        float seconds=1f;
        circle.updateBehaviour = new UpdateLinear(0, 400, seconds);
        GameManager.root.addChild(circle);
    }
}
