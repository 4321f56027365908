/*
 * Runs one level of a wrap-around sliding puzzle in which the player drags rows and columns of
 * coloured plops until the board matches a small target pattern drawn above it. The constructor
 * reads the static level, difficulty, timed and numMoves fields, so they must be set before a
 * PlayState is created. It builds the board with fillGrid, derives the target from the board's
 * colour counts with fillPuzzle, and places one button per visible cell. Each update turns a drag
 * of more than 20 units into one shift, waits for the slide to end, then checks for a solve. A
 * solve or timeout shows an ExitText, then transitions to the next PlayState, WinState or
 * LoseState.
 */
package com.renlaria.plop.gamestates;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;
import com.badlogic.gdx.utils.Array;
import com.renlaria.plop.Game;
import com.renlaria.plop.entities.ExitText;
import com.renlaria.plop.entities.Mini;
import com.renlaria.plop.entities.NumberImage;
import com.renlaria.plop.entities.Plop;
import com.renlaria.plop.entities.TimeBar;
import com.renlaria.plop.handlers.GSM;
import com.renlaria.plop.handlers.GameButton;
import com.renlaria.plop.handlers.Vector2Int;
import com.renlaria.plop.handlers.graphics.Background;
import com.renlaria.plop.handlers.graphics.Graphic;
import com.renlaria.plop.handlers.graphics.Transition;

public class PlayState extends GameState {
	
	/**
	 * Static so the value carries from one PlayState to the next; update raises it on each solve
	 * before building the next level, and numRows and numCols are level + 2.
	 */
	public static int level;
	public static Difficulty difficulty;
	/**
	 * Set to 0 by TitleState when a run begins; each accepted swipe here adds one, and the total
	 * is passed on to WinState.
	 */
	public static int numMoves;
	public static int bestMoves;
	/**
	 * Switches the countdown on or off, and also picks which half of the saved score table the
	 * constructor reads.
	 */
	public static boolean timed;
	
	public enum Difficulty {
		EASY, NORMAL, HARD
	}
	
	
	// saved over-ride states
	private ExitText exitText;
	/**
	 * Either flag freezes play: update then only advances exitText and starts the leaving
	 * transition once it is done.
	 */
	private boolean finished;
	private boolean failed;
	
	// main grid, and dimensions
	private Plop[][] grid;
	/**
	 * grid is numRows + 2 by numCols + 2: a one-cell border around the visible cells holds copies
	 * of the opposite edge, so a wrapped plop has something to slide in from.
	 */
	private final int tileSize = 80;
	private final int puzzleSize = 20;
	
	/**
	 * Screen position of grid[0][0], the bottom-left padding cell; cell (row, col) sits at gridx +
	 * col * tileSize, gridy + row * tileSize, so higher rows are drawn higher up.
	 */
	private float gridx;
	private float gridy;
	/**
	 * Plops given a destination by the last shift; a new drag cannot start until update has
	 * removed them all, and the frame it empties triggers the solve check.
	 */
	private Array<Plop> movingPlops;
	
	private int numRows, numCols;
	/**
	 * values holds the first 3, 4 or 5 enum colours for the difficulty; colorCount is indexed by
	 * colour ordinal and tells fillPuzzle how many minis of each colour are still to place.
	 */
	Plop.PlopColor[] values;
	int[] colorCount;
	/**
	 * Probability that fillPuzzle places a colour next to an existing mini of the same colour: 1
	 * on EASY, 0.5 on NORMAL, 0 on HARD.
	 */
	private float sameChance;
	
	// map to be viewed at the top of the screen
	private Mini[][] puzzle;
	/**
	 * Bottom-left of the target pattern; puzzle has no padding, so puzzle[row][col] pairs with
	 * grid[row + 1][col + 1].
	 */
	private float puzzlex, puzzley;
	
	// buttons for input
	private GameButton[][] buttons;
	/**
	 * Non-null only while a drag is in progress and cleared after one shift or on release, so each
	 * press makes at most one move; pressedRow and pressedCol are grid indices, already offset by
	 * one for the padding.
	 */
	private GameButton pressedButton;
	private Vector3 pressPosition;
	private Vector3 currentPosition;
	private int pressedRow;
	private int pressedCol;
	
