/*
 * Plays a crash sound on collision and resets the shared CollisionDisappear counter to zero; each
 * instance registers its own copy of the sound when it is constructed.
 */
package game.behaviours;

import com.solritor.lostaliens.R;

import engine.CollisionBehaviour;
import engine.Node;
import engine.SoundManager;
import engine.collisionBehaviours.CollisionDisappear;

public class CollisionGameOverBehaviour extends CollisionBehaviour {


    public int sound;

    public CollisionGameOverBehaviour(){
        sound= SoundManager.addSound(R.raw.crash);
    }

    @Override
    public void collide(Node node, Node other) {
        SoundManager.playSound(sound);
        CollisionDisappear.collisions = 0;
    }
}
