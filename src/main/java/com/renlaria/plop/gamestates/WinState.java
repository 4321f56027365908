package com.renlaria.plop.gamestates;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.renlaria.plop.Game;
import com.renlaria.plop.entities.NumberImage;
import com.renlaria.plop.handlers.Constants;
import com.renlaria.plop.handlers.GSM;
import com.renlaria.plop.handlers.graphics.Background;
import com.renlaria.plop.handlers.graphics.Graphic;
import com.renlaria.plop.handlers.graphics.Transition;

/**
 * Result screen after level 4 is solved. PlayState sets numMoves before construction; the
 * constructor keeps the mode's best and hands the run to the resolver when signed in.
 */
public class WinState extends GameState {

	public static int numMoves;
	
	/**
	 * Per save slot, as PlayState reads them: timed EASY, NORMAL, HARD, then casual EASY, NORMAL,
	 * HARD. Each leaderboard is paired with the required score of the same mode.
	 */
	private static final String[] leaderboards = {
		Constants.LD_EASY, Constants.LD_NORMAL, Constants.LD_HARD,
		Constants.LD_EASY_CASUAL, Constants.LD_NORMAL_CASUAL, Constants.LD_HARD_CASUAL
	};
	private static final int[] required = {
		Constants.REQ_EASY, Constants.REQ_NORMAL, Constants.REQ_HARD,
		Constants.REQ_EASY_CASUAL, Constants.REQ_NORMAL_CASUAL, Constants.REQ_HARD_CASUAL
	};
	// per difficulty
	private static final String[] masters = {
		Constants.EASY_MASTER, Constants.NORMAL_MASTER, Constants.HARD_MASTER
	};
	private static final String[] timedWins = {
		Constants.QUICK_THINKER, Constants.SWIFT_FINGERS, Constants.LIGHTNING_REFLEX
	};
	
	private Background bg;
	private Graphic win;
	private Graphic movesImage;
	private Graphic bestImage;
	private NumberImage movesNumber;
	private NumberImage bestNumber;
	
	public WinState(GSM gsm) {
		
		super(gsm);
		
		// Slots 0 to 2 are timed, 3 to 5 casual, in difficulty order.
		int difficulty = PlayState.difficulty.ordinal();
		int index = difficulty + (PlayState.timed ? 0 : 3);
		
		// Fewer moves is better, and 0 means no score yet.
		int[] scores = Game.save.scores;
		if (scores[index] == 0 || numMoves < scores[index]) {
			scores[index] = numMoves;
			Game.save.save();
		}
		
		if (Game.resolver.getSignedInGPGS()) {
			Game.resolver.submitScoreGPGS(leaderboards[index], numMoves);
			if (numMoves <= required[index]) {
				Game.resolver.unlockAchievementGPGS(masters[difficulty]);
			}
			if (PlayState.timed) {
				Game.resolver.unlockAchievementGPGS(timedWins[difficulty]);
			}
			if (PlayState.difficulty == PlayState.Difficulty.HARD && numMoves <= Constants.REQ_MACHINE) {
				Game.resolver.unlockAchievementGPGS(Constants.MACHINE);
			}
		}
		
		TextureAtlas atlas = Game.res.getAtlas("play");
		
		bg = new Background(atlas.findRegion("bggreen"));
		win = new Graphic(atlas.findRegion("win"), Game.WIDTH / 2, 650);
		movesImage = new Graphic(atlas.findRegion("moves"), Game.WIDTH / 2, 500);
		movesNumber = new NumberImage(Game.WIDTH / 2, 440);
		movesNumber.setNumber(numMoves);
		bestImage = new Graphic(atlas.findRegion("best"), Game.WIDTH / 2, 340);
		bestNumber = new NumberImage(Game.WIDTH / 2, 280);
		bestNumber.setNumber(scores[index]);
		
		transition = new Transition(atlas.findRegion("transition"));
		transition.setDelay(0.5f);
		transition.startEntering();
		
	}
	
	protected void handleInput() {
		
		if (Game.input.pressedBack() || Game.input.justTouched()) {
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
		
		win.render(sb);
		movesImage.render(sb);
		movesNumber.render(sb);
		bestImage.render(sb);
		bestNumber.render(sb);
		
		transition.render(sb);
		
		sb.end();
		
	}
	
	public void dispose() {
		
	}
	
}
