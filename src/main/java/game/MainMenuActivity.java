/*
 * Shows the main menu layout and wires its play image so that a tap starts LostAliensActivity
 * through an explicit intent built from the application context.
 */
package game;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.solritor.lostaliens.R;

public class MainMenuActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mainmenu);

        ImageView playButton = findViewById(R.id.play);
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), LostAliensActivity.class);
                startActivity(intent);

            }
        });
    }
}
