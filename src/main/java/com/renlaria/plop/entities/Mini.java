/*
 * Draws a small tile of one PlopColor, using the play atlas region named by the color's value plus
 * m; LoseState renders a grid of these as the puzzle.
 */
package com.renlaria.plop.entities;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.renlaria.plop.Game;

public class Mini {

	private Sprite sprite;
	private Plop.PlopColor color;
	
	public Mini(Plop.PlopColor color) {
		this.color = color;
		sprite = new Sprite(Game.res.getAtlas("play")
				.findRegion(color.getValue() + "m"));
	}
	
	public void setPosition(float x, float y) {
		sprite.setPosition(x, y);
	}
	
	public Plop.PlopColor getColor() {
		return color;
	}
	
	public void render(SpriteBatch sb) {
		sprite.draw(sb);
	}
	
}