	// graphics
	private Background bg;
	private TextureRegion[][] boardImage;
	/**
	 * Gates the countdown: level 1 waits for the first touch, later levels start at once.
	 */
	private boolean started;
	private Graphic movesImage;
	private Graphic bestImage;
	private NumberImage movesNumber;
	private NumberImage bestNumber;
	private TimeBar timeBar;
	private float countdown;
	
	// scissor stack
	private Rectangle scissor;
	/**
	 * Covers only the visible cells, so padding plops and plops sliding in from the border are
	 * clipped while drawn.
	 */
	private Rectangle clipBounds;

	public PlayState(GSM gsm) {
		super(gsm);
		
		// figure out best score to chase
		int index = 0;
		// Scores are stored as timed EASY, NORMAL, HARD at indices 0 to 2 and untimed at 3 to 5.
		if (timed) {
			if (difficulty == Difficulty.EASY) index = 0;
			else if (difficulty == Difficulty.NORMAL) index = 1;
			else if (difficulty == Difficulty.HARD) index = 2;
		}
		else {
			if (difficulty == Difficulty.EASY) index = 3;
			else if (difficulty == Difficulty.NORMAL) index = 4;
			else if (difficulty == Difficulty.HARD) index = 5;
		}
		bestMoves = Game.save.scores[index];
		
		// Base seconds per level; any other level leaves countdown at 0. EASY doubles it and
		// NORMAL multiplies by 1.5, so level 2 gives 50, 37.5 or 25 seconds.
		if (level == 1) countdown = 10f;
		else if (level == 2) countdown = 25f;
		else if (level == 3) countdown = 40f;
		else if (level == 4) countdown = 70f;
		
		// determine level difficulty
		if (difficulty == Difficulty.EASY) {
			values = new Plop.PlopColor[3];
			sameChance = 1f;
			countdown *= 2f;
		}
		else if (difficulty == Difficulty.NORMAL) {
			values = new Plop.PlopColor[4];
			sameChance = 0.5f;
			countdown *= 1.5f;
		}
		else {
			values = new Plop.PlopColor[5];
			sameChance = 0f;
		}
		// Takes the first values.length enum constants, so PlopColor needs at least five for HARD.
		Plop.PlopColor[] colors = Plop.PlopColor.values();
		for (int i = 0; i < values.length; i++) values[i] = colors[i];
		colorCount = new int[values.length];
		
		// determine dimensions
		numRows = numCols = level + 2;
		
		// set grid origin
		gridx = (Game.WIDTH - (numCols + 2) * tileSize) / 2;
		// Example: level 1 gives 3 rows, so gridy = 240 - 120 = 120 and the visible cells span y
		// 200 to 440.
		gridy = (240 - numRows * tileSize / 2);
		
		// fill grid with random colors
		fillGrid();
		movingPlops = new Array<Plop>();
		
		// create puzzle image (smaller version of the current play area)
		puzzlex = (Game.WIDTH - numCols * puzzleSize) / 2;
		puzzley = 700 - numRows * puzzleSize / 2;
		// Must follow fillGrid, since it consumes the colour counts fillGrid gathered and compares
		// against grid to avoid a target that is already solved.
		fillPuzzle();

		// One button per visible cell, two fewer than grid in each direction; buttons[r][c]
		// overlays grid[r + 1][c + 1].
		buttons = new GameButton[grid.length - 2][grid[0].length - 2];
		for (int row = 0; row < buttons.length; row++) {
			for (int col = 0; col < buttons[0].length; col++) {
				buttons[row][col] = new GameButton(cam);
				buttons[row][col].setPosition(gridx + col * tileSize + tileSize, gridy + row * tileSize + tileSize);
				buttons[row][col].setBounds(tileSize, tileSize);
			}
		}
		
		pressPosition = new Vector3();
		currentPosition = new Vector3();
		
		// load images
		TextureAtlas atlas = Game.res.getAtlas("play");
		bg = new Background(atlas.findRegion("bgblue"));
		
		boardImage = new TextureRegion[3][3];
		boardImage[0][0] = atlas.findRegion("boardtl");
		boardImage[0][1] = atlas.findRegion("boardt");
		boardImage[0][2] = atlas.findRegion("boardtr");
		boardImage[1][0] = atlas.findRegion("boardl");
		boardImage[1][1] = atlas.findRegion("boardc");
		boardImage[1][2] = atlas.findRegion("boardr");
		boardImage[2][0] = atlas.findRegion("boardbl");
		boardImage[2][1] = atlas.findRegion("boardb");
		boardImage[2][2] = atlas.findRegion("boardbr");
		
		// Marks plops that already match the target before the first frame is drawn.
		checkClear();
		if (level > 1) started = true;
		
		movesImage = new Graphic(atlas.findRegion("moves"), 90, 715);
		bestImage = new Graphic(atlas.findRegion("best"), 390, 720);
		movesNumber = new NumberImage(90, 670);
		movesNumber.setNumber(numMoves);
		bestNumber = new NumberImage(390, 670);
		bestNumber.setNumber(bestMoves);
		bestNumber.setEmpty(true);
		timeBar = new TimeBar(240, 600, countdown);
		
		// determine scissor stacks
		scissor = new Rectangle();
		clipBounds = new Rectangle(gridx + tileSize, gridy + tileSize, numCols * tileSize, numRows * tileSize);
		
		transition = new Transition(atlas.findRegion("transition"));
		transition.setDelay(0.5f);
		transition.startEntering();
	}
	

