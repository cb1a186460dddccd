/*
 * Adds a circle at each touch point with a random colour value in 0..1 and a random radius in
 * 0..25.
 */
package examples;

import engine.GameManager;
import engine.Node;
import engine.SceneActivity;
import engine.renderBehaviours.RenderCircle;

public class DrawCirclesExample extends SceneActivity {

    public void onTouchDownEvent(float x, float y){
        addCircle(x, y);
    }

    public void addCircle(float x, float y){
        Node circle=new Node(x, y);
        float color=(float) Math.random();
        float radius=(float)(Math.random() * 25);
        circle.renderBehaviour = new RenderCircle(radius, color);
        GameManager.root.addChild(circle);
    }
}
