/*
 * Scene-graph node with a local offset from its parent and a cached global position. onUpdate runs
 * the update behaviour, rebuilds the global position from the parent's, then recurses, so parents
 * resolve before their children; onDraw translates the canvas to the global position for the
 * render behaviour.
 */
package engine;

import android.graphics.Canvas;

import java.util.ArrayList;

public class Node {
	public float posx;
	public float posy; 
	
	public float globalPosX;
	public float globalPosY;

	public Node parent;
	public ArrayList<Node> children;  
	
	public RenderBehaviour renderBehaviour;
	public UpdateBehaviour updateBehaviour;
	public CollisionBehaviour collisionBehaviour;
	
	public float radius;
	
	/**
	 * With no parent yet, the local and global positions start equal.
	 */
	public Node(float posx, float posy) {
		this.posx = 0;
		this.posy = 0;
		
		this.globalPosX = 0;
		this.globalPosY = 0;
		
		this.parent = null;
		this.children = new ArrayList<Node>();
		
		this.renderBehaviour = null;
		this.updateBehaviour = null;
		this.collisionBehaviour = null;
		
		this.radius = 10;
		
		this.posx = posx;
		this.posy = posy;
		
		this.globalPosX = posx;
		this.globalPosY = posy;
	}
	
	public float distanceToParent() {
		return(float)Math.sqrt(this.posx * this.posx + this.posy * this.posy);
	}
	
	public float distanceTo(Node other) {
		float dx = other.globalPosX - this.globalPosX;
		float dy = other.globalPosY - this.globalPosY;
		return(float)Math.sqrt(dx * dx + dy * dy);
	}
	
	public void addChild(Node child){
		if(child.parent != null) {
			child.parent.children.remove(child);
		}
		children.add(child);
		child.parent = this;
		// Rewrites the local offset so the child keeps its global place: parent at (100,50) and
		// child at (130,90) give an offset of (30,40).
		child.posx = child.globalPosX - this.globalPosX;
		child.posy = child.globalPosY - this.globalPosY;
	}
	
	public void onDraw(Canvas c) {
		if(renderBehaviour != null) {
			c.save();
			c.translate(this.globalPosX, this.globalPosY);
			renderBehaviour.draw(c, this);
			// Restore before recursing, since children translate by their own global position.
			c.restore();
		}
		if(!children.isEmpty()) {
			for(int i = 0;i<children.size();i++) {
				children.get(i).onDraw(c);
			}
		}
	}
	
	public void onUpdate(float deltaTime) {

		if(updateBehaviour != null) {
			this.updateBehaviour.update(this, deltaTime);
		}
		
		// A parentless node's global position is not refreshed from posx and posy here.
		if(parent != null) {
			this.globalPosX = this.parent.globalPosX + this.posx;
			this.globalPosY = this.parent.globalPosY + this.posy;
		}

		if(!children.isEmpty()) {
			for(int i = 0;i<children.size();i++) {
				children.get(i).onUpdate(deltaTime);
			}
		}
	}
}