	/**
	 * This method fills the grid with random plops
	 * that mostly differ from the previously placed plop
	 */
	private void fillGrid() {
		
		// create grid that is +2 in both row and col
		grid = new Plop[numRows + 2][numCols + 2];
		// Starts from a random colour so the first cell also has a previous colour to differ from.
		Plop.PlopColor lastColor = values[MathUtils.random(0, values.length - 1)];
		Plop.PlopColor rand;
		
		for (int row = 0; row < grid.length; row++) {
			for (int col = 0; col < grid[0].length; col++) {
				rand = values[MathUtils.random(0, values.length - 1)];
				// 80% of the time the colour is redrawn until it differs from the cell placed just
				// before it in row order, padding included; otherwise repeats are allowed. The
				// redraw relies on values having at least two colours.
				if (MathUtils.random() < 0.8f) {
					while (rand == lastColor) rand = values[MathUtils.random(0, values.length - 1)];
				}
				grid[row][col] = new Plop(rand);
				grid[row][col].setPosition(gridx + col * tileSize, gridy + row * tileSize);
				// Only visible cells are counted, so colorCount sums to numRows * numCols and the
				// target gets exactly the board's colours.
				if (row > 0 && row < grid.length - 1 && col > 0 && col < grid[0].length - 1) {
					colorCount[rand.ordinal()]++;
				}
				lastColor = rand;
			}
		}
		
		// Padding colours drawn above are overwritten here to mirror the opposite edges.
		fixPadding();
		
	}
	
