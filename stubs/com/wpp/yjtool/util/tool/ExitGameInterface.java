package com.wpp.yjtool.util.tool;

/**
 * Stand-in for the YJ ad SDK's quit prompt callback, which no registry serves.
 */
public interface ExitGameInterface {
	void exit();

	void cancel();
}
