/*
 * On contact, plays a sound and moves the hit node to a random spot within the screen bounds,
 * counting hits in a static shared by all instances.
 */
package engine.collisionBehaviours;

import com.solritor.lostaliens.R;

import engine.CollisionBehaviour;
import engine.GameManager;
import engine.Node;
import engine.SoundManager;

public class CollisionDisappear extends CollisionBehaviour {

	public static int collisions = 0;
	
	public int sound;
	
	public CollisionDisappear(){
		// Needs SoundManager.initSounds to have run.
		sound = SoundManager.addSound(R.raw.alien);
	}
	
	public void collide(Node player, Node intoNode) {
		SoundManager.playSound(sound);
		intoNode.posx = (float)(Math.random() * GameManager.MAX_WIDTH*2) - GameManager.MAX_WIDTH;
		intoNode.posy = (float)(Math.random() * GameManager.MAX_HEIGHT*2) - GameManager.MAX_HEIGHT;
		
		collisions++;
	}
}