	/**
	 * This method fills the puzzle map randomly,
	 * in a controlled manner, with a level of
	 * clustering depending on the difficulty
	 */
	private void fillPuzzle() {
		
		puzzle = new Mini[numRows][numCols];
		
		// Colour i is revisited through i-- until its count reaches 0; each pass places one mini,
		// so numRows * numCols minis are placed in all and fillRandom always has an empty cell to
		// find.
		for (int i = 0; i < colorCount.length; i++) {
			if (colorCount[i] > 0) {
				Plop.PlopColor rand = values[i];
				float chance = MathUtils.random();
				boolean ok = false;
				// Cluster attempt: pick a random existing mini of this colour and try an empty
				// neighbouring cell.
				if (chance < sameChance) {
					Array<Vector2Int> list = new Array<Vector2Int>();
					for (int row = 0; row < numRows; row++) {
						for (int col = 0; col < numCols; col++) {
							if (puzzle[row][col] != null) {
								if (puzzle[row][col].getColor() == rand) {
									list.add(new Vector2Int(row, col));
								}
							}
						}
					}
					// No mini of this colour exists yet, so there is nothing to cluster around and
					// it goes to a random cell.
					if (list.size == 0) { // 0 list means emergency fill
						fillRandom(rand);
						colorCount[i]--;
						i--;
						continue;
					}
					Vector2Int randList = list.get(MathUtils.random(0, list.size - 1));
					
					chance = MathUtils.random();
					// The directions cascade: a draw below 0.25 tries left, then up, right and
					// down; below 0.5 starts at up; below 0.75 at right; otherwise only down is
					// tried. Example: 0.6 with the right cell taken falls through to down.
					if (!ok) {
						if (chance < 0.25f) {
							if (randList.col > 0 && puzzle[randList.row][randList.col - 1] == null) {
								Mini m = new Mini(rand);
								m.setPosition(puzzlex + (randList.col - 1) * puzzleSize,
											  puzzley + randList.row * puzzleSize);
								puzzle[randList.row][randList.col - 1] = m;
								ok = true;
							}
						}
					}
					if (!ok) {
						if (chance < 0.5f) {
							if (randList.row > 0 && puzzle[randList.row - 1][randList.col] == null) {
								Mini m = new Mini(rand);
								m.setPosition(puzzlex + randList.col * puzzleSize,
											  puzzley + (randList.row - 1) * puzzleSize);
								puzzle[randList.row - 1][randList.col] = m;
								ok = true;
							}
						}
					}
					if (!ok) {
						if (chance < 0.75f) {
							if (randList.col < puzzle[0].length - 1 && puzzle[randList.row][randList.col + 1] == null) {
								Mini m = new Mini(rand);
								m.setPosition(puzzlex + (randList.col + 1) * puzzleSize,
											  puzzley + randList.row * puzzleSize);
								puzzle[randList.row][randList.col + 1] = m;
								ok = true;
							}
						}
					}
					if (!ok) {
						if (randList.row < puzzle.length - 1 && puzzle[randList.row + 1][randList.col] == null) {
							Mini m = new Mini(rand);
							m.setPosition(puzzlex + randList.col * puzzleSize,
										  puzzley + (randList.row + 1) * puzzleSize);
							puzzle[randList.row + 1][randList.col] = m;
							ok = true;
						}
					}
					// A placed mini consumes one count, and the random fallback below is skipped.
					if (ok) {
						colorCount[i]--;
						i--;
					}
				}
				// Clustering was not drawn or every tried neighbour was blocked, so the mini goes
				// to a random empty cell.
				if (!ok) {
					fillRandom(rand);
					colorCount[i]--;
					i--;
				}
			}
		}
		
		// if the puzzle is already solved, recount the colors and start over
		if (isFinished()) {
			// The loop left every count at 0, so a target that already matches is regenerated by
			// recounting the visible board and recursing; the call reallocates puzzle.
			for (int row = 1; row < grid.length - 1; row++) {
				for (int col = 1; col < grid[0].length - 1; col++) {
					colorCount[grid[row][col].getColor().ordinal()]++;
				}
			}
			fillPuzzle();
		}
		
	}
	
	/**
	 * Draws random cells until it finds an empty one and places a mini of the given colour there;
	 * callers must leave at least one cell empty.
	 */
	private void fillRandom(Plop.PlopColor rand) {
		
		int rowRand = MathUtils.random(0, numRows - 1);
		int colRand = MathUtils.random(0, numCols - 1);
		while (puzzle[rowRand][colRand] != null) {
			rowRand = MathUtils.random(0, numRows - 1);
			colRand = MathUtils.random(0, numCols - 1);
		}
		puzzle[rowRand][colRand] = new Mini(rand);
		puzzle[rowRand][colRand].setPosition(puzzlex + colRand * puzzleSize,
					  puzzley + rowRand * puzzleSize);
		
	}
	
	/**
	 * Keeps the wrap-around invariant: padding column 0 takes the last visible column's colours
	 * and the last column takes the first; row 0 copies the top visible row and the last row
	 * copies row 1. Each shift calls it after rearranging, since padding plops then hold stale
	 * colours.
	 */
	private void fixPadding() {
		// check left and right columns
		for (int row = 1; row < grid.length - 1; row++) {
			grid[row][0].setColor(grid[row][grid[0].length - 2].getColor());
			grid[row][grid[0].length - 1].setColor(grid[row][1].getColor());
		}
		// check top and bottom rows
		for (int col = 1; col < grid[0].length; col++) {
			grid[0][col].setColor(grid[grid.length - 2][col].getColor());
			grid[grid.length - 1][col].setColor(grid[1][col].getColor());
		}
	}
	
