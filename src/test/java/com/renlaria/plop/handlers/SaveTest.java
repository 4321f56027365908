/*
 * Checks that a missing scores.txt is created holding a 1 and six zeros, and that saved scores
 * read back in order.
 */
package com.renlaria.plop.handlers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessFiles;
import com.badlogic.gdx.files.FileHandle;

import org.junit.Test;

public class SaveTest {

	@Test
	public void scoresAreWrittenToAndReadFromScoresTxt() {
		Gdx.files = new HeadlessFiles();
		FileHandle file = Gdx.files.local("scores.txt");
		// Deleting the file makes the Save constructor create it from scratch.
		file.delete();
		Save save = new Save();
		assertEquals("1\n0\n0\n0\n0\n0\n0\n", file.readString());

		save.scores = new int[] { 9, 0, 31, 0, 0, 104 };
		save.save();
		assertArrayEquals(new int[] { 9, 0, 31, 0, 0, 104 }, new Save().scores);
	}

}
