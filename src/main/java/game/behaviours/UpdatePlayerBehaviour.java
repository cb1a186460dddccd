/*
 * Moves the player using a velocity set through setVel, adds accelerometerY to vely on each
 * update, clamps both axes to ±300, and wraps the node to the opposite edge once it leaves the
 * bounds by more than its radius.
 */
package game.behaviours;

import engine.GameManager;
import engine.Node;
import engine.UpdateBehaviour;

public class UpdatePlayerBehaviour extends UpdateBehaviour {

	private float velx = 0;
	private float vely = 0;

	public UpdatePlayerBehaviour() {

	}

	public void setVel(float velx, float vely) {
		this.velx = velx;
		this.vely = vely;
	}

	@Override
	public void update(Node node, float updateTime) {
		float maxvel = 300;

		// This is added once per update, not scaled by updateTime.
		vely += GameManager.accelerometerY;

		if (vely < -maxvel)
			vely = -maxvel;
		if (vely > maxvel)
			vely = maxvel;

		if (velx < -maxvel)
			velx = -maxvel;
		if (velx > maxvel)
			velx = maxvel;

		node.posy += vely * updateTime;

		node.posx += velx * updateTime;

		// With radius 16, passing MAX_WIDTH + 16 moves the node to MIN_WIDTH - 16, just beyond the
		// other edge.
		if ((node.posx > GameManager.MAX_WIDTH + node.radius)) {
			node.posx = GameManager.MIN_WIDTH - node.radius;
		} else if ((node.posx < GameManager.MIN_WIDTH - node.radius)) {
			node.posx = GameManager.MAX_WIDTH + node.radius;
		}

		if ((node.posy > GameManager.MAX_HEIGHT + node.radius)) {
			node.posy = GameManager.MIN_HEIGHT - node.radius;
		} else if ((node.posy < GameManager.MIN_HEIGHT - node.radius)) {
			node.posy = GameManager.MAX_HEIGHT + node.radius;
		}
	}
}
