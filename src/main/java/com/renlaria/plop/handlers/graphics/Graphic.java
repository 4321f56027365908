/*
 * Draws a texture region centred on a point. The constructor stores the region's pixel size once,
 * and render subtracts half of it from the position.
 */
package com.renlaria.plop.handlers.graphics;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * A still image drawn centred on its position.
 */
public class Graphic {

	// data
	private TextureRegion image;
	private float x;
	private float y;
	private int width;
	private int height;

	// constructors
	public Graphic(TextureRegion image) {
		this(image, 0, 0);
	}

	public Graphic(TextureRegion image, float x, float y) {
		this.image = image;
		width = image.getRegionWidth();
		height = image.getRegionHeight();
		setPosition(x, y);
	}

	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	// -- renders
	public void render(SpriteBatch sb) {
		// Halving is integer division, so an odd width such as 101 at x = 240 draws from 190, half
		// a pixel left of true centre.
		sb.draw(image, x - width / 2, y - height / 2);
	}

}
