/*
 * Rotates a node around its parent at a constant angular speed while keeping its current distance.
 */
package engine.updateBehaviours;

import engine.Node;
import engine.UpdateBehaviour;

public class UpdateOrbit extends UpdateBehaviour {
    public float vel;
    private float angle;

    public UpdateOrbit(float time){
        // One full turn per time seconds; a time of 3 gives about 2.09 radians per second.
        vel = 2 * (float)Math.PI / time;
    }

    public void update(Node node, float updateTime) {
        // The angle is re-derived from the position on every update, so position changes made
        // elsewhere are followed.
        float distance = node.distanceToParent(), x = node.posx / distance;
        angle = (float)Math.acos(x);
        if (node.posy < 0) angle = -angle;
        angle += vel * updateTime;
        node.posx = distance * (float)Math.cos(angle);
        node.posy = distance * (float)Math.sin(angle);
    }
}
