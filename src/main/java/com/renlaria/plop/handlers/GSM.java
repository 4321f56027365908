package com.renlaria.plop.handlers;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.renlaria.plop.gamestates.GameState;

import java.util.Stack;

/**
 * Stack of game states; only the top state is updated and rendered.
 */
public class GSM {

	// data
	private Stack<GameState> gameStates;

	// Constructor
	public GSM() {
		gameStates = new Stack<GameState>();
	}

	// Methods
	// adds gameState to top of stack
	public void push(GameState g) {
		gameStates.push(g);
	}

	// removes gameState from top of stack
	public void pop() {
		// Disposes the removed state; throws EmptyStackException when the stack is empty.
		gameStates.pop().dispose();
	}

	// replaces gameState at the top of stack with the one passed in
	// the old state is only disposed if it is of a different class
	public void setState(GameState g) {
		GameState old = gameStates.pop();
		if (!old.getClass().equals(g.getClass())) {
			old.dispose();
		}
		gameStates.push(g);
	}

	// Basic methods
	public void update(float dt) {
		// Both update and render need at least one pushed state.
		gameStates.peek().update(dt);
	}

	public void render(SpriteBatch sb) {
		gameStates.peek().render(sb);
	}
}
