/*
 * Tests the player against each registered node by circle overlap and runs that node's collision
 * behaviour on a hit.
 */
package engine;

import java.util.ArrayList;

public class CollisionManager {

	public ArrayList<Node> intoNodes;
	
	public CollisionManager() {
		intoNodes = new ArrayList<Node>();
	}
	
	public void onCollision() {
		Node player = GameManager.playerNode;
		
		for(int i = 0;i<intoNodes.size();i++) {
			Node into = intoNodes.get(i);
			
			float distance = player.distanceTo(into);
			
			// Radii 10 and 10: a distance of 19 hits, 20 does not.
			if(distance < player.radius + into.radius) {
				into.collisionBehaviour.collide(player, into);
			}
			
		}
	}
}
