/*
 * Lists saved high scores under two headings, reading Game.save.scores once at construction into
 * one NumberImage per entry at x 370, shown as a dash when zero. The three difficulty labels
 * appear twice per frame because the same three Graphic objects are moved between the timed and
 * casual rows. Back or a tap fades back to TitleState.
 */
package com.renlaria.plop.gamestates;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.renlaria.plop.Game;
import com.renlaria.plop.entities.NumberImage;
import com.renlaria.plop.handlers.GSM;
import com.renlaria.plop.handlers.graphics.Background;
import com.renlaria.plop.handlers.graphics.Graphic;
import com.renlaria.plop.handlers.graphics.Transition;

public class HighScoreState extends GameState {

	/**
	 * Row heights for the six score slots: the first three sit under the timed heading and the
	 * last three under casual, each in easy, normal, hard order. scores may have at most six
	 * entries, or indexing ys fails.
	 */
	private int[] ys = { 550, 500, 450, 250, 200, 150 };
	
	private Background bg;
	private Graphic timed;
	private Graphic casual;
	private Graphic easy;
	private Graphic normal;
	private Graphic hard;
	
	private int[] scores;
	private NumberImage[] scoresImage;
	
	public HighScoreState(GSM gsm) {
		
		super(gsm);
		
		TextureAtlas atlas = Game.res.getAtlas("play");
		
		bg = new Background(atlas.findRegion("bggreen"));
		timed = new Graphic(atlas.findRegion("timed"), Game.WIDTH / 2, 650);
		casual = new Graphic(atlas.findRegion("casual"), Game.WIDTH / 2, 350);
		
		easy = new Graphic(atlas.findRegion("easy"));
		normal = new Graphic(atlas.findRegion("normal"));
		hard = new Graphic(atlas.findRegion("hard"));
		
		transition = new Transition(atlas.findRegion("transition"));
		transition.setDelay(0.5f);
		transition.startEntering();
		
		// The images are built only here, so scores saved later appear only in a newly created
		// HighScoreState.
		scores = Game.save.scores;
		scoresImage = new NumberImage[scores.length];
		for (int i = 0; i < scores.length; i++) {
			scoresImage[i] = new NumberImage(370, ys[i]);
			scoresImage[i].setEmpty(true);
			scoresImage[i].setNumber(scores[i]);
		}
		
	}
	
	protected void handleInput() {
		
		if (Game.input.pressedBack() || Game.input.justTouched()) {
			nextState = new TitleState(gsm);
			transition.startLeaving();
		}
		
	}
	
	public void update(float dt) {
		
		transition.update(dt);
		if (transition.isFinishedLeaving()) gsm.setState(nextState);
		
		if (!transition.isLeaving()) handleInput();
		
	}
	
	public void render(SpriteBatch sb) {
		
		sb.setProjectionMatrix(cam.combined);
		
		sb.begin();
		
		bg.render(sb);
		
		timed.render(sb);
		casual.render(sb);
		
		easy.setPosition(120, ys[0]);
		// The normal label is drawn 5 units above its row height.
		normal.setPosition(120, ys[1] + 5);
		hard.setPosition(120, ys[2]);
		easy.render(sb);
		normal.render(sb);
		hard.render(sb);
		
		// The same three labels are moved to the casual rows and drawn a second time.
		easy.setPosition(120, ys[3]);
		normal.setPosition(120, ys[4] + 5);
		hard.setPosition(120, ys[5]);
		easy.render(sb);
		normal.render(sb);
		hard.render(sb);
		
		for (int i = 0; i < scoresImage.length; i++) {
			scoresImage[i].render(sb);
		}
		
		transition.render(sb);
		
		sb.end();
		
	}
	
	public void dispose() {
		
	}
	
}
