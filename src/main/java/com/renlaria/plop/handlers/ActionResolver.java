/*
 * Declares calls for sign-in, score submission, achievement unlocks, and showing leaderboards or
 * achievements.
 */
package com.renlaria.plop.handlers;

public interface ActionResolver {
	public boolean getSignedInGPGS();
	public void loginGPGS();
	public void submitScoreGPGS(String leaderboard, int score);
	public void unlockAchievementGPGS(String achievment);
	public void getLeaderboardGPGS();
	public void getAchievementsGPGS();
}
