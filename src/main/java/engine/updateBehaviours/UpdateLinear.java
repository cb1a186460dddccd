/*
 * Moves a node back and forth along each axis at constant speed, covering distX and distY in time
 * seconds per leg. recx and recy hold the distance left in the current leg; when one drops below
 * zero, its sign flips and it refills.
 */
package engine.updateBehaviours;

import engine.Node;
import engine.UpdateBehaviour;

public class UpdateLinear extends UpdateBehaviour {

    public float absVelx;
    public float absVely;
    public float recx;
    public float recy;
    public float distX;
    public float distY;
    public float time;
    public float signx;
    public float signy;

    public UpdateLinear(float distX, float distY, float time){
        this.distX=Math.abs(distX);
        this.distY=Math.abs(distY);
        this.time=time;
        // A zero distance counts as positive; with zero distance the node never moves or flips.
        signx=distX<0?-1:1;
        signy=distY<0?-1:1;
        absVelx=this.distX/this.time;
        absVely=this.distY/this.time;
        recx=this.distX;
        recy=this.distY;
    }

    public void update(Node node, float updateTime) {


        float dx=absVelx*updateTime;
        float dy=absVely*updateTime;
        recx-=dx;
        // The flip comes before the move, so the step that overshoots already goes the new way.
        // Example: UpdateLinear(0, 400, 1) moves 400 per second in y and turns after about one
        // second.
        if (recx<0){
            signx=-signx;
            recx=distX;
        }
        recy-=dy;
        if (recy<0) {
            signy=-signy;
            recy=distY;
        }
        node.posx+=signx*dx;
        node.posy+=signy*dy;
    }
}
