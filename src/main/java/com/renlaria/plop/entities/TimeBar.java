/*
 * Counts down from a given number of seconds and draws a frame whose fill shrinks in proportion to
 * the time left. update clamps the timer at zero and sets done, after which it stops changing.
 */
package com.renlaria.plop.entities;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.renlaria.plop.Game;

public class TimeBar {

	private float x;
	private float y;
	
	private float time;
	private float timer;
	
	private TextureRegion image;
	private TextureRegion fill;
	private TextureRegion bg;
	
	private int width;
	private int height;
	
	private int fillWidth;
	private int fillHeight;
	private float fillx;
	private float filly;
	
	private boolean done;
	
	public TimeBar(float x, float y, float time) {
		this.x = x;
		this.y = y;
		
		this.time = time;
		
		timer = time;
		
		image = Game.res.getAtlas("play").findRegion("timebar");
		fill = Game.res.getAtlas("play").findRegion("timebarfill");
		bg = Game.res.getAtlas("play").findRegion("boardc");
		
		width = image.getRegionWidth();
		height = image.getRegionHeight();
		
		// The fill sits one unit inside each side of the frame: a 200-wide frame centered at x 240
		// gives fill x 141 and fill width 198.
		fillx = x - width / 2 + 1;
		fillWidth = width - 2;
		
		fillHeight = fill.getRegionHeight();
		filly = y - fillHeight / 2;
	}
	
	public boolean isDone() {
		return done;
	}
	
	public void update(float dt) {
		if (!done) {
			timer -= dt;
			if (timer <= 0) {
				timer = 0;
				done = true;
			}
		}
	}
	
	public void render(SpriteBatch sb) {
		sb.draw(bg, fillx, filly, fillWidth, fillHeight);
		sb.draw(image, x - width / 2, y - height / 2);
		// The drawn width is the fraction left: with time 10 and timer 2.5, a 198-wide fill is
		// drawn 49.5 wide over the board-colored track.
		sb.draw(fill, fillx, filly, fillWidth * timer / time, fillHeight);
	}
	
}
