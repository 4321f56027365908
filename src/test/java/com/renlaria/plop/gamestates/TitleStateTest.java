/*
 * Taps the title buttons by position and checks where each leads. Play and casual reset the run
 * statics, and how to play opens the tutorial. Achievements and leaderboards go to the resolver or
 * the error screen depending on sign-in, and back closes the app.
 */
package com.renlaria.plop.gamestates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.Gdx;
import com.renlaria.plop.HeadlessGame;

import org.junit.Test;

public class TitleStateTest extends HeadlessGame {

	@Test
	public void startsOnTheTitle() {
		assertTrue(top() instanceof TitleState);
	}

	@Test
	public void playAndCasualStartAFreshRunAtTheDifficultyChoice() {
		// Stale run values are set so that a reset by the title shows.
		PlayState.level = 3;
		PlayState.numMoves = 40;
		PlayState.timed = false;
		// Height 520 is the timed "play" button and 440 is "casual".
		tap(240, 520);
		stepUntil(DifficultyState.class);
		assertEquals(1, PlayState.level);
		assertEquals(0, PlayState.numMoves);
		assertTrue(PlayState.timed);

		back();
		stepUntil(TitleState.class);
		PlayState.level = 3;
		tap(240, 440);
		stepUntil(DifficultyState.class);
		assertEquals(1, PlayState.level);
		assertFalse(PlayState.timed);
	}

	@Test
	public void howToPlayOpensTheTutorialUntilATouch() {
		// Height 360 is the how-to-play button.
		tap(240, 360);
		stepUntil(TutorialState.class);
		tap(240, 400);
		stepUntil(TitleState.class);
	}

	@Test
	public void achievementsAndLeaderboardsOpenThroughTheResolverWhenSignedIn() {
		when(resolver.getSignedInGPGS()).thenReturn(true);
		// Height 200 is achievements and 120 is leaderboards.
		tap(240, 200);
		verify(resolver).getAchievementsGPGS();
		tap(240, 120);
		verify(resolver).getLeaderboardGPGS();
		// Ten more frames confirm that neither button moved the game off the title.
		for (int i = 0; i < 10; i++) frame();
		assertTrue(top() instanceof TitleState);
	}

	@Test
	public void achievementsAndLeaderboardsShowTheErrorWhenNotSignedIn() {
		// Not signed in, each button opens the error screen, which a tap or back closes.
		tap(240, 200);
		stepUntil(ErrorState.class);
		tap(240, 400);
		stepUntil(TitleState.class);
		tap(240, 120);
		stepUntil(ErrorState.class);
		back();
		stepUntil(TitleState.class);
		verify(resolver, never()).getAchievementsGPGS();
		verify(resolver, never()).getLeaderboardGPGS();
	}

	@Test
	public void backOnTheTitleClosesTheApp() {
		verify(Gdx.app, never()).exit();
		back();
		// Back on the title calls exit on the mocked application.
		verify(Gdx.app).exit();
	}

}
