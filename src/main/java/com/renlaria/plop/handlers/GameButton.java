/*
 * Wraps a sprite as a button placed and drawn in world coordinates; the hit test maps the shared
 * input position through the camera.
 */
package com.renlaria.plop.handlers;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector3;
import com.renlaria.plop.Game;

public class GameButton {

	// Data
	private OrthographicCamera cam;
	private Vector3 m;
	private Sprite sprite;

	// Constructors
	public GameButton(OrthographicCamera cam) {
		this.cam = cam;
		m = new Vector3();
		sprite = new Sprite();
	}

	public GameButton(OrthographicCamera cam, TextureRegion region) {
		this.cam = cam;
		m = new Vector3();
		sprite = new Sprite(region);
	}

	// Set position and bounds
	public void setPosition(float x, float y) {
		// Centers on x,y using the current size, so width 100 at x 200 gives a left edge of 150;
		// call this after setBounds, which keeps the corner and changes only the size.
		sprite.setPosition(x - sprite.getWidth() / 2, y - sprite.getHeight() / 2);
	}

	public void setBounds(float x, float y) {
		sprite.setBounds(sprite.getX(), sprite.getY(), x, y);
	}

	// Check whether it's been clicked
	public boolean isClicked() {
		// Tests position only, not whether a touch is down.
		m.set(Game.input.getPosition());
		cam.unproject(m);
		return sprite.getBoundingRectangle().contains(m.x, m.y);
	}

	// Render
	public void render(SpriteBatch sb) {
		sprite.draw(sb);
	}

}
