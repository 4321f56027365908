/*
 * Checks WinState's best-score keeping and its resolver calls. The first test runs a whole timed
 * HARD run, and the second builds the state directly for a casual EASY result.
 */
package com.renlaria.plop.gamestates;

import static org.junit.Assert.assertEquals;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.clearInvocations;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.verifyNoMoreInteractions;
import static org.mockito.Mockito.when;

import com.renlaria.plop.Game;
import com.renlaria.plop.HeadlessGame;
import com.renlaria.plop.handlers.Constants;
import com.renlaria.plop.handlers.GSM;
import com.renlaria.plop.handlers.Save;

import org.junit.Test;

public class WinStateTest extends HeadlessGame {

	@Test
	public void aWonRunKeepsTheBestAndHandsItToTheSignedInResolver() {
		when(resolver.getSignedInGPGS()).thenReturn(true);
		tap(240, 520);
		stepUntil(DifficultyState.class);
		// Level 4 and 100 moves are set before the play screen starts, so one solving move ends
		// the run at 101.
		PlayState.level = 4;
		PlayState.numMoves = 100;
		// Height 315 is the HARD button.
		PlayState play = playFrom(315);
		solveWithOneMove(play);
		stepUntil(WinState.class);

		// Slot 2 is timed HARD, and a new Save rereads the file to show that the score was
		// written.
		assertEquals(101, Game.save.scores[2]);
		assertEquals(101, new Save().scores[2]);
		verify(resolver).submitScoreGPGS(Constants.LD_HARD, 101);
		verify(resolver).unlockAchievementGPGS(Constants.HARD_MASTER);
		verify(resolver).unlockAchievementGPGS(Constants.LIGHTNING_REFLEX);
		// The test expects 101 to be within both the HARD requirement and REQ_MACHINE.
		verify(resolver).unlockAchievementGPGS(Constants.MACHINE);

		tap(240, 400);
		stepUntil(TitleState.class);
	}

	@Test
	public void aWorseRunKeepsTheOldBestAndNothingIsHandedWhenNotSignedIn() {
		GSM gsm = get(game, "gsm");
		PlayState.difficulty = PlayState.Difficulty.EASY;
		PlayState.timed = false;
		// The best of 50 exists only in memory; the file still holds 0 because startGame deleted
		// it.
		Game.save.scores[3] = 50;
		// One move over the requirement rules out the master achievement, and casual play rules
		// out the timed one.
		WinState.numMoves = Constants.REQ_EASY_CASUAL + 1;
		when(resolver.getSignedInGPGS()).thenReturn(true);
		new WinState(gsm);
		assertEquals(50, Game.save.scores[3]);
		// A worse run does not save, so the file keeps its 0.
		assertEquals(0, new Save().scores[3]);
		verify(resolver).submitScoreGPGS(Constants.LD_EASY_CASUAL, Constants.REQ_EASY_CASUAL + 1);
		verify(resolver, never()).unlockAchievementGPGS(anyString());

		clearInvocations(resolver);
		when(resolver.getSignedInGPGS()).thenReturn(false);
		new WinState(gsm);
		verify(resolver).getSignedInGPGS();
		// Not signed in, the only resolver call is the sign-in check.
		verifyNoMoreInteractions(resolver);
	}

}
