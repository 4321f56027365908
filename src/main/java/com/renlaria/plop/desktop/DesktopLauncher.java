package com.renlaria.plop.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.renlaria.plop.Game;
import com.renlaria.plop.handlers.ActionResolver;

/**
 * Desktop start: one window running the game.
 */
public class DesktopLauncher {

	public static void main(String[] args) {
		ActionResolver resolver = new DesktopActionResolver();
		// Signs in before the game starts, as the phone platform does on start.
		resolver.loginGPGS();
		
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle(Game.TITLE);
		config.setWindowedMode(Game.DWIDTH, Game.DHEIGHT);
		new Lwjgl3Application(new Game(resolver), config);
	}

}
