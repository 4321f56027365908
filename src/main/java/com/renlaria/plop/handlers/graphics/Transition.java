/*
 * Fades a full-screen image out while entering and in while leaving. Each phase advances a shared
 * timer by dt in update, ends when the timer reaches that phase's delay, and sets a finished flag
 * that this class never clears. Callers start a phase, call update before render each frame, and
 * poll the flags.
 */
package com.renlaria.plop.handlers.graphics;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.renlaria.plop.Game;

public class Transition {
	
	// Data
	private TextureRegion image;
	private boolean entering;
	private boolean finishedEntering;
	private boolean leaving;
	private boolean finishedLeaving;
	private float timer;
	private float enteringDelay;
	private float leavingDelay;
	private float alpha;
	
	// Constructor
	public Transition(TextureRegion image) {
		
		this.image = image;
		
	}
	
	// Set delay before this finishes
	public void setEnteringDelay(float delay) {
		
		enteringDelay = delay;
		
	}
	
	public void setLeavingDelay(float delay) {
		
		leavingDelay = delay;
		
	}
	
	// If same delay time set it all at once
	public void setDelay(float delay) {
		
		leavingDelay = delay;
		enteringDelay = delay;
		
	}
	
	// Start effect
	public void startEntering() {
		
		entering = true;
		timer = 0;
		
	}
	
	public void startLeaving() {
		
		// Clearing entering here stops both phases from advancing the shared timer at once.
		entering = false;
		leaving = true;
		timer = 0;
		
	}
	
	// Check effect
	public boolean isEntering() {
		
		return entering;
		
	}
	
	public boolean isFinishedEntering() {
		
		return finishedEntering;
		
	}
	
	public boolean isLeaving() {
		
		return leaving;
		
	}
	
	public boolean isFinishedLeaving() {
		
		return finishedLeaving;
		
	}
	
	// Update
	public void update(float dt) {
		
		if (entering) {
			
			timer += dt;
			if (timer >= enteringDelay) {
				
				entering = false;
				finishedEntering = true;
				
			}
			
		}
		
		if (leaving) {
			
			timer += dt;
			if (timer >= leavingDelay) {
				
				leaving = false;
				finishedLeaving = true;
				
			}
			
		}
		
	}
	
	// Render
	public void render(SpriteBatch sb) {
		
		if (entering) {
			
			// Opacity falls from 1 to 0, so a delay of 0.5 with a timer of 0.25 gives 0.5; because
			// update ends the phase at the delay, alpha stays above 0.
			alpha = 1 - timer / enteringDelay;
			sb.setColor(1, 1, 1, alpha);
			sb.draw(image, 0, 0, Game.WIDTH, Game.HEIGHT);
			// Resetting the batch color keeps later draws from inheriting the fade.
			sb.setColor(1, 1, 1, 1);
			
		}
		
		if (leaving) {
			
			alpha = timer / leavingDelay;
			sb.setColor(1, 1, 1, alpha);
			sb.draw(image, 0, 0, Game.WIDTH, Game.HEIGHT);
			sb.setColor(1, 1, 1, 1);
			
		}
		
	}

}
