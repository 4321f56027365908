/*
 * Shows an error graphic on the green background and returns to TitleState on back or a tap. As in
 * the other screens, the transition fades in on construction, update switches state only after the
 * fade-out ends, and input is ignored while leaving.
 */
package com.renlaria.plop.gamestates;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.renlaria.plop.Game;
import com.renlaria.plop.handlers.GSM;
import com.renlaria.plop.handlers.graphics.Background;
import com.renlaria.plop.handlers.graphics.Graphic;
import com.renlaria.plop.handlers.graphics.Transition;

public class ErrorState extends GameState {

	private Background bg;
	private Graphic error;
	
	public ErrorState(GSM gsm) {
		
		super(gsm);
		
		TextureAtlas atlas = Game.res.getAtlas("play");
		
		bg = new Background(atlas.findRegion("bggreen"));
		error = new Graphic(atlas.findRegion("error"), Game.WIDTH / 2, 400);
		
		transition = new Transition(atlas.findRegion("transition"));
		transition.setDelay(0.5f);
		transition.startEntering();
		
	}
	
	protected void handleInput() {
		
		// Any touch anywhere counts; no hit test is made against the graphic.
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
		
		error.render(sb);
		
		transition.render(sb);
		
		sb.end();
		
	}
	
	public void dispose() {
		
	}
	
}
