/*
 * Checks that an F12 press during one frame writes the 480 by 800 frame to screenshot.png.
 */
package com.renlaria.plop;

import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;

import org.junit.Test;

public class GameTest extends HeadlessGame {

	@Test
	public void f12WritesTheFrameToScreenshotPng() {
		FileHandle file = new FileHandle("screenshot.png");
		// Deleting first means a readable file proves that this frame wrote it.
		file.delete();
		// The mocked input reports F12 as just pressed for every frame from here on.
		when(Gdx.input.isKeyJustPressed(Keys.F12)).thenReturn(true);
		frame();
		Pixmap shot = new Pixmap(file);
		assertEquals(480, shot.getWidth());
		assertEquals(800, shot.getHeight());
		shot.dispose();
	}

}
