/*
 * Tiles one texture region from the origin across the Game.WIDTH by Game.HEIGHT area.
 */
package com.renlaria.plop.handlers.graphics;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.renlaria.plop.Game;

public class Background {

	// data
	private TextureRegion image;
	private int width;
	private int height;
	private int xdraw;
	private int ydraw;

	// constructor
	public Background(TextureRegion image) {
		this.image = image;
		width = image.getRegionWidth();
		height = image.getRegionHeight();
		// Integer division plus one covers any remainder, so a width of 480 with 100-pixel tiles
		// gives 4 + 1 = 5 tiles spanning 500.
		xdraw = (Game.WIDTH / width) + 1;
		ydraw = (Game.HEIGHT / height) + 1;
	}

	// -- renders
	public void render(SpriteBatch sb) {
		for (int x = 0; x < xdraw; x++) {
			for (int y = 0; y < ydraw; y++) {
				sb.draw(image, width * x, height * y);
			}
		}
	}
}
