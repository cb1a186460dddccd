/*
 * Moves a node by a velocity that builds up from accelerometer readings and wraps the node to the
 * opposite edge once it fully leaves the GameManager bounds. setVel replaces the velocity, and the
 * next update clamps it.
 */
package engine.updateBehaviours;

import engine.GameManager;
import engine.Node;
import engine.UpdateBehaviour;

public class UpdateAccelerometerGravity extends UpdateBehaviour {
    private float velx = 0;
    private float vely = 0;

    public void setVel(float velx, float vely){
        this.velx=velx;
        this.vely=vely;
    }

    public void update(Node node, float updateTime) {
        float maxvel=200;
        // Readings are added once per call, not scaled by time, then each axis is clamped to ±200.
        // X is subtracted, so its sign is inverted relative to Y.
        vely+=GameManager.accelerometerY;
        if (vely<-maxvel)vely=-maxvel;
        if (vely>maxvel)vely=maxvel;
        velx-=GameManager.accelerometerX;
        if (velx<-maxvel)velx=-maxvel;
        if (velx>maxvel)velx=maxvel;
        node.posy+=vely*updateTime;
        node.posx+=velx*updateTime;
        // The radius margin means the node wraps only once it is entirely outside, and it
        // reappears just outside the opposite edge.
        if (node.posx>GameManager.MAX_WIDTH+node.radius){
            node.posx=GameManager.MIN_WIDTH-node.radius;
        } else if (node.posx<GameManager.MIN_WIDTH-node.radius){
            node.posx=GameManager.MAX_WIDTH+node.radius;
        }
        if (node.posy>GameManager.MAX_HEIGHT+node.radius){
            node.posy=GameManager.MIN_HEIGHT-node.radius;
        } else if (node.posy<GameManager.MIN_HEIGHT-node.radius){
            node.posy=GameManager.MAX_HEIGHT+node.radius;
        }
    }
}