	/**
	 * This method handles row movement to the left
	 */
	private void shiftLeft(int row) {
		// A row whose first visible plop is still sliding is ignored.
		if (grid[row][1].isMoving()) return;
		grid[row][grid[0].length - 1].setColor(grid[row][1].getColor());
		// The left padding plop jumps to the right padding position and the swaps rotate it to the
		// last index, where it stays still, while every other plop slides one cell left. With 3
		// visible cells (indices 1 to 3) the row becomes old 2, old 3 and old 4, the right padding
		// plop coloured like old 1, so the first colour wraps to the end.
		grid[row][0].setPosition(gridx + (grid[0].length - 1) * tileSize, gridy + row * tileSize);
		for (int col = 0; col < grid[0].length - 1; col++) {
			Plop temp = grid[row][col];
			grid[row][col] = grid[row][col + 1];
			grid[row][col + 1] = temp;
			grid[row][col].setDestination(gridx + col * tileSize, gridy + row * tileSize);
			movingPlops.add(grid[row][col]);
		}
		fixPadding();
	}
	
	/**
	 * This method handles row movement to the right
	 */
	private void shiftRight(int row) {
		if (grid[row][1].isMoving()) return;
		grid[row][0].setColor(grid[row][grid[0].length - 2].getColor());
		// Mirror of shiftLeft: the right padding plop jumps to the left padding position and
		// rotates to index 0, while the left padding plop, coloured like the last visible cell,
		// slides into index 1.
		grid[row][grid[0].length - 1].setPosition(gridx, gridy + row * tileSize);
		for (int col = grid[0].length - 1; col > 0; col--) {
			Plop temp = grid[row][col];
			grid[row][col] = grid[row][col - 1];
			grid[row][col - 1] = temp;
			grid[row][col].setDestination(gridx + col * tileSize, gridy + row * tileSize);
			movingPlops.add(grid[row][col]);
		}
		fixPadding();
	}
	
	/**
	 * This method handles column movement upwards
	 */
	private void shiftUp(int col) {
		if (grid[1][col].isMoving()) return;
		grid[grid.length - 1][col].setColor(grid[1][col].getColor());
		// Moves the column towards higher row indices, which are drawn higher: the top padding
		// plop jumps to row 0 and the bottom padding plop, coloured like the top visible cell,
		// slides into row 1.
		grid[grid.length - 1][col].setPosition(gridx + col * tileSize, gridy);
		for (int row = grid.length - 1; row > 0; row--) {
			Plop temp = grid[row][col];
			grid[row][col] = grid[row - 1][col];
			grid[row - 1][col] = temp;
			grid[row][col].setDestination(gridx + col * tileSize, gridy + row * tileSize);
			movingPlops.add(grid[row][col]);
		}
		fixPadding();
	}
	
	/**
	 * This method handles column movement downwards
	 */
	private void shiftDown(int col) {
		if (grid[1][col].isMoving()) return;
		grid[0][col].setColor(grid[grid.length - 2][col].getColor());
		// Mirror of shiftUp: the bottom padding plop jumps to the top position and the top padding
		// plop, coloured like row 1, slides down into the top visible row.
		grid[0][col].setPosition(gridx + col * tileSize, gridy + (grid.length - 1) * tileSize);
		for (int row = 0; row < grid.length - 1; row++) {
			Plop temp = grid[row][col];
			grid[row][col] = grid[row + 1][col];
			grid[row + 1][col] = temp;
			grid[row][col].setDestination(gridx + col * tileSize, gridy + row * tileSize);
			movingPlops.add(grid[row][col]);
		}
		fixPadding();
	}


