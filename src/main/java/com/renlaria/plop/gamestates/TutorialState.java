/*
 * Shows the how-to-play graphic over the green background and returns to the title on back or any
 * touch. The constructor starts the entering transition after a half-second delay. Each update
 * advances the transition, switches to nextState once leaving has finished, and reads input only
 * while not leaving.
 */
package com.renlaria.plop.gamestates;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.renlaria.plop.Game;
import com.renlaria.plop.handlers.GSM;
import com.renlaria.plop.handlers.graphics.Background;
import com.renlaria.plop.handlers.graphics.Graphic;
import com.renlaria.plop.handlers.graphics.Transition;

/**
 * How to play: one graphic of instructions on the green background. Back or any touch returns to
 * the title.
 */
public class TutorialState extends GameState {

	private Background bg;
	private Graphic tutorial;
	
	public TutorialState(GSM gsm) {
		
		super(gsm);
		
		TextureAtlas atlas = Game.res.getAtlas("play");
		
		bg = new Background(atlas.findRegion("bggreen"));
		tutorial = new Graphic(atlas.findRegion("tutorial"), Game.WIDTH / 2, 400);
		
		transition = new Transition(atlas.findRegion("transition"));
		transition.setDelay(0.5f);
		transition.startEntering();
		
	}
	
	protected void handleInput() {
		
		if (Game.input.pressedBack() || Game.input.justTouched()) {
			nextState = new TitleState(gsm);
			transition.startLeaving();
		}
		
	}
	
	public void update(float dt) {
		
		transition.update(dt);
		// nextState is set in handleInput just before leaving starts, so the switch uses the
		// TitleState built there.
		if (transition.isFinishedLeaving()) gsm.setState(nextState);
		
		// Skipping input while leaving keeps later taps from building another TitleState or
		// restarting the fade out.
		if (!transition.isLeaving()) handleInput();
		
	}
	
	public void render(SpriteBatch sb) {
		
		sb.setProjectionMatrix(cam.combined);
		
		sb.begin();
		
		bg.render(sb);
		
		tutorial.render(sb);
		
		// The transition is drawn last so that it covers the background and the instructions.
		transition.render(sb);
		
		sb.end();
		
	}
	
	public void dispose() {
		
	}
	
}
