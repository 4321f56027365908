/*
 * Slides an image in from beyond the right edge, slows it across the middle of the screen, then
 * speeds it off the left edge and sets done. Nothing moves or draws until start; reset clears both
 * flags but leaves x where it stopped.
 */
package com.renlaria.plop.entities;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.renlaria.plop.Game;

public class ExitText {

	private float x;
	private float y;
	private float speed;
	
	private TextureRegion image;
	private int width;
	private int height;
	
	private boolean running;
	private boolean done;
	
	public ExitText(TextureRegion image) {
		this.image = image;
		width = image.getRegionWidth();
		height = image.getRegionHeight();
		x = Game.DWIDTH + width / 2;
		y = 400;
	}
	
	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}
	
	public void start() {
		running = true;
	}
	
	public boolean isDone() {
		return done;
	}
	
	public void reset() {
		done = false;
		running = false;
	}
	
	public void update(float dt) {
		if (running) {
			// With Game.WIDTH 480 and a 200-wide image, speed is -2000 while x is above 340, -100
			// between 140 and 340, and -2000 again below 140 until x drops under -100.
			if (x > width / 2 + Game.WIDTH / 2) speed = -2000;
			else if (x > Game.WIDTH / 2 - width / 2) speed = -100;
			else speed = -2000;
			x += speed * dt;
			if (x < -width / 2) done = true;
		}
	}
	
	public void render(SpriteBatch sb) {
		if (running) sb.draw(image, x - width / 2, y - height / 2);
	}
	
}