	/**
	 * Sets each visible plop's clear flag by comparing it with the target cell at the same
	 * position without the padding offset.
	 */
	private void checkClear() {
		for (int row = 0; row < numRows; row++) {
			for (int col = 0; col < numCols; col++) {
				if (grid[row + 1][col + 1].getColor() == puzzle[row][col].getColor()) {
					grid[row + 1][col + 1].setClear(true);
				}
				else {
					grid[row + 1][col + 1].setClear(false);
				}
			}
		}
	}


	/**
	 * True only when every visible cell matches the target; the first mismatch returns false.
	 */
	private boolean isFinished() {
		for (int row = 0; row < numRows; row++) {
			for (int col = 0; col < numCols; col++) {
				if (puzzle[row][col].getColor() != grid[row + 1][col + 1].getColor()) return false;
			}
		}
		return true;
	}
	
	
	protected void handleInput() {
		
		// Back leaves for the title screen; update stops calling this method once the transition
		// is leaving.
		if (Game.input.pressedBack()) {
			nextState = new TitleState(gsm);
			transition.startLeaving();
		}
		
		// input to grid movement
		if (Game.input.justTouched()) {
			// Any touch starts the countdown on level 1.
			started = true;
			// if nothing is moving and no active button is there, check for new button
			if (movingPlops.size == 0 && pressedButton == null) {
				for (int row = 0; row < buttons.length; row++) {
					for (int col = 0; col < buttons[0].length; col++) {
						if (buttons[row][col].isClicked()) {
							pressedButton = buttons[row][col];
							pressedRow = row + 1;
							pressedCol = col + 1;
							pressPosition.set(Game.input.getPosition());
							// Stored in world coordinates so update can compare the drag against
							// it in the same units.
							cam.unproject(pressPosition);
							// break only leaves the inner loop; the check below ends the outer
							// one.
							break;
						}
					}
					if (pressedButton != null) break;
				}
			}
		}
		
		// if button is released, free up pressed button
		if (Game.input.justReleased()) {
			// Releasing before moving 20 units cancels the drag without a move.
			pressedButton = null;
		}
		
	}

	public void update(float dt) {
		
		transition.update(dt);
		// Every path that starts the leaving transition sets nextState first, so it is ready when
		// the transition ends.
		if (transition.isFinishedLeaving()) gsm.setState(nextState); 
		
		// in between play mode
		if (finished || failed) {
			exitText.update(dt);
			if (exitText.isDone()) {
				exitText.reset();
				transition.startLeaving();
			}
		}
		else { // main play mode
			if (timed && started && !finished) {
				timeBar.update(dt);
				// On timeout the board is handed to LoseState before it is built, and returning
				// skips input and animation for this frame.
				if (timeBar.isDone()) {
					exitText = new ExitText(Game.res.getAtlas("play").findRegion("timeup"));
					exitText.start();
					setLoseState();
					nextState = new LoseState(gsm);
					failed = true;
					return;
				}
			}
			if (!transition.isLeaving()) handleInput();
			
			// update plops
			for (int row = 0; row < grid.length; row++) {
				for (int col = 0; col < grid[0].length; col++) {
					grid[row][col].update(dt);
				}
			}
			// size records whether anything was moving before this frame's removals, so the solve
			// check runs once, on the frame the last slide ends.
			int size = movingPlops.size;
			for (int i = 0; i < movingPlops.size; i++) {
				if (!movingPlops.get(i).isMoving()) {
					// i-- keeps the index on the element that moved into the removed slot.
					movingPlops.removeIndex(i);
					i--;
				}
			}
			if (size > 0 && movingPlops.size == 0) {
				checkClear();
				if (isFinished()) {
					finished = true;
					// level is static, so it is raised before new PlayState reads it; solving
					// level 4 makes it 5 and ends the run in WinState with the total moves.
					level++;
					if (level == 5) {
						WinState.numMoves = numMoves;
						nextState = new WinState(gsm);
					} else {
						nextState = new PlayState(gsm);
					}
					exitText = new ExitText(Game.res.getAtlas("play").findRegion("solved"));
					exitText.start();
				}
			}
			
			// update buttons
			if (pressedButton != null) {
				// The first test the drag passes wins, in the order right, left, up, down; a
				// diagonal drag of 30 units right and 30 up shifts the row right.
				currentPosition.set(Game.input.getPosition());
				cam.unproject(currentPosition);
				if (currentPosition.x > pressPosition.x + 20) {
					shiftRight(pressedRow);
					pressedButton = null;
					numMoves++;
					movesNumber.setNumber(numMoves);
					// Clear flags follow the rearranged grid at once, before the slide finishes.
					checkClear();
					return;
				}
				if (currentPosition.x < pressPosition.x - 20) {
					shiftLeft(pressedRow);
					pressedButton = null;
					numMoves++;
					movesNumber.setNumber(numMoves);
					checkClear();
					return;
				}
				if (currentPosition.y > pressPosition.y + 20) {
					shiftUp(pressedCol);
					pressedButton = null;
					numMoves++;
					movesNumber.setNumber(numMoves);
					checkClear();
					return;
				}
				if (currentPosition.y < pressPosition.y - 20) {
					shiftDown(pressedCol);
					pressedButton = null;
					numMoves++;
					movesNumber.setNumber(numMoves);
					checkClear();
					return;
				}
			}
		}
	}

