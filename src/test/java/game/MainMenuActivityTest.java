/*
 * Checks that tapping the menu's play button starts LostAliensActivity by class name while the
 * menu itself is not finishing.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.solritor.lostaliens.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainMenuActivityTest {

	@Test
	public void tappingPlayOpensTheGameAndKeepsTheMenu() {
		MainMenuActivity menu = Robolectric.setupActivity(MainMenuActivity.class);
		menu.findViewById(R.id.play).performClick();

		// Robolectric records the started intent instead of opening it, and the test reads it
		// here.
		Intent started = shadowOf(menu).getNextStartedActivity();
		assertEquals(LostAliensActivity.class.getName(), started.getComponent().getClassName());
		assertEquals(false, menu.isFinishing());
	}
}
