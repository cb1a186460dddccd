/*
 * Increases posy by vel (70) per unit of updateTime. Once a node passes 100 beyond MAX_HEIGHT, it
 * reappears 100 before MIN_HEIGHT at a random x from MIN_WIDTH + radius to just under MIN_WIDTH +
 * 2 * MAX_WIDTH.
 */
package game.behaviours;

import engine.GameManager;
import engine.Node;
import engine.UpdateBehaviour;

public class UpdateFallBehaviour extends UpdateBehaviour {

	public float vel = 70;
	@Override
	public void update(Node node, float updateTime) {
		
		node.posy += vel * updateTime;
		if(node.posy > GameManager.MAX_HEIGHT + 100){
			node.posy = GameManager.MIN_HEIGHT - 100;
			node.posx = (float) (GameManager.MIN_WIDTH + node.radius + ((GameManager.MAX_WIDTH*2 - node.radius) * Math
					.random()));
		}
	}
	

}
