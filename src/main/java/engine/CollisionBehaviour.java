/*
 * No-op collision reaction; subclasses override collide to define the effect.
 */
package engine;

public class CollisionBehaviour {
	
	public void collide(Node player, Node intoNode) {
	}
}
