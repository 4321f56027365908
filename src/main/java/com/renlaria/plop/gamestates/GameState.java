/*
 * Base for the screens run by GSM: it keeps the manager, an orthographic camera sized to the 480
 * by 800 world with y pointing up, and a scratch vector m. Subclasses create transition, set
 * nextState, and decide in update when to hand control to GSM.
 */
package com.renlaria.plop.gamestates;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;
import com.renlaria.plop.Game;
import com.renlaria.plop.handlers.GSM;
import com.renlaria.plop.handlers.graphics.Transition;

public abstract class GameState {

	protected GSM gsm;
	
	protected OrthographicCamera cam;
	protected Vector3 m;
	
	protected Transition transition;
	protected boolean entering;
	protected GameState nextState;
	protected boolean leaving;
	
	protected GameState(GSM gsm) {
		
		this.gsm = gsm;
		
		cam = new OrthographicCamera();
		cam.setToOrtho(false, Game.WIDTH, Game.HEIGHT);
		
		m = new Vector3();
		
		entering = true;
		
	}
	
	protected abstract void handleInput();
	
	public abstract void update(float dt);
	
	public abstract void render(SpriteBatch sb);
	
	public abstract void dispose();
	
}
