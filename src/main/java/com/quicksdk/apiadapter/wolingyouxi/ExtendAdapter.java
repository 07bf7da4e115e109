package com.quicksdk.apiadapter.wolingyouxi;

/**
 * Keeps what the last login reported of the player: whether the channel knows the real name, and
 * the age (18 for an adult, else 0).
 */
public class ExtendAdapter {

	static class AdapterHolder {
		static ExtendAdapter instance = new ExtendAdapter();

		private AdapterHolder() {
		}
	}

	public static ExtendAdapter getInstance() {
		return AdapterHolder.instance;
	}

	private boolean adultChannel;
	private int ageChannel;

	public void setAdultChannel(boolean adultChannel) {
		this.adultChannel = adultChannel;
	}

	public void setAgeChannel(int ageChannel) {
		this.ageChannel = ageChannel;
	}
}
