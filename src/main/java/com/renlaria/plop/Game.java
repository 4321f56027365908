/*
 * Sets up the shared handlers, input, sprite batch and state stack at startup, then each frame
 * advances and draws the top state through GSM before polling input. States and entities read the
 * static fields save, res, input and resolver directly, so create must fill them before anything
 * is built from them, which is why TitleState is pushed last. The play atlas loaded here under the
 * key play is the one every state and entity looks up, and dispose releases it with the batch.
 */
package com.renlaria.plop;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.renlaria.plop.gamestates.TitleState;
import com.renlaria.plop.handlers.ActionResolver;
import com.renlaria.plop.handlers.Content;
import com.renlaria.plop.handlers.GSM;
import com.renlaria.plop.handlers.GameUtils;
import com.renlaria.plop.handlers.Save;
import com.renlaria.plop.handlers.input.MyInput;
import com.renlaria.plop.handlers.input.MyInputProcessor;

public class Game extends ApplicationAdapter {

	// dimensions
	public static final int WIDTH = 480;
	public static final int HEIGHT = 800;
	public static final int DWIDTH = 480;
	public static final int DHEIGHT = 800;
	
	// game info
	public static final String TITLE = "Plop";
	public static final int VERSION = 1;
	
	// resolver
	public static ActionResolver resolver;
	
	// signed in?
	public static boolean signedIn = false;
	
	// input
	public static MyInput input;
	
	// handlers
	private GSM gsm; // game state manager
	public static Save save;
	public static Content res;
	
	// rendering stuff
	private SpriteBatch sb;
	
	// constructor
	public Game(ActionResolver resolver) {
		Game.resolver = resolver;
	}
	
	public void create() {
		// handlers
		save = new Save();
		res = new Content();
		res.loadAtlas("packs/play.pack", "play");
		// input
		input = new MyInput();
		Gdx.input.setInputProcessor(new MyInputProcessor());
		// The Android back key is caught, so a press reaches the game's input instead of leaving
		// the app, and states can react through pressedBack.
		Gdx.input.setCatchBackKey(true);
		// rendering stuff
		sb = new SpriteBatch();
		// gsm
		gsm = new GSM();
		gsm.push(new TitleState(gsm));
	}
	
	public void render() {
		gsm.update(Gdx.graphics.getDeltaTime());
		gsm.render(sb);
		// F12 captures the frame just drawn.
		if (Gdx.input.isKeyJustPressed(Keys.F12)) GameUtils.screenshot();
		input.update();
	}
	
	public void dispose() {
		res.disposeAtlas("play");
		sb.dispose();
	}
	
}
