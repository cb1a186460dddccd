/*
 * On contact, reparents the player under the hit node while keeping its global position, and gives
 * it a new UpdateAccelerometerOrbit behaviour.
 */
package engine.collisionBehaviours;

import engine.CollisionBehaviour;
import engine.Node;
import engine.updateBehaviours.UpdateAccelerometerOrbit;

public class CollisionPusher extends CollisionBehaviour {

	public CollisionPusher(){
	}
	
	public void collide(Node player, Node intoNode) {		
		intoNode.addChild(player);
		
		player.updateBehaviour = new UpdateAccelerometerOrbit();
	}
}
