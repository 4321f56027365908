/*
 * Offers three difficulty buttons; a tap on one stores the choice in the static
 * PlayState.difficulty and fades out to a new PlayState, while back fades out to TitleState. Each
 * update advances the transition first, hands nextState to GSM once the fade-out has finished, and
 * reads input only while no fade-out is running, so a later tap cannot replace nextState
 * mid-transition.
 */
package com.renlaria.plop.gamestates;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.renlaria.plop.Game;
import com.renlaria.plop.handlers.GSM;
import com.renlaria.plop.handlers.GameButton;
import com.renlaria.plop.handlers.graphics.Background;
import com.renlaria.plop.handlers.graphics.Transition;

public class DifficultyState extends GameState {

	private Background bg;
	private GameButton easy;
	private GameButton normal;
	private GameButton hard;
	
	public DifficultyState(GSM gsm) {
		
		super(gsm);
		
		TextureAtlas atlas = Game.res.getAtlas("play");
		
		bg = new Background(atlas.findRegion("bggreen"));
		
		easy = new GameButton(cam, atlas.findRegion("easy"));
		easy.setPosition(Game.WIDTH / 2, 475);
		normal = new GameButton(cam, atlas.findRegion("normal"));
		normal.setPosition(Game.WIDTH / 2, 400);
		hard = new GameButton(cam, atlas.findRegion("hard"));
		hard.setPosition(Game.WIDTH / 2, 315);
		
		transition = new Transition(atlas.findRegion("transition"));
		transition.setDelay(0.5f);
		transition.startEntering();
		
	}
	
	protected void handleInput() {
		
		// Back and touch are checked separately, so if both occur in one frame and the tap hits a
		// button, the PlayState target replaces TitleState.
		if (Game.input.pressedBack()) {
			nextState = new TitleState(gsm);
			transition.startLeaving();
		}
		
		if (Game.input.justTouched()) {
			// The else chain lets one tap pick at most one button; a tap outside all three changes
			// nothing.
			if (easy.isClicked()) {
				// The choice reaches PlayState through a static field rather than a constructor
				// argument.
				PlayState.difficulty = PlayState.Difficulty.EASY;
				nextState = new PlayState(gsm);
				transition.startLeaving();
			}
			else
			if (normal.isClicked()) {
				PlayState.difficulty = PlayState.Difficulty.NORMAL;
				nextState = new PlayState(gsm);
				transition.startLeaving();
			}
			else
			if (hard.isClicked()) {
				PlayState.difficulty = PlayState.Difficulty.HARD;
				nextState = new PlayState(gsm);
				transition.startLeaving();
			}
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
		
		easy.render(sb);
		normal.render(sb);
		hard.render(sb);
		
		transition.render(sb);
		
		sb.end();
		
	}
	
	/**
	 * Nothing is released here; the atlas regions belong to the shared Content that Game disposes.
	 */
	public void dispose() {
		
	}
	
}
