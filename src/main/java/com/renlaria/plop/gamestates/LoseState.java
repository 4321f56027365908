/*
 * Shows the final board after a loss beside the target pattern, marking with an x image each cell
 * whose color differs from the pattern's cell. It reads grid, puzzle, their positions and their
 * sizes from static fields that must be assigned before construction, since nothing here sets
 * them. Back or a tap fades back to TitleState.
 */
package com.renlaria.plop.gamestates;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.renlaria.plop.Game;
import com.renlaria.plop.entities.Mini;
import com.renlaria.plop.entities.Plop;
import com.renlaria.plop.handlers.GSM;
import com.renlaria.plop.handlers.graphics.Background;
import com.renlaria.plop.handlers.graphics.Graphic;
import com.renlaria.plop.handlers.graphics.Transition;

public class LoseState extends GameState {

	private Background bg;
	private TextureRegion boardbg;
	
	public static final int tileSize = 80;
	public static final int puzzleSize = 20;
	
	/**
	 * grid carries a one-cell border: play cell (row, col) is grid[row + 1][col + 1], and the
	 * render loop skips the outer ring.
	 */
	public static Plop[][] grid;
	public static float gridx;
	public static float gridy;
	public static int numCols;
	public static int numRows;
	
	/**
	 * puzzle holds numRows by numCols Minis with no border, indexed directly by play row and
	 * column.
	 */
	public static Mini[][] puzzle;
	public static float puzzlex;
	public static float puzzley;
	
	private Array<Graphic> xs;
	
	public LoseState(GSM gsm) {
		
		super(gsm);
		
		TextureAtlas atlas = Game.res.getAtlas("play");
		
		bg = new Background(atlas.findRegion("bggreen"));
		
		boardbg = atlas.findRegion("boardc");
		
		transition = new Transition(atlas.findRegion("transition"));
		transition.setDelay(0.5f);
		transition.startEntering();
		
		TextureRegion x = atlas.findRegion("x");
		xs = new Array<Graphic>();
		for (int row = 0; row < numRows; row++) {
			for (int col = 0; col < numCols; col++) {
				// For a 4 by 4 play area this walks grid indices 1 through 4 against puzzle
				// indices 0 through 3.
				if (grid[row + 1][col + 1].getColor() 
						!= puzzle[row][col].getColor()) {
					// gridx + (col + 1.5) * tileSize: col 0 with gridx 0 gives 120, halfway across
					// the first play column, which spans 80 to 160 after the 80-wide border.
					xs.add(new Graphic(x,
							gridx + (col + 1.5f) * tileSize, 
							gridy + (row + 1.5f) * tileSize));
				}
			}
		}
		
	}
	
	protected void handleInput() {
		
		if (Game.input.pressedBack()) {
			nextState = new TitleState(gsm);
			transition.startLeaving();
		}
		
		if (Game.input.justTouched()) {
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
		
		// The backing covers only the play cells, starting one tile in from gridx and gridy to
		// skip the border.
		sb.draw(boardbg, gridx + tileSize, gridy + tileSize, numCols * tileSize, numRows * tileSize);
		
		for (int row = 1; row < grid.length - 1; row++) {
			for (int col = 1; col < grid[0].length - 1; col++) {
				grid[row][col].render(sb);
			}
		}
		
		for (int i = 0; i < xs.size; i++) xs.get(i).render(sb);
		
		// The pattern backing extends 2 units past each side: 4 columns at 20 each give a width of
		// 84.
		sb.draw(boardbg, puzzlex - 2, puzzley - 2, 
				numCols * puzzleSize + 4, numRows * puzzleSize + 4);
		
		for (int row = 0; row < numRows; row++) {
			for (int col = 0; col < numCols; col++) {
				puzzle[row][col].render(sb);
			}
		}
		
		transition.render(sb);
		
		sb.end();
		
	}
	
	public void dispose() {
		
	}
	
}
