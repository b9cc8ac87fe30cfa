/*
 * Contract for a component that displays a YError.
 */
package com.selmetec.youla;

import com.selmetec.youla.network.YError;

public interface ErrorView {
	void displayError(YError err);
}
