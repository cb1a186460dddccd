/*
 * Adds a node that shows the word "Text" at each touch point, drawn in black at size 30.
 */
package examples;

import engine.GameManager;
import engine.Node;
import engine.SceneActivity;
import engine.renderBehaviours.RenderText;

public class DrawTextExample extends SceneActivity {

    public void onTouchDownEvent(float x, float y){
        addText(x, y);
    }

    public void addText(float posx, float posy){
        Node text = new Node(posx, posy);
        text.renderBehaviour = new RenderText("Text");
        GameManager.root.addChild(text);
    }
}
