/*
 * Sets up a planet at the origin and makes a smaller player circle its child;
 * UpdateAccelerometerOrbit turns the player toward the tilt direction.
 */
package examples;

import engine.GameManager;
import engine.Node;
import engine.SceneActivity;
import engine.renderBehaviours.RenderCircle;
import engine.updateBehaviours.UpdateAccelerometerOrbit;

public class UpdateAccelerometerOrbitExample extends SceneActivity {


    public void onSceneStart() {
        super.onSceneStart();
        Node planet=new Node(0, 0);
        float color=0;
        float radius=50;
        planet.radius = radius;
        planet.renderBehaviour = new RenderCircle(radius, color);
        // With posy at -70, the first computed angle is -π/2.
        Node player = new Node(0, -70);
        color=0;
        radius = 20;
        player.radius = radius;
        player.renderBehaviour = new RenderCircle(radius, color);
        player.updateBehaviour = new UpdateAccelerometerOrbit();
        GameManager.root.addChild(planet);
        // The player is given a parent because the orbit behaviour measures its distance to one.
        planet.addChild(player);
    }

}
