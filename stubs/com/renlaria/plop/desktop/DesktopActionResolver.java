package com.renlaria.plop.desktop;

import com.renlaria.plop.Game;
import com.renlaria.plop.handlers.ActionResolver;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

/**
 * Stand-in for Play Games services (sign-in, leaderboards, achievements), which are not rebuilt
 * for the desktop. It keeps what it is handed and prints it when the leaderboards or
 * achievements are asked for.
 */
public class DesktopActionResolver implements ActionResolver {

	// last score handed per leaderboard id, and the achievement ids handed
	private LinkedHashMap<String, Integer> scores = new LinkedHashMap<String, Integer>();
	private LinkedHashSet<String> achievements = new LinkedHashSet<String>();

	public boolean getSignedInGPGS() {
		return Game.signedIn;
	}

	public void loginGPGS() {
		Game.signedIn = true;
	}

	public void submitScoreGPGS(String leaderboard, int score) {
		scores.put(leaderboard, score);
	}

	public void unlockAchievementGPGS(String achievment) {
		achievements.add(achievment);
	}

	public void getLeaderboardGPGS() {
		System.out.println("leaderboards: " + scores);
	}

	public void getAchievementsGPGS() {
		System.out.println("achievements: " + achievements);
	}

}
