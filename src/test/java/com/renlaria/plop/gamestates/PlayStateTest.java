/*
 * Drives runs through the title and difficulty screens and reads the board by reflection. The
 * tests cover colours per difficulty, drag rotation and move counting, carrying moves to the next
 * level, the timed loss, casual play without a clock, and leaving with back.
 */
package com.renlaria.plop.gamestates;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.utils.Array;
import com.renlaria.plop.HeadlessGame;
import com.renlaria.plop.entities.Mini;
import com.renlaria.plop.entities.Plop;

import org.junit.Test;

public class PlayStateTest extends HeadlessGame {

	@Test
	public void eachDifficultyPlaysWithItsNumberOfColours() {
		// These are the button heights for EASY, NORMAL and HARD, and difficulty i plays with 3 +
		// i colours.
		float[] buttons = { 475, 400, 315 };
		for (int i = 0; i < buttons.length; i++) {
			PlayState play = play(true, buttons[i]);
			assertEquals(PlayState.Difficulty.values()[i], PlayState.difficulty);
			assertEquals(3 + i, play.values.length);
			back();
			stepUntil(TitleState.class);
		}
	}

	@Test
	public void aDragRotatesItsRowOrColumnByOneTileAndCountsAMove() {
		PlayState play = play(false, 475);
		Plop.PlopColor[][] before = colors(play);
		// A rightward drag from a cell in row 2 rotates that row by one, so [a, b, c] becomes [c,
		// a, b].
		drag(cellX(play, 1), cellY(play, 2), 30, 0);
		Plop.PlopColor[][] after = colors(play);
		assertArrayEquals(new Plop.PlopColor[] { before[2][2], before[2][0], before[2][1] }, after[2]);
		assertEquals(1, PlayState.numMoves);

		for (int i = 0; i < 5; i++) frame();
		// pressed near the right edge of its cell, the column is still that cell's
		drag(cellX(play, 0) + 35, cellY(play, 1), 0, -30);
		before = after;
		after = colors(play);
		for (int row = 0; row < 3; row++) assertEquals(before[(row + 1) % 3][0], after[row][0]);
		assertEquals(2, PlayState.numMoves);

		// a drag of 20 or less is no move
		for (int i = 0; i < 5; i++) frame();
		// The drag is 15 on each axis, which stays under the 20 a move needs.
		drag(cellX(play, 1), cellY(play, 1), 15, 15);
		assertArrayEquals(after, colors(play));
		assertEquals(2, PlayState.numMoves);

		// the cells that match the target are marked clear
		Plop[][] grid = get(play, "grid");
		Mini[][] target = get(play, "puzzle");
		for (int row = 0; row < 3; row++) {
			for (int col = 0; col < 3; col++) {
				// A cell's clear flag is true exactly when its colour equals the target's colour
				// at that cell.
				assertEquals(after[row][col] == target[row][col].getColor(), get(grid[row + 1][col + 1], "clear"));
			}
		}
	}

	@Test
	public void aSolvedLevelLeadsToTheNextWithTheMovesCarried() {
		PlayState play = play(true, 475);
		// Solving level 1 with one move should give level 2 on a 4 by 4 board, with numMoves still
		// 1.
		solveWithOneMove(play);
		for (int i = 0; i < 500 && top() == play; i++) frame();
		PlayState next = (PlayState) top();
		assertEquals(2, PlayState.level);
		assertEquals(1, PlayState.numMoves);
		assertEquals(4, colors(next).length);
	}

	@Test
	public void timeRunningOutLosesWithAnXOnEveryWrongCell() {
		PlayState play = play(true, 475);
		// the level 1 clock waits for a first touch
		for (int i = 0; i < 300; i++) frame();
		assertTrue(top() == play);
		// The first touch starts the clock, and stepUntil allows up to 500 frames, or 50 seconds,
		// to reach the loss.
		tap(20, 20);
		LoseState lose = stepUntil(LoseState.class);
		int wrong = 0;
		for (int row = 0; row < 3; row++) {
			for (int col = 0; col < 3; col++) {
				if (LoseState.grid[row + 1][col + 1].getColor() != LoseState.puzzle[row][col].getColor()) wrong++;
			}
		}
		assertTrue(wrong > 0);
		assertEquals(wrong, ((Array<?>) get(lose, "xs")).size);
		tap(240, 400);
		stepUntil(TitleState.class);
	}

	@Test
	public void casualHasNoClock() {
		PlayState play = play(false, 475);
		tap(20, 20);
		// 1000 frames is 100 seconds of play in casual without leaving the board.
		for (int i = 0; i < 1000; i++) frame();
		assertTrue(top() == play);
	}

	@Test
	public void backLeavesARunForTheTitle() {
		play(true, 475);
		back();
		stepUntil(TitleState.class);
	}

}
