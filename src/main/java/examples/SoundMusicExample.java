/*
 * Starts the sneakysnitch music resource through SoundManager when the scene starts.
 */
package examples;

import com.solritor.lostaliens.R;

import engine.SceneActivity;
import engine.SoundManager;

public class SoundMusicExample extends SceneActivity {
    public void onSceneStart() {
        super.onSceneStart();
        SoundManager.playMusic(R.raw.sneakysnitch);
    }
}
