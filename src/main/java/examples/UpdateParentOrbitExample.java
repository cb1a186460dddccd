/*
 * Builds a three-level hierarchy: a parent moving back and forth along y, a child orbiting every
 * two seconds, and two grandchildren added to that child that orbit every second. Each circle is
 * smaller than the one above it, and the grandchildren share a lighter colour value.
 */
package examples;

import engine.GameManager;
import engine.Node;
import engine.SceneActivity;
import engine.renderBehaviours.RenderCircle;
import engine.updateBehaviours.UpdateLinear;
import engine.updateBehaviours.UpdateOrbit;

public class UpdateParentOrbitExample extends SceneActivity {

    public void onSceneStart() {
        super.onSceneStart();
        float color=0;
        float radius=30;
        float seconds=2f;
        Node parent=new Node(0, -200);
        parent.renderBehaviour = new RenderCircle(radius, color);
        parent.updateBehaviour = new UpdateLinear(0, 400, seconds);
        GameManager.root.addChild(parent);
        // A posy of -200 is below zero, so this node's first angle is taken as negative.
        Node child=new Node(100, -200);
        child.renderBehaviour = new RenderCircle(radius-10, color+0.4f);
        child.updateBehaviour = new UpdateOrbit(seconds);
        parent.addChild(child);
        Node child2=new Node(150, -200);
        child2.renderBehaviour = new RenderCircle(radius-20, color+0.6f);
        child2.updateBehaviour = new UpdateOrbit(seconds / 2f);
        child.addChild(child2);
        // Same period as child2, but it starts at a different x.
        Node child3=new Node(50, -200);
        child3.renderBehaviour = new RenderCircle(radius-20, color+0.6f);
        child3.updateBehaviour = new UpdateOrbit(seconds / 2f);
        child.addChild(child3);
    }
}
