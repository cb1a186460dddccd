/*
 * Keeps a node at its current distance from its parent and turns it toward the direction the
 * device is tilted. Each update reads the node's angle from its position, compares it with the
 * tilt angle, and moves a fraction of the gap.
 */
package engine.updateBehaviours;

import engine.GameManager;
import engine.Node;
import engine.UpdateBehaviour;

public class UpdateAccelerometerOrbit extends UpdateBehaviour {
    private float angle;
    public float accx, accy, angleacc, vel = 0;

    public void update(Node node, float updateTime) {
        accy = -GameManager.accelerometerY;
        accx = GameManager.accelerometerX;
        // Zero tilt leaves the node where it is; zero distance gives 0/0, which makes the angle
        // and position NaN.
        angleacc = (float)Math.sqrt(accx * accx + accy * accy);
        if (angleacc == 0) return;
        float distance = node.distanceToParent(), x = node.posx / distance;
        angleacc = accx / angleacc;
        // acos gives 0..π; the sign tests below extend both angles to -π..π.
        angle = (float)Math.acos(x);
        angleacc = (float)Math.acos(angleacc);
        if (node.posy < 0) angle = -angle;
        if (accy < 0) angleacc = -angleacc;
        // These take the shorter way round: an angle of -3 with a target of 3 turns the target
        // into about -3.28, a gap of -0.28 instead of 6.
        if (angle < -Math.PI / 2 && angleacc > 0) angleacc -= Math.PI * 2;
        if (angle > Math.PI / 2 && angleacc < 0) angleacc += Math.PI * 2;
        // Speed is four times the remaining gap, so the node eases in and slows as it nears the
        // target.
        vel = (angleacc - angle) * 4;
        angle += vel * updateTime;
        node.posx = distance * (float)Math.cos(angle);
        node.posy = distance * (float)Math.sin(angle);
    }
}
