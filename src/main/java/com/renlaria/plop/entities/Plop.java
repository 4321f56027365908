/*
 * Represents one colored board tile: a background sprite that holds the position, the color image
 * drawn on top, and an optional clear overlay between them. setDestination starts a slide that
 * update advances each frame at 600 units per second on each axis until both coordinates land on
 * the target. Changing the color reloads both regions from the play atlas by the color's value.
 */
package com.renlaria.plop.entities;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.renlaria.plop.Game;

public class Plop {

	private float speed;
	
	private float xdest;
	private float ydest;
	private boolean moving;
	
	private TextureRegion image;
	private TextureRegion clearbg;
	private Sprite bg;
	
	private PlopColor color;
	private boolean clear;
	
	public Plop(PlopColor color) {
		this.speed = 600;
		this.color = color;
		
		bg = new Sprite(Game.res.getAtlas("play").findRegion(color.getValue() + "bg"));
		clearbg = Game.res.getAtlas("play").findRegion("boardclear");
		image = Game.res.getAtlas("play").findRegion(color.getValue());
	}
	
	private void setSpriteColor() {
		bg.setRegion(Game.res.getAtlas("play").findRegion(color.getValue() + "bg"));
		image = Game.res.getAtlas("play").findRegion(color.getValue());
	}
	
	public void setPosition(float x, float y) {
		bg.setPosition(x, y);
	}
	
	public void setDestination(float xdest, float ydest) {
		this.xdest = xdest;
		this.ydest = ydest;
		moving = true;
	}
	
	public void setColor(PlopColor color) {
		this.color = color;
		setSpriteColor();
	}
	
	public void setClear(boolean b) {
		clear = b;
	}
	
	public PlopColor getColor() { return color; }
	
	public Sprite getSprite() { return bg; }
	
	public boolean isMoving() { return moving; }
	
	/**
	 * Takes a Plop, so it overloads rather than overrides Object.equals; two tiles compare equal
	 * by color alone.
	 */
	public boolean equals(Plop other) {
		return this.color == other.color;
	}
	
	public void update(float dt) {
		if (moving) {
			float x = bg.getX();
			float y = bg.getY();
			// Each axis moves on its own at full speed and is clamped at the target so it never
			// overshoots: from x 0 toward 80 with dt 0.1 it reaches 60, then 80 on the next frame.
			if (x < xdest) {
				x += speed * dt;
				if (x > xdest) x = xdest;
			}
			else
			if (x > xdest) {
				x -= speed * dt;
				if (x < xdest) x = xdest;
			}
			if (y < ydest) {
				y += speed * dt;
				if (y > ydest) y = ydest;
			}
			else
			if (y > ydest) {
				y -= speed * dt;
				if (y < ydest) y = ydest;
			}
			// Exact float equality holds here because the clamps assign xdest and ydest directly.
			if (x == xdest && y == ydest) moving = false;
			bg.setPosition(x, y);
		}
	}
	
	public void render(SpriteBatch sb) {
		bg.draw(sb);
		// The clear overlay sits above the colored background but beneath the tile image.
		if (clear) sb.draw(clearbg, bg.getX(), bg.getY());
		sb.draw(image, bg.getX(), bg.getY());
	}
	
	public static enum PlopColor {
		PINK("pink"),
		GREEN("green"),
		BLUE("blue"),
		YELLOW("yellow"),
		CYAN("cyan")
		;
		
		private String value;
		
		private PlopColor(String v) {
			value = v;
		}
		
		public String getValue() {
			return value;
		}
	}
	
}
