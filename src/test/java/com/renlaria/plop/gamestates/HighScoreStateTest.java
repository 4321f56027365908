/*
 * Writes a scores file and restarts the game so the scores are read from it. It then spies on the
 * game's SpriteBatch, opens the high score screen and counts which number regions one frame draws.
 */
package com.renlaria.plop.gamestates;

import static org.mockito.ArgumentMatchers.anyFloat;
import static org.mockito.ArgumentMatchers.same;
import static org.mockito.Mockito.clearInvocations;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.renlaria.plop.Game;
import com.renlaria.plop.HeadlessGame;

import org.junit.Test;

public class HighScoreStateTest extends HeadlessGame {

	@Test
	public void showsTheSavedBestsWithDashesWhereNoneYet() {
		// After the leading 1 that a fresh save also writes, the six scores are 12, 0, 0, 0, 0 and
		// 7.
		Gdx.files.local("scores.txt").writeString("1\n12\n0\n0\n0\n0\n7\n", false);
		// The game from startGame read the file before it was written, so a new one is made to
		// load these scores.
		game = new Game(resolver);
		game.create();
		SpriteBatch sb = spy((SpriteBatch) get(game, "sb"));
		set(game, "sb", sb);
		// The title button at this height opens the high scores.
		tap(240, 280);
		stepUntil(HighScoreState.class);

		// Draws from earlier frames are dropped so that only one frame is counted.
		clearInvocations(sb);
		frame();
		TextureAtlas atlas = Game.res.getAtlas("play");
		// Each of the four zero scores shows as a dash, so no "0" is drawn. 12 draws "1" and "2"
		// once, and 7 draws "7".
		verify(sb, times(4)).draw(same(atlas.findRegion("---")), anyFloat(), anyFloat());
		verify(sb).draw(same(atlas.findRegion("1")), anyFloat(), anyFloat());
		verify(sb).draw(same(atlas.findRegion("2")), anyFloat(), anyFloat());
		verify(sb).draw(same(atlas.findRegion("7")), anyFloat(), anyFloat());
		verify(sb, never()).draw(same(atlas.findRegion("0")), anyFloat(), anyFloat());

		tap(240, 400);
		stepUntil(TitleState.class);
	}

}
