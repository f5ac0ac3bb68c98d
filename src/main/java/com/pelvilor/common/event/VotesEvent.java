/*
 * Holds one votes total as a string, set only at construction.
 */
package com.pelvilor.common.event;

public class VotesEvent {
	private String mVotesTotal;

	public VotesEvent(String votesTotal) {
		mVotesTotal = votesTotal;
	}

	public String getVotesTotal() {
		return mVotesTotal;
	}
}
