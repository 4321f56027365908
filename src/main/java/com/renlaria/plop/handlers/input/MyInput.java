package com.renlaria.plop.handlers.input;

import com.badlogic.gdx.math.Vector3;

// Input class used for android and pc, maps keys
public class MyInput {

	// data
	private boolean back;
	/**
	 * The p-fields hold last frame's state so that single-frame edges can be detected.
	 */
	private boolean pback;
	private Vector3 mousePos;
	private boolean down;
	private boolean pdown;

	public MyInput() {
		mousePos = new Vector3();
	}

	// Back key
	void setBack(boolean b) {
		back = b;
	}

	public boolean pressedBack() {
		// True only on the first frame the back key is down.
		return back && !pback;
	}

	// Mouse input, using vector3 to get x y
	void setMouse(boolean b, int x, int y) {
		down = b;
		mousePos.x = x;
		mousePos.y = y;
	}

	public boolean isTouched() {
		return down;
	}

	public boolean justTouched() {
		return down && !pdown;
	}

	public boolean justReleased() {
		return !down && pdown;
	}

	public Vector3 getPosition() {
		// Returns the stored vector itself, so changing it changes the recorded position.
		return mousePos;
	}

	// update
	public void update() {
		// Call once per frame after all checks. Otherwise just-pressed and just-released edges
		// last for more than one frame or are missed.
		pdown = down;
		pback = back;
	}

}
