/*
 * Lists the seller kinds, owner or agent, each tied to the string resource id of its display
 * title.
 */
package com.selmetec.youla.models.preview;

import com.selmetec.youla.R;

public enum SellerType {
	OWNER(R.string.advert_seller_owner_title),
	AGENT(R.string.advert_seller_agent_title);

	private int nameRes;

	SellerType(int nameRes) {
		this.nameRes = nameRes;
	}

	public int getNameRes() {
		return nameRes;
	}
}
