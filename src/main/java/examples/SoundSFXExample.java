/*
 * Registers a sound effect when the scene starts and plays it on each touch.
 */
package examples;

import com.solritor.lostaliens.R;

import engine.SceneActivity;
import engine.SoundManager;

public class SoundSFXExample extends SceneActivity {
    private int sound;

    @Override
    public void onSceneStart() {
        super.onSceneStart();
        // The returned handle is the only way to play this sound later.
        sound=SoundManager.addSound(R.raw.boing);
    }

    public void onTouchDownEvent(float x, float y) {
        SoundManager.playSound(sound);
    }
}
