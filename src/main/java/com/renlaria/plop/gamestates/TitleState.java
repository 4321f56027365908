/*
 * Main menu: draws the title and six buttons and, on a tap, either starts the transition to
 * another state or calls Game.resolver. Play and casual begin a new run at level 1 with zero
 * moves, timed or untimed, and continue to DifficultyState; achievements and leaderboards open the
 * resolver's views when getSignedInGPGS is true and otherwise go to ErrorState. update switches
 * state once the leaving transition finishes and stops reading input while it leaves.
 */
package com.renlaria.plop.gamestates;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.renlaria.plop.Game;
import com.renlaria.plop.handlers.GSM;
import com.renlaria.plop.handlers.GameButton;
import com.renlaria.plop.handlers.graphics.Background;
import com.renlaria.plop.handlers.graphics.Graphic;
import com.renlaria.plop.handlers.graphics.Transition;

public class TitleState extends GameState {

	private Background bg;
	private Graphic title;
	private GameButton play;
	private GameButton casual;
	private GameButton howToPlay;
	private GameButton highscores;
	private GameButton achievements;
	private GameButton leaderboards;
	
	public TitleState(GSM gsm) {
		super(gsm);
		
		TextureAtlas atlas = Game.res.getAtlas("play");
		bg = new Background(atlas.findRegion("bgred"));
		title = new Graphic(atlas.findRegion("title"), 240, 650);
		// Buttons share x 240 and are spaced 80 units apart from 520 down to 120.
		play = new GameButton(cam, atlas.findRegion("play"));
		play.setPosition(240, 520);
		casual = new GameButton(cam, atlas.findRegion("casual"));
		casual.setPosition(240, 440);
		howToPlay = new GameButton(cam, atlas.findRegion("howtoplay"));
		howToPlay.setPosition(240, 360);
		highscores = new GameButton(cam, atlas.findRegion("highscores"));
		highscores.setPosition(240, 280);
		achievements = new GameButton(cam, atlas.findRegion("achievements"));
		achievements.setPosition(240, 200);
		leaderboards = new GameButton(cam, atlas.findRegion("leaderboards"));
		leaderboards.setPosition(240, 120);
		
		transition = new Transition(atlas.findRegion("transition"));
		transition.setDelay(0.5f);
		transition.startEntering();
	}

	protected void handleInput() {
		// Back on the menu quits the application.
		if (Game.input.pressedBack()) Gdx.app.exit();
		
		if (Game.input.justTouched()) {
			if (play.isClicked()) {
				// PlayState's constructor reads these statics, so a new run sets them here before
				// any PlayState is built.
				PlayState.level = 1;
				PlayState.numMoves = 0;
				PlayState.timed = true;
				nextState = new DifficultyState(gsm);
				transition.startLeaving();
			}
			else if (casual.isClicked()) {
				PlayState.level = 1;
				PlayState.numMoves = 0;
				PlayState.timed = false;
				nextState = new DifficultyState(gsm);
				transition.startLeaving();
			}
			else if (howToPlay.isClicked()) {
				nextState = new TutorialState(gsm);
				transition.startLeaving();
			}
			else if (highscores.isClicked()) {
				nextState = new HighScoreState(gsm);
				transition.startLeaving();
			}
			else if (achievements.isClicked()) {
				if (Game.resolver.getSignedInGPGS()) {
					Game.resolver.getAchievementsGPGS();
				}
				else {
					nextState = new ErrorState(gsm);
					transition.startLeaving();
				}
			}
			else if (leaderboards.isClicked()) {
				if (Game.resolver.getSignedInGPGS()) {
					Game.resolver.getLeaderboardGPGS();
				}
				else {
					nextState = new ErrorState(gsm);
					transition.startLeaving();
				}
			}
		}
	}

	public void update(float dt) {
		transition.update(dt);
		if (transition.isFinishedLeaving()) gsm.setState(nextState);
		// Input is ignored while leaving so a second tap cannot replace nextState mid-transition.
		if (!transition.isLeaving()) handleInput();
	}

	public void render(SpriteBatch sb) {
		sb.setProjectionMatrix(cam.combined);
		
		sb.begin();
		
		bg.render(sb);
		title.render(sb);
		
		play.render(sb);
		casual.render(sb);
		howToPlay.render(sb);
		highscores.render(sb);
		achievements.render(sb);
		leaderboards.render(sb);
		
		transition.render(sb);
		
		sb.end();
	}

	public void dispose() {
		
	}

}
