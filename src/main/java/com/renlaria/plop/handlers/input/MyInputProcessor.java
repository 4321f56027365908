package com.renlaria.plop.handlers.input;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;
import com.renlaria.plop.Game;

/**
 * Feeds raw events into Game.input through its package-private setters.
 */
public class MyInputProcessor extends InputAdapter {

	// Mouse inputs
	public boolean touchDown(int x, int y, int pointer, int button) {

		// Only detect inputs if pointer is 0 ie 1st touch
		if (pointer > 0) {

			// Only the first finger counts; extra fingers return false so other processors can
			// handle them.
			return false;

		} else {

			// Coordinates stay in screen pixels; GameButton unprojects them later.
			Game.input.setMouse(true, x, y);
			return true;

		}

	}

	public boolean touchUp(int x, int y, int pointer, int button) {

		// Same as above method
		if (pointer > 0) {

			return false;

		} else {

			Game.input.setMouse(false, x, y);
			return true;

		}

	}

	public boolean touchDragged(int x, int y, int pointer) {

		// Same as above two methods
		if (pointer > 0) {

			return false;

		} else {

			// Dragging keeps the press held while the position follows the finger.
			Game.input.setMouse(true, x, y);
			return true;

		}

	}

	// keys
	public boolean keyDown(int k) {

		// Setting key to Backbutton if back key or escape key is used
		if (k == Keys.BACK || k == Keys.ESCAPE) {

			// Escape on desktop sets the same flag as the Android back key.
			Game.input.setBack(true);
			return true;

		} else {

			// Other keys are left unhandled.
			return false;

		}

	}

	public boolean keyUp(int k) {

		// Same as above method
		if (k == Keys.BACK || k == Keys.ESCAPE) {

			Game.input.setBack(false);
			return true;

		} else {
			
			return false;
			
		}

	}
}
