package com.quicksdk.apiadapter.wolingyouxi;

import com.quicksdk.entity.GameRoleInfo;

/**
 * Keeps the last role info the adapters reported, from a role report or a payment.
 */
public class CheckGameRoleInfo {

	private static GameRoleInfo gameRoleInfo;

	public static void setGameRoleInfo(GameRoleInfo info) {
		gameRoleInfo = info;
	}
}
