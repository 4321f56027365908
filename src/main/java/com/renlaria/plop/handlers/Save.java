package com.renlaria.plop.handlers;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

public class Save {

	// Data
	public int[] scores;
	private FileHandle saveFile;

	// Constructor
	public Save() {

		load();

	}

	// Load takes the save file and translates it to data
	private void load() {

		// Six score slots; the file holds a leading token and then one score per line.
		scores = new int[6];
		saveFile = Gdx.files.local("scores.txt");

		if (!saveFile.exists()) {
			System.out.println("doesn't exist");
			save();
		} else {

			// build string from txt file
			String s = saveFile.readString();
			String delims = "\\s+";
			String[] values = s.split(delims);

			// pass those values to scores array
			for (int i = 0; i < scores.length; i++) {

				// values[0] is the leading token and is skipped. Fewer than seven tokens, or a
				// non-number, throws.
				scores[i] = Integer.parseInt(values[i + 1]);

			}

		}

	}

	// Save converts scores to a string then writes that string to txt file
	public void save() {

		// Writes a leading 1 so that load can skip the first token.
		String s = "1\n";
		for (int i = 0; i < scores.length; i++) {
			s += scores[i] + "\n";
		}
		// false replaces the whole file rather than appending.
		saveFile.writeString(s, false);

	}

}
