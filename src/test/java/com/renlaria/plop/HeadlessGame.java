package com.renlaria.plop;

import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.backends.headless.HeadlessFiles;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.GdxNativesLoader;
import com.renlaria.plop.entities.Mini;
import com.renlaria.plop.entities.Plop;
import com.renlaria.plop.gamestates.DifficultyState;
import com.renlaria.plop.gamestates.GameState;
import com.renlaria.plop.gamestates.PlayState;
import com.renlaria.plop.handlers.ActionResolver;
import com.renlaria.plop.handlers.input.MyInputProcessor;

import java.lang.reflect.Field;
import java.nio.IntBuffer;
import java.util.Stack;

import org.junit.Before;
import org.junit.BeforeClass;
import org.mockito.stubbing.Answer;

/**
 * Starts the game on headless libGDX with GL mocked, the way the launcher does, and drives it a
 * frame at a time: input through MyInputProcessor, frames through Game.render. The working
 * folder of the tests is target/, so scores.txt and screenshot.png are written there.
 */
public abstract class HeadlessGame {

	protected Game game;
	protected ActionResolver resolver;
	protected MyInputProcessor processor = new MyInputProcessor();

	@BeforeClass
	public static void loadNatives() {
		GdxNativesLoader.load();
	}

	@Before
	public void startGame() {
		Gdx.files = new HeadlessFiles();
		Gdx.app = mock(Application.class);
		when(Gdx.app.getType()).thenReturn(Application.ApplicationType.Desktop);
		Gdx.graphics = mock(Graphics.class);
		when(Gdx.graphics.getWidth()).thenReturn(Game.DWIDTH);
		when(Gdx.graphics.getHeight()).thenReturn(Game.DHEIGHT);
		when(Gdx.graphics.getDeltaTime()).thenReturn(0.1f);
		Gdx.input = mock(Input.class);
		Gdx.gl = Gdx.gl20 = mock(GL20.class);
		// shaders compile and link, so that the game's SpriteBatch can be made
		when(Gdx.gl.glCreateShader(anyInt())).thenReturn(1);
		when(Gdx.gl.glCreateProgram()).thenReturn(1);
		Answer<Void> ok = call -> {
			((IntBuffer) call.getArgument(2)).put(0, 1);
			return null;
		};
		doAnswer(ok).when(Gdx.gl).glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any());
		doAnswer(ok).when(Gdx.gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any());
		Gdx.files.local("scores.txt").delete();
		MathUtils.random.setSeed(1);
		resolver = mock(ActionResolver.class);
		game = new Game(resolver);
		game.create();
	}

	protected void frame() {
		game.render();
	}

	protected GameState top() {
		Stack<GameState> states = get(get(game, "gsm"), "gameStates");
		return states.peek();
	}

	/** Steps frames until the top state is of the class given, and returns it. */
	protected <T extends GameState> T stepUntil(Class<T> type) {
		for (int i = 0; i < 500 && !type.isInstance(top()); i++) frame();
		assertTrue("reached " + type.getSimpleName() + ", not " + top(), type.isInstance(top()));
		return type.cast(top());
	}

	// taps and drags take world coordinates, y up; the processor gets screen pixels, y down
	protected void tap(float x, float y) {
		processor.touchDown((int) x, (int) (Game.HEIGHT - y), 0, 0);
		frame();
		processor.touchUp((int) x, (int) (Game.HEIGHT - y), 0, 0);
		frame();
	}

	protected void drag(float x, float y, float dx, float dy) {
		processor.touchDown((int) x, (int) (Game.HEIGHT - y), 0, 0);
		frame();
		processor.touchDragged((int) (x + dx), (int) (Game.HEIGHT - y - dy), 0);
		frame();
		processor.touchUp((int) (x + dx), (int) (Game.HEIGHT - y - dy), 0, 0);
		frame();
	}

	protected void back() {
		processor.keyDown(Keys.ESCAPE);
		frame();
		processor.keyUp(Keys.ESCAPE);
		frame();
	}

	/** Title "play" or "casual", then a difficulty button at height y. */
	protected PlayState play(boolean timed, float y) {
		tap(240, timed ? 520 : 440);
		stepUntil(DifficultyState.class);
		return playFrom(y);
	}

	protected PlayState playFrom(float y) {
		tap(240, y);
		return stepUntil(PlayState.class);
	}

	// centre of the inner cell (row, col), 0 based
	protected float cellX(PlayState play, int col) {
		return (Float) get(play, "gridx") + (col + 1.5f) * 80;
	}

	protected float cellY(PlayState play, int row) {
		return (Float) get(play, "gridy") + (row + 1.5f) * 80;
	}

	protected Plop.PlopColor[][] colors(PlayState play) {
		Plop[][] grid = get(play, "grid");
		Plop.PlopColor[][] colors = new Plop.PlopColor[grid.length - 2][grid.length - 2];
		for (int row = 0; row < colors.length; row++) {
			for (int col = 0; col < colors.length; col++) colors[row][col] = grid[row + 1][col + 1].getColor();
		}
		return colors;
	}

	/** One move, then the target map is made the board that the move leaves. */
	protected void solveWithOneMove(PlayState play) {
		drag(cellX(play, 0), cellY(play, 0), 30, 0);
		Plop.PlopColor[][] colors = colors(play);
		Mini[][] puzzle = new Mini[colors.length][colors.length];
		for (int row = 0; row < colors.length; row++) {
			for (int col = 0; col < colors.length; col++) puzzle[row][col] = new Mini(colors[row][col]);
		}
		set(play, "puzzle", puzzle);
	}

	@SuppressWarnings("unchecked")
	protected static <T> T get(Object o, String name) {
		try {
			return (T) field(o, name).get(o);
		} catch (IllegalAccessException e) {
			throw new AssertionError(e);
		}
	}

	protected static void set(Object o, String name, Object value) {
		try {
			field(o, name).set(o, value);
		} catch (IllegalAccessException e) {
			throw new AssertionError(e);
		}
	}

	private static Field field(Object o, String name) {
		for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f;
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
		throw new AssertionError("no field " + name);
	}

}