	public void render(SpriteBatch sb) {
		
		sb.setProjectionMatrix(cam.combined);
		
		sb.begin();
		
		bg.render(sb);
		
		// draw board image
		sb.draw(boardImage[1][1], gridx + tileSize, gridy + tileSize, numCols * tileSize, numRows * tileSize);
		sb.draw(boardImage[2][0], gridx + tileSize, gridy + tileSize);
		sb.draw(boardImage[2][2], gridx + numCols * tileSize, gridy + tileSize);
		sb.draw(boardImage[0][2], gridx + numCols * tileSize, gridy + numRows * tileSize);
		sb.draw(boardImage[0][0], gridx + tileSize, gridy + numRows * tileSize);
		for (int row = 1; row < numRows - 1; row++) {
			sb.draw(boardImage[0][1], gridx + (row + 1) * tileSize, gridy + numRows * tileSize);
			sb.draw(boardImage[2][1], gridx + (row + 1) * tileSize, gridy + tileSize);
		}
		for (int col = 1; col < numCols - 1; col++) {
			sb.draw(boardImage[1][0], gridx + tileSize, gridy + (col + 1) * tileSize);
			sb.draw(boardImage[1][2], gridx + numCols * tileSize, gridy + (col + 1) * tileSize);
		}
		
		// draw plops, with scissor stack
		sb.flush();
		// The batch was flushed first so the frame is not clipped; the scissor rectangle is
		// clipBounds projected to screen coordinates through the camera.
		ScissorStack.calculateScissors(cam, sb.getTransformMatrix(), clipBounds, scissor);
		ScissorStack.pushScissors(scissor);
		for (int row = 0; row < grid.length; row++) {
			for (int col = 0; col < grid[0].length; col++) {
				grid[row][col].render(sb);
			}
		}
		// Flushing before popping makes the buffered plop draws use the clip.
		sb.flush();
		ScissorStack.popScissors();
		
		// draw puzzle
		sb.draw(boardImage[1][1], puzzlex - 2, puzzley - 2, numCols * puzzleSize + 4, numRows * puzzleSize + 4);
		for (int row = 0; row < numRows; row++) {
			for (int col = 0; col < numCols; col++) {
				puzzle[row][col].render(sb);
			}
		}
		
		// HUD elements
		movesImage.render(sb);
		bestImage.render(sb);
		movesNumber.render(sb);
		bestNumber.render(sb);
		if (timed) timeBar.render(sb);
		
		// written text
		if (finished || failed) exitText.render(sb);
		
		// Drawn last so it covers everything else.
		transition.render(sb);
		
		sb.end();
	}

	public void dispose() {
		
	}
	
	/**
	 * Hands references to the final board, target and layout to LoseState's static fields; update
	 * calls it just before constructing LoseState.
	 */
	private void setLoseState() {
		LoseState.grid = grid;
		LoseState.gridx = gridx;
		LoseState.gridy = gridy;
		LoseState.puzzle = puzzle;
		LoseState.puzzlex = puzzlex;
		LoseState.puzzley = puzzley;
		LoseState.numRows = numRows;
		LoseState.numCols = numCols;
	}
	
}
