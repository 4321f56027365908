/*
 * Holds fixed score thresholds and opaque string identifiers as public static constants, with no
 * state or behavior.
 */
package com.renlaria.plop.handlers;

public abstract class Constants {
	
	/**
	 * A private constructor in an abstract class means no instance can be made and no outside
	 * class can extend it.
	 */
	private Constants() {}
	
	// gpgs req scores and ids
	public static final int REQ_EASY = 120;
	/**
	 * Across this group each casual threshold sits 20 below its match, such as 150 versus 130, and
	 * the non-casual ones rise by 30 per step.
	 */
	public static final int REQ_NORMAL = 150;
	public static final int REQ_HARD = 180;
	public static final int REQ_MACHINE = 150;
	public static final int REQ_EASY_CASUAL = 100;
	public static final int REQ_NORMAL_CASUAL = 130;
	public static final int REQ_HARD_CASUAL = 160;
	public static final String LD_EASY = "CgkIw7vb6t0VEAIQCw";
	public static final String LD_NORMAL = "CgkIw7vb6t0VEAIQDA";
	public static final String LD_HARD = "CgkIw7vb6t0VEAIQDQ";
	public static final String LD_EASY_CASUAL = "CgkIw7vb6t0VEAIQCA";
	public static final String LD_NORMAL_CASUAL = "CgkIw7vb6t0VEAIQCQ";
	public static final String LD_HARD_CASUAL = "CgkIw7vb6t0VEAIQCg";
	public static final String	EASY_MASTER = "CgkIw7vb6t0VEAIQAQ";
	public static final String NORMAL_MASTER = "CgkIw7vb6t0VEAIQAg";
	public static final String HARD_MASTER = "CgkIw7vb6t0VEAIQAw";
	public static final String QUICK_THINKER = "CgkIw7vb6t0VEAIQBA";
	public static final String SWIFT_FINGERS = "CgkIw7vb6t0VEAIQBQ";
	public static final String LIGHTNING_REFLEX = "CgkIw7vb6t0VEAIQBg";
	public static final String MACHINE = "CgkIw7vb6t0VEAIQBw";
	
}
